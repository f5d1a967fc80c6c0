/*
 * Handles a filter request made of a name, a type and an optional tag. It sets isLoading to false,
 * works out a from and a to value, and calls onFilter with all five. From and to come from the
 * Pair in range when one is set. Otherwise they come from the entry of entries at the middle
 * index, and failing that they are 0.0.
 */
package app.route;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class RouteFilterCallback implements Function3 {
    public final List entries;
    public final Function5 onFilter;
    public final MutableState isLoading;
    public final MutableState range;

    public RouteFilterCallback(List entries, Function5 onFilter,
                               MutableState isLoading, MutableState range) {
        this.entries = entries;
        this.onFilter = onFilter;
        this.isLoading = isLoading;
        this.range = range;
    }

    @Override
    public Object invoke(Object name, Object type, Object moodTag) {
        String nameStr = (String) name;
        String typeStr = (String) type;
        // Only name and type are null-checked; the tag may be null and is passed on as is.
        String moodStr = (String) moodTag;
        Intrinsics.checkNotNullParameter(nameStr, "name");
        Intrinsics.checkNotNullParameter(typeStr, "type");

        isLoading.setValue(Boolean.FALSE);

        // The middle index is size / 2, so 5 entries give index 2 and an empty list gives 0. The
        // result is cast to List.
        List midPair = (List) o9.l_2.t0(entries.size() / 2, entries);
        State flow = range;
        Object flowValue = flow.getValue();
        Pair startPair = (Pair) flowValue;
        double startFrom;
        if (startPair != null) {
            // The Pair's first value becomes from, and its second becomes to.
            startFrom = ((Number) startPair.getFirst()).doubleValue();
        } else {
            double startFallback;
            Double startValue;
            if (midPair != null) {
                // Without a range, from is element 1 of the middle entry and to, below, is element
                // 0. A null at either step gives 0.0.
                startValue = (Double) o9.l_2.t0(1, midPair);
            } else {
                startValue = null;
            }
            startFallback = startValue != null ? startValue.doubleValue() : 0.0;
            startFrom = startFallback;
        }
        // range is read a second time here, so to comes from whatever Pair it holds at this
        // moment.
        Object flowValue2 = flow.getValue();
        Pair endPair = (Pair) flowValue2;
        double endTo;
        if (endPair != null) {
            endTo = ((Number) endPair.getSecond()).doubleValue();
        } else {
            double endFallback;
            Double endValue = null;
            if (midPair != null) {
                endValue = (Double) o9.l_2.t0(0, midPair);
            }
            endFallback = endValue != null ? endValue.doubleValue() : 0.0;
            endTo = endFallback;
        }
        Double from = startFrom;
        double endDouble = endTo;
        Double to = endDouble;
        onFilter.invoke(nameStr, typeStr, moodStr, from, to);
        return Unit.INSTANCE;
    }
}

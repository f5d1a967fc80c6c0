/*
 * Packs up to four captured values and a case number into one Function2, and id decides what
 * invoke does. In cases 0, 2 and 3, the two arguments are a composer and an int, and the captured
 * values go to BuildProfileScreens or AppUtils to be drawn. In case 1 and the default, the
 * arguments are two non-null strings: invoke resets captured p0.v0_2 holders and then hands the
 * strings on. Each constructor decides which slot holds what, so the casts in invoke only succeed
 * when constructor and id match.
 */
package app.navigation;

import java.util.List;

import app.build.screen.BuildProfileScreens;
import app.core.AppUtils;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.forecast.state.y_2;

public final class ComposeActionLambda implements Function2 {
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;
    public final /* synthetic */ int id;

    public /* synthetic */ ComposeActionLambda(Function function,
            Object captured, p0.v0_2 firstState, p0.v0_2 secondState, int caseIndex) {
        this.id = caseIndex;
        this.first = function;
        this.second = captured;
        this.third = firstState;
        this.fourth = secondState;
    }

    public /* synthetic */ ComposeActionLambda(x0.a_2 content,
            String text, String secondText, Function0 onClick, int caseIndex) {
        // Whatever caseIndex is passed, this constructor sets id to 3. It stores onClick in second
        // and the two strings in third and fourth, which is exactly the layout case 3 reads.
        this.id = 3;
        this.first = content;
        this.third = text;
        this.fourth = secondText;
        this.second = onClick;
    }

    public /* synthetic */ ComposeActionLambda(Object firstValue, Object secondValue,
            Function function, b1.o_2 modifier, int flags, int caseIndex) {
        this.id = caseIndex;
        this.first = firstValue;
        this.second = secondValue;
        this.third = function;
        this.fourth = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.id) {
            case 0:
                p0.p_2 composer = (p0.p_2) firstArg;
                ((Number) secondArg).intValue();
                // Whatever int the caller passed, the final argument is always p0.d_2.a0(9).
                BuildProfileScreens.ShowNetworkItem((NavigatingState) this.first,
                        (Function0) this.second, (Function0) this.third, (b1.o_2) this.fourth, composer, p0.d_2.a0(9));
                return Unit.INSTANCE;
            case 1:
                String newId = (String) firstArg;
                String effectiveName = (String) secondArg;
                // Both strings must be non-null, and a null fails here before any holder changes.
                // After that, second is set to false, third gets a fresh y_2 with empty text, and
                // fourth gets an empty string; only then is first called with the two strings.
                Intrinsics.checkNotNullParameter(newId, "newId");
                Intrinsics.checkNotNullParameter(effectiveName, "effectiveName");
                ((p0.v0_2) this.second).setValue(Boolean.FALSE);
                ((p0.v0_2) this.third).setValue(new y_2("", 0L, 6));
                ((p0.v0_2) this.fourth).setValue("");
                ((Function2) this.first).invoke(newId, effectiveName);
                return Unit.INSTANCE;
            case 2:
                p0.p_2 composer2 = (p0.p_2) firstArg;
                ((Number) secondArg).intValue();
                BuildProfileScreens.ProfileSelector((List) this.first, (String) this.second,
                        (Function1) this.third, (b1.o_2) this.fourth, composer2, p0.d_2.a0(3073));
                return Unit.INSTANCE;
            case 3:
                p0.p_2 composer3 = (p0.p_2) firstArg;
                ((Number) secondArg).intValue();
                AppUtils.showLabeledButton((x0.a_2) this.first, (String) this.third,
                        (String) this.fourth, (Function0) this.second, composer3, p0.d_2.a0(7));
                return Unit.INSTANCE;
            default:
                String savedId = (String) firstArg;
                String savedName = (String) secondArg;
                Intrinsics.checkNotNullParameter(savedId, "savedId");
                Intrinsics.checkNotNullParameter(savedName, "effectiveName");
                ((p0.v0_2) this.third).setValue(Boolean.FALSE);
                p0.v0_2 flagState = (p0.v0_2) this.fourth;
                // The Boolean in fourth picks the path. If it is true, it is cleared and first
                // receives savedId alone; if it is false, second receives both strings. In both
                // paths, third has already been set to false.
                if ((Boolean) flagState.getValue()) {
                    flagState.setValue(Boolean.FALSE);
                    ((Function1) this.first).invoke(savedId);
                } else {
                    ((Function2) this.second).invoke(savedId, savedName);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Flow collector that reacts only to changes in an integer value. It compares each emitted number
 * with the last one kept in a shared IntRef. On a change, it stores the new number and calls
 * discoverTracks (kind 0) or mergeTracks (any other kind) on the MapViewModel. Repeated values are
 * skipped, and a suspension from the view-model call is returned to the flow unchanged.
 */
package app.map4;

import ba.IntRef;
import n9.Unit;
import pa.FlowCollector;
import r9.Continuation;
import s9.CoroutineSingletons;

public final class MapTabZoomCallback implements FlowCollector {
    public final int kind;
    /**
     * Shared with the creator of this collector. Its starting element decides whether the very
     * first emitted value counts as a change.
     */
    public final IntRef lastValue;
    public final MapViewModel viewModel;

    public MapTabZoomCallback(IntRef intRef, MapViewModel mapViewModel, int i) {
        this.kind = i;
        this.lastValue = intRef;
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                int value = ((Number) obj).intValue();
                IntRef intRef = this.lastValue;
                if (value != intRef.element) {
                    // Stored before the call, so the value counts as seen even if the call then
                    // suspends or throws. With element 12, the emissions 12, 13, 13 trigger
                    // exactly one call, for 13.
                    intRef.element = value;
                    Object discoverResult = this.viewModel.discoverTracks(continuation);
                    if (discoverResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return discoverResult;
                    }
                }
                return Unit.INSTANCE;
            default:
                int value2 = ((Number) obj).intValue();
                IntRef intRef2 = this.lastValue;
                if (value2 != intRef2.element) {
                    intRef2.element = value2;
                    Object mergeResult = this.viewModel.mergeTracks(continuation);
                    if (mergeResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return mergeResult;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

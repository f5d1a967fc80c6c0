/*
 * Resumption object for MapViewModel.mergeTracks. When resumed, it stores the incoming result and
 * re-enters mergeTracks, passing itself.
 */
package app.map4;

import r9.Continuation;
import t9.ContinuationImpl;

public final class ViewModelContinuationJ extends ContinuationImpl {
    public int stateFlags;
    public Object result;
    public final MapViewModel viewModel;
    public MapViewModel viewModelRef;

    public ViewModelContinuationJ(MapViewModel mapViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateFlags before re-entry; viewModelRef is carried along
        // unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.mergeTracks(this);
    }
}

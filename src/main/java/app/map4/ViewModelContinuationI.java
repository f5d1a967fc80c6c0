/*
 * Resumption object for MapViewModel.loadNearbyTracks. When resumed, it stores the incoming result
 * and re-enters loadNearbyTracks, passing itself.
 */
package app.map4;

import t9.ContinuationImpl;
import va.a_2;

public final class ViewModelContinuationI extends ContinuationImpl {
    public int stateFlags;
    public a_2 flowRef;
    public Object result;
    public final MapViewModel viewModel;
    public MapViewModel viewModelRef;

    public ViewModelContinuationI(MapViewModel mapViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateFlags before re-entry; flowRef and viewModelRef pass through
        // unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.loadNearbyTracks(this);
    }
}

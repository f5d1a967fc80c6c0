/*
 * Resumption object for MapViewModel.loadTracksByQuery. When resumed, it stores the incoming
 * result and re-enters the method, passing itself.
 */
package app.map4;

import app.data.repo.TrackResult;
import t9.ContinuationImpl;

public final class ViewModelContinuationM extends ContinuationImpl {
    public int stateFlags;
    public String nameRef;
    public TrackResult sourceRef;
    public Object result;
    public final MapViewModel viewModel;
    public MapViewModel viewModelRef;

    public ViewModelContinuationM(MapViewModel mapViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateFlags before re-entry. The call passes null as the first
        // argument; nameRef and sourceRef travel with this object unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.loadTracksByQuery(null, this);
    }
}

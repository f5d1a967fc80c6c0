/*
 * Resumption object for MapViewModel.discoverTracks. When resumed, it stores the incoming result
 * and re-enters discoverTracks, passing itself, with sourceRef, flowRef and viewModelRef kept as
 * they were.
 */
package app.map4;

import app.data.repo.TracksMapResult;
import r9.Continuation;
import t9.ContinuationImpl;
import va.a_2;

public final class ViewModelContinuationH extends ContinuationImpl {
    public int stateFlags;
    public TracksMapResult sourceRef;
    public a_2 flowRef;
    public Object result;
    public final MapViewModel viewModel;
    public MapViewModel viewModelRef;

    public ViewModelContinuationH(MapViewModel mapViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks stateFlags with the sign bit before discoverTracks receives this same object.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.discoverTracks(this);
    }
}

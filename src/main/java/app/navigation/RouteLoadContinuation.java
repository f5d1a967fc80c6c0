/*
 * Carries MapViewModel.loadRoute's state across suspensions: the fields keep locals alive between
 * resume points, label records where to continue, and invokeSuspend stores the resumed value in
 * result before calling loadRoute again with this same object.
 */
package app.navigation;

import app.dto.TrackDto;

import coroutines.Continuation2;

public final class RouteLoadContinuation extends Continuation2 {

    public MapViewModel owner;
    public TrackDto track;
    public MapViewModel target;
    public long savedValue;
    public Object result;
    public int label;
    public final MapViewModel viewModel;

    public RouteLoadContinuation(MapViewModel mapViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadRoute(this);
    }
}

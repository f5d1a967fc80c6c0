/*
 * Keeps the suspended state of TracksViewModel.loadOffline: the saved view model and track, the
 * last result and the state label, and resumes that method with this object.
 */
package app.tracks;

import app.dto.TrackMapItemDto;

import t9.c_2;

public final class LoadOfflineContinuation extends c_2 {
    public TracksViewModel L$0;
    public TrackMapItemDto L$1;
    public Object result;
    public int label;
    public final TracksViewModel this$0;

    public LoadOfflineContinuation(TracksViewModel tracksViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = tracksViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resume, so loadOffline reads its state from this frame;
        // the null track argument is not used then.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadOffline(null, this);
    }
}

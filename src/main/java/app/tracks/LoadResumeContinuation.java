/*
 * A continuation for the suspending setFavorite call on TracksViewModel. Its fields hold the
 * values that must survive a suspension, plus the result and the state-machine label.
 */
package app.tracks;

import app.dto.TrackMapItemDto;

import coroutines.ContinuationImpl;

public final class LoadResumeContinuation extends ContinuationImpl {
    public final TracksViewModel owner;
    public TracksViewModel viewModel;
    public TrackMapItemDto track;
    public Object result;
    public int label;

    public LoadResumeContinuation(TracksViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back into setFavorite resumes it; the null and false arguments
        // are fixed, and the resumed state travels in the fields of this object.
        return owner.setFavorite(null, false, this);
    }
}

/*
 * Saves the suspended state of TracksViewModel.refreshOfflineState (view model, result, label) and
 * re-enters that method with this frame whenever it resumes.
 */
package app.tracks;

import t9.c_2;

public final class RefreshContinuation extends c_2 {
    public TracksViewModel L$0;
    public Object result;
    public int label;
    public final TracksViewModel this$0;

    public RefreshContinuation(TracksViewModel tracksViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = tracksViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label lets refreshOfflineState recognise this frame as a resume and
        // continue from its stored label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshOfflineState(this);
    }
}

/*
 * Holds the suspended state of TracksViewModel.loadTracks: three saved references, one saved long,
 * the resumed result and a label. Resuming calls loadTracks again with this frame.
 */
package app.tracks;

import t9.c_2;

public final class LoadTracksContinuation extends c_2 {
    public TracksViewModel L$0;
    public aa.a_2 L$1;
    public va.a_2 L$2;
    public long J$0;
    public Object result;
    public int label;
    public final TracksViewModel this$0;

    public LoadTracksContinuation(TracksViewModel tracksViewModel, r9.d_2 continuation) {
        super(continuation);
        this.this$0 = tracksViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging label with the sign bit tells loadTracks it is being resumed rather than
        // started, so the null first argument is ignored.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTracks(null, this);
    }
}

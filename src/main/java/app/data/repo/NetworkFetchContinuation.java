/*
 * Holds the suspended state of TrackRepository.fetchTrack: the repository and a TrackDto in the L$
 * fields, the step in label.
 */
package app.data.repo;

import app.dto.TrackDto;

public final class NetworkFetchContinuation extends t9.c_2 {

    public TrackRepository L$0;
    public TrackDto L$1;
    public Object result;
    public final TrackRepository this$0;
    public int label;

    public NetworkFetchContinuation(final TrackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The input is null on resumption, so the TrackDto saved in L$1 carries the earlier value.
        return this.this$0.fetchTrack(null, this);
    }
}

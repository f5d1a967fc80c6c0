/*
 * Holds the suspended state of TrackRepository.getTrack: the repository, a String and a TrackDto
 * in the L$ fields, the step in label.
 */
package app.data.repo;

import app.dto.TrackDto;

public final class NetworkSyncContinuation extends t9.c_2 {

    public TrackRepository L$0;
    public String L$1;
    public TrackDto L$2;
    public Object result;
    public final TrackRepository this$0;
    public int label;

    public NetworkSyncContinuation(final TrackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The input is null on resumption; the String in L$1 and the TrackDto in L$2 carry the
        // earlier values.
        return this.this$0.getTrack(null, this);
    }
}

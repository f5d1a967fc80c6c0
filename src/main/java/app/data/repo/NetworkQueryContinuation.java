/*
 * Holds the suspended state of TrackRepository.getTrackMap: two ints in I$0 and I$1, the
 * repository, a String and a TrackMapResponseDto in the L$ fields, the step in label.
 */
package app.data.repo;

import app.dto.TrackMapResponseDto;

public final class NetworkQueryContinuation extends t9.c_2 {

    public int I$0, I$1;
    public TrackRepository L$0;
    public String L$1;
    public TrackMapResponseDto L$2;
    public Object result;
    public final TrackRepository this$0;
    public int label;

    public NetworkQueryContinuation(final TrackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Zeros are passed for the two int inputs on resumption; the earlier ints remain in I$0
        // and I$1.
        return this.this$0.getTrackMap(0, 0, null, this);
    }
}

/*
 * Holds the suspended state of TrackRepository.savePublicRoute: only the repository in L$0, the
 * step in label and the resume value in result.
 */
package app.data.repo;

public final class NetworkSendContinuation extends t9.c_2 {

    public TrackRepository L$0;
    public Object result;
    public final TrackRepository this$0;
    public int label;

    public NetworkSendContinuation(final TrackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // A null input is passed on resumption, since no input value is saved here.
        return this.this$0.savePublicRoute(null, this);
    }
}

/*
 * Holds the suspended state of TrackRepository.getSharedProject. It saves no other values, only
 * the step in label and the resume value in result.
 */
package app.data.repo;

public final class NetworkContinuation extends t9.c_2 {

    public int label;
    public Object result;
    public final TrackRepository this$0;

    public NetworkContinuation(final TrackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // A null argument is passed on resumption; no other input is kept here.
        return this.this$0.getSharedProject(null, this);
    }
}

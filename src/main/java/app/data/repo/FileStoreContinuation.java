/*
 * Holds the suspended state of OfflinePackRepository.updateRoute: a long in J$0, a RegionInfo and
 * the repository in the L$ fields, the step in label.
 */
package app.data.repo;

public final class FileStoreContinuation extends t9.c_2 {

    public long J$0;
    public int label;
    public OfflinePackRepository L$0;
    public RegionInfo L$1;
    public Object result;
    public final OfflinePackRepository this$0;

    public FileStoreContinuation(final OfflinePackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // 0L is passed in place of the long input; the value saved earlier remains in J$0.
        return this.this$0.updateRoute(0L, this);
    }
}

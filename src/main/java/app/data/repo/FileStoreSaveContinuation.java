/*
 * Holds the suspended state of OfflinePackRepository.downloadRegion: a CountryPackSpec and the
 * repository in the L$ fields, the step in label.
 */
package app.data.repo;

public final class FileStoreSaveContinuation extends t9.c_2 {

    public CountryPackSpec L$0;
    public OfflinePackRepository L$1;
    public Object result;
    public final OfflinePackRepository this$0;
    public int label;

    public FileStoreSaveContinuation(final OfflinePackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Both inputs are null on resumption; the CountryPackSpec kept in L$0 carries the earlier
        // input.
        return this.this$0.downloadRegion(null, null, this);
    }
}

/*
 * Holds the suspended state of OfflinePackRepository.saveRouteOverview: the repository and a
 * TrackDto in the L$ fields, the step in label and the resume value in result.
 */
package app.data.repo;

import app.dto.TrackDto;

public final class FileStoreLoadContinuation extends t9.c_2 {

    public OfflinePackRepository L$0;
    public TrackDto L$1;
    public Object result;
    public final OfflinePackRepository this$0;
    public int label;

    public FileStoreLoadContinuation(final OfflinePackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Both inputs are null here; the TrackDto saved in L$1 is what survives the suspension.
        return this.this$0.saveRouteOverview(null, null, this);
    }
}

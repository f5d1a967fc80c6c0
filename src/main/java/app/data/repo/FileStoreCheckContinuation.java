/*
 * Holds the suspended state of OfflinePackRepository.downloadRoute: saved values in the L$ fields,
 * the current step in label and the resume value in result.
 */
package app.data.repo;

import app.dto.TrackDto;

public final class FileStoreCheckContinuation extends t9.c_2 {

    public Object L$0;
    public TrackDto L$1;
    public ab.e_2 L$2;
    public Object result;
    public final OfflinePackRepository this$0;
    public int label;

    public FileStoreCheckContinuation(final OfflinePackRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Both inputs are passed as null, so on resumption the fields of this object carry what
        // downloadRoute needs.
        return this.this$0.downloadRoute(null, null, this);
    }
}

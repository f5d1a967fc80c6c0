/*
 * Holds the state of a suspended downloadAllRegions call on OfflinePackRepository, including the
 * id set, the iterator and the current OfflineRegionSummary. It re-enters that method when the
 * call resumes.
 */
package app.data.repo;

import app.offline.OfflineRegionSummary;
import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceGContinuation extends ContinuationImpl {
    public Set ids;
    /**
     * Keeping the iterator here lets a resumed call continue with the next entry instead of
     * starting over.
     */
    public Iterator iterator;
    public final OfflinePackRepository owner;
    public OfflineRegionSummary track;
    public Object result;
    public OfflinePackRepository service;
    public int label;

    public ServiceGContinuation(OfflinePackRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so downloadAllRegions reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.downloadAllRegions(this);
    }
}

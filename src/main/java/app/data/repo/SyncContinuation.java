/*
 * Holds resume state for OfflinePackRepository.sync. invokeSuspend saves the resumed value, sets
 * the top bit of label and re-enters sync with two null arguments and itself. request, apiClient,
 * repository and iterator are never assigned in this class.
 */
package app.data.repo;

import app.api.ApiClient;

import java.util.Iterator;

public final class SyncContinuation extends t9.c_2 {
    public SubpackRequestDto request;
    public ApiClient apiClient;
    public Object result;
    public int label;
    public OfflinePackRepository repository;
    public Iterator iterator;
    public final OfflinePackRepository owner;

    public SyncContinuation(OfflinePackRepository offlinePackRepository, t9.c_2 continuation) {
        super(continuation);
        this.owner = offlinePackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, null, this);
    }
}

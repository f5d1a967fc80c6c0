/*
 * Suspended state for PoiRepository.fetchCommunityPois. invokeSuspend records the resumed value in
 * result, marks state and re-enters fetchCommunityPois with this object.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectorContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PoiRepository service;

    public ConnectorContinuation(PoiRepository poiRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.service = poiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered call that this is a resume and not a first call.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchCommunityPois(0.0d, 0.0d, 0.0d, 0.0d, 0, 0, this);
    }
}

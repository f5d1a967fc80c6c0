/*
 * Suspended state for PoiRepository.fetchPoisInBounds, with Double and Serializable slots for
 * values the method keeps across a suspension. On resume it re-enters fetchPoisInBounds with null
 * arguments and this object.
 */
package app.data.repo;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinateContinuation extends ContinuationImpl {
    public PoiRepository service;
    public Double startLat;
    public Double startLng;
    public Double endLat;
    public Double endLng;
    public Serializable extra;
    public Object result;
    public int state;
    public final PoiRepository owner;

    public CoordinateContinuation(PoiRepository poiRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = poiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The null coordinates are placeholders; on a resume the values are the ones kept in this
        // object.
        return this.owner.fetchPoisInBounds(null, null, null, null, this);
    }
}

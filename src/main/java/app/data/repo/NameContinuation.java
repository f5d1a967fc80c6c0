/*
 * Suspended state for PoiRepository.loadRoutePois, with name, extra and service slots for the
 * method's saved values. On resume it records the value, sets the sign bit of state and re-enters
 * loadRoutePois with a null name and this object.
 */
package app.data.repo;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameContinuation extends ContinuationImpl {
    public PoiRepository service;
    public String name;
    public Serializable extra;
    public Object result;
    public int state;
    public final PoiRepository owner;

    public NameContinuation(PoiRepository poiRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = poiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadRoutePois(null, this);
    }
}

/*
 * Holds the suspended state of PoiRepository.fetchOsmPois. On resume it stores the incoming value,
 * flags the state and calls fetchOsmPois again with placeholder arguments.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundsContinuation extends ContinuationImpl {
    public Object result;
    public String label;
    public double maxLat;
    public double maxLng;
    public double minLat;
    public double minLng;
    public int pack;
    public Object repository;
    public int state;
    public final PoiRepository service;

    public BoundsContinuation(PoiRepository poiRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.service = poiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into repository here, not into result.
        this.repository = obj;
        // Sets the sign bit of state so the re-entered call can tell a resume from a first call,
        // and reads its values from this object rather than from the zero arguments.
        this.state |= Integer.MIN_VALUE;
        return this.service.fetchOsmPois(0.0d, 0.0d, 0.0d, 0.0d, null, 0, 0, this);
    }
}

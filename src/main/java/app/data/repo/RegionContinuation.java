/*
 * Suspended state for CountryPackService.resolveRegion. On resume it stores the incoming value in
 * result, marks state with its sign bit and calls resolveRegion again with only this object.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegionContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final CountryPackService service;

    public RegionContinuation(CountryPackService countryPackService, ContinuationImpl continuation2) {
        super(continuation2);
        this.service = countryPackService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.resolveRegion(this);
    }
}

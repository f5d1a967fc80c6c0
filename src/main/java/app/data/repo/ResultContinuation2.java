/*
 * Suspended state for CountryPackService.fetchCountryPacks that re-enters it on resume and wraps
 * the outcome.
 */
package app.data.repo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public CountryPackService cachedService;
    public Object result;
    public int state;
    public final CountryPackService service;

    public ResultContinuation2(CountryPackService countryPackService, ContinuationImpl continuation2) {
        super(continuation2);
        this.service = countryPackService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        obj = this.service.fetchCountryPacks(null, this);
        // A COROUTINE_SUSPENDED marker passes through unchanged so the caller keeps waiting. Any
        // other value is wrapped in n9.n_2 before it is returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new n9.n_2(obj);
    }
}

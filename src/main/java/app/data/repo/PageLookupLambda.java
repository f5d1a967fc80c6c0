/*
 * Suspendable two-argument task bound to a RouteIdStore and a route id, with $caseProp choosing
 * which body runs. Case 0 returns readRouteFile(routeId). Case 1 returns resolveRouteId(routeId),
 * or the given id when that result is null. Any other case first calls reconcileRouteIds and then
 * resolves the id the same way. invoke builds a fresh copy through create with the same case and
 * runs it with n9.a0_2.a.
 */
package app.data.repo;

import app.map3.ResultUtils;

public final class PageLookupLambda extends t9.i_2 implements aa.e_2 {

    // Selects which of the merged lambda bodies runs.
    public final int $caseProp;
    public final RouteIdStore this$0;
    public final String $routeId;

    public PageLookupLambda(final RouteIdStore routeIdStore, final String routeId, final r9.d_2 continuation, final int $caseProp) {
        super(2, continuation);
        this.$caseProp = $caseProp;

        this.this$0 = routeIdStore;
        this.$routeId = routeId;
    }

    @Override
    public final r9.d_2 create(final Object o, final r9.d_2 continuation) {
        // Any case other than 0 or 1 is copied as 2, which still selects the default body.
        switch (this.$caseProp) {
            default:
                return new PageLookupLambda(this.this$0, this.$routeId, continuation, 2);

            case 1:
                return new PageLookupLambda(this.this$0, this.$routeId, continuation, 1);

            case 0:
                return new PageLookupLambda(this.this$0, this.$routeId, continuation, 0);
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$caseProp) {
            default:
                return ((PageLookupLambda) this.create((ma.d0_2) o, (r9.d_2) o2)).invokeSuspend(n9.a0_2.a);

            case 1:
                return ((PageLookupLambda) this.create((ma.d0_2) o, (r9.d_2) o2)).invokeSuspend(n9.a0_2.a);

            case 0:
                return ((PageLookupLambda) this.create((ma.d0_2) o, (r9.d_2) o2)).invokeSuspend(n9.a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.$caseProp) {
            default: {
                final s9.a_2 suspended;
                suspended = s9.a_2.COROUTINE_SUSPENDED;
                // Each body passes the incoming value to ResultUtils.throwOnFailure before
                // touching the store.
                ResultUtils.throwOnFailure(o);
                // reconcileRouteIds completes before resolveRouteId is called. Case 1 skips this
                // step and resolves directly.
                this.this$0.reconcileRouteIds();
                final String resolved;
                resolved = this.this$0.resolveRouteId(this.$routeId);
                // Falls back to the input. For example, an id for which resolveRouteId returns
                // null comes back unchanged.
                return resolved != null ? resolved : this.$routeId;
            }

            case 1: {
                final s9.a_2 suspended;
                suspended = s9.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(o);
                final String resolved;
                resolved = this.this$0.resolveRouteId(this.$routeId);
                return resolved != null ? resolved : this.$routeId;
            }

            case 0:
                final s9.a_2 suspended;
                suspended = s9.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(o);
                // Returns whatever readRouteFile gives for the id, without any fallback.
                return this.this$0.readRouteFile(this.$routeId);
        }
    }
}

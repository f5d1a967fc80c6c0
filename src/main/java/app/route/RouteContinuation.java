/*
 * Resume hook for DiscoverTracksContinuation.c, holding only its label and last result.
 */
package app.route;

/**
 * Continuation of the suspend function DiscoverTracksContinuation.c.
 */
public final class RouteContinuation extends t9.c_2 {
    public int label;
    public Object result;

    public RouteContinuation(r9.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = DiscoverTracksContinuation.c(null, null, null, null, this);
        // COROUTINE_SUSPENDED passes through as is; any other value returned by c is wrapped in
        // n9.n_2.
        return value == s9.a_2.COROUTINE_SUSPENDED ? value : new n9.n_2(value);
    }
}

/*
 * Resume hook for DiscoverTracksContinuation.d, keeping that function's suspended state in public
 * fields and calling back into d when the coroutine is resumed.
 */
package app.route;

import android.content.Context;

/**
 * Continuation of the suspend function DiscoverTracksContinuation.d.
 */
public final class ContextContinuation extends t9.c_2 {
    public Context context;
    public String action;
    public int label;
    public Object result;

    public ContextContinuation(r9.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before d is re-entered.
        this.label |= Integer.MIN_VALUE;
        return DiscoverTracksContinuation.d(null, null, null, null, this);
    }
}

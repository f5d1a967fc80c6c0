package app.http;

/**
 * Suspension state of {@link ResponseExecutor#fetchResponse}.
 */
public final class CallContinuation extends t9.c_2 {
    /**
     * spilled and call keep fetchResponse locals across a suspension so they are available when it
     * resumes.
     */
    public Object spilled;
    public i8.c_2 call;
    public Object result;
    public int label;
    public final ResponseExecutor executor;

    public CallContinuation(ResponseExecutor executor, t9.c_2 completion) {
        super(completion);
        this.executor = executor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        label |= 0x80000000;
        return executor.fetchResponse(this);
    }
}

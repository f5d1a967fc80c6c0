package app.http;

/**
 * Suspension state of {@link ResponseExecutor#execute}.
 */
public final class ResponseContinuation extends t9.c_2 {
    public Object result;
    public int label;
    public final ResponseExecutor executor;

    public ResponseContinuation(ResponseExecutor executor, t9.c_2 completion) {
        super(completion);
        this.executor = executor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        label |= 0x80000000;
        // The null argument goes unused on resumption. execute restores progress from label and
        // result here.
        return executor.execute(null, this);
    }
}

package app.http;

/**
 * Suspension state of the suspending read of the response bytes.
 */
public final class ReadBytesContinuation extends t9.c_2 {
    /**
     * Keeps the byte array across a suspension point for the resumed call to use.
     */
    public byte[] bytes;
    public Object result;
    public int label;

    public ReadBytesContinuation(r9.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        label |= 0x80000000;
        return u3.b_2.B(null, this);
    }
}

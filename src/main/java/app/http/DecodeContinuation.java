package app.http;

import java.nio.charset.CharsetDecoder;

import u2.l_2;

/**
 * Suspension state of the suspending charset decode.
 */
public final class DecodeContinuation extends t9.c_2 {
    public CharsetDecoder decoder;
    public Object result;
    public int label;

    public DecodeContinuation(r9.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        label |= 0x80000000;
        // Arguments are null because the resumed call takes its state from this continuation.
        return l_2.d(null, null, this);
    }
}

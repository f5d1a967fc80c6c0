/*
 * Continuation that resumes AppUtils.decodeResponseBody. It keeps the parser, channel and label,
 * stores the resume result and calls the method again with null arguments so it continues from the
 * saved state.
 */
package app.fetch;

import app.core.AppUtils;
import app.parse.Parser;

import io.ktor.utils.io.n_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Parser response;
    public n_2 channel;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        // Marks the call as a resumption of the suspended decode
        this.label |= 0x80000000;
        return AppUtils.decodeResponseBody(null, null, null, null, this);
    }
}

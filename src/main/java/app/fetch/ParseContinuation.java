package app.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Resumes a suspended TextDecodeStep.decode call. It records the resume result and flags the
 * label, then calls decode again with this continuation so decode can pick up from its saved label
 * and owner.
 */
public final class ParseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector owner;
    public final TextDecodeStep step;

    public ParseContinuation(TextDecodeStep textDecodeStep, Continuation completion) {
        super(completion);
        this.step = textDecodeStep;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        // Marks the call as a resumption of the suspended decode
        this.label |= 0x80000000;
        // The null argument is not read on resumption; the state comes from this continuation.
        return this.step.decode(null, this);
    }
}

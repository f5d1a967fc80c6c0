/*
 * Holds the suspended state of RoutingRepository.calculate: an Object, a List, a String and a
 * RoutingRequest in the L$ fields, the step in label and the resume value in result.
 */
package app.data.repo;

import app.dto.RoutingRequest;

import java.util.List;

public final class RepoLoadContinuation2 extends t9.c_2 {
    public int label;
    public Object result;
    public final RoutingRepository this$0;
    public Object L$0;
    public List L$1;
    public String L$2;
    public RoutingRequest L$3;

    public RepoLoadContinuation2(final RoutingRepository this$0, final t9.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Both inputs are null on resumption; calculate's earlier values come back from L$0 to
        // L$3.
        return this.this$0.calculate(null, null, this);
    }
}

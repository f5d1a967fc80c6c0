/*
 * Holds resume state for AiApi.routeEdit. invokeSuspend records the resumed value in result, sets
 * the sign bit of label and re-enters routeEdit with null and this object.
 */
package app.data.repo;

public final class FetchContinuation extends t9.c_2 {
    public int label;
    public final AiApi owner;
    public Object result;

    public FetchContinuation(AiApi aiApi, t9.c_2 continuation) {
        super(continuation);
        this.owner = aiApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.routeEdit(null, this);
    }
}

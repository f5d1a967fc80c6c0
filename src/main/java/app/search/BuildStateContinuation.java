/*
 * Holds the state of BuildViewModel.saveRoute between resumptions: the view model, the profile,
 * the last resumed value and the label.
 */
package app.search;

public final class BuildStateContinuation extends t9.c_2 {
    public BuildViewModel viewModel;
    public String profile;
    public Object result;
    public int label;
    public final BuildViewModel this$0;

    public BuildStateContinuation(BuildViewModel buildViewModel, t9.c_2 continuation) {
        super(continuation);
        this.this$0 = buildViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before saveRoute is re-entered with null arguments and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveRoute(null, null, this);
    }
}

package app.navigation;

/**
 * Carries one resumption of FollowController.load, which receives this continuation back.
 */
public final class RouteContinuation extends t9.c_2 {
    public Object result;
    public int label;
    public final FollowController owner;

    public RouteContinuation(FollowController viewModel, t9.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored here so that load can read it.
        this.result = obj;
        // sign bit marks this continuation as resumed for the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}

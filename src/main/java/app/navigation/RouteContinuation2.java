/*
 * Carries the saved locals and resume label of loadNavigationBbox between suspensions;
 * invokeSuspend records the result and calls the method again with this object.
 */
package app.navigation;

import coroutines.ContinuationImpl;

/** Continuation for {@link FollowController#loadNavigationBbox}. */
public final class RouteContinuation2 extends ContinuationImpl {
    public FollowController viewModel;
    public NavigationBbox stage;
    public Object state;
    public FollowController sourceViewModel;
    public int label;
    public Object result;
    public final FollowController owner;

    public RouteContinuation2(FollowController followController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = followController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower label bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.loadNavigationBbox(this);
    }
}

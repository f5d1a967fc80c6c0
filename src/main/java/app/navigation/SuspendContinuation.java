/*
 * Keeps values for FollowController in public fields. When resumed, it stores the outcome, sets
 * the sign bit of resultFlags and calls owner.resume with itself.
 */
package app.navigation;

import app.data.repo.DataSource;
import app.data.repo.FailureCause;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public DataSource sessionState;

    public Object result;
    public FailureCause userState;
    public Object value;
    public int resultFlags;
    public final /* synthetic */ FollowController owner;

    public SuspendContinuation(FollowController followController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = followController;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.resultFlags |= Integer.MIN_VALUE;
        // Whatever resume returns is handed straight back as this step's result.
        return this.owner.resume(this);
    }
}

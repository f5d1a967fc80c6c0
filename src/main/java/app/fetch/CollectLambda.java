/*
 * Two-argument suspend lambda used as a stop test. It answers true once it holds a non-null value,
 * or otherwise when the captured channel's e() returns true. Each call builds a fresh instance
 * through create that stores the first argument, then runs it at once. Both variants behave the
 * same.
 */
package app.fetch;

import functions.Function2;

import io.ktor.utils.io.n_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CollectLambda extends SuspendLambda implements Function2 {
    public final n_2 channel;
    public Object value;
    public final int variant;

    /**
     * Arity 2 matches the Function2 shape: the value argument plus the continuation.
     */
    public CollectLambda(n_2 abr0, Continuation completion, int v) {
        super(2, completion);
        this.variant = v;
        this.channel = abr0;
    }

    @Override
    public final Continuation create(Object object0, Continuation completion) {
        switch(this.variant) {
            case 0: {
                CollectLambda lambda0 = new CollectLambda(this.channel, completion, 0);
                lambda0.value = object0;
                return lambda0;
            }
            default: {
                CollectLambda lambda1 = new CollectLambda(this.channel, completion, 1);
                lambda1.value = object0;
                return lambda1;
            }
        }
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The second argument is always treated as the continuation, so callers must pass one
        // there.
        Continuation completion = (Continuation)object1;
        switch(this.variant) {
            case 0: {
                CollectLambda lambda0 = (CollectLambda)this.create(object0, completion);
                return lambda0.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CollectLambda lambda1 = (CollectLambda)this.create(object0, completion);
                return lambda1.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        switch(this.variant) {
            case 0: {
                CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result passes through j0.e_2.I before the decision is made.
                j0.e_2.I(object0);
                // Stop at the first non-null value or once the channel reports it is done
                if(this.value != null) {
                    return Boolean.valueOf(true);
                }
                return this.channel.e() ? Boolean.valueOf(true) : Boolean.valueOf(false);
            }
            default: {
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                j0.e_2.I(object0);
                if(this.value != null) {
                    return Boolean.valueOf(true);
                }
                return this.channel.e() ? Boolean.valueOf(true) : Boolean.valueOf(false);
            }
        }
    }
}

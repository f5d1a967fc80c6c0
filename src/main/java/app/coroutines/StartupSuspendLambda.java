/*
 * Defines a one-argument suspend lambda whose body only rethrows a failed result passed in, with
 * two variants that differ only in completion value: variant 0 yields Unit and any other variant
 * yields null. create builds a fresh instance of the same variant with arity 1. invoke calls
 * create and runs invokeSuspend at once, so each invocation works on a new object.
 */
package app.coroutines;

import app.map3.ResultUtils;

import continuations.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import functions.Function1;

import intrinsics.CoroutineSingletons;

public final class StartupSuspendLambda extends SuspendLambda
implements Function1 {
    /**
     * Chooses the completion value: 0 gives Unit, any other value gives null.
     */
    public final int variant;

    /**
     * n is handed to SuspendLambda as the arity; create always passes 1.
     */
    public StartupSuspendLambda(int n, Continuation continuation, int variant) {
        super(n, continuation);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.variant) {
            case 0: {
                return new StartupSuspendLambda(1, continuation, 0);
            }
            default: {
                return new StartupSuspendLambda(1, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        int current = this.variant;
        Continuation continuation = (Continuation) object;
        switch (current) {
            case 0: {
                StartupSuspendLambda startupSuspendLambda = (StartupSuspendLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                startupSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ((StartupSuspendLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return null;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result passed in is thrown here; any other value completes with Unit.
                ResultUtils.throwOnFailure(object);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(object);
                return null;
            }
        }
    }
}

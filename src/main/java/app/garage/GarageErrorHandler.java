/*
 * Wraps GarageScreens.handleActionError as a callback bound to a retry action, a scope, a snackbar
 * host state and an Android Context. Each invocation receives a UserError, hands it to that helper
 * together with the four captured values, and returns n9.a0_2.a. The variant field selects a
 * switch branch, but every branch makes the same call, so instances differ only in the values they
 * captured.
 */
package app.garage;

import android.content.Context;

import l0.x8;

import app.data.api.UserError;

public final class GarageErrorHandler extends ba.j_2 implements aa.c_2 {
    public final int variant;
    public final aa.a_2 onRetry;
    public final ra.c_2 scope;
    public final x8 snackbarHostState;
    public final Context context;

    public GarageErrorHandler(aa.a_2 onRetry, ra.c_2 scope, x8 snackbarHostState, Context context, int variant) {
        // Passes arity 1 and the target's name and JVM signature to the superclass; the signature
        // lists Function0, CoroutineScope, SnackbarHostState, Context and UserError, the same
        // order as the arguments of the call made in invoke.
        super(1, ba.k_2.class, "handleActionError", "GarageScreen$handleActionError(Lkotlin/jvm/functions/Function0;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Lcom/example/data/api/UserError;)V", 0);
        this.variant = variant;
        this.onRetry = onRetry;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a UserError; any other type fails here with
                // ClassCastException before the helper runs.
                UserError error = (UserError) obj;
                ba.l_2.g(error, "p0");
                x8 snackbarHostState = this.snackbarHostState;
                Context context = this.context;
                // The handler keeps no state of its own: the retry action, scope, snackbar state
                // and context are forwarded unchanged on each call.
                GarageScreens.handleActionError(this.onRetry, this.scope, snackbarHostState, context, error);
                break;
            case 1:
                UserError error2 = (UserError) obj;
                ba.l_2.g(error2, "p0");
                x8 snackbarHostState2 = this.snackbarHostState;
                Context context2 = this.context;
                GarageScreens.handleActionError(this.onRetry, this.scope, snackbarHostState2, context2, error2);
                break;
            case 2:
                UserError error3 = (UserError) obj;
                ba.l_2.g(error3, "p0");
                x8 snackbarHostState3 = this.snackbarHostState;
                Context context3 = this.context;
                GarageScreens.handleActionError(this.onRetry, this.scope, snackbarHostState3, context3, error3);
                break;
            case 3:
                UserError error4 = (UserError) obj;
                ba.l_2.g(error4, "p0");
                x8 snackbarHostState4 = this.snackbarHostState;
                Context context4 = this.context;
                GarageScreens.handleActionError(this.onRetry, this.scope, snackbarHostState4, context4, error4);
                break;
            case 4:
                UserError error5 = (UserError) obj;
                ba.l_2.g(error5, "p0");
                x8 snackbarHostState5 = this.snackbarHostState;
                Context context5 = this.context;
                GarageScreens.handleActionError(this.onRetry, this.scope, snackbarHostState5, context5, error5);
                break;
            case 5:
                UserError error6 = (UserError) obj;
                ba.l_2.g(error6, "p0");
                x8 snackbarHostState6 = this.snackbarHostState;
                Context context6 = this.context;
                GarageScreens.handleActionError(this.onRetry, this.scope, snackbarHostState6, context6, error6);
                break;
            // Variants outside 0 to 5, negatives included, land here and behave the same as the
            // numbered cases.
            default:
                UserError error7 = (UserError) obj;
                ba.l_2.g(error7, "p0");
                x8 snackbarHostState7 = this.snackbarHostState;
                Context context7 = this.context;
                GarageScreens.handleActionError(this.onRetry, this.scope, snackbarHostState7, context7, error7);
                break;
        }
        // Every path returns the same shared n9.a0_2.a value, so callers get no result from the
        // handling.
        return n9.a0_2.a;
    }
}

/*
 * Coroutine body that checks that a Compose boolean state is true and that a target string is
 * present, then hands the client a route built from the target and calls onDone. Kind 0
 * URI-encodes the target after "imported/", while any other kind puts the raw target after
 * "follow/" together with NavRouteAction(16). Both create and invoke rebuild the lambda with the
 * same captured values and kind, and invoke then runs the body directly with Unit. The body has no
 * suspension point, so it finishes within that call.
 */
package app.actions;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import app.callbacks.NavRouteAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImportFollowAction extends SuspendLambda implements Function2 {

    public final String target;
    public final q4.e0_2 client;
    public final Function0 onDone;
    public final MutableState enabled;
    /**
     * create copies this value, so a rebuilt instance follows the same branch.
     */
    public final int kind;

    public ImportFollowAction(String target, q4.e0_2 client,
                              Function0 onDone, MutableState enabled,
                              Continuation continuation,
                              int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.client = client;
        this.onDone = onDone;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new ImportFollowAction(target, client, onDone, enabled, continuation, 0);
            default:
                return new ImportFollowAction(target, client, onDone, enabled, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
                ImportFollowAction submit = (ImportFollowAction) create((CoroutineScope) a, (Continuation) b);
                Unit unit = Unit.INSTANCE;
                submit.invokeSuspend(unit);
                return unit;
            default:
                ImportFollowAction follow = (ImportFollowAction) create((CoroutineScope) a, (Continuation) b);
                Unit unit2 = Unit.INSTANCE;
                follow.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Set set = DeepLinkScreenKt.deepLinkPatterns;
                // If the state is false or the target is null, nothing happens, and onDone is not
                // called either.
                if ((Boolean) enabled.getValue() && target != null) {
                    String strEncode = Uri.encode(target);
                    q4.e0_2.o(client, "imported/".concat(strEncode), null, 6);
                    onDone.invoke();
                }
                return Unit.INSTANCE;

            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Set set2 = DeepLinkScreenKt.deepLinkPatterns;
                if ((Boolean) enabled.getValue() && target != null) {
                    client.m("follow/" + target, new NavRouteAction(16));
                    onDone.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

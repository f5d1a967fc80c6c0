/*
 * Supplies the body of a navigation destination. On each invoke it keeps one branch-0
 * ImageLoadingCoroutine tied to navController and passes it to d_2.f with Unit as key; that branch
 * calls NavigationJob.navigateRoute with "map".
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import p.i_2;

import app.runtime.d_2;
import app.runtime.l_2;
import app.runtime.p_2;

import q4.e0_2;
import q4.k_2;

public final class MapScreenContent implements Function4 {
    public final e0_2 navController;

    public MapScreenContent(e0_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        i_2 composable = (i_2) obj;
        k_2 it = (k_2) obj2;
        p_2 composer = (p_2) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        composer.W(1181742608);
        boolean changedInstance = composer.i(this.navController);
        Object rememberedValue = composer.M();
        // A new coroutine object is built only when composer.i(navController) returns true or the
        // stored slot holds the l_2.a sentinel; otherwise the remembered one is reused.
        if (changedInstance || rememberedValue == l_2.a) {
            rememberedValue = new ImageLoadingCoroutine(this.navController, null, 0);
            composer.g0(rememberedValue);
        }
        composer.q(false);
        d_2.f((Function2) rememberedValue, Unit.INSTANCE, composer);
        return Unit.INSTANCE;
    }
}

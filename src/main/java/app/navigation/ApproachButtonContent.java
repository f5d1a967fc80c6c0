/*
 * Supplies the content for several buttons as a three-argument composable callback, choosing a
 * layout by kind and switching between a busy and an idle form by isLoading. Each branch reads the
 * receiver scope, the composer and the changed-flags integer from the untyped arguments and checks
 * the receiver by name. When bit 4 of the flags is set, bit 0 is clear and composer.D() is true,
 * it calls composer.R() instead of emitting anything. Every W(key) call in a branch is matched by
 * q(false) before the branch ends.
 */
package app.navigation;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.map3.MapScreens;
import ba.Intrinsics;
import functions.Function3;
import l0.IconKt;
import l0.TextKt;
import l0.Typography;
import l0.s6_2;
import l0.ya_2;
import n9.Unit;
import o7.AppColors;

/**
 * Kinds 0, 1, 3 and any kind above 3 expect a Button receiver, and kind 2 expects a TextButton
 * receiver.
 */
public final class ApproachButtonContent implements Function3 {
    public final int kind;
    /**
     * For kind 2 this flag selects the done label over the cancel label, and for kind 3 it selects
     * the saving text.
     */
    public final boolean isLoading;

    public ApproachButtonContent(int kind, boolean isLoading) {
        this.kind = kind;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                w.q0_2 buttonScope = (w.q0_2) scope;
                p0.p_2 composer = (p0.p_2) composerObj;
                int intValue = ((Number) changedObj).intValue();
                Intrinsics.g(buttonScope, "$this$Button");
                // (flags & 17) == 16 holds only when bit 4 is set and bit 0 is clear; for example,
                // 16 matches while 17 or 0 do not.
                if ((intValue & 17) == 16 && composer.D()) {
                    composer.R();
                } else if (this.isLoading) {
                    composer.W(932238633);
                    b1.o_2 indicatorModifier = androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 20);
                    s6_2.a(2, 0, 390, 24, AppColors.accent, 0L, indicatorModifier, composer);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), composer);
                    // The trailing 131038 argument differs from the 65502 used with a typography
                    // style, which matches passing null here instead of a style.
                    TextKt.b(BuildProfileScreens.stringResource(R.string.approach_loading, composer), null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    composer.q(false);
                } else {
                    composer.W(932706640);
                    String label = BuildProfileScreens.stringResource(R.string.approach_action_navigate, composer);
                    Typography typography = (Typography) composer.l(ya_2.a);
                    // The style is typography.h, read from the composer through ya_2.a.
                    TextKt.b(label, null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, typography.h, composer, 196608, 0, 65502);
                    composer.q(false);
                }
                return Unit.a;
            case 1:
                w.q0_2 buttonScope2 = (w.q0_2) scope;
                p0.p_2 composer2 = (p0.p_2) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                Intrinsics.g(buttonScope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.D()) {
                    composer2.R();
                } else {
                    boolean loading = this.isLoading;
                    b1.l_2 modifierCompanion = b1.l_2.a;
                    // In the busy form kind 1 shows only s6_2.a at size 18, with no label beside
                    // it.
                    if (loading) {
                        composer2.W(-1004547407);
                        b1.o_2 indicatorModifier2 = androidx.compose.foundation.layout.c_2.n(modifierCompanion, 18);
                        s6_2.a(2, 0, 390, 24, AppColors.accent, 0L, indicatorModifier2, composer2);
                        composer2.q(false);
                    } else {
                        composer2.W(-1004272995);
                        // The idle form places the navigation icon at size 18 with no explicit
                        // tint, a gap of 8, and then the add-stop label styled with typography.i.
                        IconKt.b(MapScreens.createNavigationIcon(), null, androidx.compose.foundation.layout.c_2.n(modifierCompanion, 18), 0L, composer2, 432, 8);
                        w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), composer2);
                        String addStopLabel = BuildProfileScreens.stringResource(R.string.nav_add_stop_action, composer2);
                        Typography typography2 = (Typography) composer2.l(ya_2.a);
                        TextKt.b(addStopLabel, null, 0L, 0L, o2.t_2.m, 0L, null, 0L, 0, false, 0, 0, typography2.i, composer2, 196608, 0, 65502);
                        composer2.q(false);
                    }
                }
                return Unit.a;
            case 2:
                w.q0_2 buttonScope3 = (w.q0_2) scope;
                p0.p_2 composer3 = (p0.p_2) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                Intrinsics.g(buttonScope3, "$this$TextButton");
                if ((intValue3 & 17) == 16 && composer3.D()) {
                    composer3.R();
                } else {
                    // The label is chosen by isLoading alone: true shows action_done and false
                    // shows action_cancel, and no other content is emitted.
                    TextKt.b(BuildProfileScreens.stringResource(this.isLoading ? R.string.action_done : R.string.action_cancel, composer3), null, 0L, 0L, o2.t_2.k, 0L, null, 0L, 0, false, 0, 0, null, composer3, 196608, 0, 131038);
                }
                return Unit.a;
            case 3:
                w.q0_2 buttonScope4 = (w.q0_2) scope;
                p0.p_2 composer4 = (p0.p_2) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                Intrinsics.g(buttonScope4, "$this$Button");
                if ((intValue4 & 17) == 16 && composer4.D()) {
                    composer4.R();
                } else {
                    // This kind uses literal strings rather than resources and passes 0 changed
                    // flags, with 131070 as the final argument.
                    TextKt.b(this.isLoading ? "Saving..." : "Save & Open", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return Unit.a;
            default:
                w.q0_2 buttonScope5 = (w.q0_2) scope;
                p0.p_2 composer5 = (p0.p_2) composerObj;
                int intValue5 = ((Number) changedObj).intValue();
                Intrinsics.g(buttonScope5, "$this$Button");
                if ((intValue5 & 17) == 16 && composer5.D()) {
                    composer5.R();
                } else {
                    boolean calculating = this.isLoading;
                    b1.l_2 modifierCompanion2 = b1.l_2.a;
                    // Unlike kind 0, the gap here is built with n(modifier, 8) rather than r(8),
                    // and the idle icon is tinted AppColors.accent.
                    if (calculating) {
                        composer5.W(565927228);
                        b1.o_2 indicatorModifier3 = androidx.compose.foundation.layout.c_2.n(modifierCompanion2, 18);
                        s6_2.a(2, 0, 390, 24, AppColors.accent, 0L, indicatorModifier3, composer5);
                        w.c_2.a(androidx.compose.foundation.layout.c_2.n(modifierCompanion2, 8), composer5);
                        TextKt.b(BuildProfileScreens.stringResource(R.string.map_navigating_calculating, composer5), null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, null, composer5, 196608, 0, 131038);
                        composer5.q(false);
                    } else {
                        composer5.W(566367428);
                        IconKt.b(MapScreens.createNavigationIcon(), null, androidx.compose.foundation.layout.c_2.n(modifierCompanion2, 18), AppColors.accent, composer5, 432, 0);
                        w.c_2.a(androidx.compose.foundation.layout.c_2.n(modifierCompanion2, 8), composer5);
                        TextKt.b(BuildProfileScreens.stringResource(R.string.map_action_navigate, composer5), null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, null, composer5, 196608, 0, 131038);
                        composer5.q(false);
                    }
                }
                return Unit.a;
        }
    }
}

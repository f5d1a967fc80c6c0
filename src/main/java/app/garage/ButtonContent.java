/*
 * Three-argument content function whose variant picks one of three button bodies, each driven by
 * the boolean held in signedIn. Variant 0 labels an outlined button with either the saved string
 * or the save-track string. Variant 1 fills a lazy-list item with a full-width text button whose
 * click toggles that state. Any other variant shows the sign-in text while the state is false and
 * an s6_2 element while it is true. Each body checks its receiver scope for null and returns Unit.
 */
package app.garage;

import com.cyvedex.app.R;

import app.compose.ComposeLogs;
import app.offline.regions.BooleanToggleAction;
import app.offline.regions.ComposableSingletons;
import app.build.screen.BuildProfileScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l0.p7_2;
import l0.r7_2;
import l0.s6_2;
import l0.t1_2;
import l0.u6_2;
import l0.x9_2;

public final class ButtonContent implements Function3 {

    /**
     * Selects the body in invoke: 0, 1, or any other value for the sign-in body.
     */
    public final int variant;

    /**
     * Variants 0 and 2 read this through getValue and cast the result to Boolean, so it must hold
     * a non-null Boolean; variant 1 only hands it to the toggle action.
     */
    public final p0.v0_2 signedIn;

    public ButtonContent(p0.v0_2 signedIn, int variant) {
        this.variant = variant;
        this.signedIn = signedIn;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        b1.l_2 modifier = b1.l_2.a;
        Unit unit = Unit.INSTANCE;
        p0.v0_2 signedIn = this.signedIn;
        switch (variant) {
            case 0: {
                w.q0_2 buttonScope = (w.q0_2) o;
                p0.p_2 composer = (p0.p_2) o1;
                int changed = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                // With changed = 16, (16 & 0x11) is 16, so when composer.D() is also true only
                // composer.R() runs and no label is emitted; changed = 17 gives 17, and the label
                // is always drawn.
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(((Boolean) signedIn.getValue()).booleanValue()
                            ? ComposeLogs.stringResourceWithKey(composer, 2120197813, R.string.ride_recorded_track_saved, composer, false)
                            : ComposeLogs.stringResourceWithKey(composer, 2120293014, R.string.ride_save_recorded_track, composer, false), null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) o;
                p0.p_2 composer = (p0.p_2) o1;
                int changed = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // The click handler is built only when composer.M() returns the sentinel
                    // p0.l_2.a, and it is then passed to composer.g0; otherwise the value M
                    // returned is cast and used as the handler.
                    composer.W(1339693456);
                    Object remembered = composer.M();
                    if (remembered == p0.l_2.a) {
                        remembered = new BooleanToggleAction(signedIn, 5);
                        composer.g0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.q(false);
                    b1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0F), 0.0F, 2, 0.0F, 16, 5), 0.0F, 44, 13);
                    c0.d_2 smallShape = ((p7_2) composer.l(r7_2.a)).b;
                    w.k0_2 buttonDefaults = l0.c0_2.a;
                    // Button colors take field j of the value read from t1_2.a, and the label
                    // comes from ComposableSingletons.textButtonContent, not from this class.
                    u6_2.i(onClick, buttonModifier, false, smallShape, l0.c0_2.f(0L, ((l0.q1_2) composer.l(t1_2.a)).j, 0L, 0L, composer, 13), null,
                            null, ComposableSingletons.textButtonContent, composer, 805306422, 484);
                }
                return unit;
            }
            default: {
                w.q0_2 buttonScope = (w.q0_2) o;
                p0.p_2 composer = (p0.p_2) o1;
                int changed = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else if ((Boolean) signedIn.getValue()) {
                    // When the state is true, the sign-in label is replaced by s6_2.a, sized with
                    // c_2.n(modifier, 20); each branch opens its own composer.W key and closes it
                    // with q(false).
                    composer.W(743761779);
                    s6_2.a(0.0F, 0, 6, 30, 0L, 0L, androidx.compose.foundation.layout.c_2.n(modifier, 20), composer);
                    composer.q(false);
                } else {
                    composer.W(743856577);
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.signin_google, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 131070);
                    composer.q(false);
                }
                return unit;
            }
        }
    }
}

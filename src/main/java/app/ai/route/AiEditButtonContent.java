/*
 * Supplies the label content for eleven button kinds in the AI route edit UI. Each shared instance
 * carries a fixed index, and c() switches on that index to draw one localized string through the
 * composer inside a button scope. Every branch casts its three arguments to a scope, a composer
 * and an int change mask, and may take a skip path that calls composer.R() instead of drawing.
 * Each branch returns the same n9.a0_2.a value. AiEditComposables wraps these instances as
 * composable content.
 */
package app.ai.route;

import com.cyvedex.app.R;

import j2.n0_2;

import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import w.q0_2;

/**
 * Instances differ only in index, so any two constructed with the same index render identically.
 */
public final class AiEditButtonContent implements aa.f_2 {
    public static final AiEditButtonContent newRouteButton = new AiEditButtonContent(0);
    public static final AiEditButtonContent anotherVariantButton = new AiEditButtonContent(1);
    public static final AiEditButtonContent applyButton = new AiEditButtonContent(2);
    public static final AiEditButtonContent cancelOutlinedButton = new AiEditButtonContent(3);
    public static final AiEditButtonContent retryButton = new AiEditButtonContent(4);
    public static final AiEditButtonContent okButton = new AiEditButtonContent(5);
    public static final AiEditButtonContent cancelTextButton = new AiEditButtonContent(6);
    public static final AiEditButtonContent pickOnMapButton = new AiEditButtonContent(7);
    public static final AiEditButtonContent deleteButton = new AiEditButtonContent(8);
    public static final AiEditButtonContent sendButton = new AiEditButtonContent(9);
    public static final AiEditButtonContent sendOutlinedButton = new AiEditButtonContent(10);
    /**
     * Selects the branch in c(). Indices 0 to 9 have their own case, while 10 and any other value
     * fall into the default branch, which draws the send label in an outlined button.
     */
    public final int index;

    public AiEditButtonContent(int i) {
        this.index = i;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$TextButton");
                    // Mask example: changed = 16 gives 16 & 0x11 = 16, so composer.R() runs when
                    // composer.D() is also true. changed = 17 gives 17, and changed = 0 gives 0,
                    // so both of those always draw the text.
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // Unlike the plain labels, which pass null, 0 and 131070, this call passes
                        // o2.t_2.k in the fifth slot, 196608 as the first trailing int, and 131038
                        // as the last. The trailing ints change together with the arguments that
                        // are supplied.
                        x9_2.b(q5.a_2.u0(R.string.ai_new_route, composer), null, 0L, 0L, o2.t_2.k, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 196608, 0, 131038);
                    }
                    return n9.a0_2.a;
                }
            case 1:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.ai_another_variant, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 2:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // The apply label is the only one that also supplies a style; it pairs
                        // that style with a last argument of 65502 instead of 131038.
                        String text = q5.a_2.u0(R.string.ai_apply, composer);
                        // The style is the h field of the object that composer.l returns for
                        // ya_2.a, so it follows whatever that lookup provides at composition time.
                        n0_2 style = ((wa_2) composer.l(ya_2.a)).h;
                        x9_2.b(text, null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65502);
                    }
                    return n9.a0_2.a;
                }
            case 3:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // cancelOutlinedButton (index 3) and cancelTextButton (index 6) draw the
                        // same action_cancel string and differ only in the button scope they
                        // expect.
                        x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 4:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 5:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 6:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 7:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.ai_pick_on_map, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 8:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_delete, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 9:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // sendButton (index 9) passes o2.t_2.l with the 196608 and 131038 arguments,
                    // whereas the default branch draws the same ai_edit_send string with the plain
                    // arguments.
                    ba.l_2.g(scope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.ai_edit_send, composer), null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 196608, 0, 131038);
                    }
                    return n9.a0_2.a;
                }
            default:
                {
                    q0_2 scope = (q0_2) scopeArg;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ba.l_2.g(scope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // Any index not matched above ends here, so an out-of-range index still
                        // renders the outlined send label rather than failing.
                        x9_2.b(q5.a_2.u0(R.string.ai_edit_send, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
        }
    }
}

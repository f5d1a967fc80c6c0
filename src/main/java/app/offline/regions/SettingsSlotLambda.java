/*
 * Renders fifteen composable slot bodies selected by index. Three are lazy-list items: a title, a
 * surface block and an attribution line. The rest are labels for text buttons and outlined
 * buttons. c takes the receiver scope first, then the composer and the change flags; the scope is
 * cast to the lazy item scope type or to q0_2 depending on the branch, and it is passed with its
 * receiver label to ba.l_2.g before anything is emitted. All branches share the (i & 17) == 16
 * skip test and return a0_2.a.
 */
package app.offline.regions;

import com.cyvedex.app.R;

import j2.n0_2;

import l0.j9;
import l0.p7_2;
import l0.q1_2;
import l0.r7_2;
import l0.t1_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import n9.a0_2;

import w.q0_2;

public final class SettingsSlotLambda implements aa.f_2 {
    /**
     * Constants 0 to 13 map to their matching cases; cancelButtonDefault (14) has no case of its
     * own and reaches the default branch.
     */
    public static final SettingsSlotLambda titleItem = new SettingsSlotLambda(0);
    public static final SettingsSlotLambda deleteConfirmText = new SettingsSlotLambda(1);
    public static final SettingsSlotLambda cancelButton = new SettingsSlotLambda(2);
    public static final SettingsSlotLambda dataDeletionButton = new SettingsSlotLambda(3);
    public static final SettingsSlotLambda cancelButtonAlt = new SettingsSlotLambda(4);
    public static final SettingsSlotLambda retryButton = new SettingsSlotLambda(5);
    public static final SettingsSlotLambda deleteButton = new SettingsSlotLambda(6);
    public static final SettingsSlotLambda cancelButtonSecond = new SettingsSlotLambda(7);
    public static final SettingsSlotLambda cancelButtonThird = new SettingsSlotLambda(8);
    public static final SettingsSlotLambda downloadButton = new SettingsSlotLambda(9);
    public static final SettingsSlotLambda surfaceItem = new SettingsSlotLambda(10);
    public static final SettingsSlotLambda signOutButton = new SettingsSlotLambda(11);
    public static final SettingsSlotLambda attributionItem = new SettingsSlotLambda(12);
    public static final SettingsSlotLambda signOutButtonAlt = new SettingsSlotLambda(13);
    public static final SettingsSlotLambda cancelButtonDefault = new SettingsSlotLambda(14);
    /**
     * Fixed at construction and used only to pick the switch branch in c; values outside 0 to 13
     * render the cancel label.
     */
    public final int index;

    public SettingsSlotLambda(int i) {
        this.index = i;
    }

    // Each branch skips its content when the composer reports nothing changed.
    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        // Each case wraps its locals in its own block so that every branch can declare the same
        // variable names without a clash.
        switch (index) {
            case 0:
                {
                    // Branches 0, 10 and 12 expect the lazy item scope; every other branch casts
                    // the scope to q0_2, so passing the wrong scope type fails at this cast.
                    androidx.compose.foundation.lazy.a_2 receiver = (androidx.compose.foundation.lazy.a_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    // The receiver and its label string go to ba.l_2.g before the flags are
                    // examined, so this call happens even when the branch then skips.
                    ba.l_2.g(receiver, "$this$item");
                    // The mask 17 tests bits 0 and 4 together: changed 16 or 18 gives 16, and if
                    // composer.D() is true only composer.R() runs; changed 17 gives 17 and the
                    // title is emitted.
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        String text = q5.a_2.u0(R.string.settings_title, composer);
                        n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).d;
                        // The title takes color scheme field o and typography style d, and its
                        // modifier comes from b_2.l with 2 and 7 passed after the three zeros.
                        long color = ((q1_2) composer.l(t1_2.a)).o;
                        x9_2.b(text, androidx.compose.foundation.layout.b_2.l(b1.l_2.a, 0.0f, 0.0f, 0.0f, 2, 7), color, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65528);
                    }
                    return a0_2.a;
                }
            case 1:
                {
                    // This scope is only checked and is not otherwise used, so the label renders
                    // the same in any button that calls this slot.
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.settings_delete_account_confirm, composer), null, 0L, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 2:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // Cases 2, 4, 7, 8 and the default all render the same action_cancel
                        // label, so their instances are interchangeable.
                        x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 3:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.settings_data_deletion, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 4:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 5:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    // The label given to ba.l_2.g here is $this$OutlinedButton instead of
                    // $this$TextButton; case 11 uses it too.
                    ba.l_2.g(buttonScope, "$this$OutlinedButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 6:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_delete, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 7:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 8:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 9:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // This label is the literal text Download instead of a string resource
                        // lookup, and it passes 6 where the other labels pass 0 after the
                        // composer.
                        x9_2.b("Download", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 10:
                {
                    androidx.compose.foundation.lazy.a_2 receiver = (androidx.compose.foundation.lazy.a_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(receiver, "$this$item");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // The surface takes its shape from field b of the r7_2 local and its color
                        // from field r of the color scheme; its body is
                        // ComposableSingletons.surfaceContent, defined in another class.
                        c0.d_2 shape = ((p7_2) composer.l(r7_2.a)).b;
                        long color = ((q1_2) composer.l(t1_2.a)).r;
                        // The modifier is built in two steps: c_2.d at 1.0f is applied first, then
                        // b_2.l with 4 and 13; the remaining j9.a arguments are left at their zero
                        // or null placeholders.
                        j9.a(androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.d(b1.l_2.a,
                                1.0f), 0.0f, 4, 0.0f, 0.0f, 13), shape, color, 0L, 0.0f, 0.0f, null,
                                ComposableSingletons.surfaceContent, composer, 12582918, 120);
                    }
                    return a0_2.a;
                }
            case 11:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$OutlinedButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // Cases 11 and 13 show the same settings_sign_out text; only the receiver
                        // label checked beforehand tells them apart.
                        x9_2.b(q5.a_2.u0(R.string.settings_sign_out, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            case 12:
                {
                    androidx.compose.foundation.lazy.a_2 receiver = (androidx.compose.foundation.lazy.a_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(receiver, "$this$item");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        // The attribution line uses typography style o with color scheme field s.
                        String text = q5.a_2.u0(R.string.settings_attribution, composer);
                        n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).o;
                        long color = ((q1_2) composer.l(t1_2.a)).s;
                        // This branch also passes a new u2.i_2(3) in one of the styling positions,
                        // so its final flag value (65016) differs from the 65528 used by the title
                        // branch.
                        x9_2.b(text,
                                androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.d(b1.l_2.a,
                                1.0f), 0.0f, 8, 1), color, 0L, null, 0L, new u2.i_2(3), 0L, 0, false, 0, 0, textStyle,
                                composer, 48, 0, 65016);
                    }
                    return a0_2.a;
                }
            case 13:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.settings_sign_out, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
            default:
                {
                    q0_2 buttonScope = (q0_2) scope;
                    p0.p_2 composer = (p0.p_2) composerArg;
                    int i = ((Number) changedArg).intValue();
                    ba.l_2.g(buttonScope, "$this$TextButton");
                    if ((i & 17) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return a0_2.a;
                }
        }
    }
}

/*
 * Supplies the body of a button: c takes the composer as its second argument and the changed flags
 * as its third, and does not read the first. It returns early when the skip check passes, and
 * otherwise draws one label chosen by kind through x9_2.b. The label text comes from string
 * resources via q5.a_2.u0. Nine shared instances cover kinds 0 through 8, and the public
 * constructor accepts any other kind as well.
 */
package app.search;

import app.theme.AppColors;
import com.cyvedex.app.R;
import l0.r4_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

/** Content lambdas for dialog and screen buttons, selected by {@code kind}. */
public final class ButtonContent implements aa.f_2 {
    public static final ButtonContent cancelText = new ButtonContent(0);
    public static final ButtonContent cancelTextAlt = new ButtonContent(1);
    public static final ButtonContent discardText = new ButtonContent(2);
    public static final ButtonContent keepText = new ButtonContent(3);
    public static final ButtonContent navigateContent = new ButtonContent(4);
    public static final ButtonContent saveContent = new ButtonContent(5);
    public static final ButtonContent saveOutlinedContent = new ButtonContent(6);
    public static final ButtonContent clearOutlinedContent = new ButtonContent(7);
    public static final ButtonContent retryText = new ButtonContent(8);
    /**
     * Any int is accepted; values other than 0 to 7 fall to the default branch and draw the retry
     * label, which is how kind 8 gets it.
     */
    public final int kind;

    public ButtonContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        p0.p_2 composer = (p0.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 0x11) == 16 && composer.D()) {
            composer.R();
            return n9.a0_2.a;
        }
        switch (this.kind) {
            // Kinds 0 and 1 share this branch, so cancelText and cancelTextAlt render identically.
            case 0:
            case 1:
                x9_2.b(q5.a_2.u0(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070);
                return n9.a0_2.a;
            case 2:
                x9_2.b(q5.a_2.u0(R.string.action_discard, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070);
                return n9.a0_2.a;
            case 3:
                x9_2.b(q5.a_2.u0(R.string.build_discard_keep, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 131070);
                return n9.a0_2.a;
            case 4: {
                // Navigate draws an icon sized 18 and tinted AppColors.onAccent, then a spacer of
                // 8, then the label with text style h of the wa_2 read through ya_2.a.
                r4_2.b(j0.a_2.J(), null, androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 18), AppColors.onAccent,
                        composer, 432, 0);
                w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), composer);
                String label = q5.a_2.u0(R.string.map_action_navigate, composer);
                j2.n0_2 style = ((wa_2) composer.l(ya_2.a)).h;
                x9_2.b(label, null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65502);
                return n9.a0_2.a;
            }
            case 5: {
                String label = q5.a_2.u0(R.string.build_save, composer);
                j2.n0_2 style = ((wa_2) composer.l(ya_2.a)).h;
                x9_2.b(label, null, 0L, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65502);
                return n9.a0_2.a;
            }
            // Differs from kind 5 in passing o2.t_2.k instead of o2.t_2.l, a 1 where kind 5 passes
            // 0, and different trailing integers; both show build_save.
            case 6: {
                String label = q5.a_2.u0(R.string.build_save, composer);
                j2.n0_2 style = ((wa_2) composer.l(ya_2.a)).h;
                x9_2.b(label, null, 0L, 0L, o2.t_2.k, 0L, null, 0L, 0, false, 1, 0, style, composer, 196608, 3072,
                        57310);
                return n9.a0_2.a;
            }
            // Same argument shape as kind 6, but with the build_clear label and no style object.
            case 7:
                x9_2.b(q5.a_2.u0(R.string.build_clear, composer), null, 0L, 0L, o2.t_2.k, 0L, null, 0L, 0, false, 1,
                        0, null, composer, 196608, 3072, 122846);
                return n9.a0_2.a;
            default:
                x9_2.b(q5.a_2.u0(R.string.action_retry, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070);
                return n9.a0_2.a;
        }
    }
}

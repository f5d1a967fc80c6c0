/*
 * Supplies the text for six label and hint slots in the AI edit input fields. Each shared instance
 * carries an index, and invoke switches on it to draw one localized string through the composer.
 * Unlike AiEditButtonContent, invoke takes no scope, only a composer and a change mask. Every
 * branch returns n9.a0_2.a.
 */
package app.ai.route;

import com.cyvedex.app.R;

import l0.x9_2;

/**
 * Instances differ only in index, and only six distinct texts paths exist, several of which repeat
 * the same string.
 */
public final class AiEditLabelContent implements aa.e_2 {
    public static final AiEditLabelContent editLabel = new AiEditLabelContent(0);
    public static final AiEditLabelContent editHint = new AiEditLabelContent(1);
    public static final AiEditLabelContent freetextLabel = new AiEditLabelContent(2);
    public static final AiEditLabelContent freetextHint = new AiEditLabelContent(3);
    public static final AiEditLabelContent editLabelAlt = new AiEditLabelContent(4);
    public static final AiEditLabelContent editHintAlt = new AiEditLabelContent(5);
    /**
     * Indices 0 to 4 have their own case. Index 5 and any other value fall into the default
     * branch, which draws the edit hint.
     */
    public final int index;

    public AiEditLabelContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    // The mask here uses two bits instead of the button's 0x11. changed = 2 gives
                    // 2 & 3 = 2, so composer.R() runs when composer.D() is true. changed = 3 gives
                    // 3 and changed = 0 gives 0, so both of those always draw.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.ai_edit_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 1:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.ai_edit_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 2:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.ai_freetext_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 3:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        x9_2.b(q5.a_2.u0(R.string.ai_freetext_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            case 4:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Index 4 (editLabelAlt) draws the same ai_edit_label string as index 0.
                        x9_2.b(q5.a_2.u0(R.string.ai_edit_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
            default:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // The default branch draws the same ai_edit_hint string as index 1, so
                        // editHintAlt and any out-of-range index look like editHint.
                        x9_2.b(q5.a_2.u0(R.string.ai_edit_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }
                    return n9.a0_2.a;
                }
        }
    }
}

/*
 * Renders one of ten fixed Compose fragments, chosen by the index that each public static instance
 * was built with. Most are single lines of dialog text read from string resources; others are a
 * delete icon, a small text badge and one settings row made of nested row, box and column nodes.
 * Callers pass invoke a composer and an integer of change flags, and the index picks the switch
 * branch. Every branch casts its arguments the same way, applies the same skip test and returns
 * a0_2.a, so the returned object carries no data.
 */
package app.offline.regions;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyvedex.app.R;

import j2.n0_2;

import l0.q1_2;
import l0.r4_2;
import l0.t1_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import n9.a0_2;

import app.runtime.g1_2;
import app.runtime.k2_2;

import w.o0_2;
import w.p0_2;

import y1.f0_2;

public final class SettingsDialogLambda implements aa.e_2 {
    /**
     * Each constant fixes one branch of invoke: 0 to 8 map to their matching cases, and 9
     * (signOutTitleDialog) has no case of its own, so it reaches the default branch.
     */
    public static final SettingsDialogLambda signOutBodyDialog = new SettingsDialogLambda(0);
    public static final SettingsDialogLambda deleteAccountTitleDialog = new SettingsDialogLambda(1);
    public static final SettingsDialogLambda deleteAccountBodyDialog = new SettingsDialogLambda(2);
    public static final SettingsDialogLambda deleteAccountTitleAltDialog = new SettingsDialogLambda(3);
    public static final SettingsDialogLambda garageSection = new SettingsDialogLambda(4);
    public static final SettingsDialogLambda deleteIcon = new SettingsDialogLambda(5);
    public static final SettingsDialogLambda deleteRegionTitleDialog = new SettingsDialogLambda(6);
    public static final SettingsDialogLambda deleteRowDialog = new SettingsDialogLambda(7);
    public static final SettingsDialogLambda devBadgeDialog = new SettingsDialogLambda(8);
    public static final SettingsDialogLambda signOutTitleDialog = new SettingsDialogLambda(9);
    /**
     * Selects the branch in invoke and never changes after construction; any value outside 0 to 8
     * renders the sign-out title.
     */
    public final int index;

    public SettingsDialogLambda(int i) {
        this.index = i;
    }

    // Each branch skips its content when the composer reports nothing changed.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both locals are reassigned inside every case, because each branch casts composerArg and
        // changedArg afresh.
        p0.p_2 composer;
        int i;
        switch (index) {
            case 0:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                // Only the low two bits of the flags are tested: changed 6 gives 6 & 3 = 2, so if
                // composer.D() is also true only composer.R() runs; changed 7 gives 3 and the text
                // is emitted.
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // The text is resolved through q5.a_2.u0 with the composer, and every styling
                    // argument is left at its zero or null placeholder, so x9_2.b applies its own
                    // defaults.
                    x9_2.b(q5.a_2.u0(R.string.settings_sign_out_body, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }
                // The same a0_2.a object is returned whether the branch skipped or emitted
                // content.
                return a0_2.a;
            case 1:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.settings_delete_account_title, composer), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return a0_2.a;
            case 2:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.settings_delete_account_body, composer), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return a0_2.a;
            case 3:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Renders the same resource as case 1 (settings_delete_account_title), so
                    // deleteAccountTitleDialog and deleteAccountTitleAltDialog produce identical
                    // text.
                    x9_2.b(q5.a_2.u0(R.string.settings_delete_account_title, composer), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return a0_2.a;
            case 4:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Row: circular icon badge, title/subtitle column, trailing icon
                    float horizontalPadding = 16;
                    float verticalPadding = 10;
                    // This base modifier is reused further down as the starting point for the
                    // 40-sized icon box, not only for the row.
                    b1.l_2 modifier = b1.l_2.a;
                    b1.o_2 settingsRowModifier = androidx.compose.foundation.layout.b_2.i(modifier, horizontalPadding,
                            verticalPadding);
                    b1.f_2 verticalAlignment = b1.b_2.o;
                    // The row's measure policy is built from w.j_2.a and the vertical alignment
                    // b1.b_2.o; the column below uses w.j_2.c and b1.b_2.q instead.
                    p0_2 rowMeasurePolicy = o0_2.a(w.j_2.a, verticalAlignment, composer, 48);
                    // The key hash, the local map and the materialized modifier are all read
                    // before composer.a0() opens the node, and they are written into it after the
                    // node exists.
                    int compositeKeyHash = composer.P;
                    g1_2 localMap = composer.n();
                    b1.o_2 materializedModifier = b1.a_2.c(settingsRowModifier, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 nodeConstructor = a2.k_2.b;
                    composer.a0();
                    // The node is either created with the shared nodeConstructor through
                    // composer.m or, when composer.O is false, composer.j0() is called; the box
                    // and the column repeat this same branch.
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    a2.i_2 setMeasurePolicy = a2.k_2.f;
                    // The writers are applied in a fixed order: measure policy, local map,
                    // composite key hash, then modifier. The box and the column repeat this order
                    // with their own values.
                    p0.d_2.W(setMeasurePolicy, rowMeasurePolicy, composer);
                    a2.i_2 setLocalMap = a2.k_2.e;
                    p0.d_2.W(setLocalMap, localMap, composer);
                    a2.i_2 setCompositeKeyHash = a2.k_2.g;
                    // The hash writer a3.a_2.y runs only when composer.O is set or
                    // ba.l_2.b(composer.M(), compositeKeyHash) is false; otherwise that write is
                    // skipped.
                    if (composer.O || !ba.l_2.b(composer.M(), compositeKeyHash)) {
                        a3.a_2.y(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    a2.i_2 setModifier = a2.k_2.d;
                    p0.d_2.W(setModifier, materializedModifier, composer);
                    b1.o_2 iconBoxModifier = androidx.compose.foundation.layout.c_2.n(modifier, 40);
                    k2_2 colorSchemeLocal = t1_2.a;
                    b1.o_2 iconBackgroundModifier = androidx.compose.foundation.a_2.b(iconBoxModifier,
                            ((q1_2) composer.l(colorSchemeLocal)).a, c0.e_2.a);
                    // The icon box is the second node opened inside the row; its measure policy
                    // comes from w.n_2.e with b1.b_2.e and false.
                    f0_2 boxMeasurePolicy = w.n_2.e(b1.b_2.e, false);
                    int boxCompositeKeyHash = composer.P;
                    g1_2 boxLocalMap = composer.n();
                    b1.o_2 boxMaterializedModifier = b1.a_2.c(iconBackgroundModifier, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, boxMeasurePolicy, composer);
                    p0.d_2.W(setLocalMap, boxLocalMap, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), boxCompositeKeyHash)) {
                        a3.a_2.y(boxCompositeKeyHash, composer, boxCompositeKeyHash, setCompositeKeyHash);
                    }
                    p0.d_2.W(setModifier, boxMaterializedModifier, composer);
                    // The icon uses color field b of the color scheme, while the box background
                    // behind it uses field a.
                    r4_2.b(da.a_2.C(), null, null, ((q1_2) composer.l(colorSchemeLocal)).b, composer, 48, 4);
                    // This closes the icon box, which matches the second composer.a0(); the column
                    // is then opened as a sibling of the box inside the row.
                    composer.q(true);
                    float weight = 1.0f;
                    // The weight is the constant 1.0f, so this non-positive guard passes and the
                    // message is never built.
                    if (!(1.0f > 0.0)) {
                        String message = a3.a_2.m("invalid weight ", 1.0f, "; must be greater than zero");
                        throw new IllegalArgumentException(message.toString());
                    }
                    // The weight is capped at Float.MAX_VALUE before LayoutWeightElement is made
                    // with fill set to true; horizontalPadding (16) is passed again here alongside
                    // the weight.
                    b1.o_2 weightedModifier = androidx.compose.foundation.layout.b_2.j(new LayoutWeightElement(1.0f
                            > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), horizontalPadding, 0.0f, 2);
                    w.q_2 columnMeasurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
                    int columnCompositeKeyHash = composer.P;
                    g1_2 columnLocalMap = composer.n();
                    b1.o_2 columnMaterializedModifier = b1.a_2.c(weightedModifier, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, columnMeasurePolicy, composer);
                    p0.d_2.W(setLocalMap, columnLocalMap, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), columnCompositeKeyHash)) {
                        a3.a_2.y(columnCompositeKeyHash, composer, columnCompositeKeyHash, setCompositeKeyHash);
                    }
                    p0.d_2.W(setModifier, columnMaterializedModifier, composer);
                    // The title uses color scheme field q with typography style h; the subtitle
                    // below uses field s with style l.
                    String text = q5.a_2.u0(R.string.more_garage_row, composer);
                    k2_2 typographyLocal = ya_2.a;
                    n0_2 titleStyle = ((wa_2) composer.l(typographyLocal)).h;
                    x9_2.b(text, null, ((q1_2) composer.l(colorSchemeLocal)).q, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, composer, 0, 0, 65530);
                    String subtitle = q5.a_2.u0(R.string.settings_garage_subtitle, composer);
                    n0_2 subtitleStyle = ((wa_2) composer.l(typographyLocal)).l;
                    x9_2.b(subtitle, null, ((q1_2) composer.l(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            subtitleStyle, composer, 0, 0, 65530);
                    // This closes the column, so the trailing icon that follows becomes the row's
                    // third child.
                    composer.q(true);
                    r4_2.b(s1.c_2.B(), null, null, ((q1_2) composer.l(colorSchemeLocal)).s, composer, 48, 4);
                    // This last close matches the row's own composer.a0(), giving three opens and
                    // three closes in this branch.
                    composer.q(true);
                }
                return a0_2.a;
            case 5:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // The icon is labeled with the action_delete string, so it carries a text
                    // description; it is tinted with color scheme field s.
                    r4_2.b(da.a_2.B(), q5.a_2.u0(R.string.action_delete, composer), null,
                            ((q1_2) composer.l(t1_2.a)).s, composer, 0, 4);
                }
                return a0_2.a;
            case 6:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.settings_delete_region_title, composer), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return a0_2.a;
            case 7:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Identical to case 5, so deleteIcon and deleteRowDialog render the same icon.
                    r4_2.b(da.a_2.B(), q5.a_2.u0(R.string.action_delete, composer), null,
                            ((q1_2) composer.l(t1_2.a)).s, composer, 0, 4);
                }
                return a0_2.a;
            case 8:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    String text = q5.a_2.u0(R.string.dev_sign_in_badge, composer);
                    n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).m;
                    long color = ((q1_2) composer.l(t1_2.a)).s;
                    // Unlike the other text branches, this passes a built modifier (c_2.d at 1.0f,
                    // then b_2.i with 16 and 8) along with an explicit color and style, so the
                    // flag arguments after the composer differ too.
                    x9_2.b(text,
                            androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.d(b1.l_2.a,
                            1.0f), 16, 8), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65528);
                }
                return a0_2.a;
            // Index 9 and any index not listed above land here.
            default:
                composer = (p0.p_2) composerArg;
                i = ((Number) changedArg).intValue();
                if ((i & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(q5.a_2.u0(R.string.settings_sign_out_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }
                return a0_2.a;
        }
    }
}

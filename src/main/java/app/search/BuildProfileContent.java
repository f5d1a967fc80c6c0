/*
 * Draws the routing-profile picker card, or wraps that card in the app theme, depending on
 * variant. Variant 0 emits the card: a column with a header row (round icon, title, subtitle,
 * close button) above the profiles. The profiles are laid out as rows of tiles, and each tile gets
 * a remembered click callback built from onSelect and its own option. Any other variant calls
 * AppTheme with a fresh variant-0 instance built from the same fields. Every layout node follows
 * one fixed sequence of composer calls, and every node and group opened is closed later in reverse
 * order.
 */
package app.search;

import app.compose.logs.ComposeLogs;
import app.routing2.ProfileSpeed;
import app.routing2.ProfileSpeeds;
import app.routing2.RoutingProfileOption;
import app.theme.AppColors;
import app.theme.AppThemeKt;

import com.cyvedex.app.R;

import java.util.ArrayList;
import java.util.List;

import l0.r4_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.runtime.k2_2;

/**
 * The fields are set once in the constructor and read on every invoke. Elements of profiles must
 * be RoutingProfileOption instances, because variant 0 casts each row to a list of that type.
 */
public final class BuildProfileContent implements aa.e_2 {

    /**
     * 0 selects the card body. Every other value falls to the default branch, which only wraps a
     * variant-0 instance in AppTheme.
     */
    public final int variant;
    public final aa.a_2 onDismiss;
    /**
     * Used for the subtitle text, for the IconButtonContent of the close button and for the
     * average-speed line of every tile.
     */
    public final long subtitleColor;
    /**
     * Raw List, chunked into rows before drawing. An empty list gives no rows and leaves the
     * options column empty.
     */
    public final List profiles;
    /**
     * Compared with each option.id to pick the highlighted tile. A value that matches no id leaves
     * every tile drawn unselected.
     */
    public final String selectedProfile;
    /**
     * Captured into each tile's ProfileOptionClick together with that tile's option, so a click
     * passes that tile's option along.
     */
    public final aa.c_2 onSelect;

    public BuildProfileContent(aa.a_2 onDismiss, long subtitleColor, List profiles, String selectedProfile, aa.c_2 onSelect, int variant) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.subtitleColor = subtitleColor;
        this.profiles = profiles;
        this.selectedProfile = selectedProfile;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    p0.p_2 composer = (p0.p_2) p1;
                    int changed = ((Number) p2).intValue();
                    b1.g_2 boxAlignment = b1.b_2.e;
                    b1.f_2 rowAlignment = b1.b_2.o;
                    b1.e_2 columnAlignment = b1.b_2.q;
                    // Everything below is emitted only in the else branch. When the low two bits
                    // of changed equal 2 and composer.D() is true, only composer.R() is called.
                    if ((changed & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        b1.l_2 modifier = b1.l_2.a;
                        // The card modifier is a chain in which each call wraps the previous
                        // result: the 1.0 fraction, 18, the 24 rounded shape, surface and
                        // highlight colours, a 1-wide step with AppColors.outline on the same 24
                        // shape, then 18 again. Reordering the chain changes what is drawn.
                        b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        float dp18 = 18;
                        b1.o_2 padded = androidx.compose.foundation.layout.b_2.j(fillWidth, dp18, 0.0F, 2);
                        float dp24 = 24;
                        b1.o_2 clipped = a.a_2.y(padded, c0.e_2.a(dp24));
                        long surfaceColor = AppColors.surface;
                        m6.d_2 rectShape = i1.p0_2.a;
                        b1.o_2 withBackground = androidx.compose.foundation.a_2.a(androidx.compose.foundation.a_2.b(clipped, surfaceColor, rectShape),
                                AppColors.surfaceHighlight, null, 6);
                        float dp1 = 1;
                        b1.o_2 cardModifier = androidx.compose.foundation.layout.b_2.h(j0.c_2.n(withBackground, dp1, AppColors.outline, c0.e_2.a(dp24)),
                                dp18);
                        float dp14 = 14;
                        // Start of the node sequence that every layout below repeats. It gets a
                        // policy, reads composer.P as the key hash, takes the locals from
                        // composer.n() and materializes the modifier. It then calls a0() and
                        // branches on composer.O between m(nodeFactory) and j0(). Policy, locals,
                        // hash and modifier are then written through p0.d_2.W with the shared
                        // a2.k_2 setters.
                        w.q_2 cardColumnPolicy = w.p_2.a(w.j_2.h(dp14), columnAlignment, composer, 6);
                        int cardHash = composer.P;
                        p0.g1_2 cardLocals = composer.n();
                        b1.o_2 cardMaterialized = b1.a_2.c(cardModifier, composer);
                        a2.j_2 nodeFactory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        a2.i_2 setMeasurePolicy = a2.k_2.f;
                        p0.d_2.W(setMeasurePolicy, cardColumnPolicy, composer);
                        a2.i_2 setLocals = a2.k_2.e;
                        p0.d_2.W(setLocals, cardLocals, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        // The key hash is written only when composer.O is true or composer.M()
                        // holds a different value, so an unchanged hash leads to no call to
                        // updateKeyHash.
                        if (composer.O || !ba.l_2.b(composer.M(), cardHash)) {
                            ComposeLogs.updateKeyHash(cardHash, composer, cardHash, setKeyHash);
                        }
                        a2.i_2 setModifier = a2.k_2.d;
                        p0.d_2.W(setModifier, cardMaterialized, composer);
                        b1.o_2 headerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        // The header row and each tile use the same w.j_2.g arrangement and
                        // rowAlignment with flag 54. The inner title row swaps in a spacing of 10.
                        w.p0_2 headerRowPolicy = w.o0_2.a(w.j_2.g, rowAlignment, composer, 54);
                        int headerHash = composer.P;
                        p0.g1_2 headerLocals = composer.n();
                        b1.o_2 headerMaterialized = b1.a_2.c(headerModifier, composer);
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(setMeasurePolicy, headerRowPolicy, composer);
                        p0.d_2.W(setLocals, headerLocals, composer);
                        if (composer.O || !ba.l_2.b(composer.M(), headerHash)) {
                            ComposeLogs.updateKeyHash(headerHash, composer, headerHash, setKeyHash);
                        }
                        p0.d_2.W(setModifier, headerMaterialized, composer);
                        float dp10 = 10;
                        w.g_2 titleSpacing = w.j_2.h(dp10);
                        w.r0_2 rowScope = w.r0_2.a;
                        // rowScope.a(modifier, 1.0F) is also given to each tile, to each tile's
                        // label column and to the filler of an odd row. This keeps a lone last
                        // tile sized by the same value as a pair.
                        b1.o_2 titleRowModifier = rowScope.a(modifier, 1.0F);
                        w.p0_2 titleRowPolicy = w.o0_2.a(titleSpacing, rowAlignment, composer, 54);
                        int titleRowHash = composer.P;
                        p0.g1_2 titleRowLocals = composer.n();
                        b1.o_2 titleRowMaterialized = b1.a_2.c(titleRowModifier, composer);
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(setMeasurePolicy, titleRowPolicy, composer);
                        p0.d_2.W(setLocals, titleRowLocals, composer);
                        if (composer.O || !ba.l_2.b(composer.M(), titleRowHash)) {
                            ComposeLogs.updateKeyHash(titleRowHash, composer, titleRowHash, setKeyHash);
                        }
                        p0.d_2.W(setModifier, titleRowMaterialized, composer);
                        float dp36 = 36;
                        b1.o_2 iconBoxSize = androidx.compose.foundation.layout.c_2.n(modifier, dp36);
                        c0.d_2 circleShape = c0.e_2.a;
                        b1.o_2 iconBoxClipped = a.a_2.y(iconBoxSize, circleShape);
                        long primary = AppColors.primary;
                        // The icon box is 36 on a circle shape. Its fill comes from i1.y_2.b with
                        // 0.14 of primary and its 1-wide edge from 0.35 of primary. The icon
                        // inside is 18 and tinted primary.
                        b1.o_2 iconBoxModifier = j0.c_2.m(androidx.compose.foundation.a_2.b(iconBoxClipped, i1.y_2.b(0.14F, primary), rectShape), dp1,
                                i1.y_2.b(0.35F, primary), circleShape);
                        y1.f0_2 iconBoxPolicy = w.n_2.e(boxAlignment, false);
                        int iconBoxHash = composer.P;
                        p0.g1_2 iconBoxLocals = composer.n();
                        b1.o_2 iconBoxMaterialized = b1.a_2.c(iconBoxModifier, composer);
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(setMeasurePolicy, iconBoxPolicy, composer);
                        p0.d_2.W(setLocals, iconBoxLocals, composer);
                        if (composer.O || !ba.l_2.b(composer.M(), iconBoxHash)) {
                            ComposeLogs.updateKeyHash(iconBoxHash, composer, iconBoxHash, setKeyHash);
                        }
                        p0.d_2.W(setModifier, iconBoxMaterialized, composer);
                        r4_2.b(da.a_2.C(), null, androidx.compose.foundation.layout.c_2.n(modifier, dp18), primary, composer, 432, 0);
                        // Closes only the icon box. The title row, header row and card stay open,
                        // so the title column below becomes the icon's sibling.
                        composer.q(true);
                        w.q_2 titleColumnPolicy = w.p_2.a(w.j_2.c, columnAlignment, composer, 0);
                        int titleColumnHash = composer.P;
                        p0.g1_2 titleColumnLocals = composer.n();
                        b1.o_2 titleColumnMaterialized = b1.a_2.c(modifier, composer);
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(setMeasurePolicy, titleColumnPolicy, composer);
                        p0.d_2.W(setLocals, titleColumnLocals, composer);
                        if (composer.O || !ba.l_2.b(composer.M(), titleColumnHash)) {
                            ComposeLogs.updateKeyHash(titleColumnHash, composer, titleColumnHash, setKeyHash);
                        }
                        p0.d_2.W(setModifier, titleColumnMaterialized, composer);
                        // Both strings are resolved through the composer, and both styles come
                        // from the typography read from ya_2.a: field h for the title and field l
                        // for the subtitle.
                        String title = q5.a_2.u0(R.string.build_profile_dialog_title, composer);
                        k2_2 typographyLocal = ya_2.a;
                        j2.n0_2 titleStyle = ((wa_2) composer.l(typographyLocal)).h;
                        o2.t_2 titleWeight = o2.t_2.l;
                        x9_2.b(title, null, i1.y_2.c, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196992, 0, 65498);
                        String subtitle = q5.a_2.u0(R.string.build_profile_dialog_subtitle, composer);
                        j2.n0_2 subtitleStyle = ((wa_2) composer.l(typographyLocal)).l;
                        // The field is copied to a local here. The close button and the speed line
                        // of every tile below reuse this local.
                        long subtitleColor = this.subtitleColor;
                        x9_2.b(subtitle, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 384, 0, 65530);
                        // The first call closes the title column and the second closes the title
                        // row. The close button then lands directly in the header row.
                        composer.q(true);
                        composer.q(true);
                        b1.o_2 closeButtonModifier = androidx.compose.foundation.layout.c_2.n(modifier, dp36);
                        // The close button is 36 in size and receives onDismiss. Its content is
                        // created under a fixed key from IconButtonContent variant 0 with
                        // subtitleColor.
                        x0.a_2 closeButtonContent = x0.f_2.b(-1641661296, new IconButtonContent(0, subtitleColor), composer);
                        u6_2.g(this.onDismiss, closeButtonModifier, false, null, closeButtonContent, composer, 196656, 28);
                        // Closes the header row. The options column opens next inside the
                        // still-open card, with 8 between its rows.
                        composer.q(true);
                        float dp8 = 8;
                        w.q_2 optionsColumnPolicy = w.p_2.a(w.j_2.h(dp8), columnAlignment, composer, 6);
                        int optionsHash = composer.P;
                        p0.g1_2 optionsLocals = composer.n();
                        b1.o_2 optionsMaterialized = b1.a_2.c(modifier, composer);
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(setMeasurePolicy, optionsColumnPolicy, composer);
                        p0.d_2.W(setLocals, optionsLocals, composer);
                        if (composer.O || !ba.l_2.b(composer.M(), optionsHash)) {
                            ComposeLogs.updateKeyHash(optionsHash, composer, optionsHash, setKeyHash);
                        }
                        p0.d_2.W(setModifier, optionsMaterialized, composer);
                        // Group with a fixed key around the whole list of rows. It is closed by
                        // the q(false) after the row loop.
                        composer.W(-1827854383);
                        Iterable profileItems = (Iterable) profiles;
                        // Profiles are laid out two per row
                        ArrayList rows = o9.l_2.V0(profileItems, 2, 2);
                        // The size is read once and the index is advanced before the body runs, so
                        // each row is visited once in list order.
                        int rowCount = rows.size();
                        int rowIndex = 0;
                        while (rowIndex < rowCount) {
                            Object rowItem = rows.get(rowIndex);
                            rowIndex++;
                            List row = (List) rowItem;
                            b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                            // Rows align with b1.b_2.n rather than the rowAlignment used in the
                            // header, and they space their tiles by 8, the same gap as between
                            // rows.
                            w.p0_2 rowPolicy = w.o0_2.a(w.j_2.h(dp8), b1.b_2.n, composer, 6);
                            int rowHash = composer.P;
                            p0.g1_2 rowLocals = composer.n();
                            b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
                            a2.j_2 rowNodeFactory = a2.k_2.b;
                            composer.a0();
                            if (composer.O) {
                                composer.m(rowNodeFactory);
                            } else {
                                composer.j0();
                            }
                            p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                            p0.d_2.W(a2.k_2.e, rowLocals, composer);
                            a2.i_2 rowSetKeyHash = a2.k_2.g;
                            if (composer.O || !ba.l_2.b(composer.M(), rowHash)) {
                                ComposeLogs.updateKeyHash(rowHash, composer, rowHash, rowSetKeyHash);
                            }
                            p0.d_2.W(a2.k_2.d, rowMaterialized, composer);
                            // Group around the tiles of one row. It is closed after the for loop,
                            // before the filler group opens.
                            composer.W(180609792);
                            for (RoutingProfileOption option : (List<RoutingProfileOption>) row) {
                                // A null selectedProfile just yields false here, but a null
                                // option.id would throw before any tile is drawn.
                                boolean selected = option.id.equals(selectedProfile);
                                ProfileSpeed speed = (ProfileSpeed) ProfileSpeeds.speeds().get(option.id);
                                // When the lookup returns null, the tile still shows a speed: an
                                // id missing from ProfileSpeeds.speeds() displays 18.
                                int averageSpeed = speed != null ? speed.averageSpeed : 18;
                                c0.d_2 optionShape = c0.e_2.a(dp14);
                                // Selected tiles use 0.16 of primary for the fill and 0.7 of
                                // primary for the border. Other tiles use 0.65 of surfaceVariant
                                // and 0.08 of i1.y_2.c, all on the same 14 rounded shape.
                                b1.o_2 optionBackground = androidx.compose.foundation.a_2.b(a.a_2.y(rowScope.a(modifier, 1.0F), optionShape),
                                        selected ? i1.y_2.b(0.16F, AppColors.primary) : i1.y_2.b(0.65F, AppColors.surfaceVariant), rectShape);
                                long borderColor;
                                if (selected) {
                                    borderColor = i1.y_2.b(0.7F, AppColors.primary);
                                } else {
                                    borderColor = i1.y_2.b(0.08F, i1.y_2.c);
                                }
                                b1.o_2 optionBordered = j0.c_2.m(optionBackground, dp1, borderColor, optionShape);
                                composer.W(675527156);
                                aa.c_2 onSelect = this.onSelect;
                                // The non-short-circuit | makes both the onSelect check and the
                                // option check run on every pass. With ||, the second call would
                                // be skipped whenever the first returned true.
                                boolean keysChanged = composer.g(onSelect) | composer.i(option);
                                Object remembered = composer.M();
                                // A new ProfileOptionClick is built and stored only when a key
                                // changed or the slot still holds p0.l_2.a. Otherwise the stored
                                // callback from the previous pass is reused.
                                if (keysChanged || remembered == p0.l_2.a) {
                                    remembered = new ProfileOptionClick(onSelect, option, 1);
                                    composer.g0(remembered);
                                }
                                aa.a_2 onClick = (aa.a_2) remembered;
                                // Closes the remember group keyed 675527156 before the tile's own
                                // node opens, so that group holds only the callback.
                                composer.q(false);
                                // The click modifier wraps the bordered tile and receives onClick.
                                // The outer b_2.i call then adds 12 and 10.
                                b1.o_2 optionModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e(optionBordered,
                                        false, null, null, onClick, 7), 12, dp10);
                                w.p0_2 optionRowPolicy = w.o0_2.a(w.j_2.g, rowAlignment, composer, 54);
                                int optionHash = composer.P;
                                p0.g1_2 optionLocals = composer.n();
                                b1.o_2 optionMaterialized = b1.a_2.c(optionModifier, composer);
                                a2.j_2 optionNodeFactory = a2.k_2.b;
                                composer.a0();
                                if (composer.O) {
                                    composer.m(optionNodeFactory);
                                } else {
                                    composer.j0();
                                }
                                a2.i_2 optionSetPolicy = a2.k_2.f;
                                p0.d_2.W(optionSetPolicy, optionRowPolicy, composer);
                                a2.i_2 optionSetLocals = a2.k_2.e;
                                p0.d_2.W(optionSetLocals, optionLocals, composer);
                                a2.i_2 optionSetKeyHash = a2.k_2.g;
                                if (composer.O || !ba.l_2.b(composer.M(), optionHash)) {
                                    ComposeLogs.updateKeyHash(optionHash, composer, optionHash, optionSetKeyHash);
                                }
                                a2.i_2 optionSetModifier = a2.k_2.d;
                                p0.d_2.W(optionSetModifier, optionMaterialized, composer);
                                // The label column takes the rowScope value inside the tile row,
                                // so the check mark, when present, follows it in the same row.
                                b1.o_2 labelColumnModifier = rowScope.a(modifier, 1.0F);
                                w.q_2 labelColumnPolicy = w.p_2.a(w.j_2.c, columnAlignment, composer, 0);
                                int labelHash = composer.P;
                                p0.g1_2 labelLocals = composer.n();
                                b1.o_2 labelMaterialized = b1.a_2.c(labelColumnModifier, composer);
                                composer.a0();
                                if (composer.O) {
                                    composer.m(optionNodeFactory);
                                } else {
                                    composer.j0();
                                }
                                p0.d_2.W(optionSetPolicy, labelColumnPolicy, composer);
                                p0.d_2.W(optionSetLocals, labelLocals, composer);
                                if (composer.O || !ba.l_2.b(composer.M(), labelHash)) {
                                    ComposeLogs.updateKeyHash(labelHash, composer, labelHash, optionSetKeyHash);
                                }
                                p0.d_2.W(optionSetModifier, labelMaterialized, composer);
                                String label = option.label;
                                k2_2 optionTypographyLocal = ya_2.a;
                                j2.n0_2 labelStyle = ((wa_2) composer.l(optionTypographyLocal)).m;
                                // Selection changes three things: weight o2.t_2.l instead of k,
                                // label colour primary instead of i1.y_2.c, and the fill and
                                // border set above.
                                o2.t_2 labelWeight = selected ? o2.t_2.l : o2.t_2.k;
                                x9_2.b(label, null, selected ? AppColors.primary : i1.y_2.c, 0L, labelWeight, 0L, null, 0L, 2, false, 1, 0, labelStyle,
                                        composer, 0, 3120, 55258);
                                // The speed text formats R.string.build_profile_avg_speed with
                                // averageSpeed as its only argument. An id missing from
                                // ProfileSpeeds.speeds() shows 18.
                                x9_2.b(q5.a_2.v0(R.string.build_profile_avg_speed, new Object[]{averageSpeed}, composer), null, subtitleColor, 0L,
                                        null, 0L, null, 0L, 0, false, 0, 0, ((wa_2) composer.l(optionTypographyLocal)).l, composer, 384, 0, 65530);
                                composer.q(true);
                                // This group is opened and closed whether or not the tile is
                                // selected, so every tile emits the same number of groups and only
                                // the content inside differs.
                                composer.W(-1087517282);
                                if (selected) {
                                    // The check mark is a 20 circle filled with primary, holding a
                                    // 13 icon tinted with onPrimary.
                                    b1.o_2 checkModifier = androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.n(modifier,
                                            20), c0.e_2.a), AppColors.primary, rectShape);
                                    y1.f0_2 checkBoxPolicy = w.n_2.e(boxAlignment, false);
                                    int checkHash = composer.P;
                                    p0.g1_2 checkLocals = composer.n();
                                    b1.o_2 checkMaterialized = b1.a_2.c(checkModifier, composer);
                                    composer.a0();
                                    if (composer.O) {
                                        composer.m(optionNodeFactory);
                                    } else {
                                        composer.j0();
                                    }
                                    p0.d_2.W(optionSetPolicy, checkBoxPolicy, composer);
                                    p0.d_2.W(optionSetLocals, checkLocals, composer);
                                    if (composer.O || !ba.l_2.b(composer.M(), checkHash)) {
                                        ComposeLogs.updateKeyHash(checkHash, composer, checkHash, optionSetKeyHash);
                                    }
                                    p0.d_2.W(optionSetModifier, checkMaterialized, composer);
                                    o1.f_2 checkIcon = da.a_2.A();
                                    long checkTint = AppColors.onPrimary;
                                    r4_2.b(checkIcon, null, androidx.compose.foundation.layout.c_2.n(modifier, 13), checkTint, composer, 432, 0);
                                    composer.q(true);
                                }
                                // Closes the check-mark group and then the tile node, in that
                                // order.
                                composer.q(false);
                                composer.q(true);
                            }
                            // Closes the row's tile group. The filler group below is keyed
                            // separately, so a row of two and a row of one stay distinct.
                            composer.q(false);
                            composer.W(180736055);
                            // Fills the empty slot of an odd last row
                            if (row.size() == 1) {
                                // Takes the same rowScope value as a tile and stands in for the
                                // missing partner. With five profiles the chunks are 2, 2 and 1,
                                // and only the third row gets this filler.
                                w.c_2.a(rowScope.a(modifier, 1.0F), composer);
                            }
                            composer.q(false);
                            composer.q(true);
                        }
                        // Closes the list group, then the options column, then the card, which is
                        // the last node still open.
                        composer.q(false);
                        composer.q(true);
                        composer.q(true);
                    }
                    return n9.a0_2.a;
                }
            default:
                {
                    p0.p_2 composer = (p0.p_2) p1;
                    // Same check as in variant 0: the low two bits equal to 2 with composer.D()
                    // true lead only to composer.R().
                    if ((((Number) p2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        aa.c_2 onSelect = this.onSelect;
                        // Each pass through here builds a new variant-0 instance that carries
                        // onDismiss, subtitleColor, profiles, selectedProfile and onSelect
                        // unchanged, and passes it to AppTheme with true as the first argument.
                        AppThemeKt.AppTheme(true, x0.f_2.b(1944407641, new BuildProfileContent(this.onDismiss, subtitleColor, profiles, selectedProfile, onSelect, 0), composer), composer, 54);
                    }
                    return n9.a0_2.a;
                }
        }
    }
}

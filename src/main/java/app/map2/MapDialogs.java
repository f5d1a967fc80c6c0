/*
 * Builds the map settings UI with Jetpack Compose: a map style picker with one option row per
 * MapStyle, a circular icon button with an optional count badge or dot, a two-chip places section,
 * a places dialog header, a category filter dialog and its rows, and a route colour mode selector
 * with a legend. Most functions follow one shape: they fold fresh checks of their arguments into
 * the caller's changed mask, then either take the composer.R() path or emit their layout, and
 * finally store an object holding their arguments in the scope that composer.v() returns. Layout
 * nodes come from one repeated sequence of a0, then m or j0, then the W setter calls, closed later
 * by q(true); these openings and closings must stay balanced. PlacesSection reuses SelectableChip
 * for its chips, the option, chip and category rows share a selected versus unselected colour
 * scheme, and SurfaceTypeSelector reads RouteColorState.mode to choose its selected segment and
 * its legend.
 */
package app.map2;

import android.graphics.Color;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.actions.SelectAction;
import app.chips.ItemRestart;
import app.map.MapStyle;
import app.map.RouteColorMode;
import app.map.RouteColorState;
import app.poi.OsmCategory;
import app.screens.IntActionRestart;
import app.search.ParamDispatcher;
import app.theme.AppColors;

import com.cyvedex.app.R;

import i1.p0_2;
import i1.w0_2;

import j2.n0_2;

import java.util.List;
import java.util.Set;

import l0.r4_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.runtime.g1_2;
import app.runtime.j2_2;
import app.runtime.k2_2;
import app.runtime.m1_2;

import w.o0_2;
import w.r0_2;

/**
 * Declared abstract and holds only static members, so callers reach every function through the
 * class name without an instance.
 */
public abstract class MapDialogs {

    /**
     * Computed once when the class loads, from i1.y_2.c with the 0.72F factor; style descriptions,
     * the places header, the places dialog subtitle and the legend labels all use this one value,
     * so changing it restyles all four.
     */
    public static final long secondaryTextColor = i1.y_2.b(0.72F, i1.y_2.c);

    /**
     * Hands onDismiss, a z2.p_2(3) value and a content object to u3.c_2.b; the content object,
     * StyleDialogContent, receives onDismiss, selectedStyle and onSelectStyle plus a trailing 1,
     * so this function itself only builds the change mask and registers the scope.
     */
    public static final void MapStyleDialog(MapStyle selectedStyle, aa.c_2 onSelectStyle, aa.a_2 onDismiss, p0.p_2 composer, int changed) {
        ba.l_2.g(selectedStyle, "selectedStyle");
        ba.l_2.g(onSelectStyle, "onSelectStyle");
        ba.l_2.g(onDismiss, "onDismiss");
        // The key passed to Y opens this function's group; composer.v() near the end is reached on
        // both the skip path and the emit path, so the two stay paired whatever branch runs.
        composer.Y(54325860);
        int dirty;
        // Bits 1 to 2 of the mask describe selectedStyle: when the caller left them zero, the g
        // check on selectedStyle fills in 4 if it returns true and 2 otherwise; a nonzero slot
        // from the caller is kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.g(selectedStyle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same scheme for onSelectStyle in the next three-bit slot, giving 32 when the i check
        // returns true and 16 when it returns false.
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onSelectStyle) ? 32 : 16;
        }
        // Same scheme for onDismiss in the third slot, 256 or 128.
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onDismiss) ? 256 : 128;
        }
        // 0x93 keeps bit 0 plus the low bit of each slot (bits 1, 4 and 7), and 146 means those
        // three low bits set with bit 0 clear; for example changed 0 with all three checks false
        // gives 2|16|128 = 146, which matches, while a true check on onDismiss gives 2|16|256 =
        // 274, and 274 & 0x93 = 18, so the dialog is emitted again.
        if ((dirty & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            // The last argument moves onDismiss's slot into the first-parameter position and sets
            // fixed marks for the next two: with dirty 274, 274 >> 6 = 4, 4 & 0xe = 4, and 4 |
            // 0x1b0 gives 436.
            u3.c_2.b(onDismiss, new z2.p_2(3),
                    x0.f_2.b(-1412449491, new StyleDialogContent(onDismiss, selectedStyle, onSelectStyle, 1), composer),
                    composer, dirty >> 6 & 0xe | 0x1b0);
        }
        // composer.v() can return null, in which case nothing is stored; otherwise the scope's d
        // field gets a ParamDispatcher with the three arguments and the caller's original changed
        // value, not the computed dirty mask.
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ParamDispatcher(selectedStyle, onSelectStyle, onDismiss, changed, 1);
        }
    }

    /**
     * Draws one selectable row for a MapStyle: a coloured swatch, the style title and description,
     * and a check mark when selected; clicking anywhere on the row calls onClick.
     */
    public static final void StyleOption(MapStyle mapStyle, boolean selected, aa.a_2 onClick, p0.p_2 composer, int changed) {
        composer.Y(1999858450);
        // Unlike MapStyleDialog, the fresh checks are ORed in without looking at changed, so any
        // caller bits in a slot stay set next to the new 2/4, 16/32 or 128/256 value before the
        // 0x93 == 146 test.
        if (((changed | (composer.g(mapStyle) ? 4 : 2) | (composer.h(selected) ? 32 : 16) | (composer.i(onClick) ? 256 : 128))
                & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            String description;
            // Each MapStyle constant maps to its own description string resource; a constant other
            // than STANDARD, CYCLOSM or TOPO reaches the default branch, which closes its group
            // with q(false) and throws, so adding a MapStyle constant means adding a case to both
            // switches here or this row throws when shown.
            switch (mapStyle) {
                case STANDARD:
                    description = a3.a_2.t(composer, -1051714640, R.string.map_style_standard_desc, composer, false);
                    break;
                case CYCLOSM:
                    description = a3.a_2.t(composer, -1051711921, R.string.map_style_cyclosm_desc, composer, false);
                    break;
                case TOPO:
                    description = a3.a_2.t(composer, -1051709332, R.string.map_style_topo_desc, composer, false);
                    break;
                default:
                    composer.W(-1051716080);
                    composer.q(false);
                    throw new f2.e_2();
            }
            long swatchColor;
            // Second switch for the swatch colour: CYCLOSM takes AppColors.accent and the other
            // two take literal values; the STANDARD and TOPO literals are the same values
            // SurfaceTypeSelector uses for its Paved and Gravel / Dirt legend entries.
            switch (mapStyle) {
                case STANDARD:
                    swatchColor = p0_2.d(4280468830L);
                    break;
                case CYCLOSM:
                    swatchColor = AppColors.accent;
                    break;
                case TOPO:
                    swatchColor = p0_2.d(4294286859L);
                    break;
                default:
                    // The default here throws without the W and q(false) pair, but the switch
                    // above has already thrown for any such constant, so this branch is not
                    // reached while both switches list the same cases.
                    throw new f2.e_2();
            }
            // The same rounded shape object is used for clipping and for the border call, so the
            // outline follows the clipped corners.
            c0.d_2 shape = c0.e_2.a(16);
            // Selected rows take an accent-based background with the 0.14F factor and an accent
            // border with 0.65F; unselected rows use AppColors.surface with 0.65F and i1.y_2.c
            // with 0.08F for the border.
            long background = selected ? i1.y_2.b(0.14F, AppColors.accent) : i1.y_2.b(0.65F, AppColors.surface);
            long borderColor = selected ? i1.y_2.b(0.65F, AppColors.accent) : i1.y_2.b(0.08F, i1.y_2.c);
            b1.l_2 base = b1.l_2.a;
            // The chain is built inside out: clip to the shape, then background, then a border of
            // width 1, then onClick attached through androidx.compose.foundation.a_2.e, and only
            // after that the 14 and spacing values through b_2.i, so the click target covers the
            // whole rounded row.
            b1.o_2 clipped = a.a_2.y(androidx.compose.foundation.layout.c_2.d(base, 1.0F), shape);
            m6.d_2 rectangle = p0_2.a;
            b1.o_2 clickable = androidx.compose.foundation.a_2.e(j0.c_2.m(androidx.compose.foundation.a_2.b(clipped, background,
                    rectangle), 1, borderColor, shape), false, null, null, onClick, 7);
            // spacing (12) is reused for the gap between row children, for the row's second
            // padding value and for the size of the inner swatch dot.
            float spacing = 12;
            b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(clickable, 14, spacing);
            b1.f_2 centerVertically = b1.b_2.o;
            // Row: swatch, title and description, selection mark
            w.p0_2 rowPolicy = o0_2.a(w.j_2.h(spacing), centerVertically, composer, 54);
            // composer.P is read before the node is opened; the same value is written to the node
            // through a3.a_2.y only when composer.O is set or composer.M() returns something
            // different from it.
            int rowKeyHash = composer.P;
            g1_2 rowLocals = composer.n();
            b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            // composer.O selects between m(nodeFactory) and j0(); either way the four W setter
            // calls that follow run, writing the measure policy, the locals, the key hash when
            // needed, and the modifier in that order.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
            a2.i_2 setLocalMap = a2.k_2.e;
            p0.d_2.W(setLocalMap, rowLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                a3.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, rowMaterialized, composer);
            // The swatch is a 36-unit circle whose fill uses swatchColor with the 0.18F factor and
            // whose 1.5-wide border uses it with 0.7F; a smaller solid dot of size spacing sits
            // centred inside it.
            b1.o_2 swatchSized = androidx.compose.foundation.layout.c_2.n(base, 36);
            c0.d_2 circle = c0.e_2.a;
            b1.o_2 swatchModifier = j0.c_2.m(androidx.compose.foundation.a_2.b(a.a_2.y(swatchSized, circle),
                    i1.y_2.b(0.18F, swatchColor), rectangle), (float) 1.5, i1.y_2.b(0.7F, swatchColor), circle);
            b1.g_2 center = b1.b_2.e;
            y1.f0_2 swatchPolicy = w.n_2.e(center, false);
            int swatchKeyHash = composer.P;
            g1_2 swatchLocals = composer.n();
            b1.o_2 swatchMaterialized = b1.a_2.c(swatchModifier, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, swatchPolicy, composer);
            p0.d_2.W(setLocalMap, swatchLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), swatchKeyHash)) {
                a3.a_2.y(swatchKeyHash, composer, swatchKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, swatchMaterialized, composer);
            w.n_2.a(androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.n(base, spacing), circle),
                    swatchColor, rectangle), composer, 0);
            // Closes the swatch node opened above; the q(true) calls here and below each close the
            // most recently opened node, so adding or removing a node means adding or removing its
            // matching close.
            composer.q(true);
            if (!(1.0F > 0.0)) {
                String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // A weight of 1 with fill true makes the title and description column take the row
            // width left after the swatch and the check mark; the clamp to Float.MAX_VALUE leaves
            // 1.0F as it is.
            LayoutWeightElement weight = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                    true);
            w.q_2 textPolicy = w.p_2.a(w.j_2.h(2), b1.b_2.q, composer, 6);
            int textKeyHash = composer.P;
            g1_2 textLocals = composer.n();
            b1.o_2 textMaterialized = b1.a_2.c(weight, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, textPolicy, composer);
            p0.d_2.W(setLocalMap, textLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), textKeyHash)) {
                a3.a_2.y(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, textMaterialized, composer);
            // The title uses the typography field j and switches to the heavier o2.t_2.l weight
            // and the accent colour when selected, falling back to o2.t_2.k and i1.y_2.c
            // otherwise.
            String title = mapStyle.getTitle();
            k2_2 localTypography = ya_2.a;
            n0_2 titleStyle = ((wa_2) composer.l(localTypography)).j;
            o2.t_2 titleWeight = selected ? o2.t_2.l : o2.t_2.k;
            x9_2.b(title, null, selected ? AppColors.accent : i1.y_2.c, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 0, 0, 65498);
            // The description takes typography field l and secondaryTextColor; its value comes
            // from the first switch, which already ran before any node was opened.
            n0_2 descriptionStyle = ((wa_2) composer.l(localTypography)).l;
            x9_2.b(description, null, secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle,
                    composer, 384, 0, 65530);
            composer.q(true);
            // The W and q(false) pair around the check mark is emitted whether or not the row is
            // selected, so the group count is the same in both states.
            composer.W(-1833956046);
            // Only a selected row gets the 24-unit accent circle with a 15-unit check icon tinted
            // AppColors.onAccent; the icon carries the map_style_selected_a11y string as its
            // description.
            if (selected) {
                b1.o_2 markModifier = androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.n(base,
                        24), circle), AppColors.accent, rectangle);
                y1.f0_2 markPolicy = w.n_2.e(center, false);
                int markKeyHash = composer.P;
                g1_2 markLocals = composer.n();
                b1.o_2 markMaterialized = b1.a_2.c(markModifier, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setMeasurePolicy, markPolicy, composer);
                p0.d_2.W(setLocalMap, markLocals, composer);
                if (composer.O || !ba.l_2.b(composer.M(), markKeyHash)) {
                    a3.a_2.y(markKeyHash, composer, markKeyHash, setKeyHash);
                }
                p0.d_2.W(setModifier, markMaterialized, composer);
                o1.f_2 checkIcon = da.a_2.A();
                String selectedDescription = q5.a_2.u0(R.string.map_style_selected_a11y, composer);
                long onAccent = AppColors.onAccent;
                r4_2.b(checkIcon, selectedDescription, androidx.compose.foundation.layout.c_2.n(base, 15), onAccent, composer,
                        384, 0);
                composer.q(true);
            }
            // Closes the check-mark group, then the outer row node opened before the swatch.
            composer.q(false);
            composer.q(true);
        }
        // Records a StyleOptionRestart built from changed, 0, onClick, mapStyle and selected in
        // the scope when composer.v() returns one.
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new StyleOptionRestart(changed, 0, onClick, mapStyle, selected);
        }
    }

    /**
     * Draws a 48-unit clickable area holding a 44-unit circular button with a 20-unit icon, and
     * optionally a numeric badge or a dot in the top end corner; the button is highlighted when
     * active, when badgeCount is above zero, or when showDot is set.
     */
    public static final void BadgedIconButton(o1.f_2 icon, String contentDescription, aa.a_2 onClick, b1.o_2 modifier,
            boolean active, int badgeCount, boolean showDot, boolean enabled, p0.p_2 composer, int changed, int defaults) {
        b1.g_2 topEnd = b1.b_2.c;
        ba.l_2.g(contentDescription, "contentDescription");
        ba.l_2.g(onClick, "onClick");
        composer.Y(1319391103);
        int dirty;
        // icon, contentDescription and onClick use the usual three slots (2/4, 16/32, 128/256),
        // each filled only when the caller left that slot zero.
        if ((changed & 6) == 0) {
            dirty = (composer.g(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        // The modifier slot (bits 10 to 11) is set to 0xc00 without checking modifier at all, so
        // it always passes the low-bit test below.
        int dirtyAll = dirty | 0xc00;
        // Bit 0x10 of defaults means active was not supplied; its slot is then forced to 0x6000,
        // which already includes the low marker checked later.
        int activeDefault = defaults & 0x10;
        if (activeDefault != 0) {
            // dirty is used here rather than dirtyAll, but 0x6c00 contains the 0xc00 just added,
            // so no bit is lost.
            dirtyAll = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.h(active) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults stands for badgeCount, forced to 0x30000 when defaulted or else
        // checked with e giving 131072 or 65536.
        int badgeDefault = defaults & 0x20;
        if (badgeDefault != 0) {
            dirtyAll |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirtyAll |= composer.e(badgeCount) ? 131072 : 65536;
        }
        // Bit 0x40 of defaults stands for showDot, forced to 0x180000 when defaulted or else
        // checked with h giving 1048576 or 524288.
        int dotDefault = defaults & 0x40;
        if (dotDefault != 0) {
            dirtyAll |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirtyAll |= composer.h(showDot) ? 1048576 : 524288;
        }
        // The enabled slot (bits 22 to 23) is set to 0xc00000 without a check.
        int dirtyFinal = 0xc00000 | dirtyAll;
        b1.o_2 usedModifier;
        // 0x492493 keeps bit 0 and the low bit of all eight slots (bits 1, 4, 7, 10, 13, 16, 19,
        // 22), and 4793490 is that mask without bit 0; the forced modifier, enabled and defaulted
        // slots always supply their low bit, so only the checked arguments can send this to the
        // emit branch.
        if ((0x492493 & dirtyFinal) == 4793490 && composer.D()) {
            composer.R();
            usedModifier = modifier;
        } else {
            // Default values are applied only on the emit path: active false, badgeCount 0 and
            // showDot false.
            if (activeDefault != 0) {
                active = false;
            }
            if (badgeDefault != 0) {
                badgeCount = 0;
            }
            if (dotDefault != 0) {
                showDot = false;
            }
            int highlighted;
            // Example: active false, badgeCount 3 and showDot false gives highlighted 1, so the
            // border, tint and inner fill switch to the accent colour; a badgeCount of 0 or any
            // negative value counts as no badge.
            if (!active && badgeCount <= 0 && !showDot) {
                highlighted = 0;
            } else {
                highlighted = 1;
            }
            // The highlighted border is a fresh w0_2 wrapping the accent colour with the 0.65F
            // factor; the plain state reuses the shared AppColors.borderBrush.
            i1.s_2 borderBrush = highlighted != 0 ? new w0_2(i1.y_2.b(0.65F, AppColors.accent)) : AppColors.borderBrush;
            long iconTint = highlighted != 0 ? AppColors.accent : i1.y_2.c;
            b1.l_2 base = b1.l_2.a;
            b1.o_2 touchTarget = androidx.compose.foundation.layout.c_2.n(base, 48);
            composer.W(2085629634);
            // 0x70 isolates contentDescription's slot, and only the exact value 32 counts as
            // changed here; any other value, such as 16 or a caller-supplied slot, keeps the
            // stored semantics object.
            int descriptionChanged = (dirtyFinal & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.M();
            // The semantics object is rebuilt when contentDescription changed or when composer.M()
            // returns the p0.l_2.a marker, meaning nothing was stored yet; otherwise the object
            // stored by g0 on an earlier run is reused as is.
            if (descriptionChanged != 0 || remembered == p0.l_2.a) {
                remembered = new ContentDescriptionSemantics(contentDescription, 0);
                composer.g0(remembered);
            }
            aa.c_2 semantics = (aa.c_2) remembered;
            composer.q(false);
            // The semantics object is applied to the 48-unit touchTarget before onClick is
            // attached with true as the second argument, so the description and the click share
            // the outer box.
            b1.o_2 clickable = androidx.compose.foundation.a_2.e(h2.m_2.b(touchTarget, false, semantics), true, null, null,
                    onClick, 6);
            b1.g_2 center = b1.b_2.e;
            y1.f0_2 outerPolicy = w.n_2.e(center, false);
            int outerKeyHash = composer.P;
            g1_2 outerLocals = composer.n();
            b1.o_2 outerMaterialized = b1.a_2.c(clickable, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, outerPolicy, composer);
            a2.i_2 setLocalMap = a2.k_2.e;
            p0.d_2.W(setLocalMap, outerLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), outerKeyHash)) {
                a3.a_2.y(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, outerMaterialized, composer);
            // The 44-unit inner circle sits centred inside the 48-unit outer box, leaving a
            // two-unit margin on each side.
            b1.o_2 circleSized = androidx.compose.foundation.layout.c_2.n(base, 44);
            c0.d_2 circle = c0.e_2.a;
            b1.o_2 circleClipped = a.a_2.y(circleSized, circle);
            long buttonBackground = AppColors.buttonBackground;
            m6.d_2 rectangle = p0_2.a;
            // After the plain background and AppColors.buttonBrush layers, a highlighted button
            // chains one more accent layer with the 0.12F factor; a plain button chains base
            // instead, so the chain has the same shape in both states.
            b1.o_2 circleFilled = androidx.compose.foundation.a_2.a(androidx.compose.foundation.a_2.b(circleClipped,
                    buttonBackground, rectangle), AppColors.buttonBrush, null, 6).f(highlighted != 0
                    ? androidx.compose.foundation.a_2.b(base, i1.y_2.b(0.12F, AppColors.accent), rectangle) : base);
            // borderWidth (1) is also reused as the badge's vertical padding value further down.
            float borderWidth = 1;
            b1.o_2 circleModifier = j0.c_2.n(circleFilled, borderWidth, borderBrush, circle);
            y1.f0_2 innerPolicy = w.n_2.e(center, false);
            int innerKeyHash = composer.P;
            g1_2 innerLocals = composer.n();
            b1.o_2 innerMaterialized = b1.a_2.c(circleModifier, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, innerPolicy, composer);
            p0.d_2.W(setLocalMap, innerLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), innerKeyHash)) {
                a3.a_2.y(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, innerMaterialized, composer);
            // The icon call takes icon's slot from dirtyFinal & 0xe and fixed marks 0x1b0 for the
            // next two arguments; contentDescription is not passed here because the outer box
            // already carries it.
            r4_2.b(icon, null, androidx.compose.foundation.layout.c_2.n(base, 20), iconTint, composer,
                    dirtyFinal & 0xe | 0x1b0, 0);
            composer.q(true);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // The count badge wins over the dot: showDot is only looked at when badgeCount is zero
            // or below, so both are never drawn together.
            if (badgeCount > 0) {
                // Count badge in the top end corner
                composer.W(435188184);
                b1.o_2 badgeFilled = androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.h(
                        boxScope.a(base, topEnd), 18, 0.0F, 2), circle), AppColors.accent, rectangle);
                long onAccent = AppColors.onAccent;
                // The badge is clipped to a circle at least 18 high, filled with the accent
                // colour, ringed by a 1.5-wide onAccent border and padded 5 by borderWidth.
                b1.o_2 badgeModifier = androidx.compose.foundation.layout.b_2.i(j0.c_2.m(badgeFilled, (float) 1.5, onAccent,
                        circle), 5, borderWidth);
                y1.f0_2 badgePolicy = w.n_2.e(center, false);
                int badgeKeyHash = composer.P;
                g1_2 badgeLocals = composer.n();
                b1.o_2 badgeMaterialized = b1.a_2.c(badgeModifier, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setMeasurePolicy, badgePolicy, composer);
                p0.d_2.W(setLocalMap, badgeLocals, composer);
                if (composer.O || !ba.l_2.b(composer.M(), badgeKeyHash)) {
                    a3.a_2.y(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                }
                p0.d_2.W(setModifier, badgeMaterialized, composer);
                // The badge shows the full decimal string of badgeCount with no upper limit, for
                // example 120 prints as "120"; its style is typography field o adjusted with 10
                // and 12 sizes and the o2.t_2.m weight.
                x9_2.b(String.valueOf(badgeCount), null, onAccent, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        n0_2.a(((wa_2) composer.l(ya_2.a)).o, 0L, u3.c_2.o(10), o2.t_2.m, null, 0L, u3.c_2.o(12), null,
                        16646137), composer, 0, 0, 65530);
                composer.q(true);
                composer.q(false);
            } else if (showDot) {
                // Plain dot in the top end corner
                composer.W(436094624);
                // The dot is an 11-unit accent circle with a 1.5-wide onAccent ring, set in by 2
                // from the top end corner.
                w.n_2.a(j0.c_2.m(androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.layout.b_2.h(boxScope.a(base, topEnd), 2), 11), circle),
                        AppColors.accent, rectangle), (float) 1.5, AppColors.onAccent, circle), composer, 0);
                composer.q(false);
            } else {
                // The no-badge, no-dot branch still opens and closes its own group with a distinct
                // key, so all three outcomes keep the same group count.
                composer.W(436464609);
                composer.q(false);
            }
            // Closes the 48-unit outer box opened before the inner circle.
            composer.q(true);
            usedModifier = base;
            enabled = true;
        }
        m1_2 scope = composer.v();
        if (scope != null) {
            // Records every argument plus the original changed and defaults masks, so a defaulted
            // parameter is stored with its default value but its defaults bit still set.
            scope.d = new BadgedIconButtonRestart(icon, contentDescription, onClick, usedModifier, active, badgeCount, showDot,
                    enabled, changed, defaults);
        }
    }

    /**
     * Shows a header string and a full-width row with up to two SelectableChip entries, one for
     * community places and one for saved places.
     */
    public static final void PlacesSection(boolean communityActive, aa.a_2 onCommunityClick, boolean savedActive,
            aa.a_2 onSavedClick, p0.p_2 composer, int changed) {
        composer.Y(725297795);
        // All four checks are ORed in unconditionally: communityActive 2/4, onCommunityClick
        // 16/32, savedActive 128/256 and onSavedClick 1024/2048.
        int dirty = changed | (composer.h(communityActive) ? 4 : 2) | (composer.i(onCommunityClick) ? 32 : 16)
                | (composer.h(savedActive) ? 256 : 128) | (composer.i(onSavedClick) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bits 1, 4, 7 and 10 of the four slots; 1170 is those four
        // bits without bit 0.
        if ((dirty & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            w.q_2 columnPolicy = w.p_2.a(w.j_2.h(6), b1.b_2.q, composer, 6);
            int columnKeyHash = composer.P;
            g1_2 columnLocals = composer.n();
            b1.l_2 base = b1.l_2.a;
            b1.o_2 columnMaterialized = b1.a_2.c(base, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            a2.i_2 setLocalMap = a2.k_2.e;
            p0.d_2.W(setLocalMap, columnLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, columnMaterialized, composer);
            String header = q5.a_2.u0(R.string.map_places_content_header, composer);
            n0_2 headerStyle = ((wa_2) composer.l(ya_2.a)).m;
            o2.t_2 headerWeight = o2.t_2.k;
            x9_2.b(header, null, secondaryTextColor, 0L, headerWeight, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer,
                    196992, 0, 65498);
            // The chip row spans the full width through c_2.d(base, 1.0F) and uses an 8-unit gap
            // with the b1.b_2.n alignment.
            b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            w.p0_2 rowPolicy = o0_2.a(w.j_2.h(8), b1.b_2.n, composer, 6);
            int rowKeyHash = composer.P;
            g1_2 rowLocals = composer.n();
            b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
            p0.d_2.W(setLocalMap, rowLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                a3.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, rowMaterialized, composer);
            // Each optional chip sits in its own W and q(false) pair that is emitted even when the
            // chip is absent, so both outcomes open and close the same groups.
            composer.W(344429119);
            r0_2 rowScope = r0_2.a;
            // Each chip is shown only when its click handler is given
            if (onCommunityClick != null) {
                // dirty << 3 & 0x3f0 moves communityActive's slot to SelectableChip's selected
                // slot and onCommunityClick's slot to its onClick slot, leaving the label slot
                // zero; for example communityActive true and onCommunityClick checked false give
                // 4|16, which shifts to 32|128.
                SelectableChip(q5.a_2.u0(R.string.map_places_community, composer), communityActive, onCommunityClick,
                        rowScope.a(base, 1.0F), composer, dirty << 3 & 0x3f0);
            }
            composer.q(false);
            composer.W(344440274);
            if (onSavedClick != null) {
                // dirty >> 3 & 0x3f0 does the same for the saved chip: savedActive moves from bits
                // 7 to 9 down to bits 4 to 6 and onSavedClick from bits 10 to 12 down to bits 7 to
                // 9.
                SelectableChip(q5.a_2.u0(R.string.map_places_saved, composer), savedActive, onSavedClick,
                        rowScope.a(base, 1.0F), composer, dirty >> 3 & 0x3f0);
            }
            composer.q(false);
            // The two q(true) calls close the chip row and then the outer column, in the reverse
            // order they were opened.
            composer.q(true);
            composer.q(true);
        }
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new PlacesSectionRestart(communityActive, onCommunityClick, savedActive, onSavedClick, changed);
        }
    }

    /**
     * Draws a rounded, at least 40-high clickable chip with a small dot, a label and a check icon
     * when selected; the caller's modifier is the first link of the chain, so sizing or weight
     * from the caller applies outside the clip and border.
     */
    public static final void SelectableChip(String label, boolean selected, aa.a_2 onClick, b1.o_2 modifier,
            p0.p_2 composer, int changed) {
        composer.Y(1304654946);
        int dirty;
        // Four slots: label 2/4, selected 16/32, onClick 128/256 and modifier 1024/2048, each
        // filled only when the caller left it zero, so the masks PlacesSection builds for selected
        // and onClick are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        // Skips only when all four slots carry their low marker, bit 0 is clear and composer.D()
        // returns true.
        if ((dirty & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            // The 12-radius shape serves both the clip and the border.
            c0.d_2 shape = c0.e_2.a(12);
            // Selected chips use the accent colour with 0.16F for the background, slightly
            // stronger than StyleOption's 0.14F; the border colours match StyleOption's.
            long background = selected ? i1.y_2.b(0.16F, AppColors.accent) : i1.y_2.b(0.65F, AppColors.surface);
            long borderColor = selected ? i1.y_2.b(0.65F, AppColors.accent) : i1.y_2.b(0.08F, i1.y_2.c);
            b1.o_2 clipped = a.a_2.y(androidx.compose.foundation.layout.c_2.h(modifier, 40, 0.0F, 2), shape);
            m6.d_2 rectangle = p0_2.a;
            // onClick is attached after the background and border layers, and the 10 and 8 values
            // are added outside it, so the click covers the padded content.
            b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e(
                    j0.c_2.m(androidx.compose.foundation.a_2.b(clipped, background, rectangle), 1, borderColor, shape),
                    false, null, null, onClick, 7), 10, 8);
            // The outer row spreads its two children, the dot-and-label group and the check icon,
            // with w.j_2.g as arrangement.
            w.e_2 spaceBetween = w.j_2.g;
            b1.f_2 centerVertically = b1.b_2.o;
            w.p0_2 rowPolicy = o0_2.a(spaceBetween, centerVertically, composer, 54);
            int rowKeyHash = composer.P;
            g1_2 rowLocals = composer.n();
            b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
            a2.i_2 setLocalMap = a2.k_2.e;
            p0.d_2.W(setLocalMap, rowLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                a3.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, rowMaterialized, composer);
            w.g_2 innerSpacing = w.j_2.h(7);
            float weightValue = 1.0F;
            if (!(1.0F > 0.0)) {
                String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // The dot-and-label group takes weight 1 with fill true, so the check icon keeps its
            // own width at the row end.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue,
                    true);
            w.p0_2 innerPolicy = o0_2.a(innerSpacing, centerVertically, composer, 54);
            int innerKeyHash = composer.P;
            g1_2 innerLocals = composer.n();
            b1.o_2 innerMaterialized = b1.a_2.c(weight, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, innerPolicy, composer);
            p0.d_2.W(setLocalMap, innerLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), innerKeyHash)) {
                a3.a_2.y(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, innerMaterialized, composer);
            b1.l_2 base = b1.l_2.a;
            // The 9-unit dot is accent when selected and i1.y_2.c with the 0.45F factor otherwise.
            w.n_2.a(androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.n(base, 9), c0.e_2.a),
                    selected ? AppColors.accent : i1.y_2.b(0.45F, i1.y_2.c), rectangle), composer, 0);
            n0_2 labelStyle = ((wa_2) composer.l(ya_2.a)).n;
            // The label switches weight and colour on selected and passes dirty & 0xe, which is
            // exactly the label's own slot, as the text call's first-argument marks.
            o2.t_2 labelWeight = selected ? o2.t_2.l : o2.t_2.f;
            x9_2.b(label, null, selected ? AppColors.accent : i1.y_2.c, 0L, labelWeight, 0L, null, 0L, 2, false, 1, 0,
                    labelStyle, composer, dirty & 0xe, 3120, 55258);
            composer.q(true);
            // The check icon's W and q(false) pair is emitted in both states; only a selected chip
            // draws the 14-unit accent icon inside it.
            composer.W(2060864445);
            if (selected) {
                o1.f_2 checkIcon = da.a_2.A();
                long accent = AppColors.accent;
                r4_2.b(checkIcon, null, androidx.compose.foundation.layout.c_2.n(base, 14), accent, composer, 432, 0);
            }
            composer.q(false);
            composer.q(true);
        }
        // Records a SelectableChipRestart with label, selected, onClick, modifier, changed and 0.
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new SelectableChipRestart(label, selected, onClick, modifier, changed, 0);
        }
    }

    /**
     * Builds the places dialog header: a circular accent icon box, a title line with an optional
     * count pill, a subtitle, and a close control that calls onClose.
     */
    public static final void PlacesDialog(int activeCount, aa.a_2 onClose, p0.p_2 composer, int changed) {
        composer.Y(-1050579091);
        // activeCount fills slot 2/4 through e and onClose fills 16/32 through i; both are ORed in
        // unconditionally.
        int dirty = changed | (composer.e(activeCount) ? 4 : 2) | (composer.i(onClose) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bits of both slots; 18 is bits 1 and 4 set with bit 0
        // clear.
        if ((dirty & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            b1.l_2 base = b1.l_2.a;
            float weightValue = 1.0F;
            // The header row spans the full width and spreads the title block and the close
            // control apart with w.j_2.g.
            b1.o_2 headerModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            w.e_2 spaceBetween = w.j_2.g;
            b1.f_2 centerVertically = b1.b_2.o;
            w.p0_2 headerPolicy = o0_2.a(spaceBetween, centerVertically, composer, 54);
            int headerKeyHash = composer.P;
            g1_2 headerLocals = composer.n();
            b1.o_2 headerMaterialized = b1.a_2.c(headerModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, headerPolicy, composer);
            a2.i_2 setLocalMap = a2.k_2.e;
            p0.d_2.W(setLocalMap, headerLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), headerKeyHash)) {
                a3.a_2.y(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, headerMaterialized, composer);
            // The title block takes weight 1 with fill true, so the close control keeps its own
            // size.
            w.g_2 titleSpacing = w.j_2.h(10);
            if (!(1.0F > 0.0)) {
                String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue,
                    true);
            w.p0_2 titleRowPolicy = o0_2.a(titleSpacing, centerVertically, composer, 54);
            int titleRowKeyHash = composer.P;
            g1_2 titleRowLocals = composer.n();
            b1.o_2 titleRowMaterialized = b1.a_2.c(weight, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, titleRowPolicy, composer);
            p0.d_2.W(setLocalMap, titleRowLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), titleRowKeyHash)) {
                a3.a_2.y(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, titleRowMaterialized, composer);
            // iconBoxSize (36) is shared by the accent icon box and the close control, so both
            // ends of the header have the same size.
            float iconBoxSize = 36;
            b1.o_2 iconBoxSized = androidx.compose.foundation.layout.c_2.n(base, iconBoxSize);
            c0.d_2 circle = c0.e_2.a;
            b1.o_2 iconBoxClipped = a.a_2.y(iconBoxSized, circle);
            long accent = AppColors.accent;
            long iconBoxBackground = i1.y_2.b(0.14F, accent);
            m6.d_2 rectangle = p0_2.a;
            // The box fill uses the accent colour with 0.14F and its 1-wide border the accent
            // colour with 0.35F; the 18-unit icon inside is tinted with the plain accent.
            b1.o_2 iconBoxFilled = androidx.compose.foundation.a_2.b(iconBoxClipped, iconBoxBackground, rectangle);
            float borderWidth = 1;
            b1.o_2 iconBoxModifier = j0.c_2.m(iconBoxFilled, borderWidth, i1.y_2.b(0.35F, accent), circle);
            y1.f0_2 iconBoxPolicy = w.n_2.e(b1.b_2.e, false);
            int iconBoxKeyHash = composer.P;
            g1_2 iconBoxLocals = composer.n();
            b1.o_2 iconBoxMaterialized = b1.a_2.c(iconBoxModifier, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, iconBoxPolicy, composer);
            p0.d_2.W(setLocalMap, iconBoxLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), iconBoxKeyHash)) {
                a3.a_2.y(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, iconBoxMaterialized, composer);
            r4_2.b(j0.b_2.c0(), null, androidx.compose.foundation.layout.c_2.n(base, 18), accent, composer, 432, 0);
            composer.q(true);
            // The text column passes mask 0 rather than 6, since it uses w.j_2.c instead of a
            // computed spacing.
            w.q_2 textPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int textKeyHash = composer.P;
            g1_2 textLocals = composer.n();
            b1.o_2 textMaterialized = b1.a_2.c(base, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, textPolicy, composer);
            p0.d_2.W(setLocalMap, textLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), textKeyHash)) {
                a3.a_2.y(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, textMaterialized, composer);
            float badgeSpacing = 8;
            // badgeSpacing (8) is used twice: as the gap between the title and the pill, and as
            // the pill's horizontal padding value.
            w.p0_2 titleLinePolicy = o0_2.a(w.j_2.h(badgeSpacing), centerVertically, composer, 54);
            int titleLineKeyHash = composer.P;
            g1_2 titleLineLocals = composer.n();
            b1.o_2 titleLineMaterialized = b1.a_2.c(base, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, titleLinePolicy, composer);
            p0.d_2.W(setLocalMap, titleLineLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), titleLineKeyHash)) {
                a3.a_2.y(titleLineKeyHash, composer, titleLineKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, titleLineMaterialized, composer);
            // The title uses typography field h with the o2.t_2.l weight held in semiBold, which
            // the pill text reuses below.
            String title = q5.a_2.u0(R.string.map_places_dialog_title, composer);
            k2_2 localTypography = ya_2.a;
            n0_2 titleStyle = ((wa_2) composer.l(localTypography)).h;
            o2.t_2 semiBold = o2.t_2.l;
            x9_2.b(title, null, i1.y_2.c, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196992, 0,
                    65498);
            // The pill's W and q(false) pair is emitted whether or not activeCount is above zero.
            composer.W(1178590252);
            // The pill appears only for a count above zero; a count of 0 or below shows the title
            // alone.
            if (activeCount > 0) {
                // Pill badge with the number of active places
                float pillRadius = 50;
                // The clip and the border each build their own c0.d_2 from four equal corners of
                // radius 50, so changing the radius means changing both.
                c0.c_2 corner = new c0.c_2(pillRadius);
                b1.o_2 badgeFilled = androidx.compose.foundation.a_2.b(a.a_2.y(base, new c0.d_2(corner, corner, corner,
                        corner)), i1.y_2.b(0.18F, accent), rectangle);
                long badgeBorder = i1.y_2.b(0.45F, accent);
                c0.c_2 borderCorner = new c0.c_2(pillRadius);
                b1.o_2 badgeModifier = androidx.compose.foundation.layout.b_2.i(j0.c_2.m(badgeFilled, borderWidth,
                        badgeBorder, new c0.d_2(borderCorner, borderCorner, borderCorner, borderCorner)), badgeSpacing, 2);
                y1.f0_2 badgePolicy = w.n_2.e(b1.b_2.a, false);
                int badgeKeyHash = composer.P;
                g1_2 badgeLocals = composer.n();
                b1.o_2 badgeMaterialized = b1.a_2.c(badgeModifier, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setMeasurePolicy, badgePolicy, composer);
                p0.d_2.W(setLocalMap, badgeLocals, composer);
                if (composer.O || !ba.l_2.b(composer.M(), badgeKeyHash)) {
                    a3.a_2.y(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                }
                p0.d_2.W(setModifier, badgeMaterialized, composer);
                // The pill text formats map_places_active_badge with activeCount as its only
                // argument, in the accent colour and typography field o.
                x9_2.b(q5.a_2.v0(R.string.map_places_active_badge, new Object[]{activeCount}, composer), null, accent, 0L,
                        semiBold, 0L, null, 0L, 0, false, 0, 0, ((wa_2) composer.l(localTypography)).o, composer, 196608,
                        0, 65498);
                composer.q(true);
            }
            composer.q(false);
            composer.q(true);
            // The subtitle sits below the title line in the same text column, in
            // secondaryTextColor with typography field l.
            String subtitle = q5.a_2.u0(R.string.map_places_dialog_subtitle, composer);
            n0_2 subtitleStyle = ((wa_2) composer.l(localTypography)).l;
            x9_2.b(subtitle, null, secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 384,
                    0, 65530);
            composer.q(true);
            composer.q(true);
            // The close control's mask moves onClose's slot from bits 4 to 6 down to bits 1 to 3
            // and adds fixed marks 0x30030; for example onClose checked true gives 32, 32 >> 3 =
            // 4, and 4 | 0x30030 gives 0x30034.
            u6_2.g(onClose, androidx.compose.foundation.layout.c_2.n(base, iconBoxSize), false, null,
                    ComposableSingletonsMapDialogs.iconButtonContent, composer, dirty >> 3 & 0xe | 0x30030, 28);
            composer.q(true);
        }
        m1_2 scope = composer.v();
        if (scope != null) {
            // Records an IntActionRestart with activeCount, changed and onClose.
            scope.d = new IntActionRestart(activeCount, changed, onClose);
        }
    }

    /**
     * Shows a dialog for choosing enabled categories, passing the enabled set, both callbacks, the
     * optional community and saved callbacks and a computed active count into
     * OsmCategoryDialogContent.
     */
    public static final void OsmCategoryDialog(Set enabledOsmCategories, aa.c_2 onToggleOsmCategory,
            aa.c_2 onSetAllOsmCategories, aa.a_2 onDismiss, boolean communityActive, aa.a_2 onCommunityClick,
            boolean savedActive, aa.a_2 onSavedClick, p0.p_2 composer, int changed, int defaults) {
        // The four required arguments each go to ba.l_2.g together with their parameter names; the
        // four optional ones are not passed there.
        ba.l_2.g(enabledOsmCategories, "enabledOsmCategories");
        ba.l_2.g(onToggleOsmCategory, "onToggleOsmCategory");
        ba.l_2.g(onSetAllOsmCategories, "onSetAllOsmCategories");
        ba.l_2.g(onDismiss, "onDismiss");
        composer.Y(831670593);
        // The first three slots are ORed in without looking at changed; only onDismiss (1024/2048)
        // respects a caller-filled slot.
        int dirty = (composer.i(enabledOsmCategories) ? 4 : 2) | changed | (composer.i(onToggleOsmCategory) ? 32 : 16)
                | (composer.i(onSetAllOsmCategories) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onDismiss) ? 2048 : 1024;
        }
        // defaults bits 0x10, 0x20, 0x40 and 0x80 stand for communityActive, onCommunityClick,
        // savedActive and onSavedClick; a defaulted slot is forced to its full two-bit value,
        // otherwise the argument is checked without looking at changed.
        int communityActiveDefault = defaults & 0x10;
        if (communityActiveDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.h(communityActive) ? 16384 : 8192;
        }
        int communityClickDefault = defaults & 0x20;
        if (communityClickDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.i(onCommunityClick) ? 131072 : 65536;
        }
        int savedActiveDefault = defaults & 0x40;
        if (savedActiveDefault != 0) {
            dirty |= 0x180000;
        } else {
            dirty |= composer.h(savedActive) ? 1048576 : 524288;
        }
        int savedClickDefault = defaults & 0x80;
        if (savedClickDefault != 0) {
            dirty |= 0xc00000;
        } else {
            dirty |= composer.i(onSavedClick) ? 8388608 : 4194304;
        }
        // Same eight-slot test as BadgedIconButton: bit 0 clear and the low bit of every slot set,
        // with bits 1, 4, 7, 10, 13, 16, 19 and 22 making up 4793490.
        if ((dirty & 0x492493) == 4793490 && composer.D()) {
            composer.R();
        } else {
            // Defaults apply only on the emit path: communityActive false, onCommunityClick null,
            // savedActive true and onSavedClick null.
            if (communityActiveDefault != 0) {
                communityActive = false;
            }
            if (communityClickDefault != 0) {
                onCommunityClick = null;
            }
            // savedActive is the only optional flag that defaults to true.
            if (savedActiveDefault != 0) {
                savedActive = true;
            }
            if (savedClickDefault != 0) {
                onSavedClick = null;
            }
            // allEnabled compares only the set's size with OsmCategory.all(); the members
            // themselves are not checked.
            boolean allEnabled = enabledOsmCategories.size() == OsmCategory.all().size();
            // An active community layer counts as one more enabled entry
            int activeCount = enabledOsmCategories.size() + (onCommunityClick != null && communityActive ? 1 : 0);
            // dirty >> 9 & 0xe moves onDismiss's slot from bits 10 to 12 down to bits 1 to 3, and
            // 0x1b0 adds fixed marks for the other two arguments of u3.c_2.b.
            u3.c_2.b(onDismiss, new z2.p_2(3),
                    x0.f_2.b(-1254672744,
                    new OsmCategoryDialogContent(activeCount, onDismiss, onCommunityClick, onSavedClick, communityActive,
                    savedActive, allEnabled, onSetAllOsmCategories, enabledOsmCategories, onToggleOsmCategory, 1),
                    composer), composer, dirty >> 9 & 0xe | 0x1b0);
        }
        // Records the possibly defaulted values together with the original changed and defaults
        // masks.
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new OsmCategoryDialogRestart(enabledOsmCategories, onToggleOsmCategory, onSetAllOsmCategories,
                    onDismiss, communityActive, onCommunityClick, savedActive, onSavedClick, changed, defaults);
        }
    }

    /**
     * Draws one clickable category row tinted with the category's own colour: a dot, the title,
     * and a check icon when selected.
     */
    public static final void OsmCategoryRow(OsmCategory category, boolean selected, aa.a_2 onClick, b1.o_2 modifier,
            p0.p_2 composer, int changed) {
        composer.Y(-638947360);
        // All four checks are ORed into changed without looking at it, then tested with 0x493 ==
        // 1170 as in PlacesSection.
        if (((changed | (composer.g(category) ? 4 : 2) | (composer.h(selected) ? 32 : 16) | (composer.i(onClick) ? 256 : 128)
                | (composer.g(modifier) ? 2048 : 1024)) & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            // The parsed colour is cached and rebuilt only when the g check on colorHex returns
            // true or when composer.M() returns the p0.l_2.a marker, so the hex string is parsed
            // once per distinct value instead of on every run.
            String colorHex = category.getColorHex();
            composer.W(2005348357);
            boolean colorChanged = composer.g(colorHex);
            Object remembered = composer.M();
            if (colorChanged || remembered == p0.l_2.a) {
                // Falls back to the accent colour when the category colour can't be parsed
                Object parsed;
                try {
                    // Color.parseColor throws for strings it cannot read; catching Throwable
                    // routes any failure into the fallback below instead of ending the row.
                    long color = p0_2.c(Color.parseColor(category.getColorHex()));
                    parsed = new i1.y_2(color);
                } catch (Throwable e) {
                    parsed = j0.e_2.t(e);
                }
                long accent = AppColors.accent;
                i1.y_2 fallback = new i1.y_2(accent);
                // When parsed is an n9.m_2 the accent fallback is taken, otherwise the parsed
                // i1.y_2 is used; only its long field a is kept and wrapped again before g0 stores
                // it.
                long resolved = ((i1.y_2) (parsed instanceof n9.m_2 ? fallback : parsed)).a;
                i1.y_2 resolvedColor = new i1.y_2(resolved);
                composer.g0(resolvedColor);
                remembered = resolvedColor;
            }
            // categoryColor drives the background with 0.18F, the border with 0.75F, the dot and
            // the check icon when selected.
            long categoryColor = ((i1.y_2) remembered).a;
            composer.q(false);
            // Same 12-radius shape and chain order as SelectableChip, with a minimum height of 36
            // and padding values 10 and 6.
            c0.d_2 shape = c0.e_2.a(12);
            long background = selected ? i1.y_2.b(0.18F, categoryColor) : i1.y_2.b(0.65F, AppColors.surface);
            long borderColor = selected ? i1.y_2.b(0.75F, categoryColor) : i1.y_2.b(0.08F, i1.y_2.c);
            b1.o_2 clipped = a.a_2.y(androidx.compose.foundation.layout.c_2.h(modifier, 36, 0.0F, 2), shape);
            m6.d_2 rectangle = p0_2.a;
            b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e(
                    j0.c_2.m(androidx.compose.foundation.a_2.b(clipped, background, rectangle), 1, borderColor, shape),
                    false, null, null, onClick, 7), 10, 6);
            b1.f_2 centerVertically = b1.b_2.o;
            w.p0_2 rowPolicy = o0_2.a(w.j_2.h(8), centerVertically, composer, 54);
            int rowKeyHash = composer.P;
            g1_2 rowLocals = composer.n();
            b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, rowPolicy, composer);
            p0.d_2.W(a2.k_2.e, rowLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                a3.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            p0.d_2.W(a2.k_2.d, rowMaterialized, composer);
            b1.l_2 base = b1.l_2.a;
            w.n_2.a(androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.n(base, 9), c0.e_2.a),
                    categoryColor, rectangle), composer, 0);
            String title = category.getTitle();
            n0_2 titleStyle = ((wa_2) composer.l(ya_2.a)).n;
            // Unselected titles use the o2.t_2.f weight and i1.y_2.c with the 0.85F factor;
            // selected titles switch to o2.t_2.l and plain i1.y_2.c.
            o2.t_2 titleWeight = selected ? o2.t_2.l : o2.t_2.f;
            long titleColor = selected ? i1.y_2.c : i1.y_2.b(0.85F, i1.y_2.c);
            float weightValue = 1.0F;
            if (!(1.0F > 0.0)) {
                String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // The title carries its own weight-1 fill modifier, so it takes the width left after
            // the dot and the check icon.
            x9_2.b(title, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true), titleColor,
                    0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55256);
            // The check icon's W and q(false) pair is emitted in both states so the group count
            // does not depend on selected.
            composer.W(-1211625852);
            if (selected) {
                r4_2.b(da.a_2.A(), null, androidx.compose.foundation.layout.c_2.n(base, 14), categoryColor, composer, 432, 0);
            }
            composer.q(false);
            composer.q(true);
        }
        // Records an ItemRestart with category, selected, onClick, modifier, changed and 2.
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ItemRestart(category, selected, onClick, modifier, changed, 2);
        }
    }

    /**
     * Shows one segment per RouteColorMode, highlighting the mode currently held in
     * RouteColorState.mode, and below it a colour legend for every mode except SOLID.
     */
    public static final void SurfaceTypeSelector(b1.o_2 modifier, boolean enabled, p0.p_2 composer, int changed) {
        b1.f_2 centerVertically = b1.b_2.o;
        composer.Y(-112375300);
        b1.o_2 usedModifier;
        // ORing 0x36 forces both argument slots to 3, so after & 0x13 the result is 18 unless bit
        // 0 of changed is set; for example changed 0 gives 0x36 & 0x13 = 18, and changed 1 gives
        // 19, which always runs the body.
        if (((changed | 0x36) & 0x13) == 18 && composer.D()) {
            composer.R();
            usedModifier = modifier;
        } else {
            // modeState comes from RouteColorState.mode through p0.d_2.y, and its getValue() is
            // read for each segment and again for the legend choice.
            j2_2 modeState = p0.d_2.y(RouteColorState.mode, composer);
            b1.l_2 base = b1.l_2.a;
            b1.o_2 columnModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            float spacing = 8;
            w.q_2 columnPolicy = w.p_2.a(w.j_2.h(spacing), b1.b_2.q, composer, 6);
            int columnKeyHash = composer.P;
            g1_2 columnLocals = composer.n();
            b1.o_2 columnMaterialized = b1.a_2.c(columnModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            a2.i_2 setLocalMap = a2.k_2.e;
            p0.d_2.W(setLocalMap, columnLocals, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, columnMaterialized, composer);
            b1.o_2 segmentedWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            float cornerRadius = 14;
            b1.o_2 segmentedClipped = a.a_2.y(segmentedWidth, c0.e_2.a(cornerRadius));
            long segmentedBackground = i1.y_2.b(0.72F, AppColors.surface);
            m6.d_2 rectangle = p0_2.a;
            // The segmented container spans the full width, clips to radius 14, takes
            // AppColors.surface with 0.72F and a 1-wide border, and adds 3 through b_2.h.
            b1.o_2 segmentedModifier = androidx.compose.foundation.layout.b_2.h(j0.c_2.m(androidx.compose.foundation.a_2.b(
                    segmentedClipped, segmentedBackground, rectangle), 1, i1.y_2.b(0.1F, i1.y_2.c),
                    c0.e_2.a(cornerRadius)), 3);
            float smallSpacing = 4;
            // Segmented control with one segment per colour mode
            w.p0_2 segmentedPolicy = o0_2.a(w.j_2.h(smallSpacing), b1.b_2.n, composer, 6);
            int segmentedKeyHash = composer.P;
            g1_2 segmentedLocals = composer.n();
            b1.o_2 segmentedMaterialized = b1.a_2.c(segmentedModifier, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, segmentedPolicy, composer);
            p0.d_2.W(setLocalMap, segmentedLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), segmentedKeyHash)) {
                a3.a_2.y(segmentedKeyHash, composer, segmentedKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, segmentedMaterialized, composer);
            // One W and q(false) pair wraps the whole loop, so the segment count follows the order
            // and number of RouteColorMode.getEntries().
            composer.W(-894391426);
            for (RouteColorMode mode : (Iterable<RouteColorMode>) RouteColorMode.getEntries()) {
                int isSelected;
                // A segment is selected when its mode is the same constant as the current state
                // value.
                if (mode == (RouteColorMode) modeState.getValue()) {
                    isSelected = 1;
                } else {
                    isSelected = 0;
                }
                // Selected segments fill with the accent colour and use AppColors.onAccent text;
                // the others use i1.y_2.f and i1.y_2.c with 0.85F.
                long segmentBackground = isSelected != 0 ? AppColors.accent : i1.y_2.f;
                long segmentTextColor = isSelected != 0 ? AppColors.onAccent : i1.y_2.b(0.85F, i1.y_2.c);
                if (!(1.0F > 0.0)) {
                    String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                    throw new IllegalArgumentException(message.toString());
                }
                // Each segment takes weight 1 with fill true, so all segments share the width
                // equally, and is at least 34 high with radius 11 corners.
                b1.o_2 segmentFilled = androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.h(
                        new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true), 34, 0.0F, 2),
                        c0.e_2.a(11)), segmentBackground, rectangle);
                h2.h role = new h2.h(4);
                composer.W(399105220);
                boolean modeChanged = composer.g(mode);
                Object remembered = composer.M();
                // Each segment's SelectAction is built from its mode and 7, and rebuilt only when
                // the g check on mode returns true or nothing has been stored yet.
                if (modeChanged || remembered == p0.l_2.a) {
                    remembered = new SelectAction(mode, 7);
                    composer.g0(remembered);
                }
                aa.a_2 onSelect = (aa.a_2) remembered;
                composer.q(false);
                // The click is attached with role h2.h(4) after the fill, and spacing (8) and 6
                // are added outside it.
                b1.o_2 segmentModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e(
                        segmentFilled, false, null, role, onSelect, 3), spacing, 6);
                y1.f0_2 segmentPolicy = w.n_2.e(b1.b_2.e, false);
                int segmentKeyHash = composer.P;
                g1_2 segmentLocals = composer.n();
                b1.o_2 segmentMaterialized = b1.a_2.c(segmentModifier, composer);
                a2.l_2.g.getClass();
                a2.j_2 segmentFactory = a2.k_2.b;
                composer.a0();
                if (composer.O) {
                    composer.m(segmentFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(a2.k_2.f, segmentPolicy, composer);
                p0.d_2.W(a2.k_2.e, segmentLocals, composer);
                a2.i_2 segmentSetKeyHash = a2.k_2.g;
                if (composer.O || !ba.l_2.b(composer.M(), segmentKeyHash)) {
                    a3.a_2.y(segmentKeyHash, composer, segmentKeyHash, segmentSetKeyHash);
                }
                p0.d_2.W(a2.k_2.d, segmentMaterialized, composer);
                // The segment label is mode.getTitle(), heavier when selected.
                String label = mode.getTitle();
                n0_2 labelStyle = ((wa_2) composer.l(ya_2.a)).n;
                x9_2.b(label, null, segmentTextColor, 0L, isSelected != 0 ? o2.t_2.l : o2.t_2.k, 0L, null, 0L, 0, false, 1,
                        0, labelStyle, composer, 0, 3072, 57306);
                composer.q(true);
            }
            composer.q(false);
            composer.q(true);
            // The legend's W and q(false) pair is emitted even for SOLID, when the body stays
            // empty.
            composer.W(1782208158);
            if ((RouteColorMode) modeState.getValue() != RouteColorMode.SOLID) {
                // Legend: colour swatch and label for each value range
                List legend;
                // SURFACE gets three entries; every other mode that is not SOLID gets the
                // six-entry gradient list below.
                if ((RouteColorMode) modeState.getValue() == RouteColorMode.SURFACE) {
                    // Each entry is an n9.k_2 with the colour first and the label second; the loop
                    // below casts a to i1.y_2 and b to String, so swapping the order fails with a
                    // ClassCastException.
                    n9.k_2[] entries = new n9.k_2[3];
                    long pavedColor = p0_2.d(4280468830L);
                    i1.y_2 paved = new i1.y_2(pavedColor);
                    // The Paved colour literal equals the one StyleOption uses for STANDARD's
                    // swatch.
                    entries[0] = new n9.k_2(paved, "Paved");
                    long gravelColor = p0_2.d(4294286859L);
                    i1.y_2 gravel = new i1.y_2(gravelColor);
                    entries[1] = new n9.k_2(gravel, "Gravel / Dirt");
                    // The Unknown entry uses a third literal not shared with any style swatch.
                    long unknownColor = p0_2.d(4288455599L);
                    i1.y_2 unknownSurface = new i1.y_2(unknownColor);
                    entries[2] = new n9.k_2(unknownSurface, "Unknown");
                    legend = o9.m_2.b0(entries);
                } else {
                    // The six gradient labels cover below 0%, four bounded ranges with en dashes,
                    // and above 17%, in that order from left to right.
                    n9.k_2[] entries = new n9.k_2[6];
                    long downhillColor = p0_2.d(4287214842L);
                    i1.y_2 downhill = new i1.y_2(downhillColor);
                    entries[0] = new n9.k_2(downhill, "<0%");
                    long flatColor = p0_2.d(4289127329L);
                    i1.y_2 flat = new i1.y_2(flatColor);
                    entries[1] = new n9.k_2(flat, "0\u20133%");
                    long gentleColor = p0_2.d(4294566575L);
                    i1.y_2 gentle = new i1.y_2(gentleColor);
                    entries[2] = new n9.k_2(gentle, "3\u20137%");
                    long moderateColor = p0_2.d(4294620039L);
                    i1.y_2 moderate = new i1.y_2(moderateColor);
                    entries[3] = new n9.k_2(moderate, "7\u201312%");
                    long steepColor = p0_2.d(4294151080L);
                    i1.y_2 steep = new i1.y_2(steepColor);
                    entries[4] = new n9.k_2(steep, "12\u201317%");
                    long verySteepColor = p0_2.d(4291536631L);
                    i1.y_2 verySteep = new i1.y_2(verySteepColor);
                    entries[5] = new n9.k_2(verySteep, ">17%");
                    legend = o9.m_2.b0(entries);
                }
                // The legend row spans the full width, adds smallSpacing (4) through b_2.j and
                // spaces entries 10 apart.
                b1.o_2 legendModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.d(
                        base, 1.0F), smallSpacing, 0.0F, 2);
                w.p0_2 legendPolicy = o0_2.a(w.j_2.h(10), centerVertically, composer, 54);
                int legendKeyHash = composer.P;
                g1_2 legendLocals = composer.n();
                b1.o_2 legendMaterialized = b1.a_2.c(legendModifier, composer);
                a2.l_2.g.getClass();
                a2.j_2 legendFactory = a2.k_2.b;
                composer.a0();
                if (composer.O) {
                    composer.m(legendFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(a2.k_2.f, legendPolicy, composer);
                p0.d_2.W(a2.k_2.e, legendLocals, composer);
                a2.i_2 legendSetKeyHash = a2.k_2.g;
                if (composer.O || !ba.l_2.b(composer.M(), legendKeyHash)) {
                    a3.a_2.y(legendKeyHash, composer, legendKeyHash, legendSetKeyHash);
                }
                p0.d_2.W(a2.k_2.d, legendMaterialized, composer);
                composer.W(-894318925);
                // Every entry is its own small row with a gap of smallSpacing between its dot and
                // its label.
                for (n9.k_2 entry : (List<n9.k_2>) legend) {
                    // The dot is a circle of size spacing (8) filled with the entry's colour.
                    long entryColor = ((i1.y_2) entry.a).a;
                    String entryLabel = (String) entry.b;
                    w.p0_2 entryPolicy = o0_2.a(w.j_2.h(smallSpacing), centerVertically, composer, 54);
                    int entryKeyHash = composer.P;
                    g1_2 entryLocals = composer.n();
                    b1.o_2 entryMaterialized = b1.a_2.c(base, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 entryFactory = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(entryFactory);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, entryPolicy, composer);
                    p0.d_2.W(a2.k_2.e, entryLocals, composer);
                    a2.i_2 entrySetKeyHash = a2.k_2.g;
                    if (composer.O || !ba.l_2.b(composer.M(), entryKeyHash)) {
                        a3.a_2.y(entryKeyHash, composer, entryKeyHash, entrySetKeyHash);
                    }
                    p0.d_2.W(a2.k_2.d, entryMaterialized, composer);
                    w.n_2.a(androidx.compose.foundation.a_2.b(a.a_2.y(androidx.compose.foundation.layout.c_2.n(base, spacing),
                            c0.e_2.a), entryColor, rectangle), composer, 0);
                    // The label style copies typography field o with its size replaced through
                    // u3.c_2.o(10) and is drawn in secondaryTextColor.
                    n0_2 entryStyle = n0_2.a(((wa_2) composer.l(ya_2.a)).o, 0L, u3.c_2.o(10), null, null, 0L, 0L, null,
                            16777213);
                    x9_2.b(entryLabel, null, secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, entryStyle, composer,
                            384, 3072, 57338);
                    composer.q(true);
                }
                composer.q(false);
                composer.q(true);
            }
            composer.q(false);
            composer.q(true);
            enabled = true;
            usedModifier = base;
        }
        // Records a SurfaceTypeSelectorRestart with usedModifier, enabled and changed.
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new SurfaceTypeSelectorRestart(usedModifier, enabled, changed);
        }
    }
}

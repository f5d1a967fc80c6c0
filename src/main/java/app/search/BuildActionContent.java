/*
 * Seventeen preset instances of the two-argument function type aa.e_2 are held here, each fixed to
 * a distinct integer kind from 0 to 16, and invoke switches on that kind to emit one piece of the
 * route builder UI. The first argument is cast to p0.p_2 and the second to Number. When the second
 * argument's low two bits equal 2 and D() returns true, a branch only calls R(). Otherwise text
 * branches hand a string straight to x9_2.b, while icon and label branches open a node with a0(),
 * apply the ComposeNodeFactories setters, emit one child and close with q(true). Every branch
 * returns n9.a0_2.a, and instances share no mutable state.
 */
package app.search;

import app.build.screen.BuildProfileScreens;
import app.compose.ComposeLogs;
import app.core.AppUtils;
import app.graphics.ColorValue;
import app.input.lambda.AlignmentCompanion;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierKt;
import app.lambda.ComposeNodeCompanion;
import app.lambda.ComposeNodeFactories;
import app.lambda.NodeInitializer;
import app.lambda.NodeSetter;
import app.map3.MapScreens;
import app.map3.ResultUtils;
import app.map3.RouteUtils;
import app.route.ui.TaggedDecoder;
import app.runtime.ComposeRuntime;
import app.shape.CornerDefaults;
import app.shape.CornerShape;
import app.text.FontFamilyHolder;
import app.theme.AppColors;
import app.ui.compose.TracksUiKt;
import app.vector.TextStyleHolder;
import com.cyvedex.app.R;
import l0.r4_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

/**
 * Composable content lambdas of the route builder UI; {@link #kind} selects which one is rendered.
 */
public final class BuildActionContent implements aa.e_2 {

    // Undo / Redo — 36×36 toolbar buttons
    public static final BuildActionContent undoButton = new BuildActionContent(7);
    /**
     * Kind 10 draws the 36-unit redo button with an 18-unit icon, while redoIconButton (kind 13)
     * draws the same redo icon and description at 34 and 17 units.
     */
    public static final BuildActionContent redoButton = new BuildActionContent(10);
    // Reverse — text label
    public static final BuildActionContent reverseLoopButton = new BuildActionContent(16);

    // Redo icon — 34×34
    public static final BuildActionContent redoIconButton = new BuildActionContent(13);

    // Remove waypoint — 28×28
    public static final BuildActionContent removeWaypointButton = new BuildActionContent(9);

    // Add stop — padded text label
    public static final BuildActionContent addStopButton = new BuildActionContent(15);

    // Make loop — padded text label
    public static final BuildActionContent makeLoopButton = new BuildActionContent(8);

    // Expand / Collapse icons — 36×36 / 34×34
    public static final BuildActionContent expandSheetButton = new BuildActionContent(12);
    /**
     * Kind 14 uses the keyboard-arrow-down icon at 19 units inside a 34-unit box, while
     * expandSheetButton (kind 12) uses a 20-unit icon inside a 36-unit box.
     */
    public static final BuildActionContent collapseSheetButton = new BuildActionContent(14);

    // Stairs warning text
    public static final BuildActionContent stairsWarningText = new BuildActionContent(0);

    // Follow notification icon
    public static final BuildActionContent followNotificationContent = new BuildActionContent(11);

    /**
     * Kind 2 builds a 32-unit bordered box holding the close icon at 16 units, described by the
     * action_close string.
     */
    public static final BuildActionContent closeButton = new BuildActionContent(2);
    /**
     * Kind 6 passes only the build_discard_title string to x9_2.b, with a null modifier and null
     * style, so x9_2.b receives no padding, size or colour from this class.
     */
    public static final BuildActionContent discardTitleText = new BuildActionContent(6);
    /**
     * Kind 1 matches kind 6 except that it reads build_discard_body; both pass the same trailing
     * 131070 value.
     */
    public static final BuildActionContent discardBodyText = new BuildActionContent(1);

    // POI quick-action labels
    public static final BuildActionContent poiAsStopButton = new BuildActionContent(3);
    /**
     * Kinds 3, 4 and 5 differ only in the string resource they read; padding, weight, style field
     * m and the trailing integers are identical.
     */
    public static final BuildActionContent poiAsStartButton = new BuildActionContent(5);
    /**
     * Kind 4 is the finish-label variant of the shared kinds 3 to 5 layout.
     */
    public static final BuildActionContent poiAsFinishButton = new BuildActionContent(4);

    /**
     * Fixed at construction and read only by invoke's switch; any value outside 0 to 15, including
     * 16 and negatives, falls to the default branch.
     */
    public final int kind;

    /**
     * Public, so callers may create further instances; an unlisted kind such as 99 renders the
     * same reverse label as reverseLoopButton.
     */
    public BuildActionContent(int i) {
        this.kind = i;
    }

    /**
     * Precondition: arg1 must be a p0.p_2 and arg2 a Number, otherwise the casts at the top of
     * each branch throw ClassCastException.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each case casts arg1 twice, once as composerN and once as ctxN, but both names refer to
        // the same object.
        switch (this.kind) {
            case 0: {
                // Stairs warning: padded text, content colour at 80% alpha
                p0.p_2 composer13 = (p0.p_2) arg1;
                // Skip test: with arg2 = 6, 6 & 3 = 2, so if D() is true only R() runs; with arg2
                // = 7, 7 & 3 = 3 and the text is always emitted. This branch tests the skip
                // condition directly, whereas the other branches test its negation.
                if ((((Number) arg2).intValue() & 3) == 2 && composer13.D()) {
                    composer13.R();
                    return n9.a0_2.a;
                }
                // Unlike every other branch, the message is a literal rather than a getStringRes
                // lookup.
                String stairsMsg13 = "May include stairs, steep or unpaved paths";
                // b_2.i receives 12 and 5 here, while the label branches pass 6 and 8 and the POI
                // branches pass 16 and 12.
                Modifier2 stairsModifier = androidx.compose.foundation.layout.b_2.i(ModifierCompanion.instance, 12, 5);
                FontFamilyHolder bodySmallStyle = ((wa_2) composer13.l(ya_2.a)).o;
                // The colour is derived from contentColor with alpha 0.80; removeWaypointButton
                // uses 0.85 on the same base colour.
                long warningColor = ColorValue.withAlpha(0.80f, ColorValue.contentColor);
                p0.p_2 ctx13 = (p0.p_2) arg1;
                // The style comes from field o of the wa_2 value that l(ya_2.a) returns; the POI
                // branches read field m and the bold label branches read field n.
                x9_2.b(stairsMsg13, stairsModifier, warningColor, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, bodySmallStyle, ctx13, 438, 0, 65528);
                return n9.a0_2.a;
            }
            case 1: {
                // The same skip test as kind 0 runs here in inverted form: emit unless the low two
                // bits of arg2 are 2 and D() is true.
                p0.p_2 composer9 = (p0.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer9.D()) {
                    p0.p_2 ctx9 = (p0.p_2) arg1;
                    // The resource string is resolved through BuildProfileScreens.getStringRes
                    // with the same p0.p_2, so lookup happens on every non-skipped call.
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.build_discard_body, ctx9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ctx9, 0, 0, 131070);
                    return n9.a0_2.a;
                }
                composer9.R();
                return n9.a0_2.a;
            }
            case 2: {
                p0.p_2 composer10 = (p0.p_2) arg1;
                // Inverted skip test; the emitting path comes first and R() is the fallback below.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer10.D()) {
                    // 32 is the outer box size; the icon inside is sized 16 below.
                    float f = 32;
                    Modifier2 m = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, f);
                    CornerShape corner10 = CornerDefaults.instance;
                    // Modifier order is size, then withBrush with the corner shape, then a_2.b
                    // with borderBrush and i1.p0_2.a, then withBorderColor with width 1 and
                    // borderColor on the same shape. The same chain is built in kinds 7, 10, 12,
                    // 13 and 14.
                    Modifier2 modifier10 = RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(m, corner10), AppColors.borderBrush, i1.p0_2.a), 1, AppColors.borderColor, corner10);
                    b1.g_2 centerAlign10 = AlignmentCompanion.center;
                    // w.n_2.e builds the measure policy from the center alignment and false; it is
                    // stored through setMeasurePolicy below.
                    y1.f0_2 columnPolicy = w.n_2.e(centerAlign10, false);
                    p0.p_2 ctx10 = (p0.p_2) arg1;
                    // P is read before a0() and that single value is passed to both ba.l_2.b and
                    // updateNode below, so moving this read after a0() would change what both
                    // receive.
                    int hashcode10 = ctx10.P;
                    // n() is also called before a0(); its result is stored through setSlotTable
                    // after the node is created or reused.
                    p0.g1_2 slotTable10 = ctx10.n();
                    // The modifier chain is materialized against the same p0.p_2 before a0(), and
                    // the result is applied last through setModifier.
                    Modifier2 materializ10 = ModifierKt.materialize(modifier10, ctx10);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node10 = ComposeNodeFactories.constructor;
                    // Every path that calls a0() later reaches q(true) exactly once before
                    // returning, with the child emitted in between. Any edit to this block must
                    // keep that pairing and order.
                    ctx10.a0();

                    // When O is true, m is given the ComposeNodeFactories constructor; otherwise
                    // j0() is called and no constructor is passed.
                    if (ctx10.O) {
                        ctx10.m(node10);
                    } else {
                        ctx10.j0();
                    }

                    // The measure policy and slot table are set unconditionally, whether the node
                    // came from m or j0.
                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy, ctx10);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slotTable10, ctx10);
                    NodeSetter callback10 = ComposeNodeFactories.setCompositionLocals;

                    // updateNode runs when O is true or when ba.l_2.b(M(), hash) returns false; if
                    // O is false and the check passes, the setCompositionLocals callback is
                    // skipped.
                    if (ctx10.O || !ba.l_2.b(ctx10.M(), hashcode10)) {
                        ComposeLogs.updateNode(hashcode10, ctx10, hashcode10, callback10);
                    }

                    // The modifier is set after the other setters and before any child is emitted.
                    ComposeRuntime.set(ComposeNodeFactories.setModifier, materializ10, ctx10);
                    // The same close icon is reused by removeWaypointButton, with a different
                    // description and tint.
                    TextStyleHolder closeIcon10 = TaggedDecoder.getCloseIcon();
                    String closeDesc10 = BuildProfileScreens.getStringRes(R.string.action_close, ctx10);
                    long tint10 = ColorValue.contentColor;
                    // The icon is 16 units inside a 32-unit box, leaving 8 units on each side.
                    Modifier2 tapModif10 = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, 16);
                    p0.p_2 ctx10b = (p0.p_2) arg1;
                    // r4_2.b receives icon, description, modifier and tint, then the p0.p_2 and
                    // the integers 3456 and 0 that every icon branch passes, except
                    // followNotificationContent, which passes 384.
                    r4_2.b(closeIcon10, closeDesc10, tapModif10, tint10, ctx10b, 3456, 0);
                    // Closes the block opened by a0() after the icon has been emitted inside it.
                    ctx10.q(true);
                    return n9.a0_2.a;
                }
                // Reached only when arg2 & 3 equals 2 and D() is true; no node, icon or string
                // lookup happens on this path.
                composer10.R();
                return n9.a0_2.a;
            }
            case 3: {
                p0.p_2 composer3 = (p0.p_2) arg1;
                // Same inverted skip test as the other branches.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer3.D()) {
                    p0.p_2 ctx3 = (p0.p_2) arg1;
                    // Text is passed with the b_2.i(…, 16, 12) modifier, o2.t_2.k as weight and
                    // field m as style; the trailing 196656, 0, 65500 are shared by kinds 3, 4 and
                    // 5.
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.build_poi_as_stop, ctx3), androidx.compose.foundation.layout.b_2.i(ModifierCompanion.instance, 16, 12), 0L, 0L, o2.t_2.k, 0L, null, 0L, 0, false, 0, 0, ((wa_2) ctx3.l(ya_2.a)).m, ctx3, 196656, 0, 65500);
                    return n9.a0_2.a;
                }
                composer3.R();
                return n9.a0_2.a;
            }
            // Kind 4 differs from kind 3 only in reading build_poi_as_finish.
            case 4: {
                p0.p_2 composer4 = (p0.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer4.D()) {
                    p0.p_2 ctx4 = (p0.p_2) arg1;
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.build_poi_as_finish, ctx4), androidx.compose.foundation.layout.b_2.i(ModifierCompanion.instance, 16, 12), 0L, 0L, o2.t_2.k, 0L, null, 0L, 0, false, 0, 0, ((wa_2) ctx4.l(ya_2.a)).m, ctx4, 196656, 0, 65500);
                    return n9.a0_2.a;
                }
                composer4.R();
                return n9.a0_2.a;
            }
            // Kind 5 differs from kind 3 only in reading build_poi_as_start.
            case 5: {
                p0.p_2 composer5 = (p0.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer5.D()) {
                    p0.p_2 ctx5 = (p0.p_2) arg1;
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.build_poi_as_start, ctx5), androidx.compose.foundation.layout.b_2.i(ModifierCompanion.instance, 16, 12), 0L, 0L, o2.t_2.k, 0L, null, 0L, 0, false, 0, 0, ((wa_2) ctx5.l(ya_2.a)).m, ctx5, 196656, 0, 65500);
                    return n9.a0_2.a;
                }
                composer5.R();
                return n9.a0_2.a;
            }
            // Kind 6 is the title counterpart of kind 1 and uses the same x9_2.b argument shape.
            case 6: {
                p0.p_2 composer7 = (p0.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer7.D()) {
                    p0.p_2 ctx7 = (p0.p_2) arg1;
                    // Only the string and the p0.p_2 are non-default here; the modifier and style
                    // are null.
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.build_discard_title, ctx7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ctx7, 0, 0, 131070);
                    return n9.a0_2.a;
                }
                composer7.R();
                return n9.a0_2.a;
            }
            case 7: {
                // Undo — 36×36 circular icon button
                p0.p_2 composer11 = (p0.p_2) arg1;
                // Same inverted skip test; the node-building steps below mirror kind 2 with a
                // 36-unit box.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer11.D()) {
                    float undoSize11 = 36;
                    Modifier2 undoModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, undoSize11);
                    CornerShape corner11 = CornerDefaults.instance;
                    // Same size, brush, background and border chain as kind 2, but built around 36
                    // units.
                    Modifier2 undoModifier2 = RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(undoModifier, corner11), AppColors.borderBrush, i1.p0_2.a), 1, AppColors.borderColor, corner11);
                    b1.g_2 centerAlign11 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy11 = w.n_2.e(centerAlign11, false);
                    p0.p_2 ctx11 = (p0.p_2) arg1;
                    int hash11 = ctx11.P;
                    p0.g1_2 slot11 = ctx11.n();
                    Modifier2 mat11 = ModifierKt.materialize(undoModifier2, ctx11);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node11 = ComposeNodeFactories.constructor;
                    ctx11.a0();

                    if (ctx11.O) {
                        ctx11.m(node11);
                    } else {
                        ctx11.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy11, ctx11);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slot11, ctx11);
                    NodeSetter callback11 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx11.O || !ba.l_2.b(ctx11.M(), hash11)) {
                        ComposeLogs.updateNode(hash11, ctx11, hash11, callback11);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, mat11, ctx11);
                    // The undo icon comes from AppUtils.getUndoIcon, and the description comes
                    // from build_undo.
                    TextStyleHolder undoIcon11 = AppUtils.getUndoIcon();
                    String undoDesc11 = BuildProfileScreens.getStringRes(R.string.build_undo, ctx11);
                    long contentColor11 = ColorValue.contentColor;
                    // An 18-unit icon in a 36-unit box leaves 9 units on each side.
                    Modifier2 undoIconModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, 18);
                    p0.p_2 ctx11b = (p0.p_2) arg1;
                    r4_2.b(undoIcon11, undoDesc11, undoIconModifier, contentColor11, ctx11b, 3456, 0);
                    // Must stay after r4_2.b so the icon is emitted before q(true).
                    ctx11.q(true);
                    return n9.a0_2.a;
                }
                composer11.R();
                return n9.a0_2.a;
            }
            case 9: {
                p0.p_2 composer15 = (p0.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer15.D()) {
                    // At 28 units this is the smallest box, and unlike kinds 2, 7, 10, 12, 13 and
                    // 14 it gets no withBorderColor step.
                    float removeSize15 = 28;
                    Modifier2 removeModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, removeSize15);
                    CornerShape corner15 = CornerDefaults.instance;
                    // The chain stops at a_2.b with borderBrush, so only the brush and background
                    // are applied.
                    Modifier2 removeModifier2 = TracksUiKt.withBrush(removeModifier, corner15);
                    // The variable name says border, but no withBorderColor call is made in this
                    // branch.
                    Modifier2 withBorder = androidx.compose.foundation.a_2.b(removeModifier2, AppColors.borderBrush, i1.p0_2.a);
                    b1.g_2 centerAlign15 = AlignmentCompanion.center;
                    y1.f0_2 rowPolicy15 = w.n_2.e(centerAlign15, false);
                    p0.p_2 ctx15 = (p0.p_2) arg1;
                    int hash15 = ctx15.P;
                    p0.g1_2 slot15 = ctx15.n();
                    Modifier2 mat15 = ModifierKt.materialize(withBorder, ctx15);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node15 = ComposeNodeFactories.constructor;
                    ctx15.a0();

                    if (ctx15.O) {
                        ctx15.m(node15);
                    } else {
                        ctx15.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, rowPolicy15, ctx15);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slot15, ctx15);
                    NodeSetter callback15 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx15.O || !ba.l_2.b(ctx15.M(), hash15)) {
                        ComposeLogs.updateNode(hash15, ctx15, hash15, callback15);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, mat15, ctx15);
                    TextStyleHolder closeIcon15 = TaggedDecoder.getCloseIcon();
                    String removeDesc15 = BuildProfileScreens.getStringRes(R.string.build_remove_waypoint, ctx15);
                    // The tint is contentColor at alpha 0.85, slightly stronger than the 0.80
                    // stairs warning.
                    long tint15 = ColorValue.withAlpha(0.85f, ColorValue.contentColor);
                    // A 14-unit icon in a 28-unit box leaves 7 units on each side.
                    Modifier2 iconSize15 = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, 14);
                    p0.p_2 ctx15b = (p0.p_2) arg1;
                    r4_2.b(closeIcon15, removeDesc15, iconSize15, tint15, ctx15b, 3456, 0);
                    ctx15.q(true);
                    return n9.a0_2.a;
                }
                composer15.R();
                return n9.a0_2.a;
            }
            case 10: {
                // Redo — 36×36 circular icon button
                p0.p_2 composer12 = (p0.p_2) arg1;
                // Same inverted skip test; this branch matches kind 7 except for the icon and
                // description.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer12.D()) {
                    float redoSize12 = 36;
                    Modifier2 redoModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, redoSize12);
                    CornerShape corner12 = CornerDefaults.instance;
                    Modifier2 redoModifier2 = RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(redoModifier, corner12), AppColors.borderBrush, i1.p0_2.a), 1, AppColors.borderColor, corner12);
                    b1.g_2 centerAlign12 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy12 = w.n_2.e(centerAlign12, false);
                    p0.p_2 ctx12 = (p0.p_2) arg1;
                    int hash12 = ctx12.P;
                    p0.g1_2 slot12 = ctx12.n();
                    Modifier2 mat12 = ModifierKt.materialize(redoModifier2, ctx12);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node12 = ComposeNodeFactories.constructor;
                    ctx12.a0();

                    if (ctx12.O) {
                        ctx12.m(node12);
                    } else {
                        ctx12.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy12, ctx12);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slot12, ctx12);
                    NodeSetter callback10b = ComposeNodeFactories.setCompositionLocals;

                    if (ctx12.O || !ba.l_2.b(ctx12.M(), hash12)) {
                        ComposeLogs.updateNode(hash12, ctx12, hash12, callback10b);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, mat12, ctx12);
                    // TracksUiKt.getRedoIcon is also used by kind 13, so both redo variants share
                    // one icon source.
                    TextStyleHolder redoIcon12 = TracksUiKt.getRedoIcon();
                    String redoDesc12 = BuildProfileScreens.getStringRes(R.string.build_redo, ctx12);
                    long contentColor12 = ColorValue.contentColor;
                    // An 18-unit icon inside 36 units, matching the undo button so the pair lines
                    // up.
                    Modifier2 redoIconModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, 18);
                    p0.p_2 ctx12b = (p0.p_2) arg1;
                    r4_2.b(redoIcon12, redoDesc12, redoIconModifier, contentColor12, ctx12b, 3456, 0);
                    ctx12.q(true);
                    return n9.a0_2.a;
                }
                composer12.R();
                return n9.a0_2.a;
            }
            // Make loop — bold text label with 6/8 padding
            case 8: {
                // No size or border is applied here; the node's modifier is only the b_2.i(…, 6,
                // 8) value.
                p0.p_2 composer8 = (p0.p_2) arg1;
                // Same inverted skip test as the icon branches.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer8.D()) {
                    b1.g_2 centerAlign8 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy8 = w.n_2.e(centerAlign8, false);
                    p0.p_2 ctx8 = (p0.p_2) arg1;
                    int hashcode7 = ctx8.P;
                    p0.g1_2 slotTable7 = ctx8.n();
                    // The padding modifier is materialized inline rather than through a separate
                    // chain.
                    Modifier2 materializ7 = ModifierKt.materialize(androidx.compose.foundation.layout.b_2.i(ModifierCompanion.instance, 6, 8), ctx8);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node8 = ComposeNodeFactories.constructor;
                    ctx8.a0();

                    if (ctx8.O) {
                        ctx8.m(node8);
                    } else {
                        ctx8.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy8, ctx8);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slotTable7, ctx8);
                    NodeSetter callback7 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx8.O || !ba.l_2.b(ctx8.M(), hashcode7)) {
                        ComposeLogs.updateNode(hashcode7, ctx8, hashcode7, callback7);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, materializ7, ctx8);
                    // The label text comes from build_make_loop; addStopButton and
                    // reverseLoopButton reuse this layout with other strings.
                    String loopLabel8 = BuildProfileScreens.getStringRes(R.string.build_make_loop, ctx8);
                    FontFamilyHolder labelSmallStyle = ((wa_2) ctx8.l(ya_2.a)).n;
                    long loopLabelColor = ColorValue.contentColor;
                    o2.t_2 bold8 = o2.t_2.k;
                    p0.p_2 ctx8b = (p0.p_2) arg1;
                    // contentColor is used with o2.t_2.k and field n style. The trailing 196992,
                    // 3072, 57306 are shared with the default branch, while kind 15 passes 196608
                    // in the first slot.
                    x9_2.b(loopLabel8, null, loopLabelColor, 0L, bold8, 0L, null, 0L, 0, false, 1, 0, labelSmallStyle, ctx8b, 196992, 3072, 57306);
                    // Closes the node after the label so the text sits inside the padded box.
                    ctx8.q(true);
                    return n9.a0_2.a;
                }
                composer8.R();
                return n9.a0_2.a;
            }

            case 12: {
                // Expand sheet — 36×36 circular
                p0.p_2 composer14 = (p0.p_2) arg1;
                // Same inverted skip test; builds a 36-unit bordered box like kind 7.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer14.D()) {
                    float expandSize14 = 36;
                    Modifier2 expandModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, expandSize14);
                    CornerShape corner14 = CornerDefaults.instance;
                    Modifier2 expandModifier2 = RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(expandModifier, corner14), AppColors.borderBrush, i1.p0_2.a), 1, AppColors.borderColor, corner14);
                    b1.g_2 centerAlign14 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy14 = w.n_2.e(centerAlign14, false);
                    p0.p_2 ctx14 = (p0.p_2) arg1;
                    int hash14 = ctx14.P;
                    p0.g1_2 slot14 = ctx14.n();
                    Modifier2 mat14 = ModifierKt.materialize(expandModifier2, ctx14);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node14 = ComposeNodeFactories.constructor;
                    ctx14.a0();

                    if (ctx14.O) {
                        ctx14.m(node14);
                    } else {
                        ctx14.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy14, ctx14);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slot14, ctx14);
                    NodeSetter callback14 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx14.O || !ba.l_2.b(ctx14.M(), hash14)) {
                        ComposeLogs.updateNode(hash14, ctx14, hash14, callback14);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, mat14, ctx14);
                    // The icon comes from ResultUtils.expandIcon, and the description comes from
                    // build_sheet_expand.
                    TextStyleHolder expandIcon14 = ResultUtils.expandIcon();
                    String expandDesc14 = BuildProfileScreens.getStringRes(R.string.build_sheet_expand, ctx14);
                    long contentColor14 = ColorValue.contentColor;
                    // A 20-unit icon in a 36-unit box leaves 8 units on each side.
                    Modifier2 expandIconModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, 20);
                    p0.p_2 ctx14b = (p0.p_2) arg1;
                    r4_2.b(expandIcon14, expandDesc14, expandIconModifier, contentColor14, ctx14b, 3456, 0);
                    ctx14.q(true);
                    return n9.a0_2.a;
                }
                composer14.R();
                return n9.a0_2.a;
            }

            // Kind 13 repeats kind 10 at a smaller size: a 34-unit box and a 17-unit icon.
            case 13: {
                // Redo — 34×34 circular icon button
                p0.p_2 composer13 = (p0.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer13.D()) {
                    // 34 units matches the collapse button (kind 14), while undo, redo and expand
                    // use 36.
                    float redoIconSize13 = 34;
                    Modifier2 redoIconMod13 = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, redoIconSize13);
                    CornerShape corner13 = CornerDefaults.instance;
                    Modifier2 redoBorder13 = RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(redoIconMod13, corner13), AppColors.borderBrush, i1.p0_2.a), 1, AppColors.borderColor, corner13);
                    b1.g_2 centerAlign13 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy13 = w.n_2.e(centerAlign13, false);
                    p0.p_2 ctx13 = (p0.p_2) arg1;
                    int hash13 = ctx13.P;
                    p0.g1_2 slot13 = ctx13.n();
                    Modifier2 mat13 = ModifierKt.materialize(redoBorder13, ctx13);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node13 = ComposeNodeFactories.constructor;
                    ctx13.a0();

                    if (ctx13.O) {
                        ctx13.m(node13);
                    } else {
                        ctx13.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy13, ctx13);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slot13, ctx13);
                    NodeSetter callback13 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx13.O || !ba.l_2.b(ctx13.M(), hash13)) {
                        ComposeLogs.updateNode(hash13, ctx13, hash13, callback13);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, mat13, ctx13);
                    TextStyleHolder redoIcon13 = TracksUiKt.getRedoIcon();
                    String redoDesc13 = BuildProfileScreens.getStringRes(R.string.build_redo, ctx13);
                    long contentColor13 = ColorValue.contentColor;
                    // A 17-unit icon in 34 units keeps the same half-size ratio as 18 in 36.
                    Modifier2 redoIconMod13b = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, 17);
                    p0.p_2 ctx13b = (p0.p_2) arg1;
                    r4_2.b(redoIcon13, redoDesc13, redoIconMod13b, contentColor13, ctx13b, 3456, 0);
                    ctx13.q(true);
                    return n9.a0_2.a;
                }
                composer13.R();
                return n9.a0_2.a;
            }

            // Kind 14 builds a 34-unit bordered box with the same chain as kind 13.
            case 14: {
                // Collapse sheet — 34×34 circular
                p0.p_2 composer16 = (p0.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer16.D()) {
                    float collapseSize16 = 34;
                    Modifier2 collapseModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, collapseSize16);
                    CornerShape corner16 = CornerDefaults.instance;
                    Modifier2 collapseModifier2 = RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(collapseModifier, corner16), AppColors.borderBrush, i1.p0_2.a), 1, AppColors.borderColor, corner16);
                    b1.g_2 centerAlign16 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy16 = w.n_2.e(centerAlign16, false);
                    p0.p_2 ctx16 = (p0.p_2) arg1;
                    int hash16 = ctx16.P;
                    p0.g1_2 slot16 = ctx16.n();
                    Modifier2 mat16 = ModifierKt.materialize(collapseModifier2, ctx16);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node16 = ComposeNodeFactories.constructor;
                    ctx16.a0();

                    if (ctx16.O) {
                        ctx16.m(node16);
                    } else {
                        ctx16.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy16, ctx16);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slot16, ctx16);
                    NodeSetter callback16 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx16.O || !ba.l_2.b(ctx16.M(), hash16)) {
                        ComposeLogs.updateNode(hash16, ctx16, hash16, callback16);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, mat16, ctx16);
                    // The icon comes from RouteUtils.keyboardArrowDownIcon, and the description
                    // comes from build_sheet_collapse.
                    TextStyleHolder downIcon16 = RouteUtils.keyboardArrowDownIcon();
                    String downDesc16 = BuildProfileScreens.getStringRes(R.string.build_sheet_collapse, ctx16);
                    long contentColor16 = ColorValue.contentColor;
                    // A 19-unit icon in 34 units, so the icon fills more of its box than in the
                    // other 34-unit button.
                    Modifier2 downIconModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, 19);
                    p0.p_2 ctx16b = (p0.p_2) arg1;
                    r4_2.b(downIcon16, downDesc16, downIconModifier, contentColor16, ctx16b, 3456, 0);
                    ctx16.q(true);
                    return n9.a0_2.a;
                }
                composer16.R();
                return n9.a0_2.a;
            }

            case 15: {
                // Add stop — bold text label with 6/8 padding
                p0.p_2 composer17 = (p0.p_2) arg1;
                // Same inverted skip test; this layout matches makeLoopButton apart from string,
                // colour and the first trailing integer.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer17.D()) {
                    b1.g_2 centerAlign17 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy17 = w.n_2.e(centerAlign17, false);
                    p0.p_2 ctx17 = (p0.p_2) arg1;
                    int hashcode17 = ctx17.P;
                    p0.g1_2 slotTable17 = ctx17.n();
                    Modifier2 materiali17 = ModifierKt.materialize(androidx.compose.foundation.layout.b_2.i(ModifierCompanion.instance, 6, 8), ctx17);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node17 = ComposeNodeFactories.constructor;
                    ctx17.a0();

                    if (ctx17.O) {
                        ctx17.m(node17);
                    } else {
                        ctx17.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy17, ctx17);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slotTable17, ctx17);
                    NodeSetter callback17 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx17.O || !ba.l_2.b(ctx17.M(), hashcode17)) {
                        ComposeLogs.updateNode(hashcode17, ctx17, hashcode17, callback17);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, materiali17, ctx17);
                    String addStopLabel17 = BuildProfileScreens.getStringRes(R.string.build_add_stop, ctx17);
                    FontFamilyHolder labelSmall17 = ((wa_2) ctx17.l(ya_2.a)).n;
                    // Uses AppColors.background as the text colour, where the other bold labels
                    // use contentColor.
                    long addStopColor17 = AppColors.background;
                    o2.t_2 bold17 = o2.t_2.k;
                    p0.p_2 ctx17b = (p0.p_2) arg1;
                    // This call passes 196608 where kind 8 and the default branch pass 196992; the
                    // other arguments match apart from string and colour.
                    x9_2.b(addStopLabel17, null, addStopColor17, 0L, bold17, 0L, null, 0L, 0, false, 1, 0, labelSmall17, ctx17b, 196608, 3072, 57306);
                    ctx17.q(true);
                    return n9.a0_2.a;
                }
                composer17.R();
                return n9.a0_2.a;
            }
            case 11: {
                // Follow notification — 36×36 circular icon
                p0.p_2 composer6 = (p0.p_2) arg1;
                // Same inverted skip test; builds a 36-unit box without the withBorderColor step.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer6.D()) {
                    float followSize6 = 36;
                    Modifier2 followModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, followSize6);
                    CornerShape corner6 = CornerDefaults.instance;
                    // The background is AppColors.background instead of borderBrush, and no border
                    // is added.
                    Modifier2 followModifier2 = androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(followModifier, corner6), AppColors.background, i1.p0_2.a);
                    b1.g_2 centerAlign6 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy6 = w.n_2.e(centerAlign6, false);
                    p0.p_2 ctx6 = (p0.p_2) arg1;
                    int hash6 = ctx6.P;
                    p0.g1_2 slot6 = ctx6.n();
                    Modifier2 mat6 = ModifierKt.materialize(followModifier2, ctx6);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node6 = ComposeNodeFactories.constructor;
                    ctx6.a0();

                    if (ctx6.O) {
                        ctx6.m(node6);
                    } else {
                        ctx6.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy6, ctx6);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slot6, ctx6);
                    NodeSetter callback6 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx6.O || !ba.l_2.b(ctx6.M(), hash6)) {
                        ComposeLogs.updateNode(hash6, ctx6, hash6, callback6);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, mat6, ctx6);
                    // The icon comes from MapScreens.createNavigationIcon, and the description
                    // comes from the follow_notification_title string.
                    TextStyleHolder navIcon6 = MapScreens.createNavigationIcon();
                    String followDesc6 = BuildProfileScreens.getStringRes(R.string.follow_notification_title, ctx6);
                    // The tint is AppColors.textColor, where every other icon branch uses
                    // contentColor or an alpha of it.
                    long textColor6 = AppColors.textColor;
                    Modifier2 followIconModifier = androidx.compose.foundation.layout.c_2.n(ModifierCompanion.instance, 18);
                    p0.p_2 ctx6b = (p0.p_2) arg1;
                    // This call passes 384 where every other r4_2.b call in this switch passes
                    // 3456.
                    r4_2.b(navIcon6, followDesc6, followIconModifier, textColor6, ctx6b, 384, 0);
                    ctx6.q(true);
                    return n9.a0_2.a;
                }
                composer6.R();
                return n9.a0_2.a;
            }
            default: {
                // Reverse — bold text label with 6/8 padding
                p0.p_2 composer18 = (p0.p_2) arg1;
                // The default branch handles kind 16 and any unlisted kind with the same padded
                // bold label layout as kinds 8 and 15.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer18.D()) {
                    b1.g_2 centerAlign18 = AlignmentCompanion.center;
                    y1.f0_2 columnPolicy18 = w.n_2.e(centerAlign18, false);
                    p0.p_2 ctx18 = (p0.p_2) arg1;
                    int hashcode18 = ctx18.P;
                    p0.g1_2 slotTable18 = ctx18.n();
                    // Same b_2.i(…, 6, 8) modifier as kinds 8 and 15, materialized directly.
                    Modifier2 materiali18 = ModifierKt.materialize(androidx.compose.foundation.layout.b_2.i(ModifierCompanion.instance, 6, 8), ctx18);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer node18 = ComposeNodeFactories.constructor;
                    ctx18.a0();

                    if (ctx18.O) {
                        ctx18.m(node18);
                    } else {
                        ctx18.j0();
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setMeasurePolicy, columnPolicy18, ctx18);
                    ComposeRuntime.set(ComposeNodeFactories.setSlotTable, slotTable18, ctx18);
                    NodeSetter callback18 = ComposeNodeFactories.setCompositionLocals;

                    if (ctx18.O || !ba.l_2.b(ctx18.M(), hashcode18)) {
                        ComposeLogs.updateNode(hashcode18, ctx18, hashcode18, callback18);
                    }

                    ComposeRuntime.set(ComposeNodeFactories.setModifier, materiali18, ctx18);
                    // The text comes from build_reverse, so any unknown kind also shows this
                    // label.
                    String reverseLoopLabel18 = BuildProfileScreens.getStringRes(R.string.build_reverse, ctx18);
                    FontFamilyHolder labelSmall18 = ((wa_2) ctx18.l(ya_2.a)).n;
                    long reverseColor18 = ColorValue.contentColor;
                    o2.t_2 bold18 = o2.t_2.k;
                    p0.p_2 ctx18b = (p0.p_2) arg1;
                    // The arguments match kind 8 exactly apart from the string.
                    x9_2.b(reverseLoopLabel18, null, reverseColor18, 0L, bold18, 0L, null, 0L, 0, false, 1, 0, labelSmall18, ctx18b, 196992, 3072, 57306);
                    ctx18.q(true);
                    return n9.a0_2.a;
                }
                // Reached when arg2 & 3 is 2 and D() is true, for kind 16 and for any unlisted
                // kind alike.
                composer18.R();
                return n9.a0_2.a;
            }
        }
    }
}

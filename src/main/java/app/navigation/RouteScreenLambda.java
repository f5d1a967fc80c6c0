/*
 * Holds three composable bodies, chosen by type, that draw parts of the route screen. Type 0 draws
 * an icon with a title and a second text beneath it, type 1 a card with a track header and two
 * action buttons, and type 2 a dialog that appears only while both a flag and a state are false.
 * Each constructor fixes type and decides what primary, secondary and tertiary hold, and invoke
 * casts them back to match. Types 0 and 1 emit their layout nodes by hand through the composer,
 * opening and closing them in strict nesting order.
 */
package app.navigation;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;

import app.dto.TrackMapItemDto;
import app.input.lambda.AlignmentCompanion;
import app.input.lambda.AlignmentVertical;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierKt;
import app.lambda.ComposeNodeFactories;
import app.lambda.NodeInitializer;
import app.lambda.NodeSetter;
import app.map3.MapScreens;
import app.map4.PoiCategoryKeys;
import app.runtime.ComposeLocal;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.MutableState;
import app.runtime.SlotTable;
import base.Unit;
import checks.Intrinsics;
import compose.ComposeLogs;
import font.FontWeight;
import functions.Function0;
import functions.Function2;
import graphics.ColorValue;
import graphics.Colors;
import lambdas.ComposableLambdas;
import layout.Arrangement;
import layout.ButtonDefaultsCompanion;
import layout.ColumnKt;
import layout.ColumnScope2;
import layout.ColumnScopeCompanion;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.Spacer;
import layout.VerticalArrangement;
import material.AlertDialogKt;
import material.ButtonDefaults;
import material.ButtonKt;
import material.IconKt;
import material.LocalTypography;
import material.TextKt;
import material.Typography;
import text.TextStyle;
import theme.AppColors;
import vector.TextStyleHolder;

public final class RouteScreenLambda implements Function2 {

    /**
     * Selects the branch invoke runs; the constructor used fixes it at 0, 1 or 2.
     */
    public final int type;
    /**
     * Untyped slots whose contents depend on type; a cast in invoke that does not match the
     * constructor's arguments fails at runtime with ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Its meaning depends on type: it picks the highlight colors in type 0, disables the main
     * button in type 1 and suppresses the dialog in type 2.
     */
    public final boolean flag;
    public final Object tertiary;

    /**
     * Type 1: primary is the track, secondary the callback shared by the header and the outlined
     * button, tertiary the main button's action.
     */
    public RouteScreenLambda(TrackMapItemDto trackMapItemDto, Function0 function0, boolean z, Function0 function02) {
        this.type = 1;
        this.primary = trackMapItemDto;
        this.secondary = function0;
        this.flag = z;
        this.tertiary = function02;
    }

    /**
     * Type 0: primary is the lower text, secondary the title, tertiary the icon drawn before the
     * title.
     */
    public RouteScreenLambda(boolean z, String str, TextStyleHolder textStyleHolder, String str2) {
        this.type = 0;
        this.flag = z;
        this.primary = str;
        this.tertiary = textStyleHolder;
        this.secondary = str2;
    }

    /**
     * Type 2: primary is the state that hides the dialog when true, secondary the route-result
     * state the dialog title reads, tertiary the confirm action.
     */
    public RouteScreenLambda(boolean z, MutableState mutableState, MutableState mutableState2, Function0 function0) {
        this.type = 2;
        this.flag = z;
        this.primary = mutableState;
        this.secondary = mutableState2;
        this.tertiary = function0;
    }

    @Override // functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p2 carries the composer's changed flags; only their low two bits are tested below.
        int iIntValue = ((Number) p2).intValue();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object obj = this.primary;
        Object obj2 = this.secondary;
        Object obj3 = this.tertiary;
        boolean z = this.flag;
        switch (type) {
            case 0:
                Composer composer = (Composer) p1;
                // Recomposes unless the low two bits equal 2 and the composer allows skipping;
                // flags 6 give 6 & 3 = 2 and may skip, flags 1 give 1 and always draw.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    Modifier2 modifier2H = b_2.h(c_2.d(companion, 1.0f), 14);
                    VerticalArrangement center = Arrangement.center;
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(center, AlignmentCompanion.centerHorizontally, composer, 6);
                    int i2 = composer.compoundKeyHash;
                    SlotTable slotTableN = composer.currentLocalMap();
                    Modifier2 modifier2C = ModifierKt.materializeModifier(modifier2H, composer);
                    NodeInitializer nodeInitializer = ComposeNodeFactories.constructor;
                    // Opens a reusable node, creating it on first insertion and otherwise reusing
                    // the one already in the tree; each startReusableNode here is matched by an
                    // end(true) further down.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeInitializer);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter nodeSetter = ComposeNodeFactories.setMeasurePolicy;
                    // Node properties are set in a fixed order: measure policy, local map, key
                    // hash, then modifier.
                    ComposeRuntime.set(nodeSetter, rowPolicy, composer);
                    NodeSetter nodeSetter2 = ComposeNodeFactories.setLocalMap;
                    ComposeRuntime.set(nodeSetter2, slotTableN, composer);
                    NodeSetter nodeSetter3 = ComposeNodeFactories.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, so an unchanged node skips the write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i2)) {
                        ComposeLogs.updateCompositeKeyHash(i2, composer, i2, nodeSetter3);
                    }
                    NodeSetter nodeSetter4 = ComposeNodeFactories.setModifier;
                    ComposeRuntime.set(nodeSetter4, modifier2C, composer);
                    AlignmentVertical alignmentVerticalO = AlignmentCompanion.centerVertically;
                    // An inner node nested in the outer one; its children are the icon, the spacer
                    // and the title.
                    ColumnScope2 columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.start, alignmentVerticalO, composer, 48);
                    int i3 = composer.compoundKeyHash;
                    SlotTable slotTableN2 = composer.currentLocalMap();
                    Modifier2 modifier2C2 = ModifierKt.materializeModifier(companion, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeInitializer);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(nodeSetter, columnPolicy, composer);
                    ComposeRuntime.set(nodeSetter2, slotTableN2, composer);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                        ComposeLogs.updateCompositeKeyHash(i3, composer, i3, nodeSetter3);
                    }
                    ComposeRuntime.set(nodeSetter4, modifier2C2, composer);
                    // The tint is AppColors.accent when flag is set, else white at 0.85 alpha; the
                    // lower text follows the same rule with 0.7 alpha.
                    long jB = z ? AppColors.accent : ColorValue.withAlpha(0.85f, ColorValue.white);
                    IconKt.icon((TextStyleHolder) obj3, null, c_2.n(companion, 20), jB, composer, 432, 0);
                    Spacer.spacer(c_2.r(8), composer);
                    ComposeLocal composeLocal = LocalTypography.local;
                    TextStyle titleStyle = ((Typography) composer.consume(composeLocal)).titleSmall;
                    FontWeight fontWeight = FontWeight.semiBold;
                    long j = ColorValue.white;
                    TextKt.text((String) obj2, null, j, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196992, 0, 65498);
                    // Closes the inner node, so the spacer and lower text that follow belong to
                    // the outer node.
                    composer.end(true);
                    Spacer.spacer(c_2.f(companion, 6), composer);
                    TextStyle bodyStyle = ((Typography) composer.consume(composeLocal)).bodyMedium;
                    TextKt.text((String) obj, null, z ? AppColors.accent : ColorValue.withAlpha(0.7f, j), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                    // Closes the outer node opened at the top of this branch.
                    composer.end(true);
                } else {
                    // Nothing changed and skipping is allowed, so the whole group is kept as it
                    // was.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                if ((iIntValue & 3) != 2 || !composer2.getSkipping()) {
                    // Outer card node: its modifier takes AppColors.cardBackground, and its
                    // children are the header, a 12-unit spacer and the button node.
                    Modifier2 modifier2H2 = b_2.h(androidx.compose.foundation.a_2.a(companion, AppColors.cardBackground, null, 6), 16);
                    RowMeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.top, AlignmentCompanion.centerHorizontally, composer2, 0);
                    int i4 = composer2.compoundKeyHash;
                    SlotTable slotTableN3 = composer2.currentLocalMap();
                    Modifier2 modifier2C3 = ModifierKt.materializeModifier(modifier2H2, composer2);
                    NodeInitializer nodeInitializer2 = ComposeNodeFactories.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeInitializer2);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter nodeSetter5 = ComposeNodeFactories.setMeasurePolicy;
                    ComposeRuntime.set(nodeSetter5, rowPolicy2, composer2);
                    NodeSetter nodeSetter6 = ComposeNodeFactories.setLocalMap;
                    ComposeRuntime.set(nodeSetter6, slotTableN3, composer2);
                    NodeSetter nodeSetter7 = ComposeNodeFactories.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), i4)) {
                        ComposeLogs.updateCompositeKeyHash(i4, composer2, i4, nodeSetter7);
                    }
                    NodeSetter nodeSetter8 = ComposeNodeFactories.setModifier;
                    ComposeRuntime.set(nodeSetter8, modifier2C3, composer2);
                    // The header receives the same secondary callback as the outlined button
                    // below, so both trigger one action.
                    MapScreens.trackItemHeader((TrackMapItemDto) obj, (Function0) obj2, composer2, 0);
                    float spacing = 12;
                    Spacer.spacer(c_2.f(companion, spacing), composer2);
                    Modifier2 modifier2D = c_2.d(companion, 1.0f);
                    // The button node fills the width and spaces its children by the same 12 units
                    // as the spacer above.
                    ColumnScope2 columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(spacing), AlignmentCompanion.top, composer2, 6);
                    int i5 = composer2.compoundKeyHash;
                    SlotTable slotTableN4 = composer2.currentLocalMap();
                    Modifier2 modifier2C4 = ModifierKt.materializeModifier(modifier2D, composer2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeInitializer2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeRuntime.set(nodeSetter5, columnPolicy2, composer2);
                    ComposeRuntime.set(nodeSetter6, slotTableN4, composer2);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), i5)) {
                        ComposeLogs.updateCompositeKeyHash(i5, composer2, i5, nodeSetter7);
                    }
                    ComposeRuntime.set(nodeSetter8, modifier2C4, composer2);
                    ColumnScopeCompanion columnScopeCompanion = ColumnScopeCompanion.INSTANCE;
                    // Both buttons take weight 1f, so they split the node's space equally.
                    ButtonKt.outlinedButton((Function0) obj2, columnScopeCompanion.weight(companion, 1.0f), false, null, null, null, null, PoiCategoryKeys.stateKey10, composer2, 805306368, 508);
                    Modifier2 modifier2W = columnScopeCompanion.weight(companion, 1.0f);
                    ButtonDefaultsCompanion contentPadding = ButtonDefaults.contentPadding;
                    // The main button runs tertiary and is enabled only while flag is false; its
                    // colors come from AppColors.accent and a fixed ARGB value, and its label is a
                    // RouteButtonLabel that also receives flag.
                    ButtonKt.button((Function0) obj3, modifier2W, !z, null, ButtonDefaults.buttonColors(AppColors.accent, Colors.fromArgb(4278849293L), 0L, 0L, composer2, 12), null, null, null, ComposableLambdas.composableLambda(-394789114, new RouteButtonLabel(3, z), composer2), composer2, 805306368, 488);
                    composer2.end(true);
                    // The first end closes the button node, the second the card node; dropping
                    // either would leave the composer's node nesting unbalanced.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) p1;
                if ((iIntValue & 3) != 2 || !composer3.getSkipping()) {
                    // The dialog is composed only while flag is false and the primary state holds
                    // false; once either turns true it leaves composition on the next pass. Its
                    // title is SheetContentLambda type 9 over the secondary state, and its confirm
                    // slot a ButtonSlotContent that runs tertiary.
                    if (!z && !((Boolean) ((MutableState) obj).getValue()).booleanValue()) {
                        AlertDialogKt.alertDialog(ComposableLambdas.composableLambda(-1827712900, new SheetContentLambda((MutableState) obj2, 9), composer3), null, ComposableLambdas.composableLambda(-349167106, new ButtonSlotContent((Function0) obj3, 16), composer3), null, 0.0f, null, null, composer3, 390, 250);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}

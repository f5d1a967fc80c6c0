/*
 * Supplies small icon and text pieces for sheets and map controls as one callable that takes a
 * composer and a flags number and is selected by kind. Case 0, case 4 and the default branch draw
 * the shared close icon with different descriptions and styling. Cases 1 and 2 draw disclosure
 * texts from string resources. Case 3 wraps a locate icon in a centred box with its own
 * background. Each case draws unless the flags masked with 3 equal 2 and the composer is skipping,
 * and every path returns Unit.instance.
 */
package app.map4;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.input.lambda.AlignmentCompanion;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierKt;
import app.lambda.ComposeNodeCompanion;
import app.lambda.ComposeNodeFactories;
import app.lambda.NodeInitializer;
import app.lambda.NodeSetter;
import app.map3.ResultUtils;
import app.route.ui.TaggedDecoder;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.SlotTable;
import composeutil.ComposeLogs;
import functions.Function2;
import graphics.ColorValue;
import intrinsics.Intrinsics;
import lang.Unit;
import layout.ColumnScope;
import material.IconKt;
import material.TextKt;
import measure.BoxMeasurePolicy;
import theme.AppColors;

public final class SheetButtonContent implements Function2 {
    /**
     * There are six shared instances with kinds 0 to 5. Kind 5 and any unmatched value both reach
     * the default branch.
     */
    public static final SheetButtonContent cancelIconButton = new SheetButtonContent(0);
    public static final SheetButtonContent followDisclosureTitle = new SheetButtonContent(1);
    public static final SheetButtonContent followDisclosureBody = new SheetButtonContent(2);
    public static final SheetButtonContent locateMeButton = new SheetButtonContent(3);
    public static final SheetButtonContent closePlaceButton = new SheetButtonContent(4);
    public static final SheetButtonContent closeDetailsButton = new SheetButtonContent(5);
    // Selects which content this instance draws.
    public final int kind;

    /**
     * The value is not range-checked, so anything outside 0 to 4 draws the close-details icon.
     */
    public SheetButtonContent(int i) {
        this.kind = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Flags 2 with a skipping composer skip. Flags 0, 1 or 3, or any flags while the
                // composer is not skipping, draw the icon.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The cancel string serves as the icon's description. The modifier is null and
                    // the tint is ColorValue.contentTint.
                    IconKt.icon(TaggedDecoder.getCloseIcon(), BuildProfileScreens.getStringRes(R.string.action_cancel, composer), null, ColorValue.contentTint, composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Shows the disclosure title text with default styling; case 2 does the same
                    // with the body string.
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.follow_disclosure_title, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    TextKt.text(BuildProfileScreens.getStringRes(R.string.follow_disclosure_body, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                // This case tests the skip condition the other way round. Because it must open and
                // close its own box node, all drawing sits in the else branch.
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The background uses AppColors.locateButtonBackground and is applied before
                    // the node is materialized.
                    Modifier2 background = androidx.compose.foundation.BackgroundKt.a(androidx.compose.foundation.layout.SizeKt.c, AppColors.locateButtonBackground, null, 6);
                    // The box centres its single child, the locate icon.
                    BoxMeasurePolicy measurePolicy = ColumnScope.boxMeasurePolicy(AlignmentCompanion.center, false);
                    int keyHash = composer4.compoundKeyHash;
                    SlotTable localMap = composer4.currentCompositionLocalMap();
                    Modifier2 materialized = ModifierKt.materialize(background, composer4);
                    ComposeNodeCompanion.instance.getClass();
                    NodeInitializer nodeInitializer = ComposeNodeFactories.constructor;
                    composer4.startReusableNode();
                    // Creates a fresh node while inserting and otherwise reuses the existing one,
                    // then updates its measure policy, locals, key hash and modifier.
                    if (composer4.inserting) {
                        composer4.createNode(nodeInitializer);
                    } else {
                        composer4.useNode();
                    }
                    ComposeRuntime.update(ComposeNodeFactories.setMeasurePolicy, measurePolicy, composer4);
                    ComposeRuntime.update(ComposeNodeFactories.setCompositionLocalMap, localMap, composer4);
                    NodeSetter setter = ComposeNodeFactories.setCompositeKeyHash;
                    // The key hash is reapplied only on insert or when it differs from the
                    // remembered value.
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), keyHash)) {
                        ComposeLogs.applyCompositeKeyHash(keyHash, composer4, keyHash, setter);
                    }
                    ComposeRuntime.update(ComposeNodeFactories.setModifier, materialized, composer4);
                    // Draws the locate icon at size 22 in AppColors.accent, described by the
                    // locate_me string.
                    IconKt.icon(ResultUtils.getLocateIcon(), BuildProfileScreens.getStringRes(R.string.locate_me, composer4), androidx.compose.foundation.layout.SizeKt.n(ModifierCompanion.instance, 22), AppColors.accent, composer4, 384, 0);
                    // end(true) runs only on the drawing path, so it always pairs with the
                    // startReusableNode above.
                    composer4.end(true);
                }
                return Unit.instance;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Draws the close icon at 18 with contentTint at alpha 0.85, described by
                    // map_close_place. The default branch differs only in its description string.
                    IconKt.icon(TaggedDecoder.getCloseIcon(), BuildProfileScreens.getStringRes(R.string.map_close_place, composer5), androidx.compose.foundation.layout.SizeKt.n(ModifierCompanion.instance, 18), ColorValue.withAlpha(0.85f, ColorValue.contentTint), composer5, 3456, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.instance;
            }
            default: {
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // Handles kind 5 and any unmatched kind. It draws the same close icon as case
                    // 4, described by map_close_details.
                    IconKt.icon(TaggedDecoder.getCloseIcon(), BuildProfileScreens.getStringRes(R.string.map_close_details, composer6), androidx.compose.foundation.layout.SizeKt.n(ModifierCompanion.instance, 18), ColorValue.withAlpha(0.85f, ColorValue.contentTint), composer6, 3456, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.instance;
            }
        }
    }
}

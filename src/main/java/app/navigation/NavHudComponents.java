/*
 * Draws the turn-by-turn navigation overlay as static composable functions: the current and next
 * maneuver, a speed badge, a route progress line, an arrival card, a recalculating notice and a
 * settings card. Every function follows one frame. It opens a restart group and folds the caller's
 * changed mask and composer.changed checks into a dirty mask. It skips the body when every input
 * matches the previous pass; otherwise it emits nodes and closes each group in reverse order. At
 * the end it hands the restart scope a block holding the same arguments. Parents pass shifted
 * slices of their dirty mask to children, so per-argument change bits follow the data.
 */
package app.navigation;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.build.screen.BuildProfileScreens;
import app.callbacks.TypeListAction;
import app.core.AppUtils;
import app.dto.ManeuverDto;
import app.input.lambda.AlignmentCompanion;
import app.input.lambda.AlignmentVertical;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierMaterializer;
import app.lambda.ComposeNodeCompanion;
import app.lambda.ComposeNodeFactories;
import app.lambda.NodeInitializer;
import app.lambda.NodeSetter;
import app.map3.BorderStrokeFactory;
import app.map3.RouteUtils;
import app.map5.MapUtilsKt;
import app.routing2.TravelMode;
import app.runtime.ComposeRuntime;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerHost;
import app.runtime.LocalKey;
import app.runtime.LocalValuesMap;
import app.runtime.RestartScope;
import app.ui.compose.TracksUiKt;

import border.BorderSpec;

import collections.CollectionHelpers;

import com.cyvedex.app.R;

import corners.CornerDefaults;
import corners.CornerShape;

import fonts.FontWeights;

import functions.Function0;

import graphics.BrushBundle;
import graphics.ColorValue;
import graphics.GraphicsDefaults;

import helpers.ComposeLogs;

import intrinsics.Intrinsics;

import lambdas.ComposableLambdas;
import lambdas.RememberedLambda;

import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.ContentPadding;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.Spacers;

import material.ButtonLayout;
import material.ButtonPalette;
import material.ButtonStyles;
import material.CardLayout;
import material.ColorSchemeLocal;
import material.IconViews;
import material.ProgressBar;
import material.TextStyleLocals;
import material.TextStyles;
import material.TextViews;
import material.ThemeColors;

import measure.LayoutMeasurePolicy;

import regex.StringSearch;

import shapes.ShapeFactory;

import text.FontFamilyHolder;

import theme.AppColors;

import transitions.TransitionSpecs;

import vectors.TextStyleHolder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public abstract class NavHudComponents {
    /**
     * Background shared by the ArrivalPanel, NavSettingsPanel and ManeuverCard cards.
     */
    public static final long surfaceColor = AppColors.panel;
    /**
     * Three-stop linear gradient built once at class load, with the first stop given as a packed
     * color int; ManeuverCard strokes its border with it instead of a solid color.
     */
    public static final BrushBundle gradientBrush = ShapeFactory.linearGradient(CollectionHelpers.listOf(new ColorValue[]{new ColorValue(GraphicsDefaults.colorOf(0x33FFFFFF)), new ColorValue(AppColors.gradientMid), new ColorValue(AppColors.gradientEnd)}));

    /**
     * Below 1000 the result is whole meters, otherwise kilometers with one decimal: 850 gives "850
     * m" and 1234 gives "1.2 km". Locale.US keeps the decimal separator a dot on any device.
     * Negative input falls into the meter branch, so -5 gives "-5 m".
     */
    public static final String formatDistance(int meters) {
        double km = (double) meters;
        if (km < 1000.0) {
            return meters + " m";
        } else {
            return String.format(Locale.US, "%.1f km", Arrays.copyOf(new Object[]{Double.valueOf(km / 1000.0)}, 1));
        }
    }

    /**
     * Lays out one row: an optional round button, a colored badge holding the maneuver icon, and a
     * weighted column. The column holds the distance, the instruction and, when both next values
     * are given, a TurnIconBadge for the following step. step is read directly and must not be
     * null. nextStep and nextDistanceMeters are shown only together; either being null hides the
     * next badge.
     */
    public static final void NavStepContent(ManeuverDto step, int distanceMeters, Function0 onClick, ManeuverDto nextStep, Integer nextDistanceMeters, ComposerHost composer, int changed) {
        // Every start call below must be matched by an end call in reverse order before
        // endRestartGroup, or the composer's group structure no longer lines up on the next pass.
        composer.startRestartGroup(-1102663996);
        // Each parameter owns a three-bit slot starting at bit 1: step at 1-3, distanceMeters at
        // 4-6, onClick at 7-9, nextStep at 10-12 and nextDistanceMeters at 13-15. A changed
        // argument adds the slot's upper value (4, 32, 256, 2048, 16384), and an unchanged one
        // adds the lower value (2, 16, 128, 1024, 8192).
        int dirty = changed | (composer.changedInstance(step) ? 4 : 2) | (composer.changed(distanceMeters) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(nextStep) ? 2048 : 1024)
                | (composer.changed(nextDistanceMeters) ? 16384 : 8192);
        // Skips when no parameter changed.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            // The required value 9362 is exactly the five lower bits 2+16+128+1024+8192 with bit 0
            // clear, so a single changed argument or a set bit 0 forces the body to run.
            composer.skipToGroupEnd();
        } else {
            // Steps whose type matches "destination" or "arrive" get finishAccent. Every other
            // type, including unknown ones, gets accent, so the badge tile marks the final step.
            long badgeColor = !StringSearch.textEquals(step.type, "destination", true) && !StringSearch.textEquals(step.type, "arrive", true) ? AppColors.accent : AppColors.finishAccent;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            AlignmentVertical centerVertically = AlignmentCompanion.centerVertically;
            // Children start at the leading edge and are centered vertically.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            // Hash, locals and materialized modifier are read before the node starts so they
            // describe this position in the tree.
            int rowHash = composer.compoundKeyHash;
            LocalValuesMap rowLocals = composer.currentLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeInitializer constructor = ComposeNodeFactories.constructor;
            // Shared node pattern: create the node while inserting, otherwise reuse the existing
            // one. Then push measure policy, locals, key hash and modifier into it, in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeRuntime.setNodeValue(setMeasurePolicy, rowPolicy, composer);
            NodeSetter setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposeRuntime.setNodeValue(setLocalMap, rowLocals, composer);
            NodeSetter setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids a redundant write on every pass.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeLogs.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = ComposeNodeFactories.setModifier;
            ComposeRuntime.setNodeValue(setModifier, rowMaterialized, composer);
            // The optional button lives in its own replace group. If onClick switches between null
            // and non-null, only this group changes, and the slots of the badge and column after
            // it stay in place.
            composer.startReplaceGroup(-117676522);
            ShapeFactory rectangle = GraphicsDefaults.RECTANGLE;
            if (onClick != null) {
                Modifier2 buttonSize = androidx.compose.foundation.layout.c_2.n(modifier, 48);
                CornerShape circle = CornerDefaults.CIRCLE;
                // dirty >> 6 & 0xe moves onClick's slot (bits 7-9) into the button's first slot.
                // For example, a changed onClick contributes 256, which arrives as 4; 0x30000 is a
                // constant added to that mask.
                ButtonLayout.iconButton(onClick, RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(buttonSize, circle), AppColors.buttonBackground, rectangle), 1, AppColors.buttonBorder, circle),
                        false, null, NavHudSingletons.stepButtonContent, composer, dirty >> 6 & 0xe | 0x30000, 28);
                // The 10-unit gap exists only alongside the button, so without onClick the badge
                // starts flush at the leading edge.
                Spacers.spacer(androidx.compose.foundation.layout.c_2.r(10), composer);
            }
            // end(false) closes a plain group; end(true) is used where a node was started.
            composer.end(false);
            // Rounded-16 tile filled with the badgeColor chosen above.
            Modifier2 badgeModifier = androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(androidx.compose.foundation.layout.c_2.n(modifier, 54),
                    CornerDefaults.rounded(16)), badgeColor, rectangle);
            // Centers the single icon inside the tile.
            LayoutMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(AlignmentCompanion.center, false);
            int boxHash = composer.compoundKeyHash;
            LocalValuesMap boxLocals = composer.currentLocalMap();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize(badgeModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(setMeasurePolicy, boxPolicy, composer);
            ComposeRuntime.setNodeValue(setLocalMap, boxLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                ComposeLogs.applyCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash);
            }
            ComposeRuntime.setNodeValue(setModifier, boxMaterialized, composer);
            String type = step.type;
            Modifier2 iconModifier = androidx.compose.foundation.layout.c_2.n(modifier, 34);
            long white = ColorValue.WHITE;
            TracksUiKt.maneuverIcon(type, iconModifier, white, composer, 432);
            // Closes the badge box node.
            composer.end(true);
            Spacers.spacer(androidx.compose.foundation.layout.c_2.r(14), composer);
            if (!(1.0F > 0.0)) {
                String message = ComposeLogs.concat("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // Weight 1 with fill set gives the text column whatever row width remains after the
            // button, badge and spacers, so long text is laid out inside that width.
            LayoutWeightElement weight = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                    true);
            // Stacks distance, instruction and the optional next badge top-down from the leading
            // edge.
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, AlignmentCompanion.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            LocalValuesMap columnLocals = composer.currentLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(weight, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(setMeasurePolicy, columnPolicy, composer);
            ComposeRuntime.setNodeValue(setLocalMap, columnLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                ComposeLogs.applyCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            ComposeRuntime.setNodeValue(setModifier, columnMaterialized, composer);
            // Up to and including 30 meters the localized nav_now string replaces the number. For
            // example, 30 shows that string, 31 shows "31 m" and 2500 shows "2.5 km".
            composer.startReplaceGroup(350736633);
            String distanceText = distanceMeters <= 30 ? BuildProfileScreens.getStringRes(R.string.nav_now, composer) : formatDistance(distanceMeters);
            composer.end(false);
            LocalKey textStyleLocal = TextStyleLocals.LOCAL;
            // Styles are read from the text-style local each time, so theme changes reach this
            // text.
            FontFamilyHolder headlineStyle = ((TextStyles) composer.consume(textStyleLocal)).headline;
            TextViews.text(distanceText, null, white, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 196992, 0, 65498);
            composer.startReplaceGroup(350751521);
            String instruction = step.instruction;
            // When StringSearch.isBlank reports the instruction blank, the nav_maneuver_straight
            // string is shown instead, so the line never goes empty.
            String instructionText = StringSearch.isBlank(instruction) ? BuildProfileScreens.getStringRes(R.string.nav_maneuver_straight, composer) : instruction;
            composer.end(false);
            FontFamilyHolder bodyStyle = ((TextStyles) composer.consume(textStyleLocal)).body;
            FontWeights semiBold = FontWeights.SEMI_BOLD;
            TextViews.text(instructionText, null, ColorValue.withAlpha(0.9F, white), 0L, semiBold, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer, 196992, 3120, 55258);
            // The next-step badge gets its own replace group so that its appearing or disappearing
            // does not disturb the groups around it.
            composer.startReplaceGroup(350765241);
            if (nextStep != null && nextDistanceMeters != null) {
                Spacers.spacer(androidx.compose.foundation.layout.c_2.f(modifier, 4), composer);
                // dirty >> 9 & 0x7e shifts nextStep's slot (bits 10-12) and the next distance's
                // slot (bits 13-15) into the badge's first and second slots. A changed nextStep
                // (2048) and an unchanged distance (8192) arrive as 4 and 16. The null check above
                // guarantees the Integer has a value when it is unboxed.
                TurnIconBadge(nextStep, nextDistanceMeters, composer, dirty >> 9 & 0x7e);
            }
            // Closes the replace group, then the column node, then the row node, the reverse of
            // their opening order.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        }
        // When a scope comes back, its block captures the original arguments and the caller's
        // changed mask, not the computed dirty mask, so a later re-run starts from the same
        // inputs.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NavStepContentRestart(step, distanceMeters, onClick, nextStep, nextDistanceMeters, changed);
        }
    }

    /**
     * Shows the current speed as whole km/h inside a small bordered card; SpeedReadout draws the
     * number from the clamped value it is given.
     */
    public static final void SpeedBadge(double speedMetersPerSecond, ComposerHost composer, int changed) {
        composer.startRestartGroup(-600893550);
        // One parameter in bits 1-3: the body is skipped only when the result & 3 equals 2,
        // meaning the speed is unchanged and bit 0 is clear.
        if ((((composer.changed(speedMetersPerSecond) ? 4 : 2) | changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // m/s to km/h
            int speedKmh = (int) (3.6 * speedMetersPerSecond);
            // The int cast truncates toward zero, so 4.99 m/s gives 17.964 and then 17. Negative
            // readings such as -1 m/s give -3 and are shown as 0.
            int shownSpeed = speedKmh < 0 ? 0 : speedKmh;
            // Card with rounded corners of 14 and a 1-unit buttonBorder stroke; its content lambda
            // is remembered under a fixed key.
            CardLayout.card(null, CornerDefaults.rounded(14), AppColors.buttonBackground, 0L, 0.0F, 0.0F, BorderStrokeFactory.create(1, AppColors.buttonBorder),
                    ComposableLambdas.rememberLambda(259884759, new SpeedReadout(shownSpeed, 0), composer), composer, 12582912, 57);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(speedMetersPerSecond, changed, 0);
        }
    }

    /**
     * Full-width row with a small spinner and the nav_recalculating text. It takes no data, so
     * changed is the whole mask, and the body is skipped only when changed is zero and the
     * composer is skipping.
     */
    public static final void RecalculatingBanner(int changed, ComposerHost composer) {
        composer.startRestartGroup(-1246984547);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            AlignmentVertical centerVertically = AlignmentCompanion.centerVertically;
            // Items are spaced 10 apart and centered vertically.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(10), centerVertically, composer, 54);
            int rowHash = composer.compoundKeyHash;
            LocalValuesMap rowLocals = composer.currentLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeInitializer constructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setMeasurePolicy, rowPolicy, composer);
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setLocalMap, rowLocals, composer);
            NodeSetter setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeLogs.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setModifier, rowMaterialized, composer);
            Modifier2 indicatorModifier = androidx.compose.foundation.layout.c_2.n(modifier, 18);
            LocalKey colorLocal = ColorSchemeLocal.LOCAL;
            // Spinner and text both read primary from the color-scheme local, so they always share
            // one color.
            ProgressBar.circular((float) 2.5, 0, 390, 24, ((ThemeColors) composer.consume(colorLocal)).primary, 0L, indicatorModifier, composer);
            String text = BuildProfileScreens.getStringRes(R.string.nav_recalculating, composer);
            FontFamilyHolder bodyStyle = ((TextStyles) composer.consume(TextStyleLocals.LOCAL)).body;
            FontWeights semiBold = FontWeights.SEMI_BOLD;
            TextViews.text(text, null, ((ThemeColors) composer.consume(colorLocal)).primary, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196608, 0, 65498);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TypeListAction(changed, 2);
        }
    }

    /**
     * Draws a route progress line: an accent dot, a track filled to the completed share, a finish
     * icon and the remaining kilometers. When onClick is non-null the row modifier also carries
     * onClick and rounded corners of 8; otherwise the row modifier holds only the width setting.
     */
    public static final void RouteProgress(double doneKm, double leftKm, Function0 onClick, ComposerHost composer, int changed) {
        composer.startRestartGroup(-1283251269);
        // Three slots (doneKm, leftKm, onClick); 0x93 tests bit 0 and their lower bits, and 146 is
        // 2+16+128.
        if (((changed | (composer.changed(doneKm) ? 4 : 2) | (composer.changed(leftKm) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            double totalKm = doneKm + leftKm;
            // The divisor is floored at 0.05 km so a zero total cannot divide by zero, and the
            // share is held between 0.04 and 1 so some fill always shows. Done 3, left 9 gives
            // 3/12 = 0.25. Done 0, left 0 gives 0/0.05 = 0, raised to 0.04. Done 5, left -1 gives
            // 1.25, lowered to 1.
            float fraction = AppUtils.coerceInFloat((float) (doneKm / (totalKm < 0.05 ? 0.05 : totalKm)), 0.04F, 1.0F);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = onClick != null
                    ? androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.e(TracksUiKt.withBrush(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0F), CornerDefaults.rounded(8)), false, null, null, onClick, 7), 0.0F, 2, 1)
                    : androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            AlignmentVertical centerVertically = AlignmentCompanion.centerVertically;
            // The same 8 units serve as both the gap between items and the dot's size.
            float dotSize = 8;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(dotSize), centerVertically, composer, 54);
            int rowHash = composer.compoundKeyHash;
            LocalValuesMap rowLocals = composer.currentLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeInitializer constructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeRuntime.setNodeValue(setMeasurePolicy, rowPolicy, composer);
            NodeSetter setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposeRuntime.setNodeValue(setLocalMap, rowLocals, composer);
            NodeSetter setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeLogs.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = ComposeNodeFactories.setModifier;
            ComposeRuntime.setNodeValue(setModifier, rowMaterialized, composer);
            Modifier2 dotModifier = TracksUiKt.withBrush(androidx.compose.foundation.layout.c_2.n(modifier, dotSize), CornerDefaults.CIRCLE);
            long accent = AppColors.accent;
            ShapeFactory rectangle = GraphicsDefaults.RECTANGLE;
            // Accent dot at the start of the line, clipped to a circle.
            Boxes.box(androidx.compose.foundation.a_2.b(dotModifier, accent, rectangle), composer, 0);
            if (!(1.0F > 0.0)) {
                String message = ComposeLogs.concat("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // The track takes the weight-1 leftover width, so the icon and label after it keep
            // their natural size.
            Modifier2 trackModifier = androidx.compose.foundation.layout.c_2.f(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE)
                    ? 1.0F : Float.MAX_VALUE, true), 6);
            float cornerRadius = 3;
            Modifier2 trackClipped = TracksUiKt.withBrush(trackModifier, CornerDefaults.rounded(cornerRadius));
            long white = ColorValue.WHITE;
            // Backdrop is white at 16% alpha; the accent fill is drawn inside it.
            Modifier2 trackBackground = androidx.compose.foundation.a_2.b(trackClipped, ColorValue.withAlpha(0.16F, white), rectangle);
            // Top-start alignment anchors the fill at the leading edge, so it grows toward the
            // finish icon.
            LayoutMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(AlignmentCompanion.topStart, false);
            int boxHash = composer.compoundKeyHash;
            LocalValuesMap boxLocals = composer.currentLocalMap();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize(trackBackground, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(setMeasurePolicy, boxPolicy, composer);
            ComposeRuntime.setNodeValue(setLocalMap, boxLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                ComposeLogs.applyCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash);
            }
            ComposeRuntime.setNodeValue(setModifier, boxMaterialized, composer);
            // Fill width follows fraction from above and reuses the track's corner radius of 3, so
            // the ends match.
            Boxes.box(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(androidx.compose.foundation.layout.c_2.d(modifier, fraction)
                    .then(androidx.compose.foundation.layout.c_2.b), CornerDefaults.rounded(cornerRadius)), accent, rectangle), composer, 0);
            // Closes the track box node.
            composer.end(true);
            TextStyleHolder finishIcon = BuildProfileScreens.finishIcon();
            long finishAccent = AppColors.finishAccent;
            // Finish icon at size 14 in finishAccent, the same accent NavStepContent uses for
            // arrival steps.
            IconViews.icon(finishIcon, null, androidx.compose.foundation.layout.c_2.n(modifier, 14), finishAccent, composer, 432, 0);
            // leftKm is passed as the single raw format argument of nav_to_finish_km, so the
            // string resource's pattern decides its rounding.
            String label = BuildProfileScreens.getFormattedStringRes(R.string.nav_to_finish_km, new Object[]{leftKm}, composer);
            FontFamilyHolder captionStyle = ((TextStyles) composer.consume(TextStyleLocals.LOCAL)).caption;
            FontWeights normal = FontWeights.NORMAL;
            TextViews.text(label, null, ColorValue.withAlpha(0.9F, white), 0L, normal, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 196992, 0, 65498);
            // Closes the row node.
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ParamLambda(doneKm, leftKm, onClick, changed, 0);
        }
    }

    /**
     * Small bordered card for the following maneuver; TurnIconContent draws its icon and distance.
     * NavStepContent hands it the next step's slots already shifted into place.
     */
    public static final void TurnIconBadge(ManeuverDto maneuver, int distanceMeters, ComposerHost composer, int changed) {
        composer.startRestartGroup(-1838479761);
        int dirty;
        // A slot the caller already filled is trusted and composer.changed is not called for it;
        // only empty slots are queried.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(maneuver) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips when bit 0 is clear and both slots carry their lower bit: 18 is 2+16.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(distanceMeters) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Card with rounded corners of 8 and a 0.5-unit buttonBorder stroke, thinner than the
            // speed badge's.
            CardLayout.card(null, CornerDefaults.rounded(8), AppColors.buttonBackground, 0L, 0.0F, 0.0F, BorderStrokeFactory.create((float) 0.5, AppColors.buttonBorder),
                    ComposableLambdas.rememberLambda(1081006324, new TurnIconContent(maneuver, distanceMeters), composer), composer, 12582912, 57);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda2(maneuver, distanceMeters, changed);
        }
    }

    /**
     * Shows or hides AnimationContent, which holds onClick, according to visible, with enter and
     * exit specs from TransitionSpecs. Despite the unusual parameter order, visible sits in the
     * first slot (bits 1-3), onClick in the second (4-6) and modifier in the third (7-9).
     */
    public static final void AnimatedSection(int changed, Function0 onClick, Modifier2 modifier, ComposerHost composer, boolean visible) {
        // onClick is checked before the restart group opens, so a failed check leaves no group
        // half open.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1578912430);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Mask for a_2.b: dirty & 0xe keeps visible's slot in place, and dirty >> 3 & 0x70
            // moves modifier's slot from bits 7-9 to 4-6. 0x30d80 is ORed in as a constant.
            androidx.compose.animation.a_2.b(visible, modifier, TransitionSpecs.enterTransition(null, 3), TransitionSpecs.exitTransition(null, 3), null,
                    ComposableLambdas.rememberLambda(-1345963654, new AnimationContent(onClick, 0), composer), composer, dirty & 0xe | 0x30d80 | dirty >> 3 & 0x70, 16);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DelegateLambda(changed, 0, onClick, modifier, visible);
        }
    }

    /**
     * Bottom card whose content, SliderComposable, draws progress, arrival estimate, speed, a mute
     * toggle and a finish action from the captured arguments. Only onToggleMute and onFinishClick
     * are null-checked; etaMinutes and onProgressClick are Integer and Function0 values that are
     * not checked.
     */
    public static final void ArrivalPanel(double distanceKm, Integer etaMinutes, double speed, boolean muted, Function0 onToggleMute, Function0 onFinishClick, Modifier2 modifier,
            double travelledKm, Function0 onProgressClick, ComposerHost composer, int changed) {
        Intrinsics.checkNotNullParameter(onToggleMute, "onToggleMute");
        Intrinsics.checkNotNullParameter(onFinishClick, "onFinishClick");
        composer.startRestartGroup(1106892634);
        int dirty;
        // Nine slots fill bits 1-27, from distanceKm in the first to onProgressClick at bits
        // 25-27; a slot the caller already filled is not queried again.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(distanceKm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(etaMinutes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(speed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(muted) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onToggleMute) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onFinishClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(travelledKm) ? 8388608 : 4194304;
        }
        // 0x2492493 is bit 0 plus the lower bit of all nine slots, and 38347922 is those lower
        // bits alone, so any changed slot or a set bit 0 runs the body.
        if ((((0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(onProgressClick) ? 67108864 : 33554432) : dirty) & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The caller's modifier is wrapped rather than replaced, so placement set by the
            // caller still applies before the card's own sizing and spacing.
            Modifier2 cardModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F),
                    12, 8);
            CornerShape cornerShape = CornerDefaults.rounded(26);
            BorderSpec border = new BorderSpec(1, AppColors.panelBorder);
            RememberedLambda content = ComposableLambdas.rememberLambda(377254943, new SliderComposable(travelledKm, distanceKm, onProgressClick, etaMinutes, speed, muted, onToggleMute, onFinishClick), composer);
            // Card with rounded corners of 26 in surfaceColor with a 1-unit panelBorder stroke;
            // its masks are constants, not slices of dirty.
            CardLayout.card(cardModifier, cornerShape, surfaceColor, 0L, 0.0F, 0, border, content, composer, 12779904, 24);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MapAttributionContent(distanceKm, etaMinutes, speed, muted, onToggleMute, onFinishClick, modifier, travelledKm, onProgressClick, changed);
        }
    }

    /**
     * Round 42-unit icon button whose content, ColoredTextLambda, receives selected, color, icon
     * and label. When selected, the button also gains a filled circle with a border.
     */
    public static final void ToggleRow(TextStyleHolder icon, String label, boolean selected, long color, Function0 onClick, ComposerHost composer, int changed) {
        composer.startRestartGroup(-1222381410);
        // Unlike the later slots, icon's slot is always queried, even when the caller already
        // filled it; onClick's slot is also queried unconditionally below.
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        // Slots run icon 1-3, label 4-6, selected 7-9, color 10-12 and onClick 13-15; 0x2493 and
        // 9362 form the same all-unchanged test as in NavStepContent.
        int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (composer.changed(color) ? 2048 : 1024) : dirty) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if ((dirtyAll & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 selectedModifier;
            if (selected) {
                long background = AppColors.buttonBackground;
                CornerShape circle = CornerDefaults.CIRCLE;
                // Selected state paints buttonBackground in a circle and strokes a 1-unit
                // buttonBorder on the same circle; unselected adds nothing.
                selectedModifier = RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(modifier, background, circle), 1, AppColors.buttonBorder, circle);
            } else {
                selectedModifier = modifier;
            }
            // The circle clip comes first and the selection styling is chained after it with then.
            // dirtyAll >> 12 & 0xe moves onClick's slot (bits 13-15) into the button's first slot.
            ButtonLayout.iconButton(onClick, TracksUiKt.withBrush(androidx.compose.foundation.layout.c_2.n(modifier, 42), CornerDefaults.CIRCLE).then(selectedModifier), false, null,
                    ComposableLambdas.rememberLambda(682112289, new ColoredTextLambda(selected, color, icon, label), composer), composer, dirtyAll >> 12 & 0xe | 0x30000, 28);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentWrapper(icon, label, selected, color, onClick, changed);
        }
    }

    /**
     * Fallback row that shows only the localized 'straight' text in white. When onClick is
     * non-null, it is preceded by a round button whose content is
     * NavHudSingletons.maneuverButtonContent.
     */
    public static final void ManeuverStraight(Function0 onClick, ComposerHost composer, int changed) {
        composer.startRestartGroup(2118030058);
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        // A single slot: skipped when the result & 3 equals 2.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            AlignmentVertical centerVertically = AlignmentCompanion.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int rowHash = composer.compoundKeyHash;
            LocalValuesMap rowLocals = composer.currentLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeInitializer constructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setMeasurePolicy, rowPolicy, composer);
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setLocalMap, rowLocals, composer);
            NodeSetter setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeLogs.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setModifier, rowMaterialized, composer);
            // The optional button and its spacer sit in a replace group so that a null/non-null
            // change of onClick touches only this group.
            composer.startReplaceGroup(1431692010);
            if (onClick != null) {
                Modifier2 buttonSize = androidx.compose.foundation.layout.c_2.n(modifier, 48);
                CornerShape circle = CornerDefaults.CIRCLE;
                // onClick already occupies the first slot, so dirty & 0xe forwards its bits
                // without a shift.
                ButtonLayout.iconButton(onClick,
                        RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(buttonSize, circle), AppColors.buttonBackground, GraphicsDefaults.RECTANGLE), 1, AppColors.buttonBorder,
                        circle), false, null, NavHudSingletons.maneuverButtonContent, composer, dirty & 0xe | 0x30000, 28);
                // The 12-unit gap appears only with the button.
                Spacers.spacer(androidx.compose.foundation.layout.c_2.r(12), composer);
            }
            composer.end(false);
            String text = BuildProfileScreens.getStringRes(R.string.nav_maneuver_straight, composer);
            FontFamilyHolder bodyStyle = ((TextStyles) composer.consume(TextStyleLocals.LOCAL)).body;
            FontWeights semiBold = FontWeights.SEMI_BOLD;
            TextViews.text(text, null, ColorValue.WHITE, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196992, 0, 65498);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionSwitchLambda(changed, 1, onClick);
        }
    }

    /**
     * Row with a round toggle button, whose icon lambda OptionsIconLambda receives active,
     * followed by an action button colored with finishAccent and filled by
     * NavHudSingletons.actionButtonContent. The row modifier carries no size of its own.
     */
    public static final void OptionsRow(boolean active, Function0 onToggle, Function0 onAction, ComposerHost composer, int changed) {
        composer.startRestartGroup(-876110159);
        int dirty = changed | (composer.changed(active) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
        // Slots are active 1-3, onToggle 4-6 and onAction 7-9; 146 is 2+16+128.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AlignmentVertical centerVertically = AlignmentCompanion.centerVertically;
            // Items are spaced 8 apart and centered vertically.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8), centerVertically, composer, 54);
            int rowHash = composer.compoundKeyHash;
            LocalValuesMap rowLocals = composer.currentLocalMap();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(modifier, composer);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeInitializer constructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setMeasurePolicy, rowPolicy, composer);
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setLocalMap, rowLocals, composer);
            NodeSetter setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeLogs.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setModifier, rowMaterialized, composer);
            float buttonSize = 48;
            Modifier2 iconButtonSize = androidx.compose.foundation.layout.c_2.n(modifier, buttonSize);
            CornerShape circle = CornerDefaults.CIRCLE;
            // dirty >> 3 & 0xe moves onToggle's slot (bits 4-6) into the button's first slot.
            ButtonLayout.iconButton(onToggle,
                    RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(iconButtonSize, circle), AppColors.buttonBackground, GraphicsDefaults.RECTANGLE), 1, AppColors.buttonBorder, circle),
                    false, null, ComposableLambdas.rememberLambda(-1504810544, new OptionsIconLambda(2, active), composer), composer, dirty >> 3 & 0xe | 0x30000, 28);
            CornerShape buttonShape = CornerDefaults.rounded(16);
            ContentPadding defaultPadding = ButtonStyles.CONTENT_PADDING;
            // Button colors are built with finishAccent and white.
            ButtonPalette buttonColors = ButtonStyles.colors(AppColors.finishAccent, ColorValue.WHITE, 0L, 0L, composer, 12);
            float horizontal = 14;
            float vertical = 10;
            // Padding of 14 horizontally and 10 vertically on both sides.
            ContentPadding padding = new ContentPadding(horizontal, vertical, horizontal, vertical);
            // The action button is given the same 48 units as the toggle, and dirty >> 6 & 0xe
            // moves onAction's slot (bits 7-9) into its first slot.
            ButtonLayout.button(onAction, androidx.compose.foundation.layout.c_2.f(modifier, buttonSize), false, buttonShape, buttonColors, null, null, padding, NavHudSingletons.actionButtonContent, composer,
                    dirty >> 6 & 0xe | 0x30c00030, 356);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleScreenLambda(active, onToggle, onAction, changed, 0);
        }
    }

    /**
     * Settings card whose content, MapSettingsContent, draws course-up, travel mode, OLED HUD and
     * wake-on-turn switches, firstOption to thirdOption, and an extra action from the captured
     * values and callbacks. Sixteen parameters need two masks: changed covers the first ten,
     * through firstOption, and changed2 the last six.
     */
    public static final void NavSettingsPanel(boolean courseUp, Function0 onToggleCourseUp, TravelMode travelMode, Function0 onToggleTravelMode, boolean oledHud, Function0 onToggleOledHud, boolean wakeOnTurn,
            Function0 onToggleWakeOnTurn, Modifier2 modifier, boolean firstOption, Function0 onToggleFirstOption, boolean secondOption, Function0 onToggleSecondOption, boolean thirdOption,
            Function0 onToggleThirdOption, Function0 onExtraAction, ComposerHost composer, int changed, int changed2) {
        // Only these five are null-checked; modifier, the three option callbacks and onExtraAction
        // are not.
        Intrinsics.checkNotNullParameter(onToggleCourseUp, "onToggleCourseUp");
        Intrinsics.checkNotNullParameter(travelMode, "travelMode");
        Intrinsics.checkNotNullParameter(onToggleTravelMode, "onToggleTravelMode");
        Intrinsics.checkNotNullParameter(onToggleOledHud, "onToggleOledHud");
        Intrinsics.checkNotNullParameter(onToggleWakeOnTurn, "onToggleWakeOnTurn");
        composer.startRestartGroup(1119154435);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(courseUp) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // bit32 through bit65536 are plain constants, reused below as slot values in the second
        // mask.
        int bit32 = 32;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onToggleCourseUp) ? 32 : 16;
        }
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(travelMode) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onToggleTravelMode) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(oledHud) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onToggleOledHud) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(wakeOnTurn) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onToggleWakeOnTurn) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(modifier) ? 67108864 : 33554432;
        }
        // firstOption fills the tenth slot at bits 28-30, the last whole slot an int can hold,
        // which is why the remaining parameters move to changed2.
        int dirtyFirst = (changed & 0x30000000) == 0 ? dirty | (composer.changed(firstOption) ? 536870912 : 268435456) : dirty;
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composer.changedInstance(onToggleFirstOption) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            // The test is inverted but has the same effect: an unchanged secondOption adds 16 and
            // a changed one adds 32.
            dirty2 |= !composer.changed(secondOption) ? 16 : bit32;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= composer.changedInstance(onToggleSecondOption) ? 256 : bit128;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2 |= composer.changed(thirdOption) ? 2048 : bit1024;
        }
        if ((changed2 & 0x6000) == 0) {
            dirty2 |= composer.changedInstance(onToggleThirdOption) ? 16384 : bit8192;
        }
        int dirtySecond = (changed2 & 0x30000) == 0 ? dirty2 | (composer.changedInstance(onExtraAction) ? 131072 : bit65536) : dirty2;
        // Skips only when both masks report every slot unchanged. 0x12492493 and 0x12493 each test
        // bit 0 and their slots' lower bits, and 306783378 and 74898 are those lower bits alone.
        if ((dirtyFirst & 0x12492493) == 306783378 && (dirtySecond & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CornerShape cornerShape = CornerDefaults.rounded(24);
            BorderSpec border = new BorderSpec(1, AppColors.panelBorder);
            RememberedLambda content = ComposableLambdas.rememberLambda(1832100958,
                    new MapSettingsContent(onToggleFirstOption, firstOption, courseUp, onToggleCourseUp, onToggleSecondOption, secondOption, onToggleThirdOption, thirdOption, travelMode, onToggleTravelMode,
                            oledHud, onToggleOledHud, wakeOnTurn, onToggleWakeOnTurn, onExtraAction), composer);
            // dirtyFirst >> 24 & 0xe moves modifier's slot (bits 25-27) into the card's first
            // slot, since the card takes the modifier first.
            CardLayout.card(modifier, cornerShape, surfaceColor, 0L, 0.0F, 0, border, content, composer, dirtyFirst >> 24 & 0xe | 0xc30180, 24);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps both original masks, so a re-run rebuilds the two dirty
            // masks the same way.
            scope.block = new WrapperLambda(courseUp, onToggleCourseUp, travelMode, onToggleTravelMode, oledHud, onToggleOledHud, wakeOnTurn, onToggleWakeOnTurn, modifier, firstOption,
                    onToggleFirstOption, secondOption, onToggleSecondOption, thirdOption, onToggleThirdOption, onExtraAction, changed, changed2);
        }
    }

    /**
     * Top card for the current maneuver; FollowCardContent decides what goes inside from
     * recalculating, the current and next steps with their distances, and onClick. None of the
     * parameters is null-checked here.
     */
    public static final void ManeuverCard(ManeuverDto current, Integer currentDist, ManeuverDto next, Integer nextDist, boolean recalculating, Modifier2 modifier, Function0 onClick,
            ComposerHost composer, int changed) {
        composer.startRestartGroup(48744729);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(current) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(currentDist) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(next) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(nextDist) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(recalculating) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        // 0x92493 is bit 0 plus the lower bits of all seven slots, and 599186 is those lower bits
        // alone.
        if ((((0x180000 & changed) == 0 ? dirty | (composer.changedInstance(onClick) ? 1048576 : 524288) : dirty) & 0x92493) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The caller's modifier is extended with Spacers.insetsPadding before further padding,
            // so the card keeps clear of the areas that padding reserves.
            Modifier2 cardModifier = androidx.compose.foundation.layout.b_2.i(Spacers.insetsPadding(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0F)), 12, 6);
            CornerShape cornerShape = CornerDefaults.rounded(24);
            long white = ColorValue.WHITE;
            // A 1-unit border drawn with gradientBrush instead of the solid panelBorder used by
            // the other cards.
            BorderSpec border = new BorderSpec(1, gradientBrush);
            RememberedLambda content = ComposableLambdas.rememberLambda(219905310, new FollowCardContent(recalculating, current, currentDist, onClick, next, nextDist), composer);
            // Unlike the other cards, white is passed as the fourth argument.
            CardLayout.card(cardModifier, cornerShape, surfaceColor, white, 0.0F, 0, border, content, composer, 14355840, 16);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableInvoker(current, currentDist, next, nextDist, recalculating, modifier, onClick, changed);
        }
    }

    /**
     * Column showing either remaining time and an arrival clock with the distance, or, when
     * remainingMinutes is null, the distance with a 'remaining' caption. A non-null onClick is
     * attached to the column's modifier together with rounded corners of 10.
     */
    public static final void EtaDistanceRow(double distanceKm, Integer remainingMinutes, Function0 onClick, ComposerHost composer, int changed) {
        composer.startRestartGroup(-1874870575);
        // Slots are distanceKm 1-3, remainingMinutes 4-6 and onClick 7-9; all three are always
        // queried.
        int dirty = changed | (composer.changed(distanceKm) ? 4 : 2) | (composer.changed(remainingMinutes) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier2 modifier = ModifierCompanion.INSTANCE;
            Modifier2 columnModifier = onClick != null
                    ? androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e(TracksUiKt.withBrush(modifier,
                    CornerDefaults.rounded(10)), false, null, null, onClick, 7), 4, 2) : modifier;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(2), AlignmentCompanion.start, composer, 6);
            int columnHash = composer.compoundKeyHash;
            LocalValuesMap columnLocals = composer.currentLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(columnModifier, composer);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeInitializer constructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setMeasurePolicy, columnPolicy, composer);
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setLocalMap, columnLocals, composer);
            NodeSetter setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                ComposeLogs.applyCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            ComposeRuntime.setNodeValue(ComposeNodeFactories.setModifier, columnMaterialized, composer);
            // Always kilometers with one decimal and a dot, e.g. 12.345 gives "12.3 km"; unlike
            // formatDistance there is no meter branch.
            String distanceText = String.format(Locale.US, "%.1f km", Arrays.copyOf(new Object[]{Double.valueOf(distanceKm)}, 1));
            if (remainingMinutes != null) {
                // Each branch has its own replace group key, so switching between having and
                // lacking a time swaps whole groups.
                composer.startReplaceGroup(1404022781);
                // The remaining duration comes from MapUtilsKt.formatShortDuration and is shown
                // bold in accent.
                String durationText = MapUtilsKt.formatShortDuration(remainingMinutes.intValue());
                LocalKey textStyleLocal = TextStyleLocals.LOCAL;
                FontFamilyHolder titleStyle = ((TextStyles) composer.consume(textStyleLocal)).title;
                FontWeights bold = FontWeights.BOLD;
                TextViews.text(durationText, null, AppColors.accent, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
                // Arrival time is remembered per remaining-minutes value.
                composer.startReplaceGroup(-370341817);
                // True when remainingMinutes' slot (bits 4-6) holds the changed value 32; 16 means
                // the value matches the previous pass.
                boolean minutesChanged = (dirty & 0x70) == 32;
                Object arrivalValue = composer.rememberedValue();
                ComposerEmpty empty = ComposerCompanion.EMPTY;
                // The arrival time is computed on first use and then remembered, so it stays fixed
                // across recompositions and moves only when the minute count changes.
                if (minutesChanged || arrivalValue == empty) {
                    long now = System.currentTimeMillis();
                    // Multiplying by 60000L keeps the arithmetic in long. 25 minutes adds
                    // 1,500,000 ms, and counts above about 35,791 minutes cannot wrap as int math
                    // would.
                    arrivalValue = remainingMinutes.intValue() * 60000L + now;
                    composer.updateRememberedValue(arrivalValue);
                }
                long arrivalMillis = ((Number) arrivalValue).longValue();
                composer.end(false);
                composer.startReplaceGroup(-370337775);
                // The clock text is formatted again only when arrivalMillis differs from the
                // previous pass, so a new SimpleDateFormat is not built on every recomposition.
                boolean arrivalChanged = composer.changed(arrivalMillis);
                Object clockValue = composer.rememberedValue();
                if (arrivalChanged || clockValue == empty) {
                    // A 24-hour HH:mm string in the device's default locale and time zone.
                    clockValue = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(arrivalMillis));
                    composer.updateRememberedValue(clockValue);
                }
                String arrivalClock = (String) clockValue;
                composer.end(false);
                // Joined with a middle dot, giving text such as "14:05 · 12.3 km".
                String summary = arrivalClock + " \u00b7 " + distanceText;
                FontFamilyHolder labelStyle = ((TextStyles) composer.consume(textStyleLocal)).label;
                FontWeights medium = FontWeights.MEDIUM;
                // Shown in white at 82% alpha, in the label style.
                TextViews.text(summary, null, ColorValue.withAlpha(0.82F, ColorValue.WHITE), 0L, medium, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 196992, 0, 65498);
                composer.end(false);
            } else {
                // Without a time, the distance itself becomes the bold white headline.
                composer.startReplaceGroup(1404826828);
                LocalKey textStyleLocal = TextStyleLocals.LOCAL;
                FontFamilyHolder titleStyle = ((TextStyles) composer.consume(textStyleLocal)).title;
                FontWeights bold = FontWeights.BOLD;
                long white = ColorValue.WHITE;
                TextViews.text(distanceText, null, white, 0L, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196992, 0, 65498);
                // A caption from follow_hud_remaining in white at 75% alpha, in the label style.
                String remainingText = BuildProfileScreens.getStringRes(R.string.follow_hud_remaining, composer);
                FontFamilyHolder labelStyle = ((TextStyles) composer.consume(textStyleLocal)).label;
                TextViews.text(remainingText, null, ColorValue.withAlpha(0.75F, white), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 65530);
                composer.end(false);
            }
            // Closes the column node opened above for both branches.
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures distanceKm, remainingMinutes, onClick and the caller's
            // mask.
            scope.block = new DialogContentLambda(distanceKm, remainingMinutes, onClick, changed);
        }
    }
}

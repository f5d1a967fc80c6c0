/*
 * Renders one of five navigation toolbar icons inside a Compose composition, with the icon chosen
 * by variant when the object is built. invoke receives the composer and a changed-flags integer.
 * It skips the whole body when the skip test passes; otherwise it emits an Icon whose image,
 * description and tint depend on active. Variants 0 and 2 show sound icons, 1 shows a follow-mode
 * icon, 3 wraps an undo icon in a bordered container node, and any other value shows an
 * offline-ready or download icon. Every call returns Unit.
 */
package app.navigation;

import com.cyvedex.app.R;

import graphics.BasicShapes;
import graphics.ColorValue;
import graphics.SolidColor;

import java.util.ArrayList;

import material.IconKt;

import functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;

import app.input.lambda.AlignmentCompanion;
import app.input.lambda.Modifier;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierKt;

import app.lambda.ComposeNodeCompanion;
import app.lambda.ComposeNodeFactories;
import app.lambda.NodeInitializer;
import app.lambda.NodeSetter;

import app.map3.MapModeIcons;
import app.map3.ResultUtils;
import app.map3.RouteUtils;

import app.route.ui.TaggedDecoder;

import app.build.screen.BuildProfileScreens;

import app.ui.compose.TracksUiKt;

import app.runtime.ComposeRuntime;
import app.runtime.ComposerImpl;
import app.runtime.LocalValueMap;

import compose.ComposeLogs;

import theme.AppColors;

import vector.TextStyleHolder;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;

import shape.CornerDefaults;
import shape.CornerShape;

import measure.MeasurePolicy;

import layout.BoxMeasurePolicies;

public final class NavToolbarContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 3 each have their own rendering, and every other value
     * falls to the offline icon branch.
     */
    public final int variant;
    /**
     * Chooses between the two images, descriptions and colors inside each branch; it is final, so
     * a given instance always renders the same state.
     */
    public final boolean active;

    public NavToolbarContent(int i, boolean z) {
        this.variant = i;
        this.active = z;
}

@Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = variant;
        ModifierCompanion start = ModifierCompanion.INSTANCE;
        Unit it = Unit.INSTANCE;
        boolean z = active;
        switch (changed) {
            case 0: {
                Composer: {
                }
                ComposerImpl composer = (ComposerImpl) obj;
                // Skip recomposition when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // When active, the volume-off icon is paired with the follow_sound_unmuted
                    // text, otherwise volume-up with follow_sound_muted; the description is
                    // resolved through the composer from string resources.
                    IconKt.Icon(z ? TaggedDecoder.getVolumeOffIcon() : BuildProfileScreens.volumeUpIcon(), BuildProfileScreens.getStringRes(z ? R.string.follow_sound_unmuted : R.string.follow_sound_muted, composer), null, 0L, composer, 0, 12);
                }
                break;
            }
            case 1: {
                ComposerImpl composer2 = (ComposerImpl) obj;
                // Same skip test as variant 0: the low two bits of obj2 must equal 2 and the
                // composer must report that it may skip.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Active shows the map icon with follow_mode_map text, inactive shows the OLED
                    // HUD icon with follow_mode_oled_hud.
                    IconKt.Icon(z ? MapModeIcons.getMapIcon() : ResultUtils.getOledHudIcon(), BuildProfileScreens.getStringRes(z ? R.string.follow_mode_map : R.string.follow_mode_oled_hud, composer2), null, 0L, composer2, 0, 12);
                }
                break;
            }
            case 2: {
                ComposerImpl composer3 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Unlike variant 0, the description is the fixed follow_sound_toggle text
                    // whatever active is, and the tint is always ColorValue.primaryColor; only the
                    // image swaps.
                    IconKt.Icon(z ? TaggedDecoder.getVolumeOffIcon() : BuildProfileScreens.volumeUpIcon(), BuildProfileScreens.getStringRes(R.string.follow_sound_toggle, composer3), androidx.compose.foundation.layout.c_2.n(start, 20), ColorValue.primaryColor, composer3, 3456, 0);
                }
                break;
            }
            case 3: {
                ComposerImpl composer4 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // One CornerShape instance is passed to both withBrush and withBorderColor so
                    // the two calls use the same outline.
                    CornerShape shape = CornerDefaults.INSTANCE;
                    // Active picks selectedColor and selectedBorderColor, inactive uses
                    // neutralColor for both; withBorderColor receives width 1, that color and the
                    // shared shape.
                    Modifier clip = RouteUtils.withBorderColor(androidx.compose.foundation.a_2.b(TracksUiKt.withBrush(androidx.compose.foundation.layout.c_2.n(start, 34), shape), z ? AppColors.selectedColor : ColorValue.neutralColor, BasicShapes.rectangle), 1, z ? AppColors.selectedBorderColor : ColorValue.neutralColor, shape);
                    // The single child is placed by a column measure policy centered horizontally.
                    MeasurePolicy measurePolicy = BoxMeasurePolicies.columnMeasurePolicy(AlignmentCompanion.centerHorizontally, false);
                    // The key hash, composition-local map and materialized modifier are captured
                    // before the node starts and written into it by the setters below.
                    int cacheFlags = composer4.compositeKeyHash;
                    LocalValueMap slotTableVar = composer4.getCurrentCompositionLocalMap();
                    Modifier materialize = ModifierKt.materialize(clip, composer4);
                    // Emits a box layout node that holds the undo icon.
                    ComposeNodeCompanion.INSTANCE.getClass();
                    NodeInitializer constructor = ComposeNodeFactories.constructor;
                    // startReusableNode is balanced by end(true) after the icon; a new node is
                    // created only while the composer is inserting, otherwise the existing node is
                    // reused.
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor);
                    } else {
                        composer4.useNode();
                    }
                    ComposeRuntime.updaterSet(ComposeNodeFactories.setMeasurePolicy, measurePolicy, composer4);
                    ComposeRuntime.updaterSet(ComposeNodeFactories.setSlotTable, slotTableVar, composer4);
                    NodeSetter keyHashSetter = ComposeNodeFactories.setCompositeKeyHash;
                    // The key hash setter runs on first insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash causes no write on
                    // recomposition.
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), cacheFlags)) {
                        ComposeLogs.setNodeKey(cacheFlags, composer4, cacheFlags, keyHashSetter);
                    }
                    ComposeRuntime.updaterSet(ComposeNodeFactories.setModifier, materialize, composer4);
                    TextStyleHolder undoIcon = AppUtils.getUndoIcon();
                    String stringRes = BuildProfileScreens.getStringRes(R.string.build_undo, composer4);
                    // An inactive undo shows primaryColor at alpha 0.35, an active one at full
                    // primaryColor.
                    long colorProducer = z ? ColorValue.primaryColor : ColorValue.withAlpha(0.35f, ColorValue.primaryColor);
                    IconKt.Icon(undoIcon, stringRes, androidx.compose.foundation.layout.c_2.n(start, 17), colorProducer, composer4, 384, 0);
                    // Closes the node opened by startReusableNode; without it the composer's node
                    // and group nesting would stay open.
                    composer4.end(true);
                }
                break;
            }
            default: {
                ComposerImpl composer5 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    TextStyleHolder downloadIcon;
                    // Active shows the check-circle icon from the shared field, inactive the
                    // download icon.
                    if (z) {
                        // The check-circle icon is built once and cached.
                        downloadIcon = TracksUiKt.checkCircleIcon;
                        if (downloadIcon == null) {
                            // Runs only while the shared field is still null: builds a 24 by 24
                            // vector named Filled.CheckCircle filled with defaultFillColor, and
                            // later renders read the stored result.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = ImageVectorDefaults.defaultFillType;
                            SolidColor fill = new SolidColor(ColorValue.defaultFillColor);
                            androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
                            path.s(12.0f, 2.0f);
                            path.h(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            path.v(4.48f, 10.0f, 10.0f, 10.0f);
                            path.v(10.0f, -4.48f, 10.0f, -10.0f);
                            path.u(17.52f, 2.0f, 12.0f, 2.0f);
                            path.g();
                            path.s(10.0f, 17.0f);
                            path.r(-5.0f, -5.0f);
                            path.r(1.41f, -1.41f);
                            path.q(10.0f, 14.17f);
                            path.r(7.59f, -7.59f);
                            path.q(19.0f, 8.0f);
                            path.r(-9.0f, 9.0f);
                            path.g();
                            ImageVectorBuilder.addPath(builder, (ArrayList) path.a, fill);
                            downloadIcon = builder.build();
                            TracksUiKt.checkCircleIcon = downloadIcon;
                        }
                    } else {
                        downloadIcon = TaggedDecoder.getDownloadIcon();
                    }
                    // Each branch passes its own integer key with its string id,
                    // route_offline_ready when active and a11y_download_offline otherwise.
                    String stringResourceKeyed = z ? ComposeLogs.stringResourceKeyed(composer5, -293255812, R.string.route_offline_ready, composer5, false) : ComposeLogs.stringResourceKeyed(composer5, -293102982, R.string.a11y_download_offline, composer5, false);
                    IconKt.Icon(downloadIcon, stringResourceKeyed, null, 0L, composer5, 0, 12);
                }
                break;
            }
}
// Every branch breaks to here, so invoke returns Unit for all variants, skipped ones included.
return it;
    }
}

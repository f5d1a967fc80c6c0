/*
 * Draws a column of place-editing content from the values captured in its constructor whenever it
 * is invoked with a composer and a flags number. The column always starts with a title field whose
 * extra action is remembered from the place type and its change callback. What follows depends on
 * whether the place type is a DownloadItemReady. A ready type adds map-style controls from the
 * details state and, when that state's data source is not NETWORK, a track banner. Any other type
 * adds a bordered card built from the same type and callback.
 */
package app.map4;

import app.actions.ActionDispatcher;
import app.actions.ScreenContentLambda;
import app.data.repo.DataSource;
import app.input.lambda.Alignment;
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
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.SlotTable;
import app.ui.compose.TracksUiKt;
import border.Stroke;
import composeutil.ComposeLogs;
import search.DownloadItem;
import downloads.DownloadItemReady;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import intrinsics.Intrinsics;
import lambdas.ComposableLambdas;
import lang.Unit;
import layout.Arrangement;
import layout.EdgeInsets;
import layout.MeasurePolicy;
import layout.RowKt;
import layout.Spacer;
import material.CardLayout;
import shape.CornerDefaults;
import theme.AppColors;

public final class PlaceDetailsContent implements Function2 {
    /**
     * All fields are set once at construction, and invoke only reads them, so showing new values
     * means creating a new instance.
     */
    public final Modifier2 modifier;
    public final String title;
    public final Function1 onTitleChange;
    public final DownloadItem placeType;
    public final Function1 onPlaceTypeChange;
    public final MapTabUiState details;
    public final Function1 onEdit;
    public final Function0 onDismiss;
    public final Function0 onAction;

    public PlaceDetailsContent(Modifier2 modifier, String title, Function1 onTitleChange, DownloadItem placeType, Function1 onPlaceTypeChange, MapTabUiState details, Function1 onEdit, Function0 onDismiss, Function0 onAction) {
        this.modifier = modifier;
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.placeType = placeType;
        this.onPlaceTypeChange = onPlaceTypeChange;
        this.details = details;
        this.onEdit = onEdit;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the flags masked with 3 equal 2 and the composer is skipping. For
        // example, flags 2 while skipping skip, while flags 3, or flags 2 while not skipping, draw
        // the whole column.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The caller's modifier is wrapped with Spacer.insetsPadding first, and the padding
            // and sizing calls are then applied on top of the result.
            Modifier2 insetModifier = Spacer.insetsPadding(modifier);
            Modifier2 columnModifier = androidx.compose.foundation.layout.SizeKt.d(androidx.compose.foundation.layout.PaddingKt.i(insetModifier, 16, 8), 1.0F);
            Alignment alignment = AlignmentCompanion.centerHorizontally;
            // The column stacks its children from the top and centres them horizontally.
            MeasurePolicy measurePolicy = RowKt.columnMeasurePolicy(Arrangement.top, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            SlotTable localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierKt.materialize(columnModifier, composer);
            ComposeNodeCompanion.instance.getClass();
            NodeInitializer nodeInitializer = ComposeNodeFactories.constructor;
            // Opens the column's node. A new node is created while the composer is inserting;
            // otherwise the existing node is reused. The setters below then bring its measure
            // policy, composition locals, key hash and modifier up to date.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeInitializer);
            } else {
                composer.useNode();
            }
            ComposeRuntime.update(ComposeNodeFactories.setMeasurePolicy, measurePolicy, composer);
            ComposeRuntime.update(ComposeNodeFactories.setCompositionLocalMap, localMap, composer);
            NodeSetter setter = ComposeNodeFactories.setCompositeKeyHash;
            // The key hash is applied only when inserting or when it differs from the remembered
            // value, so an unchanged hash on recomposition causes no update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeLogs.applyCompositeKeyHash(keyHash, composer, keyHash, setter);
            }
            ComposeRuntime.update(ComposeNodeFactories.setModifier, materialized, composer);
            DownloadItem downloadItem = placeType;
            // Each replace group below wraps one piece of content and is closed with end(false),
            // so that piece can appear or disappear between compositions without shifting its
            // siblings.
            composer.startReplaceGroup(-2065874297);
            // The non-short-circuit | makes both changed calls run and record their inputs every
            // time. The dispatcher is rebuilt when either input changed or nothing has been stored
            // yet; otherwise the stored one is reused.
            boolean inputsChanged = composer.changed(downloadItem) | composer.changedInstance(onPlaceTypeChange);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == ComposerEmpty.empty) {
                remembered = new ActionDispatcher(17, downloadItem, onPlaceTypeChange);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.end(false);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 fullWidth = androidx.compose.foundation.layout.SizeKt.d(modifierCompanion, 1.0F);
            String str = title;
            // Passes the title field the current title, the title-change callback, the remembered
            // dispatcher and a full-width modifier.
            ResultUtils.titleField(str, onTitleChange, function0, fullWidth, composer, 3072, 16);
            composer.startReplaceGroup(-2065865347);
            MapTabUiState result = details;
            // This single instanceof check decides all three following groups. A ready type gets
            // the controls and possibly the banner, and any other value, including null, gets the
            // card.
            boolean ready = downloadItem instanceof DownloadItemReady;
            if (ready) {
                Spacer.render(androidx.compose.foundation.layout.SizeKt.f(modifierCompanion, 8), composer);
                Function1 function1 = onEdit;
                MapScreens.MapStyleControls(result.basemapStyle, result.isDiscoverMode, result.activeOsmCategories, result.showCommunityPois, function1, onDismiss, onAction, composer, 0);
            }
            composer.end(false);
            composer.startReplaceGroup(-2065846191);
            // The banner needs both a ready type and a data source other than NETWORK. For
            // example, a ready type with NETWORK shows the controls but no banner.
            if (result.dataSource != DataSource.NETWORK && ready) {
                Spacer.render(androidx.compose.foundation.layout.SizeKt.f(modifierCompanion, 8), composer);
                TracksUiKt.trackBanner(result.dataSource, result.dataCause, null, null, composer, 0, 8);
            }
            composer.end(false);
            composer.startReplaceGroup(-2065833728);
            if (!ready) {
                Spacer.render(androidx.compose.foundation.layout.SizeKt.f(modifierCompanion, 8), composer);
                Modifier2 cardWidth = androidx.compose.foundation.layout.SizeKt.d(modifierCompanion, 1.0F);
                Modifier2 cardModifier = ModifierKt.then(cardWidth, new EdgeInsets(3, 0));
                long cardBackground = AppColors.cardBackground;
                Stroke border = new Stroke(1, AppColors.cardBorder);
                // Draws a card with corners rounded by 20, a border of width 1 in
                // AppColors.cardBorder and the card background colour. Its content lambda captures
                // the same place type and change callback that the title field's dispatcher uses.
                CardLayout.card(cardModifier, CornerDefaults.rounded(20), cardBackground, 0L, 0.0f, 0, border, ComposableLambdas.composableLambda(-1628163184, new ScreenContentLambda(8, downloadItem, onPlaceTypeChange), composer), composer, 12779520, 24);
            }
            composer.end(false);
            // end(true) closes the column node opened by startReusableNode, after each replace
            // group has been closed with end(false).
            composer.end(true);
        }
        return Unit.instance;
    }
}

/*
 * Draws a column of read-only details for one point of interest, spaced 6 apart and aligned to the
 * start. The column shows, in order, the photos when the list is non-empty, the category label, an
 * optional community-verified line, an optional added-by line, an optional description and the OSM
 * tags section. When not expanded, it also adds a clickable label and, if a close callback was
 * given, a button. Text styles and colours are read from the typography and colour-scheme locals
 * through the composer. Each optional piece sits in its own replace group, which is always closed.
 */
package app.map4;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.input.lambda.AlignmentCompanion;
import app.input.lambda.Modifier2;
import app.input.lambda.ModifierCompanion;
import app.input.lambda.ModifierKt;
import app.lambda.ComposeNodeCompanion;
import app.lambda.ComposeNodeFactories;
import app.lambda.NodeInitializer;
import app.lambda.NodeSetter;
import app.map2.OsmTagsSection;
import app.map2.PhotoStrip;
import app.map3.BearingMath;
import app.poi.Poi;
import app.poi.PoiCategories;
import app.runtime.ComposeLocal;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.SlotTable;
import composeutil.ComposeLogs;
import font.FontFamilyHolder;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import intrinsics.Intrinsics;
import lang.Unit;
import layout.Arrangement;
import layout.ColumnArrangement;
import layout.MeasurePolicy;
import layout.RowKt;
import layout.Spacer;
import material.ButtonLayout;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.LocalTypography;
import material.TextKt;
import material.Typography;
import regex.StringSearch;

public final class PlaceInfoContent implements Function2 {
    /**
     * When expanded is true, the clickable label and the close button are left out. onClose may be
     * null, in which case no button is drawn even when the content is collapsed.
     */
    public final Poi place;
    public final boolean expanded;
    public final String label;
    public final Function1 onClick;
    public final Function0 onClose;

    public PlaceInfoContent(Poi poi, boolean z, String str, Function1 function1, Function0 function0) {
        this.place = poi;
        this.expanded = z;
        this.label = str;
        this.onClick = function1;
        this.onClose = function0;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Uses the same skip rule as the other content here: only flags whose low two bits equal
        // 2, with a skipping composer, skip drawing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColumnArrangement arrangement = Arrangement.spacedBy(6);
            Poi poi = place;
            // poi and its photos list must be non-null, because isEmpty is called on the list
            // unconditionally below.
            List<String> list = poi.photos;
            MeasurePolicy measurePolicy = RowKt.columnMeasurePolicy(arrangement, AlignmentCompanion.start, composer, 6);
            int keyHash = composer.compoundKeyHash;
            SlotTable localMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The column itself gets only the bare modifier companion, so it adds no padding or
            // size of its own.
            Modifier2 materialized = ModifierKt.materialize(modifierCompanion, composer);
            ComposeNodeCompanion.instance.getClass();
            NodeInitializer nodeInitializer = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeInitializer);
            } else {
                composer.useNode();
            }
            ComposeRuntime.update(ComposeNodeFactories.setMeasurePolicy, measurePolicy, composer);
            ComposeRuntime.update(ComposeNodeFactories.setCompositionLocalMap, localMap, composer);
            NodeSetter setter = ComposeNodeFactories.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeLogs.applyCompositeKeyHash(keyHash, composer, keyHash, setter);
            }
            ComposeRuntime.update(ComposeNodeFactories.setModifier, materialized, composer);
            composer.startReplaceGroup(1811161039);
            Map<String, String> map = poi.osmTags;
            String description = poi.description;
            String author = poi.authorLabel;
            // The photo strip appears only for a non-empty list. Its replace group is still opened
            // and closed either way.
            if (!((Collection) list).isEmpty()) {
                PhotoStrip.render(list, androidx.compose.foundation.layout.PaddingKt.j(modifierCompanion, 0.0f, 4, 1), composer, 48);
            }
            composer.end(false);
            // The category label is always shown, styled with labelLarge in the colour scheme's
            // tertiary colour.
            String categoryLabel = PoiCategories.labelOf(poi.type);
            ComposeLocal typographyLocal = LocalTypography.local;
            FontFamilyHolder labelStyle = ((Typography) composer.consume(typographyLocal)).labelLarge;
            ComposeLocal colorSchemeLocal = ColorSchemeLocal.local;
            TextKt.text(categoryLabel, null, ((ColorScheme) composer.consume(colorSchemeLocal)).tertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
            composer.startReplaceGroup(1811175726);
            // The fixed "Community Verified" line appears only when communityVerified is true, in
            // labelSmall with the primary colour.
            if (poi.communityVerified) {
                FontFamilyHolder verifiedStyle = ((Typography) composer.consume(typographyLocal)).labelSmall;
                TextKt.text("Community Verified", null, ((ColorScheme) composer.consume(colorSchemeLocal)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, verifiedStyle, composer, 6, 0, 65530);
            }
            composer.end(false);
            composer.startReplaceGroup(1811185355);
            // The author line appears only when the author is non-null and not blank. For example,
            // "admin" becomes "Added by admin", while "  " shows nothing.
            if (author != null && !StringSearch.isBlank(author)) {
                String addedBy = "Added by ".concat(author);
                FontFamilyHolder authorStyle = ((Typography) composer.consume(typographyLocal)).labelSmall;
                TextKt.text(addedBy, null, ((ColorScheme) composer.consume(colorSchemeLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, authorStyle, composer, 0, 0, 65530);
            }
            composer.end(false);
            // The description shows only when it is non-null and not blank, and either the source
            // is not "osm" or the tag map is empty. For instance, an "osm" place with two tags
            // hides its description, while one with no tags shows it.
            composer.startReplaceGroup(1811195857);
            // OSM places with tags show the tags instead of the description.
            if (description != null && !StringSearch.isBlank(description) && (!Intrinsics.areEqual(poi.source, "osm") || map.isEmpty())) {
                TextKt.text(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).bodyMedium, composer, 0, 0, 65534);
            }
            composer.end(false);
            // The tags section is drawn after the description group whatever the source, and it
            // receives the osmTags map as it stands.
            OsmTagsSection.renderOsmTags(map, composer, 0);
            composer.startReplaceGroup(1811207411);
            // The label passed in the constructor becomes clickable here, and clicking it calls
            // onClick.
            if (!expanded) {
                Spacer.render(androidx.compose.foundation.layout.SizeKt.f(modifierCompanion, 4), composer);
                BearingMath.clickableLabel(label, onClick, null, composer, 0);
                Function0 function0 = onClose;
                if (function0 != null) {
                    Modifier2 buttonModifier = androidx.compose.foundation.layout.PaddingKt.l(androidx.compose.foundation.layout.SizeKt.d(modifierCompanion, 1.0f), 0.0f, 4, 0.0f, 0.0f, 13);
                    // The button's content comes from PoiCategoryKeys.stateKey8, and the button
                    // receives onClose as its click handler.
                    ButtonLayout.button(function0, buttonModifier, false, null, null, null, null, PoiCategoryKeys.stateKey8, composer, 805306416, 508);
                }
            }
            composer.end(false);
            // Closes the column node after the last replace group has been closed.
            composer.end(true);
        }
        return Unit.instance;
    }
}

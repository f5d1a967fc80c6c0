/*
 * Supplies a two-argument function whose kind field picks one of two bodies. Kind 0 emits the
 * places card: an outer column holding PlacesDialog for selectedId, then a weighted column. That
 * column holds a header row with a title and a pill that calls onSelectAll, a grid of every
 * ChipType whose selection is read from selectedPlaces and whose toggles go to onPlaceToggled,
 * and, if either click callback is non-null, a divider and PlacesSection. Any other kind emits
 * AppTheme around a fresh kind-0 copy of this object. Both bodies return n9.a0_2.a and skip their
 * work when the low two bits of the second argument are 2 and composer.D() is true.
 */
package app.map2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.actions.ActionDispatcher;
import app.poi.ChipType;
import app.search.RouteOptionAction;
import app.theme.AppColors;
import app.theme.AppThemeKt;

import com.cyvedex.app.R;

import i1.p0_2;

import j2.n0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.runtime.g1_2;
import app.runtime.k2_2;

import w.o0_2;
import w.r0_2;

/**
 * All eleven fields are final and only read here; the default branch passes every one except kind
 * into a new instance built with kind 0.
 */
public final class MapPlacesSheet implements aa.e_2 {
    /**
     * Value 0 selects the card body; every other value selects the themed wrapper.
     */
    public final int kind;
    public final int selectedId;
    public final aa.a_2 onShowOnMap;
    public final aa.a_2 onPrimaryClick;
    public final aa.a_2 onSecondaryClick;
    public final boolean showActions;
    public final boolean showSecondary;
    public final boolean allSelected;
    public final aa.c_2 onSelectAll;
    /**
     * Only queried with contains for each ChipType, and this class never changes it; an empty set
     * shows every chip unselected.
     */
    public final Set selectedPlaces;
    public final aa.c_2 onPlaceToggled;

    /**
     * The first int is the selected id and the last is kind, so new MapPlacesSheet(id, ...,
     * toggle, 0) builds the card form.
     */
    public MapPlacesSheet(int i3, aa.a_2 function0, aa.a_2 function02, aa.a_2 function03, boolean z3, boolean z8, boolean z9, aa.c_2 function1, Set set, aa.c_2 function12, int i10) {
        this.kind = i10;
        this.selectedId = i3;
        this.onShowOnMap = function0;
        this.onPrimaryClick = function02;
        this.onSecondaryClick = function03;
        this.showActions = z3;
        this.showSecondary = z8;
        this.allSelected = z9;
        this.onSelectAll = function1;
        this.selectedPlaces = set;
        this.onPlaceToggled = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                p0.p_2 composer = (p0.p_2) obj;
                // When the second argument has low bits 2 (for example 6 & 3 == 2) and
                // composer.D() returns true, only composer.R() runs and nothing is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    b1.l_2 modifier = b1.l_2.a;
                    b1.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    float outerPadding = 16;
                    b1.o_2 padded = androidx.compose.foundation.layout.b_2.i(fullWidth, outerPadding, outerPadding);
                    float cornerRadius = 24;
                    b1.o_2 clipped = a.a_2.y(padded, c0.e_2.a(cornerRadius));
                    long surface = AppColors.surface;
                    m6.d_2 rectangleShape = p0_2.a;
                    // The surface fill is drawn with rectangleShape on the already clipped
                    // modifier, so the rounded clip of 24 gives the visible corners; a_2.a then
                    // adds the outline color.
                    b1.o_2 withBackground = androidx.compose.foundation.a_2.a(androidx.compose.foundation.a_2.b(clipped, surface, rectangleShape),
                            AppColors.outline, null, 6);
                    float borderWidth = 1;
                    // The border of width 1 uses the same 24 corner shape as the clip, so it
                    // follows the card edge, and the second 16,16 padding insets the content
                    // inside that border.
                    b1.o_2 cardModifier = androidx.compose.foundation.layout.b_2.i(j0.c_2.n(withBackground, borderWidth, AppColors.surfaceVariant, c0.e_2.a(cornerRadius)),
                            outerPadding, outerPadding);
                    float spacing = 10;
                    w.g_2 arrangement = w.j_2.h(spacing);
                    b1.e_2 horizontalAlignment = b1.b_2.q;
                    // Outer card layout node
                    w.q_2 cardPolicy = w.p_2.a(arrangement, horizontalAlignment, composer, 6);
                    int cardKeyHash = composer.P;
                    g1_2 cardLocalMap = composer.n();
                    b1.o_2 cardMaterialized = b1.a_2.c(cardModifier, composer);
                    a2.j_2 nodeConstructor = a2.k_2.b;
                    composer.a0();
                    // When composer.O is set the node is made through m with nodeConstructor,
                    // otherwise j0 runs; every nested block below repeats this, then writes the
                    // measure policy, local map, key hash and materialized modifier with the
                    // setters read here.
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    a2.i_2 setMeasurePolicy = a2.k_2.f;
                    p0.d_2.W(setMeasurePolicy, cardPolicy, composer);
                    a2.i_2 setLocalMap = a2.k_2.e;
                    p0.d_2.W(setLocalMap, cardLocalMap, composer);
                    a2.i_2 setKeyHash = a2.k_2.g;
                    // The key hash is written when O is set, or when ba.l_2.b finds that
                    // composer.M() differs from the hash read at the start of the block.
                    if (composer.O || !ba.l_2.b(composer.M(), cardKeyHash)) {
                        a3.a_2.y(cardKeyHash, composer, cardKeyHash, setKeyHash);
                    }
                    a2.i_2 setModifier = a2.k_2.d;
                    p0.d_2.W(setModifier, cardMaterialized, composer);
                    // PlacesDialog is the first child of the outer column and comes before the
                    // weighted content column.
                    MapDialogs.PlacesDialog(this.selectedId, this.onShowOnMap, composer, 0);
                    // The weight is the literal 1.0, so this check always passes.
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    // The content column takes weight 1.0 inside the outer column, next to
                    // PlacesDialog.
                    b1.o_2 weighted = j0.c_2.W(new LayoutWeightElement(1.0F, false), j0.c_2.L(composer));
                    w.q_2 contentPolicy = w.p_2.a(w.j_2.h(spacing), horizontalAlignment, composer, 6);
                    int contentKeyHash = composer.P;
                    g1_2 contentLocalMap = composer.n();
                    b1.o_2 contentMaterialized = b1.a_2.c(weighted, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, contentPolicy, composer);
                    p0.d_2.W(setLocalMap, contentLocalMap, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), contentKeyHash)) {
                        a3.a_2.y(contentKeyHash, composer, contentKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, contentMaterialized, composer);
                    // Header row with the title and the show/clear toggle
                    b1.o_2 headerWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    w.p0_2 headerPolicy = o0_2.a(w.j_2.g, b1.b_2.o, composer, 54);
                    int headerKeyHash = composer.P;
                    g1_2 headerLocalMap = composer.n();
                    b1.o_2 headerMaterialized = b1.a_2.c(headerWidth, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, headerPolicy, composer);
                    p0.d_2.W(setLocalMap, headerLocalMap, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), headerKeyHash)) {
                        a3.a_2.y(headerKeyHash, composer, headerKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, headerMaterialized, composer);
                    String header = q5.a_2.u0(R.string.map_places_osm_header, composer);
                    k2_2 localTypography = ya_2.a;
                    n0_2 headerStyle = ((wa_2) composer.l(localTypography)).m;
                    o2.t_2 fontWeight = o2.t_2.k;
                    x9_2.b(header, null, MapDialogs.secondaryTextColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 196992, 0, 65498);
                    // The same 50 corner value on all four corners forms pillShape, which is
                    // reused for both the clip and the border.
                    c0.c_2 pillCorner = new c0.c_2(50);
                    c0.d_2 pillShape = new c0.d_2(pillCorner, pillCorner, pillCorner, pillCorner);
                    b1.o_2 pillClip = a.a_2.y(modifier, pillShape);
                    boolean allSelected = this.allSelected;
                    // Colors follow allSelected: true gives primary at 0.16 for the fill and 0.6
                    // for the border, while false gives onSurfaceVariant at 0.8 and i1.y_2.c at
                    // 0.12; the pill text switches between primary and i1.y_2.c the same way.
                    b1.o_2 pill = j0.c_2.m(androidx.compose.foundation.a_2.b(pillClip,
                            allSelected ? i1.y_2.b(0.16F, AppColors.primary) : i1.y_2.b(0.8F, AppColors.onSurfaceVariant), rectangleShape), borderWidth,
                            allSelected ? i1.y_2.b(0.6F, AppColors.primary) : i1.y_2.b(0.12F, i1.y_2.c), pillShape);
                    composer.W(-1697928057);
                    aa.c_2 onSelectAll = this.onSelectAll;
                    // The click action is rebuilt when composer.g flags onSelectAll, when
                    // composer.h flags allSelected, or when composer.M() returns the p0.l_2.a
                    // marker. Otherwise the stored RouteOptionAction is reused, so it carries the
                    // allSelected value of the current pass.
                    boolean changed = composer.g(onSelectAll) | composer.h(allSelected);
                    Object rememberedPillClick = composer.M();
                    p0.p0_2 empty = p0.l_2.a;
                    if (changed || rememberedPillClick == empty) {
                        rememberedPillClick = new RouteOptionAction(onSelectAll, allSelected, 5);
                        composer.g0(rememberedPillClick);
                    }
                    aa.a_2 pillClick = (aa.a_2) rememberedPillClick;
                    composer.q(false);
                    // pillClick becomes the click handler, and 12 by 5 padding is then added
                    // inside the border.
                    b1.o_2 pillModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e(pill,
                            false, null, null, pillClick, 7), 12, 5);
                    y1.f0_2 boxPolicy = w.n_2.e(b1.b_2.a, false);
                    int pillKeyHash = composer.P;
                    g1_2 pillLocalMap = composer.n();
                    b1.o_2 pillMaterialized = b1.a_2.c(pillModifier, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, boxPolicy, composer);
                    p0.d_2.W(setLocalMap, pillLocalMap, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), pillKeyHash)) {
                        a3.a_2.y(pillKeyHash, composer, pillKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, pillMaterialized, composer);
                    String pillText;
                    // When every place is selected the pill offers clearing; otherwise it offers
                    // showing all, with the ChipType count filled into the string, so 8 types
                    // gives the argument 8.
                    if (allSelected) {
                        composer.W(1006616070);
                        pillText = q5.a_2.u0(R.string.map_places_clear_all, composer);
                        composer.q(false);
                    } else {
                        composer.W(1006751075);
                        pillText = q5.a_2.v0(R.string.map_places_show_all, new Object[]{ChipType.all().size()}, composer);
                        composer.q(false);
                    }
                    n0_2 pillStyle = ((wa_2) composer.l(localTypography)).n;
                    x9_2.b(pillText, null, allSelected ? AppColors.primary : i1.y_2.c, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, pillStyle, composer, 196608,
                            0, 65498);
                    // These two q(true) calls balance the a0 calls of the pill box and the header
                    // row, so the grid that follows becomes the next child of the content column.
                    composer.q(true);
                    composer.q(true);
                    // Category grid, two chips per row
                    w.q_2 gridPolicy = w.p_2.a(w.j_2.h(6), horizontalAlignment, composer, 6);
                    int gridKeyHash = composer.P;
                    g1_2 gridLocalMap = composer.n();
                    b1.o_2 gridMaterialized = b1.a_2.c(modifier, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeConstructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, gridPolicy, composer);
                    p0.d_2.W(setLocalMap, gridLocalMap, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), gridKeyHash)) {
                        a3.a_2.y(gridKeyHash, composer, gridKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, gridMaterialized, composer);
                    composer.W(-1697890323);
                    u9.a_2 chipTypes = ChipType.all();
                    // Each element of rows is used below as one row List of ChipType; the length
                    // of a row decides whether a filler is added.
                    ArrayList rows = o9.l_2.V0(chipTypes, 2, 2);
                    int rowCount = rows.size();
                    int rowIndex = 0;
                    while (rowIndex < rowCount) {
                        Object rowItem = rows.get(rowIndex);
                        rowIndex++;
                        List row = (List) rowItem;
                        b1.o_2 rowWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        // Within a row chips are spaced by 8 using b1.b_2.n, while the grid column
                        // spaces its rows by 6.
                        w.p0_2 rowPolicy = o0_2.a(w.j_2.h(8), b1.b_2.n, composer, 6);
                        int rowKeyHash = composer.P;
                        g1_2 rowLocalMap = composer.n();
                        b1.o_2 rowMaterialized = b1.a_2.c(rowWidth, composer);
                        a2.j_2 rowConstructor = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(rowConstructor);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                        p0.d_2.W(a2.k_2.e, rowLocalMap, composer);
                        a2.i_2 rowSetKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                            a3.a_2.y(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, rowMaterialized, composer);
                        composer.W(-378822747);
                        Iterator iterator = row.iterator();
                        r0_2 rowScope;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // rowScope is read on each pass and kept after the break, so the
                            // filler below uses the same scope as the chips.
                            rowScope = r0_2.a;
                            if (!hasNext) {
                                break;
                            }
                            ChipType chipType = (ChipType) iterator.next();
                            // Selection is looked up for each chip in selectedPlaces; toggling is
                            // left to onPlaceToggled, and this code never edits the set.
                            boolean selected = this.selectedPlaces.contains(chipType);
                            composer.W(1928861086);
                            aa.c_2 onPlaceToggled = this.onPlaceToggled;
                            // Each chip keeps its own ActionDispatcher, which is rebuilt only when
                            // onPlaceToggled or that chipType is flagged as changed, or when
                            // nothing is stored yet.
                            boolean chipChanged = composer.g(onPlaceToggled) | composer.g(chipType);
                            Object rememberedChipClick = composer.M();
                            if (chipChanged || rememberedChipClick == empty) {
                                rememberedChipClick = new ActionDispatcher(10, onPlaceToggled, chipType);
                                composer.g0(rememberedChipClick);
                            }
                            aa.a_2 chipClick = (aa.a_2) rememberedChipClick;
                            composer.q(false);
                            MapDialogs.OsmCategoryRow(chipType, selected, chipClick, rowScope.a(modifier, 1.0F), composer, 0);
                        }
                        composer.q(false);
                        composer.W(-378807447);
                        // Fill the empty half of an odd last row
                        if (row.size() == 1) {
                            // The filler gets the same rowScope.a(modifier, 1.0F) modifier as a
                            // chip, so a lone chip is sized like one in a full row.
                            w.c_2.a(rowScope.a(modifier, 1.0F), composer);
                        }
                        composer.q(false);
                        // Ends the node that a0 began for this row.
                        composer.q(true);
                    }
                    // q(false) balances W(-1697890323), and q(true) balances the a0 of the grid
                    // column.
                    composer.q(false);
                    composer.q(true);
                    composer.W(-1469164343);
                    aa.a_2 onPrimaryClick = this.onPrimaryClick;
                    aa.a_2 onSecondaryClick = this.onSecondaryClick;
                    // The divider and PlacesSection appear if at least one click callback is
                    // non-null; the other callback may still be null and is passed as is, together
                    // with the showActions and showSecondary flags.
                    if (onPrimaryClick != null || onSecondaryClick != null) {
                        u6_2.f(null, 0.0F, i1.y_2.b(0.08F, i1.y_2.c), composer, 384, 3);
                        MapDialogs.PlacesSection(this.showActions, onPrimaryClick, this.showSecondary, onSecondaryClick, composer, 0);
                    }
                    composer.q(false);
                    // The last two q(true) calls balance the content column and the outer card
                    // column.
                    composer.q(true);
                    composer.q(true);
                }
                return n9.a0_2.a;
            }
            default: {
                p0.p_2 composer = (p0.p_2) obj;
                // Same skip test as the card body: low bits 2 together with composer.D() lead only
                // to composer.R().
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    aa.c_2 onPlaceToggled = this.onPlaceToggled;
                    // A kind-0 copy carrying every other field unchanged is passed through
                    // x0.f_2.b with key -1368511010 and becomes the content of AppTheme, called
                    // with true and flags 54.
                    AppThemeKt.AppTheme(true,
                            x0.f_2.b(-1368511010, new MapPlacesSheet(this.selectedId, this.onShowOnMap, this.onPrimaryClick, this.onSecondaryClick, this.showActions, this.showSecondary, this.allSelected, this.onSelectAll, this.selectedPlaces, onPlaceToggled, 0), composer), composer,
                            54);
                }
                return n9.a0_2.a;
            }
        }
    }
}

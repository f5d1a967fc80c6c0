/*
 * Draws one of eight Compose UI bodies, chosen by the kind field, from three untyped captured
 * values that invoke casts to the types each body needs. Cases 0 to 6 each handle one kind, and
 * any other kind falls to the default body, which shows the offline regions section. Each body
 * first checks the changed flags and the composer, and then either skips or lays out nodes. Layout
 * follows a fixed order: open a node with a0(), create it or reuse it, set its measure policy,
 * local map, composite hash and modifier, draw the children, then close it with q(true). Click
 * handlers are built once and cached in the composer, and they are rebuilt only when their
 * captured inputs fail the invalid check.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyvedex.app.R;

import app.callbacks.BoundAction;
import app.components.SettingsComponents;
import app.data.OfflineRegion;
import app.map.MapController;
import app.offline.OfflineRegionsAction;
import app.offline.OfflineRegionsContent;
import app.offline.OfflineRegionsError;
import app.offline.OfflineRegionsLoaded;
import app.offline.OfflineRegionsLoading;
import app.offline.OfflineRegionsState;
import app.offline.OfflineRegionsViewModel;
import app.preferences.PreferencesContent;
import app.route.PoiTypes;
import app.route.RouteContent;
import app.sheets.SelectAction;
import app.sheets.SheetContent;
import app.shared.LabelContent;
import app.shared.SharedAction;
import app.shared.StateUpdater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l0.g6_2;
import l0.j9;
import l0.l1_2;
import l0.q1_2;
import l0.s6_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;
import l0.z3_2;

import app.runtime.j2_2;
import app.runtime.k2_2;

/**
 * Composable content lambda; {@code kind} selects which body runs and the three captured values feed it.
 */
public final class ScreenContent implements aa.e_2 {
    /**
     * Picks the body in invoke: 0 to 6 pick a matching case, and every other value, negative ones
     * included, runs the default offline regions body.
     */
    public final int kind;
    /**
     * The three captured values have no fixed meaning; each case casts them differently, so a
     * caller must place them in the slots the chosen kind reads, for example slot first holds a
     * PoiPlaceState for kind 0 but a leading content lambda for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor; kind comes last here, while the two typed constructors below set kind
     * themselves and fix the slot order for kinds 4 and 5.
     */
    public ScreenContent(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Casts the composer and the changed flags, then branches on kind; every path returns the
     * shared unit value whether it drew or skipped, and only the default body can throw, when the
     * regions state is none of the three known kinds.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentKind = kind;
        // Base modifier that every body extends, such as with fill width or padding, before
        // materializing it for a node.
        b1.l_2 modifier = b1.l_2.a;
        // Marker compared against composer.M() to tell an empty cache slot from a stored handler.
        p0.p0_2 empty = p0.l_2.a;
        n9.a0_2 unit = n9.a0_2.a;
        Object thirdValue = third;
        Object firstValue = first;
        Object secondValue = second;
        // Bodies share no state; each reads only the locals copied from the three fields above.
        switch (currentKind) {
            case 0:
                {
                    p0.p_2 composer = (p0.p_2) composerObject;
                    // Skips drawing only when the low two bits of the flags equal 2 and
                    // composer.D() is true; for example flags 6 give 6 & 3 = 2 and may skip, while
                    // flags 7 give 3 and always draw.
                    if ((((Number) changedObject).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        w.g_2 spacing = w.j_2.h(8);
                        PoiPlaceState placeState = (PoiPlaceState) firstValue;
                        MapController controller = (MapController) secondValue;
                        p0.v0_2 state = (p0.v0_2) thirdValue;
                        // Column with 8 of vertical spacing between the title and the three
                        // buttons.
                        w.q_2 columnPolicy = w.p_2.a(spacing, b1.b_2.q, composer, 6);
                        int compositeHash = composer.P;
                        p0.g1_2 localMap = composer.n();
                        b1.o_2 materializedModifier = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 nodeFactory = a2.k_2.b;
                        // The node is created with the factory when composer.O is set, and
                        // otherwise the existing one is reused via j0(); the setters below must
                        // run in this order after it.
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, columnPolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setCompositeHash = a2.k_2.g;
                        // The composite hash is written only on creation or when the stored value
                        // differs from composer.P, so an unchanged hash costs no update.
                        if (composer.O || !ba.l_2.b(composer.M(), compositeHash)) {
                            a3.a_2.y(compositeHash, composer, compositeHash, setCompositeHash);
                        }
                        p0.d_2.W(a2.k_2.d, materializedModifier, composer);
                        // Title text from a string resource, styled with field k of the typography
                        // local.
                        x9_2.b(q5.a_2.u0(R.string.build_poi_place_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ((wa_2) composer.l(ya_2.a)).k, composer, 0, 0, 65534);
                        // All three buttons share a 12 corner radius, but each gets its own shape
                        // instance.
                        float cornerRadius = 12;
                        c0.d_2 firstShape = c0.e_2.a(cornerRadius);
                        k2_2 colorSchemeLocal = t1_2.a;
                        long firstButtonColor = ((q1_2) composer.l(colorSchemeLocal)).c;
                        b1.o_2 firstButtonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        composer.W(-386074018);
                        // Only placeState and controller decide whether the cached handler is
                        // rebuilt; state is captured at build time and is not part of the check.
                        boolean firstInvalid = composer.i(placeState) | composer.i(controller);
                        Object firstCached = composer.M();
                        if (firstInvalid || firstCached == empty) {
                            // Index 0 marks the first option; the other buttons pass 1 and 2 with
                            // the same three captured values, so PoiPlaceAction tells them apart
                            // only by this number.
                            firstCached = new PoiPlaceAction(placeState, controller, state, 0);
                            composer.g0(firstCached);
                        }
                        aa.a_2 onFirstClick = (aa.a_2) firstCached;
                        composer.q(false);
                        // Filled button at full width using colour c from the colour scheme local;
                        // its label is the static PoiPlaceContent.firstOption content.
                        j9.c(onFirstClick, firstButtonModifier, false, firstShape, firstButtonColor, 0L, 0.0F, null, null,
                                PoiPlaceContent.firstOption, composer, 48, 996);
                        c0.d_2 secondShape = c0.e_2.a(cornerRadius);
                        // The second and third buttons both use colour r, so only the first button
                        // differs in colour.
                        long secondButtonColor = ((q1_2) composer.l(colorSchemeLocal)).r;
                        b1.o_2 secondButtonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        composer.W(-386046122);
                        boolean secondInvalid = composer.i(placeState) | composer.i(controller);
                        Object secondCached = composer.M();
                        if (secondInvalid || secondCached == empty) {
                            secondCached = new PoiPlaceAction(placeState, controller, state, 1);
                            composer.g0(secondCached);
                        }
                        aa.a_2 onSecondClick = (aa.a_2) secondCached;
                        composer.q(false);
                        j9.c(onSecondClick, secondButtonModifier, false, secondShape, secondButtonColor, 0L, 0.0F, null,
                                null, PoiPlaceContent.secondOption, composer, 48, 996);
                        c0.d_2 thirdShape = c0.e_2.a(cornerRadius);
                        long thirdButtonColor = ((q1_2) composer.l(colorSchemeLocal)).r;
                        b1.o_2 thirdButtonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        composer.W(-386018475);
                        boolean thirdInvalid = composer.i(placeState) | composer.i(controller);
                        Object thirdCached = composer.M();
                        if (thirdInvalid || thirdCached == empty) {
                            thirdCached = new PoiPlaceAction(placeState, controller, state, 2);
                            composer.g0(thirdCached);
                        }
                        aa.a_2 onThirdClick = (aa.a_2) thirdCached;
                        composer.q(false);
                        j9.c(onThirdClick, thirdButtonModifier, false, thirdShape, thirdButtonColor, 0L, 0.0F, null,
                                null, PoiPlaceContent.thirdOption, composer, 48, 996);
                        // Closes the column node opened before the title; it pairs with the a0()
                        // call above.
                        composer.q(true);
                    }
                    return unit;
                }
            case 1:
                {
                    p0.p_2 composer = (p0.p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        float horizontalPadding = 16;
                        // Full width row padded 16 horizontally and 12 vertically; the 16 is
                        // reused as the spacing between the leading content and the text column.
                        b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, horizontalPadding, 12);
                        b1.f_2 verticalAlignment = b1.b_2.o;
                        w.g_2 spacing = w.j_2.h(horizontalPadding);
                        x0.a_2 leadingContent = (x0.a_2) firstValue;
                        String title = (String) secondValue;
                        String subtitle = (String) thirdValue;
                        w.p0_2 rowPolicy = w.o0_2.a(spacing, verticalAlignment, composer, 54);
                        int compositeHash = composer.P;
                        p0.g1_2 localMap = composer.n();
                        b1.o_2 materializedModifier = b1.a_2.c(paddedModifier, composer);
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
                        p0.d_2.W(setLocalMap, localMap, composer);
                        a2.i_2 setCompositeHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), compositeHash)) {
                            a3.a_2.y(compositeHash, composer, compositeHash, setCompositeHash);
                        }
                        a2.i_2 setModifier = a2.k_2.d;
                        p0.d_2.W(setModifier, materializedModifier, composer);
                        // Draws the caller's leading content first, so it takes its natural width
                        // and the weighted column after it gets the remaining space.
                        leadingContent.invoke(composer, 0);
                        // The weight must be above zero; with the constant 1.0 the check passes,
                        // and the clamp below keeps 1.0 because it is not above Float.MAX_VALUE.
                        if (!(1.0F > 0.0)) {
                            String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                            throw new IllegalArgumentException(message.toString());
                        }
                        LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE
                                : 1.0F, true);
                        // Inner column with no extra spacing that stacks the title over the
                        // subtitle inside the weighted slot.
                        w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
                        int columnHash = composer.P;
                        p0.g1_2 columnLocalMap = composer.n();
                        b1.o_2 columnModifier = b1.a_2.c(element, composer);
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
                        p0.d_2.W(setLocalMap, columnLocalMap, composer);
                        if (composer.O || !ba.l_2.b(composer.M(), columnHash)) {
                            a3.a_2.y(columnHash, composer, columnHash, setCompositeHash);
                        }
                        p0.d_2.W(setModifier, columnModifier, composer);
                        k2_2 typographyLocal = ya_2.a;
                        j2.n0_2 titleStyle = ((wa_2) composer.l(typographyLocal)).j;
                        o2.t_2 fontWeight = o2.t_2.k;
                        long textColor = i1.y_2.c;
                        // Title uses style field j with a fixed text colour and font weight
                        // instead of the theme colour.
                        x9_2.b(title, null, textColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                                196992, 0, 65498);
                        j2.n0_2 subtitleStyle = ((wa_2) composer.l(typographyLocal)).l;
                        // Subtitle passes the same fixed colour together with 0.72 and uses style
                        // field l, so it stays tied to the title's colour.
                        x9_2.b(subtitle, null, i1.y_2.b(0.72F, textColor), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                subtitleStyle, composer, 384, 0, 65530);
                        // Two closes are needed: the first ends the inner column and the second
                        // ends the row, matching the two a0() calls.
                        composer.q(true);
                        composer.q(true);
                    }
                    return unit;
                }
            case 2:
                {
                    p0.p_2 composer = (p0.p_2) composerObject;
                    int flags = ((Number) changedObject).intValue();
                    aa.a_2 onDismiss = (aa.a_2) thirdValue;
                    aa.c_2 callback = (aa.c_2) secondValue;
                    z3_2 sheetState = (z3_2) firstValue;
                    if ((flags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.W(-470683878);
                        // All three captured values take part in the invalid check, so a new sheet
                        // state, callback or dismiss lambda rebuilds the handler.
                        boolean invalid = composer.g(sheetState) | composer.g(callback) | composer.g(onDismiss);
                        Object cached = composer.M();
                        if (invalid || cached == empty) {
                            // The argument order differs from the slot order: sheetState, then
                            // onDismiss from slot third, then callback from slot second.
                            cached = new SharedAction(sheetState, onDismiss, callback);
                            composer.g0(cached);
                        }
                        aa.a_2 onClick = (aa.a_2) cached;
                        composer.q(false);
                        w.k0_2 defaultPadding = l0.c0_2.a;
                        // Button coloured from field j of the colour scheme; its content is the
                        // static SheetContent.buttonContent.
                        u6_2.k(onClick, null, false, null, l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).j, composer, 13),
                                null, SheetContent.buttonContent, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 3:
                {
                    p0.p_2 composer = (p0.p_2) composerObject;
                    int flags = ((Number) changedObject).intValue();
                    c.l_2 handle = (c.l_2) secondValue;
                    SharedPreferences preferences = (SharedPreferences) firstValue;
                    if ((flags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.W(518093446);
                        // Preferences and handle drive the rebuild check; state from slot third is
                        // captured but not checked.
                        boolean invalid = composer.i(preferences) | composer.i(handle);
                        p0.v0_2 state = (p0.v0_2) thirdValue;
                        Object cached = composer.M();
                        if (invalid || cached == empty) {
                            // The trailing 11 is passed to SharedAction with the preferences,
                            // handle and state; the same class takes 16 in kind 5 and 19 in kind
                            // 6.
                            cached = new SharedAction(preferences, handle, state, 11);
                            composer.g0(cached);
                        }
                        aa.a_2 onClick = (aa.a_2) cached;
                        composer.q(false);
                        w.k0_2 defaultPadding = l0.c0_2.a;
                        u6_2.k(onClick, null, false, null, l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).j, composer, 13),
                                null, PreferencesContent.buttonContent, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 4:
                {
                    p0.p_2 composer = (p0.p_2) composerObject;
                    if ((((Number) changedObject).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Form column with 8 spacing: a title field, a type label, a scrollable
                        // grid of type options, and a note field.
                        w.g_2 spacing = w.j_2.h(8);
                        p0.v0_2 titleState = (p0.v0_2) thirdValue;
                        p0.v0_2 typeState = (p0.v0_2) firstValue;
                        p0.v0_2 noteState = (p0.v0_2) secondValue;
                        b1.e_2 horizontalAlignment = b1.b_2.q;
                        w.q_2 columnPolicy = w.p_2.a(spacing, horizontalAlignment, composer, 6);
                        int compositeHash = composer.P;
                        p0.g1_2 localMap = composer.n();
                        b1.o_2 materializedModifier = b1.a_2.c(modifier, composer);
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
                        p0.d_2.W(setLocalMap, localMap, composer);
                        a2.i_2 setCompositeHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), compositeHash)) {
                            a3.a_2.y(compositeHash, composer, compositeHash, setCompositeHash);
                        }
                        a2.i_2 setModifier = a2.k_2.d;
                        p0.d_2.W(setModifier, materializedModifier, composer);
                        // The field shows the current title value, so each change written through
                        // the state makes the field show the new text.
                        String title = (String) titleState.getValue();
                        b1.o_2 titleModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        composer.W(-307109043);
                        Object titleCached = composer.M();
                        // The cache is checked only for emptiness, so the handler is built once
                        // for this position and keeps the titleState it first saw.
                        if (titleCached == empty) {
                            titleCached = new StateUpdater(titleState, 26);
                            composer.g0(titleCached);
                        }
                        aa.c_2 onTitleChange = (aa.c_2) titleCached;
                        composer.q(false);
                        // Title field uses the RouteContent label; it passes true where the note
                        // field passes false and 3, 2, so the two fields are set up differently.
                        g6_2.a(title, onTitleChange, titleModifier, false, false, null, RouteContent.titleFieldLabel, null,
                                null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                        x9_2.b(q5.a_2.u0(R.string.route_poi_type_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ((wa_2) composer.l(ya_2.a)).n, composer, 0, 0, 65534);
                        // The type grid fills the width, is given 180 as a height bound, and
                        // scrolls vertically, so a long type list stays inside that area.
                        b1.o_2 scrollModifier = j0.c_2.W(androidx.compose.foundation.layout.c_2.h(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 0.0F, 180, 1), j0.c_2.L(composer));
                        w.q_2 typesPolicy = w.p_2.a(w.j_2.h(4), horizontalAlignment, composer, 6);
                        int typesHash = composer.P;
                        p0.g1_2 typesLocalMap = composer.n();
                        b1.o_2 typesModifier = b1.a_2.c(scrollModifier, composer);
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(setMeasurePolicy, typesPolicy, composer);
                        p0.d_2.W(setLocalMap, typesLocalMap, composer);
                        if (composer.O || !ba.l_2.b(composer.M(), typesHash)) {
                            a3.a_2.y(typesHash, composer, typesHash, setCompositeHash);
                        }
                        p0.d_2.W(setModifier, typesModifier, composer);
                        composer.W(-41386887);
                        ArrayList types = PoiTypes.list;
                        // Checks that the shared type list is not null before it is split into
                        // rows.
                        ba.l_2.g(types, "<this>");
                        // Two type options per row
                        ArrayList rows = o9.l_2.V0(types, 2, 2);
                        int size = rows.size();
                        int index = 0;
                        // Manual index loop over the rows; each pass opens a row node, draws its
                        // chips, adds a filler if needed, and closes the row.
                        while (index < size) {
                            Object rowItem = rows.get(index);
                            index++;
                            List row = (List) rowItem;
                            b1.o_2 rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                            // Each row places its options with 6 of spacing and weight 1.0 each,
                            // so two options split the width evenly.
                            w.p0_2 rowPolicy = w.o0_2.a(w.j_2.h(6), b1.b_2.n, composer, 6);
                            int rowHash = composer.P;
                            p0.g1_2 rowLocalMap = composer.n();
                            b1.o_2 rowMaterializedModifier = b1.a_2.c(rowModifier, composer);
                            a2.l_2.g.getClass();
                            a2.j_2 rowNodeFactory = a2.k_2.b;
                            composer.a0();
                            if (composer.O) {
                                composer.m(rowNodeFactory);
                            } else {
                                composer.j0();
                            }
                            p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                            p0.d_2.W(a2.k_2.e, rowLocalMap, composer);
                            a2.i_2 setRowHash = a2.k_2.g;
                            if (composer.O || !ba.l_2.b(composer.M(), rowHash)) {
                                a3.a_2.y(rowHash, composer, rowHash, setRowHash);
                            }
                            p0.d_2.W(a2.k_2.d, rowMaterializedModifier, composer);
                            composer.W(-36656216);
                            Iterator iterator = ((Iterable) row).iterator();
                            w.r0_2 rowScope;
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                rowScope = w.r0_2.a;
                                if (!hasNext) {
                                    break;
                                }
                                // Each type is a pair of key and label: the key is compared and
                                // stored, and the label is only shown.
                                n9.k_2 pair = (n9.k_2) iterator.next();
                                String key = (String) pair.a;
                                String label = (String) pair.b;
                                // An option is selected when typeState holds its key; for example
                                // if it holds "b", only the chip keyed "b" is marked.
                                boolean selected = ba.l_2.b((String) typeState.getValue(), key);
                                composer.W(240000821);
                                // The select handler depends only on the key; typeState is
                                // captured at build time and is not part of the check.
                                boolean keyChanged = composer.g(key);
                                Object selectCached = composer.M();
                                if (keyChanged || selectCached == empty) {
                                    // Selecting writes this key into typeState, which changes
                                    // which chip shows as selected on the next draw.
                                    selectCached = new SelectAction(key, typeState, 2);
                                    composer.g0(selectCached);
                                }
                                aa.a_2 onSelect = (aa.a_2) selectCached;
                                composer.q(false);
                                // Chip with its label content and weight 1.0 in the row scope.
                                l1_2.c(selected, onSelect, x0.f_2.b(-1052616616, new LabelContent(label, 7), composer),
                                        rowScope.a(modifier, 1.0F), false, null, null, null, null, composer, 384);
                            }
                            composer.q(false);
                            composer.W(-36632997);
                            // Keeps a lone last option at half width
                            if (row.size() == 1) {
                                // Adds an empty weight 1.0 box beside the single chip, so with
                                // five types the fifth chip takes half the row instead of all of
                                // it.
                                w.c_2.a(rowScope.a(modifier, 1.0F), composer);
                            }
                            composer.q(false);
                            composer.q(true);
                        }
                        // Ends the row loop group and closes the scrolling types column before the
                        // note field is added to the outer column.
                        composer.q(false);
                        composer.q(true);
                        String note = (String) noteState.getValue();
                        b1.o_2 noteModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        composer.W(-307041900);
                        Object noteCached = composer.M();
                        // Built once like the title handler, capturing noteState on first
                        // composition.
                        if (noteCached == empty) {
                            noteCached = new StateUpdater(noteState, 27);
                            composer.g0(noteCached);
                        }
                        aa.c_2 onNoteChange = (aa.c_2) noteCached;
                        composer.q(false);
                        g6_2.a(note, onNoteChange, noteModifier, false, false, null, RouteContent.noteFieldLabel, null,
                                null, null, null, false, 3, 2, null, null, composer, 1573296, 905969664, 7602104);
                        // Closes the outer form column opened at the start of this kind.
                        composer.q(true);
                    }
                    return unit;
                }
            case 5:
                {
                    p0.p_2 composer = (p0.p_2) composerObject;
                    int flags = ((Number) changedObject).intValue();
                    aa.c_2 callback = (aa.c_2) firstValue;
                    MapController controller = (MapController) secondValue;
                    if ((flags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.W(37964064);
                        // Rebuilds when the controller or the callback changes; state is captured
                        // but not checked.
                        boolean invalid = composer.i(controller) | composer.g(callback);
                        p0.v0_2 state = (p0.v0_2) thirdValue;
                        Object cached = composer.M();
                        if (invalid || cached == empty) {
                            cached = new SharedAction(controller, callback, state, 16);
                            composer.g0(cached);
                        }
                        aa.a_2 onClick = (aa.a_2) cached;
                        composer.q(false);
                        w.k0_2 defaultPadding = l0.c0_2.a;
                        // Button coloured from field w of the colour scheme, with
                        // RouteContent.actionButtonContent inside.
                        u6_2.k(onClick, null, false, null, l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).w, composer, 13),
                                null, RouteContent.actionButtonContent, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 6:
                {
                    p0.p_2 composer = (p0.p_2) composerObject;
                    int flags = ((Number) changedObject).intValue();
                    Context context = (Context) secondValue;
                    OfflineRegionsViewModel viewModel = (OfflineRegionsViewModel) firstValue;
                    if ((flags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.W(-916649734);
                        // Rebuilds only when the view model or the context changes; state from
                        // slot third is captured but not checked.
                        boolean invalid = composer.i(viewModel) | composer.i(context);
                        p0.v0_2 state = (p0.v0_2) thirdValue;
                        Object cached = composer.M();
                        if (invalid || cached == empty) {
                            // Note the order: the view model, then state, then context, with 19 as
                            // the trailing number.
                            cached = new SharedAction(viewModel, state, context, 19);
                            composer.g0(cached);
                        }
                        aa.a_2 onClick = (aa.a_2) cached;
                        composer.q(false);
                        float buttonSize = 48;
                        // Fixed 48 by 48 button size; unlike kinds 2, 3 and 5, it passes a
                        // modifier, which is why its flag values differ.
                        b1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.q(modifier, buttonSize, buttonSize, 12);
                        w.k0_2 defaultPadding = l0.c0_2.a;
                        u6_2.k(onClick, buttonModifier, false, null, l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).w, composer,
                                13), null, OfflineRegionsContent.iconContent, composer, 805306416, 492);
                    }
                    return unit;
                }
            default:
                {
                    p0.p_2 composer = (p0.p_2) composerObject;
                    int flags = ((Number) changedObject).intValue();
                    j2_2 regionsState = (j2_2) secondValue;
                    OfflineRegionsViewModel viewModel = (OfflineRegionsViewModel) firstValue;
                    if ((flags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        float horizontalPadding = 16;
                        // Header row padded 16 horizontally and 10 vertically, holding the icon,
                        // the heading and the optional empty text.
                        b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(modifier, horizontalPadding, 10);
                        b1.f_2 verticalAlignment = b1.b_2.o;
                        w.p0_2 rowPolicy = w.o0_2.a(w.j_2.a, verticalAlignment, composer, 48);
                        int compositeHash = composer.P;
                        p0.g1_2 localMap = composer.n();
                        b1.o_2 materializedModifier = b1.a_2.c(paddedModifier, composer);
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
                        p0.d_2.W(setLocalMap, localMap, composer);
                        a2.i_2 setCompositeHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), compositeHash)) {
                            a3.a_2.y(compositeHash, composer, compositeHash, setCompositeHash);
                        }
                        a2.i_2 setModifier = a2.k_2.d;
                        p0.d_2.W(setModifier, materializedModifier, composer);
                        // Section icon first, then the heading, which takes the remaining width
                        // through a weight of 1.0.
                        SettingsComponents.SectionIcon(mb.b_2.s0(), composer, 0);
                        String heading = q5.a_2.u0(R.string.settings_offline_regions, composer);
                        k2_2 typographyLocal = ya_2.a;
                        j2.n0_2 headingStyle = ((wa_2) composer.l(typographyLocal)).j;
                        k2_2 colorSchemeLocal = t1_2.a;
                        long headingColor = ((q1_2) composer.l(colorSchemeLocal)).q;
                        if (!(1.0F > 0.0)) {
                            String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                            throw new IllegalArgumentException(message.toString());
                        }
                        // Heading gets weight 1.0 plus 16 of start padding from the icon, in
                        // colour q of the scheme.
                        x9_2.b(heading,
                                androidx.compose.foundation.layout.b_2.l(new LayoutWeightElement(1.0F > Float.MAX_VALUE
                                ? Float.MAX_VALUE : 1.0F, true), horizontalPadding, 0.0F, 0.0F, 0.0F, 14), headingColor,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 65528);
                        // The regions are known only in the loaded state; loading and error both
                        // leave regions null, so the empty text is skipped for them.
                        OfflineRegionsState current = (OfflineRegionsState) regionsState.getValue();
                        OfflineRegionsLoaded loaded;
                        if (current instanceof OfflineRegionsLoaded) {
                            loaded = (OfflineRegionsLoaded) current;
                        } else {
                            loaded = null;
                        }
                        List regions;
                        if (loaded != null) {
                            regions = loaded.regions;
                        } else {
                            regions = null;
                        }
                        composer.W(1683754650);
                        // The no regions message appears in the header only when the state is
                        // loaded and the list is empty; a loaded list with items shows nothing
                        // here.
                        if (regions != null && regions.isEmpty()) {
                            String emptyText = q5.a_2.u0(R.string.settings_no_regions, composer);
                            j2.n0_2 emptyStyle = ((wa_2) composer.l(typographyLocal)).k;
                            x9_2.b(emptyText, null, ((q1_2) composer.l(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, emptyStyle, composer, 0, 0, 65530);
                        }
                        composer.q(false);
                        // Closes the header row; the state-specific content below is drawn after
                        // it, as a sibling.
                        composer.q(true);
                        // State is read again, so the branch below follows the current value at
                        // this point rather than the one read for the header.
                        OfflineRegionsState state = (OfflineRegionsState) regionsState.getValue();
                        // While loading, a full width row with 8 of bottom padding holds a single
                        // progress indicator.
                        if (state instanceof OfflineRegionsLoading) {
                            composer.W(-1020398659);
                            b1.o_2 loadingModifier = androidx.compose.foundation.layout.b_2.l(
                                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 8, 7);
                            w.p0_2 loadingPolicy = w.o0_2.a(w.j_2.e, b1.b_2.n, composer, 6);
                            int loadingHash = composer.P;
                            p0.g1_2 loadingLocalMap = composer.n();
                            b1.o_2 loadingMaterializedModifier = b1.a_2.c(loadingModifier, composer);
                            composer.a0();
                            if (composer.O) {
                                composer.m(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            p0.d_2.W(setMeasurePolicy, loadingPolicy, composer);
                            p0.d_2.W(setLocalMap, loadingLocalMap, composer);
                            if (composer.O || !ba.l_2.b(composer.M(), loadingHash)) {
                                a3.a_2.y(loadingHash, composer, loadingHash, setCompositeHash);
                            }
                            p0.d_2.W(setModifier, loadingMaterializedModifier, composer);
                            s6_2.a(0.0F, 0, 0, 31, 0L, 0L, null, composer);
                            composer.q(true);
                            composer.q(false);
                        } else if (state instanceof OfflineRegionsError) {
                            composer.W(-1019861894);
                            // The error carries a string resource id, which is turned into text
                            // and shown with 16 and 8 padding in colour w.
                            String message = s1.c_2.b0(((OfflineRegionsError) state).messageRes, composer);
                            long errorColor = ((q1_2) composer.l(colorSchemeLocal)).w;
                            float smallPadding = 8;
                            x9_2.b(message, androidx.compose.foundation.layout.b_2.i(modifier, horizontalPadding,
                                    smallPadding), errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48,
                                    0, 131064);
                            composer.W(-1279813306);
                            boolean viewModelChanged = composer.i(viewModel);
                            Object retryCached = composer.M();
                            // The retry handler depends only on the view model and calls
                            // OfflineRegionsAction with code 2.
                            if (viewModelChanged || retryCached == empty) {
                                retryCached = new OfflineRegionsAction(viewModel, 2);
                                composer.g0(retryCached);
                            }
                            aa.a_2 onRetry = (aa.a_2) retryCached;
                            composer.q(false);
                            // Retry button padded 16 horizontally with 8 below, and given 48 for
                            // its minimum height.
                            b1.o_2 retryModifier = androidx.compose.foundation.layout.c_2.q(
                                    androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.b_2.j(
                                    modifier, horizontalPadding, 0.0F, 2), 0.0F, 0.0F, 0.0F, smallPadding, 7), 0.0F, 48,
                                    13);
                            w.k0_2 defaultPadding = l0.c0_2.a;
                            u6_2.i(onRetry, retryModifier, false, null, l0.c0_2.f(0L, ((q1_2) composer.l(colorSchemeLocal)).j,
                                    0L, 0L, composer, 13), null, null, OfflineRegionsContent.retryContent, composer,
                                    805306416, 492);
                            composer.q(false);
                        } else {
                            // Loading and error are handled above, so only the loaded state is
                            // expected here; any other subtype throws after its group is closed.
                            if (!(state instanceof OfflineRegionsLoaded)) {
                                composer.W(-1279842716);
                                composer.q(false);
                                throw new f2.e_2();
                            }
                            composer.W(-1018718242);
                            Iterable loadedRegions = (Iterable) ((OfflineRegionsLoaded) state).regions;
                            aa.c_2 onOpen = (aa.c_2) thirdValue;
                            // Each region gets one row with an optional open handler and a remove
                            // handler, each cached in its own group.
                            for (OfflineRegion region : (Iterable<OfflineRegion>) loadedRegions) {
                                composer.W(-1279780115);
                                aa.a_2 onClick;
                                // Only regions with a non-blank path can be opened
                                if (!ja.o_2.p0(region.path)) {
                                    composer.W(1683835633);
                                    // The open handler is rebuilt when the open callback from slot
                                    // third or the region changes, and it binds both under code
                                    // 26.
                                    boolean openInvalid = composer.g(onOpen) | composer.i(region);
                                    Object openCached = composer.M();
                                    if (openInvalid || openCached == empty) {
                                        openCached = new BoundAction(26, onOpen, region);
                                        composer.g0(openCached);
                                    }
                                    onClick = (aa.a_2) openCached;
                                    composer.q(false);
                                } else {
                                    // A region without a usable path gets a null open handler, and
                                    // RegionRow receives it as is.
                                    onClick = null;
                                }
                                composer.q(false);
                                composer.W(1683842716);
                                // The remove handler binds the view model and the region under
                                // code 27 and is rebuilt when either changes.
                                boolean removeInvalid = composer.i(viewModel) | composer.i(region);
                                Object removeCached = composer.M();
                                if (removeInvalid || removeCached == empty) {
                                    removeCached = new BoundAction(27, viewModel, region);
                                    composer.g0(removeCached);
                                }
                                aa.a_2 onRemove = (aa.a_2) removeCached;
                                composer.q(false);
                                // Draws the row with the region, the possibly null open handler
                                // and the remove handler.
                                SettingsComponents.RegionRow(region, onClick, onRemove, composer, 0);
                            }
                            composer.q(false);
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 4 constructor; it stores titleState in third, typeState in first and noteState in
     * second, the slots case 4 reads them from.
     */
    public ScreenContent(p0.v0_2 titleState, p0.v0_2 typeState, p0.v0_2 noteState) {
        kind = 4;
        third = titleState;
        first = typeState;
        second = noteState;
    }

    /**
     * Kind 5 constructor; it stores the callback in first and the controller in second, the
     * reverse of its parameter order, to match case 5.
     */
    public ScreenContent(MapController controller, aa.c_2 callback, p0.v0_2 state) {
        kind = 5;
        second = controller;
        first = callback;
        third = state;
    }
}

/*
 * Draws one lazy-list item per call to f, whose four arguments are the item scope, the index into
 * currency, the composer and the changed flags. The value field picks the item type, and the items
 * field carries that type's collaborator. Kind 0 shows a geocoding result with a three-argument
 * click callback, and kind 1 shows a bitmap with a p0.v0_2. Any other kind hands the feature and a
 * one-argument callback to j0.e_2.j. All branches run the same skip check before reading
 * currency.get(index).
 */
package app.search;

import android.graphics.Bitmap;
import androidx.compose.foundation.layout.LayoutWeightElement;
import app.dto.GeocodingFeatureDto;
import app.dto.GeocodingGeometry;
import app.dto.GeocodingPropertiesDto;
import app.map2.BitmapUpdateAction;
import app.navigation.ScreenContentLambda2;
import app.theme.AppColors;
import com.cyvedex.app.R;
import java.util.ArrayList;
import java.util.List;
import l0.j9;
import l0.r4_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;
import app.runtime.k2_2;

/** Item content for lazy lists, selected by {@code value}. */
public final class SearchResultItem extends ba.m_2 implements aa.g_2 {
    /**
     * 0 gives the search-result card, 1 the bitmap card, and any other value the delegated row.
     */
    public final int value;
    public final List currency;
    /**
     * Each branch casts this differently, so a value of the wrong type for the chosen kind throws
     * ClassCastException at the cast.
     */
    public final Object items;

    public SearchResultItem(List list, Object obj, int i) {
        super(4);
        this.value = i;
        this.currency = list;
        this.items = obj;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.value) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int index = ((Number) obj2).intValue();
                p0.p_2 composer = (p0.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                aa.f_2 onClick = (aa.f_2) this.items;
                int dirty;
                // The 0x6 bits are filled with 4 or 2 from composer.g(itemScope) only when the
                // caller left them empty; the index bits, 32 or 16, are added the same way inside
                // the test below.
                if ((changed & 6) == 0) {
                    dirty = (composer.g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Skip when nothing changed and the composer allows skipping
                if ((((changed & 0x30) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 0x93) == 146
                        && composer.D()) {
                    composer.R();
                    return n9.a0_2.a;
                }
                GeocodingFeatureDto geocodingFeatureDto = (GeocodingFeatureDto) this.currency.get(index);
                composer.W(229790430);
                GeocodingGeometry geometry = geocodingFeatureDto.geometry;
                GeocodingPropertiesDto properties = geocodingFeatureDto.properties;
                List list = geometry.coordinates;
                // ListItemAction reads coordinates 0 and 1, so a feature with fewer than two draws
                // nothing. q(false) still runs, so the W(229790430) call is matched on this early
                // return too.
                if (list.size() < 2) {
                    composer.q(false);
                    return n9.a0_2.a;
                }
                b1.l_2 baseModifier = b1.l_2.a;
                float weight = 1.0F;
                b1.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
                float outerInset = 48;
                b1.o_2 inset = androidx.compose.foundation.layout.c_2.q(fullWidth, outerInset, outerInset, 12);
                float cornerRadius = 14;
                b1.o_2 card = j0.c_2.m(androidx.compose.foundation.a_2.b(a.a_2.y(inset, c0.e_2.a(cornerRadius)),
                        AppColors.surface, i1.p0_2.a), 1, AppColors.outline, c0.e_2.a(cornerRadius));
                h2.h role = new h2.h(0);
                // Remember the click action for this feature
                composer.W(-1516587850);
                boolean inputsChanged = composer.g(onClick) | composer.i(list) | composer.i(geocodingFeatureDto);
                Object remembered = composer.M();
                // The click action is rebuilt when onClick, the coordinate list or the feature
                // differs from the last composition, or when the slot still holds p0.l_2.a;
                // otherwise the stored instance is reused.
                if (inputsChanged || remembered == p0.l_2.a) {
                    remembered = new ListItemAction(onClick, list, geocodingFeatureDto);
                    composer.g0(remembered);
                }
                aa.a_2 clickAction = (aa.a_2) remembered;
                composer.q(false);
                b1.o_2 clickableCard = androidx.compose.foundation.a_2.e(card, false, null, role, clickAction, 3);
                float spacing = 10;
                b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(clickableCard, 12, spacing);
                b1.f_2 verticalAlignment = b1.b_2.o;
                w.p0_2 rowPolicy = w.o0_2.a(w.j_2.h(spacing), verticalAlignment, composer, 54);
                // The key hash and locals are captured before a0(), and composer.O selects
                // m(nodeFactory) or j0(). Then a2.k_2.f, e, g and d are applied in that order with
                // the policy, locals, hash and materialized modifier; g is applied only when O is
                // set or the stored value differs.
                int rowKeyHash = composer.P;
                p0.g1_2 rowLocals = composer.n();
                b1.o_2 rowMaterialized = b1.a_2.c(rowModifier, composer);
                a2.j_2 nodeFactory = a2.k_2.b;
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                a2.i_2 setMeasurePolicy = a2.k_2.f;
                p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
                a2.i_2 setLocals = a2.k_2.e;
                p0.d_2.W(setLocals, rowLocals, composer);
                a2.i_2 setKeyHash = a2.k_2.g;
                if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                    a3.a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                a2.i_2 setModifier = a2.k_2.d;
                p0.d_2.W(setModifier, rowMaterialized, composer);
                o1.f_2 placeIcon = j0.b_2.c0();
                long iconTint = AppColors.accent;
                r4_2.b(placeIcon, null, androidx.compose.foundation.layout.c_2.n(baseModifier, 18), iconTint, composer,
                        432, 0);
                if (!(1.0F > 0.0)) {
                    String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                    throw new IllegalArgumentException(message.toString());
                }
                LayoutWeightElement weightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE
                        ? Float.MAX_VALUE : weight, true);
                // The column repeats the row's node sequence with the same factory and setters,
                // using the weight element as its modifier so it takes the space beside the icon.
                w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
                int columnKeyHash = composer.P;
                p0.g1_2 columnLocals = composer.n();
                b1.o_2 columnMaterialized = b1.a_2.c(weightElement, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
                p0.d_2.W(setLocals, columnLocals, composer);
                if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                    a3.a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                p0.d_2.W(setModifier, columnMaterialized, composer);
                String name = properties.name;
                composer.W(-1319172917);
                // A null name falls back to the search_hint string, so the title text passed to
                // x9_2.b is never null.
                String str2 = name == null ? q5.a_2.u0(R.string.search_hint, composer) : name;
                composer.q(false);
                k2_2 typographyLocal = ya_2.a;
                j2.n0_2 titleStyle = ((wa_2) composer.l(typographyLocal)).k;
                o2.t_2 fontWeight = o2.t_2.k;
                long textColor = i1.y_2.c;
                x9_2.b(str2, null, textColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer,
                        196992, 3120, 55258);
                String strJ = u2.l_2.j(properties.city, properties.state, properties.country);
                composer.W(-1319142695);
                // The line built by u2.l_2.j from city, state and country is drawn only when
                // non-empty, in a color from i1.y_2.b with 0.72 and textColor.
                if (strJ.length() > 0) {
                    j2.n0_2 subtitleStyle = ((wa_2) composer.l(typographyLocal)).o;
                    x9_2.b(strJ, null, i1.y_2.b(0.72F, textColor), 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            subtitleStyle, composer, 384, 3120, 55290);
                }
                composer.q(false);
                // The two q(true) calls follow the two a0() openings, column then row, and the
                // last q(false) answers W(229790430); each earlier W has its own q(false).
                composer.q(true);
                composer.q(true);
                composer.q(false);
                return n9.a0_2.a;
            }
            case 1: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int index = ((Number) obj2).intValue();
                p0.p_2 composer = (p0.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 0x93) == 146
                        && composer.D()) {
                    composer.R();
                    return n9.a0_2.a;
                }
                Bitmap bitmap = (Bitmap) this.currency.get(index);
                composer.W(-448562314);
                c0.d_2 cornerShape = c0.e_2.a(12);
                float size = 132;
                b1.o_2 cardModifier = androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.foundation.layout.c_2.f(b1.l_2.a, size), size, 220);
                composer.W(1232463768);
                boolean bitmapChanged = composer.i(bitmap);
                Object remembered = composer.M();
                // The click action is rebuilt only when the bitmap changes or the slot holds
                // p0.l_2.a, and it receives the bitmap along with items cast to p0.v0_2.
                if (bitmapChanged || remembered == p0.l_2.a) {
                    remembered = new BitmapUpdateAction(0, bitmap, (p0.v0_2) this.items);
                    composer.g0(remembered);
                }
                aa.a_2 clickAction = (aa.a_2) remembered;
                composer.q(false);
                // The card uses cardModifier's sizes of 132 and 220 and the corner shape of 12.
                // Its content is a ScreenContentLambda2 for the same bitmap, wrapped by x0.f_2.b
                // under a fixed key.
                j9.a(androidx.compose.foundation.a_2.e(cardModifier, false, null, null, clickAction, 7), cornerShape,
                        0L, 0L, 0.0F, 0.0F, null, x0.f_2.b(2036168220, new ScreenContentLambda2(bitmap, 2), composer),
                        composer, 12582912, 124);
                composer.q(false);
                return n9.a0_2.a;
            }
            default: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int index = ((Number) obj2).intValue();
                p0.p_2 composer = (p0.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 0x93) == 146
                        && composer.D()) {
                    composer.R();
                    return n9.a0_2.a;
                }
                // Unlike the other branches, currency is cast to ArrayList here, so any kind other
                // than 0 and 1 requires the constructor to receive an ArrayList, or the cast
                // throws.
                GeocodingFeatureDto geocodingFeatureDto2 = (GeocodingFeatureDto) ((ArrayList) this.currency).get(index);
                composer.W(323846429);
                j0.e_2.j(geocodingFeatureDto2, (aa.c_2) this.items, composer, 0);
                composer.q(false);
                return n9.a0_2.a;
            }
        }
    }
}

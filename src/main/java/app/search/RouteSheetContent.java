/*
 * Draws a Poi in one of several ways, chosen by `kind`. Kinds 0, 1 and 3 show only the name. Kind
 * 2 shows the name, formatted with the distance along the track when kmAlongTrack is set. Every
 * other kind builds a spaced column with a photo strip, a category label, a distance line, an
 * optional description and the OSM tags section, in that order. Each branch applies the same skip
 * check on the change flags before it draws anything.
 */
package app.search;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.map2.OsmTagsSection;
import app.map2.PhotoStrip;
import app.poi.Poi;
import app.poi.PoiCategories;

import java.util.List;
import java.util.Map;

import l0.q1_2;
import l0.t1_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.runtime.k2_2;

public final class RouteSheetContent implements aa.e_2 {
    public final int kind;
    public final Poi route;

    public RouteSheetContent(Poi poi, int kind) {
        this.kind = kind;
        this.route = poi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(this.route.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            case 1:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(this.route.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            case 2:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    Poi poi = this.route;
                    Double km = poi.kmAlongTrack;
                    String name = poi.name;
                    composer.W(55494859);
                    // With kmAlongTrack set, the chip text comes from route_poi_chip_with_km with
                    // the arguments [km, name]; for example km 12.5 and name "Hut" are both
                    // formatted into that resource. With no value, the raw name is shown.
                    String stringWithArgs = km != null ? BuildProfileScreens.getStringWithArgs(R.string.route_poi_chip_with_km, new Object[]{km, name}, composer) : name;
                    // The group around the lookup is opened and closed on both paths, so the slot
                    // layout stays the same whether or not km is null.
                    composer.q(false);
                    x9_2.b(stringWithArgs, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            case 3:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(this.route.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            default:
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    float spacing = 4;
                    // The same 4 is used for the column arrangement and as the padding argument on
                    // the photo strip.
                    w.g_2 arrangement = w.j_2.h(spacing);
                    Poi poi = this.route;
                    List photos = poi.photos;
                    w.q_2 columnMeasurePolicy = w.p_2.a(arrangement, b1.b_2.q, composer, 6);
                    int compoundKeyHash = composer.P;
                    p0.g1_2 slotTable = composer.n();
                    b1.l_2 modifier = b1.l_2.a;
                    b1.o_2 materialize = b1.a_2.c(modifier, composer);
                    a2.j_2 constructor = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, columnMeasurePolicy, composer);
                    p0.d_2.W(a2.k_2.e, slotTable, composer);
                    a2.i_2 setCompositeKeyHash = a2.k_2.g;
                    if (composer.O || !ba.l_2.b(composer.M(), compoundKeyHash)) {
                        a3.a_2.y(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                    }
                    p0.d_2.W(a2.k_2.d, materialize, composer);
                    composer.W(-2005344571);
                    Map osmTags = poi.osmTags;
                    // The strip is drawn only for a non-empty list; photos must not be null,
                    // because isEmpty() is called on it unconditionally.
                    if (!photos.isEmpty()) {
                        PhotoStrip.showPhotos(photos, androidx.compose.foundation.layout.b_2.j(modifier, 0.0F, spacing, 1), composer, 48);
                    }
                    composer.q(false);
                    // The category label uses PoiCategories.labelOf on poi.type, with the style
                    // and colour read through typographyLocal and colorSchemeLocal.
                    String label = PoiCategories.labelOf(poi.type);
                    k2_2 typographyLocal = ya_2.a;
                    j2.n0_2 labelStyle = ((wa_2) composer.l(typographyLocal)).m;
                    k2_2 colorSchemeLocal = t1_2.a;
                    x9_2.b(label, null, ((q1_2) composer.l(colorSchemeLocal)).j, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                    Number number = poi.kmAlongTrack;
                    composer.W(-2005327872);
                    // The distance line appears only when kmAlongTrack is set; its value is
                    // converted to a double and becomes the single argument of
                    // route_poi_distance_along.
                    if (number != null) {
                        String distanceText = BuildProfileScreens.getStringWithArgs(R.string.route_poi_distance_along, new Object[]{Double.valueOf(number.doubleValue())}, composer);
                        j2.n0_2 distanceStyle = ((wa_2) composer.l(typographyLocal)).l;
                        x9_2.b(distanceText, null, ((q1_2) composer.l(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, distanceStyle, composer, 0, 0, 65530);
                    }
                    composer.q(false);
                    String description = poi.description;
                    composer.W(-2005314923);
                    // OSM descriptions are only shown when there are no OSM tags to render instead.
                    if (description != null && !ja.o_2.p0(description) && (!ba.l_2.b(poi.source, "osm") || osmTags.isEmpty())) {
                        x9_2.b(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((wa_2) composer.l(typographyLocal)).k, composer, 0, 0, 65534);
                    }
                    composer.q(false);
                    // The tag section is called in every case, after the description, and receives
                    // the map even when it is empty.
                    OsmTagsSection.renderOsmTags(osmTags, composer, 0);
                    // Closes the details column opened at the start of this branch.
                    composer.q(true);
                }
                return n9.a0_2.a;
        }
    }
}

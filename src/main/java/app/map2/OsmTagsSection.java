/*
 * Renders selected OSM tags from a map as one text line each, label then value, in the order of
 * osmTagLabels. Keys missing from the map, or whose values make ja.o_2.p0 return true, are
 * skipped, and elevation gets a metre suffix when the value lacks one. Before returning, it stores
 * an OsmTagsRowLambda holding the same map and flags in the scope from composer.v(), when that
 * scope is non-null.
 */
package app.map2;

import j2.n0_2;

import java.util.List;
import java.util.Map;

import l0.q1_2;
import l0.t1_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.runtime.m1_2;

public abstract class OsmTagsSection {
    /**
     * The order of this list is the display order, and keys outside the list are never shown,
     * whatever the map holds.
     */
    public static final List osmTagLabels = o9.m_2.b0(new n9.k_2[]{new n9.k_2("opening_hours", "Hours"),
            new n9.k_2("drinking_water", "Drinking water"), new n9.k_2("ele", "Elevation"), new n9.k_2("fee", "Fee"),
            new n9.k_2("operator", "Operator"), new n9.k_2("website", "Website")});

    public static final void renderOsmTags(Map osmTags, p0.p_2 composer, int i3) {
        composer.Y(-1793306341);
        if ((((composer.i(osmTags) ? 4 : 2) | i3) & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            // An empty map emits nothing and returns after storing a variant-0 lambda, so the
            // variant-1 storage at the end is skipped.
            if (osmTags.isEmpty()) {
                m1_2 scope = composer.v();
                if (scope != null) {
                    scope.d = new OsmTagsRowLambda(i3, 0, osmTags);
                    return;
                }
                return;
            }
            for (n9.k_2 pair : (List<n9.k_2>) osmTagLabels) {
                String key = (String) pair.a;
                String label = (String) pair.b;
                String value = (String) osmTags.get(key);
                if (value != null) {
                    // A value for which ja.o_2.p0 returns true is treated like a missing key.
                    if (ja.o_2.p0(value)) {
                        value = null;
                    }
                    if (value == null) {
                        continue;
                    }
                    // Elevation values without a unit are in metres
                    if (ba.l_2.b(key, "ele") && !ja.v_2.T(value, "m", false)) {
                        value = value.concat(" m");
                    }
                    String line = a3.a_2.p(label, ": ", value);
                    n0_2 style = ((wa_2) composer.l(ya_2.a)).l;
                    x9_2.b(line, null, ((q1_2) composer.l(t1_2.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                            65530);
                }
            }
        }
        m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new OsmTagsRowLambda(i3, 1, osmTags);
        }
    }
}

/*
 * Picks a hex line color for a surface or way description. The first part is reduced to a surface
 * class through SurfaceCatalog: paved classes map to green and loose ones to amber. Otherwise the
 * whole lowercased text is checked for "unknown" (grey) and for path, track or trail (amber), and
 * anything else gets the caller's fallback.
 */
package app.map;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import routing.geo.SurfaceCatalog;

public abstract class RouteColorResolver {
    /**
     * Hex colors keyed by profile name. The mtb variants and "direct" share one amber, road and
     * commute share a green, and walking and trail-running share another green.
     */
    public static final Object colorsByRoadType = o9.z_2.U(new n9.k_2("road", "#22C55E"), new n9.k_2("gravel", "#F59E0B"), new n9.k_2("gravel-quiet", "#F59E0B"), new n9.k_2("mtb", "#D97706"), new n9.k_2("mtb-trail", "#D97706"), new n9.k_2("mtb-medium", "#D97706"), new n9.k_2("mtb-tour", "#D97706"), new n9.k_2("commute", "#22C55E"), new n9.k_2("direct", "#D97706"), new n9.k_2("walking", "#10B981"), new n9.k_2("trail-running", "#10B981"));

    public static final String resolveColor(String roadType, String fallbackColorHex) {
        ba.l_2.g(fallbackColorHex, "fallbackColorHex");
        String surfaceClass = null;
        String trimmed;
        String lowercase;
        // The whole text is kept lowercase for the second switch, so "Track" matches there but
        // "track;grade2" does not.
        if (roadType != null && (trimmed = ja.o_2.G0(roadType).toString()) != null) {
            lowercase = trimmed.toLowerCase(Locale.ROOT);
            ba.l_2.f(lowercase, "toLowerCase(...)");
        } else {
            lowercase = null;
        }
        Set knownSurfaces = SurfaceCatalog.knownSurfaces;
        // The first ';'-separated part is normalized to a known surface, else "unknown".
        if (roadType != null) {
            String firstPart = (String) o9.l_2.s0(ja.o_2.z0(roadType, new char[]{';'}));
            if (firstPart != null) {
                String firstTrimmed = ja.o_2.G0(firstPart).toString();
                if (firstTrimmed != null) {
                    Locale locale = Locale.ROOT;
                    ba.l_2.f(locale, "ROOT");
                    surfaceClass = firstTrimmed.toLowerCase(locale);
                    ba.l_2.f(surfaceClass, "toLowerCase(...)");
                }
            }
            if (surfaceClass == null) {
                surfaceClass = "";
            }
            // An empty first part, as in ";asphalt", becomes "unknown" without a catalog lookup.
            if (surfaceClass.length() != 0) {
                if (!SurfaceCatalog.knownSurfaces.contains(surfaceClass)) {
                    surfaceClass = (String) ((Map) SurfaceCatalog.aliases).get(surfaceClass);
                    if (surfaceClass == null) {
                        surfaceClass = "unknown";
                    }
                }
            } else {
                surfaceClass = "unknown";
            }
        } else {
            surfaceClass = "unknown";
        }
        // The surface class takes precedence over the whole-text checks; the "unknown" class has
        // no case here and falls through to them.
        switch (surfaceClass) {
            case "gravel":
                return "#F59E0B";
            case "ground":
                return "#F59E0B";
            case "asphalt":
                return "#22C55E";
            case "concrete":
                return "#22C55E";
            case "unpaved":
                return "#F59E0B";
            case "dirt":
                return "#F59E0B";
            case "sand":
                return "#F59E0B";
            case "paved":
                return "#22C55E";
            default:
                break;
        }
        // For a null roadType the class is "unknown" and lowercase is null, so the fallback is
        // returned.
        if (lowercase != null) {
            switch (lowercase) {
                case "unknown":
                    return "#9CA3AF";
                case "path":
                    return "#F59E0B";
                case "track":
                    return "#F59E0B";
                case "trail":
                    return "#F59E0B";
                default:
                    break;
            }
        }
        return fallbackColorHex;
    }
}

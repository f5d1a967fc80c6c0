package app.map;

import lambdas.Checks;

/**
 * Stateless, so a single shared instance is used.
 */
public final class TrackingStopListener implements org.maplibre.android.maps.j0_2 {
    public static final TrackingStopListener INSTANCE = new TrackingStopListener();

    @Override
    public final void a(org.maplibre.android.maps.w_2 map) {
        Checks.checkParameter(map, "map");
        // The two steps sit in separate try blocks, so an exception in the first does not skip the
        // second. Exceptions from either step never leave this method.
        try {
            org.maplibre.android.location.u_2 locationComponent = map.j;
            if (locationComponent.n) {
                locationComponent.f();
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        try {
            if (map.j.n) {
                org.maplibre.android.maps.n0_2 style = map.h();
                // The second step runs only when a style is present and its f flag is set.
                if (style != null && style.f) {
                    map.j.j(false);
                }
            }
        } catch (Exception e2) {
            String message2 = e2.getMessage();
        }
    }
}

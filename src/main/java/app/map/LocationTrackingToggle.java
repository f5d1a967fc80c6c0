/*
 * Map-ready callback that acts on the map's location component only when its n flag is true: mode
 * 0 sets p and calls d(), and any other mode calls f().
 */
package app.map;

public final class LocationTrackingToggle implements org.maplibre.android.maps.j0_2 {
    public final int mode;

    public LocationTrackingToggle(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a(org.maplibre.android.maps.w_2 map) {
        switch (mode) {
            case 0:
                ba.l_2.g(map, "map");
                // Exceptions raised here are caught and only their message is read, so the
                // callback returns normally either way.
                try {
                    org.maplibre.android.location.u_2 location = map.j;
                    if (location.n) {
                        location.p = true;
                        location.d();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            default:
                ba.l_2.g(map, "map");
                try {
                    org.maplibre.android.location.u_2 location = map.j;
                    if (location.n) {
                        location.f();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
        }
    }
}

/*
 * The handler is fetched from clickHandlerSource on every click, so it can change between clicks
 * without re-registering this relay.
 */
package app.map;

import app.search.StateResetAction;

import org.maplibre.android.geometry.LatLng;

/** Forwards map clicks to the current click handler, if one is set. */
public final class MapClickRelay implements org.maplibre.android.maps.v_2 {
    public final StateResetAction clickHandlerSource;

    public MapClickRelay(StateResetAction clickHandlerSource) {
        this.clickHandlerSource = clickHandlerSource;
    }

    @Override
    public final boolean a(LatLng point) {
        ba.l_2.g(point, "point");
        aa.e_2 handler = (aa.e_2) clickHandlerSource.invoke();
        // Returns true only after a handler ran; with no handler it returns false.
        if (handler != null) {
            handler.invoke(point.b(), point.c());
            return true;
        }
        return false;
    }
}

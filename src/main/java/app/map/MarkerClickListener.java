package app.map;

import app.poi.Poi;

import java.util.LinkedHashMap;

/** Looks up the POI behind a clicked marker and passes it to the manager's click callback. */
public final class MarkerClickListener implements dc.o_2 {
    public final PoiMarkerManager manager;

    public MarkerClickListener(PoiMarkerManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean a(dc.a_2 annotation) {
        // The cast to dc.p_2 throws ClassCastException for any other annotation type.
        dc.a_2 marker = (dc.p_2) annotation;
        PoiMarkerManager manager = this.manager;
        Poi poi = (Poi) ((LinkedHashMap) manager.poisById).get(marker.a());
        // An id with no POI returns false and the click is not consumed.
        if (poi != null) {
            ((aa.c_2) manager.onPoiClick).invoke(poi);
            return true;
        }
        return false;
    }
}

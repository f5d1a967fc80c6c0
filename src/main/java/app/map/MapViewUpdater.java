package app.map;

import android.content.Context;
import android.view.View;

import app.dto.RouteGeoJsonDto;
import app.map3.CameraUpdates;
import app.map3.MapScreens;
import app.runtime.CounterState;
import app.runtime.MutableState;
import functions.Function1;
import lambdas.Checks;
import values.UnitValue;

import java.util.List;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/**
 * Update callback for the map view. The route is redrawn on every call while a holder exists. The
 * camera moves only when a new stamp arrives.
 */
public final class MapViewUpdater implements Function1 {
    public final MutableState routeState;
    public final Context context;
    public final List points;
    public final List selectedPoints;
    public final RouteGeoJsonDto route;
    public final List labels;
    public final List segments;
    public final SurfaceStyle surface;
    public final String title;
    public final String subtitle;
    public final String unit;
    public final Object payload;
    public final List tags;
    public final List notes;
    public final List extras;
    public final int width;
    public final int height;
    public final List cameraCenter;
    public final int stamp;
    public final CounterState counter;

    public MapViewUpdater(MutableState routeState, Context context, List points, List selectedPoints, RouteGeoJsonDto route, List labels, List segments, SurfaceStyle surface, String title, String subtitle, String unit, List payload, List tags, List notes, List extras, int width, int height, List cameraCenter, int stamp, CounterState counter) {
        this.routeState = routeState;
        this.context = context;
        this.points = points;
        this.selectedPoints = selectedPoints;
        this.route = route;
        this.labels = labels;
        this.segments = segments;
        this.surface = surface;
        this.title = title;
        this.subtitle = subtitle;
        this.unit = unit;
        this.payload = payload;
        this.tags = tags;
        this.notes = notes;
        this.extras = extras;
        this.width = width;
        this.height = height;
        this.cameraCenter = cameraCenter;
        this.stamp = stamp;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object object) {
        View view = (org.maplibre.android.maps.h0_2) object;
        Checks.checkParameter(view, "it");
        // With no holder yet, neither the route nor the camera is touched.
        MapHolder holder = (MapHolder) this.routeState.getValue();
        if (holder != null) {
            // The view's current height goes along with the fixed width and height values.
            int viewHeight = view.getHeight();
            RouteOverlay.updateRoute(this.context, holder, this.points, this.selectedPoints, this.route, this.labels,
                    this.segments, this.surface, this.title, this.subtitle, this.unit, (List) this.payload, this.tags,
                    this.notes, this.extras, viewHeight, this.width, this.height);

            List center = this.cameraCenter;
            if (center != null) {
                CounterState counter = this.counter;
                int lastStamp = counter.getIntValue();
                int newStamp = this.stamp;
                // Move the camera once per new stamp
                if (newStamp != lastStamp && center.size() >= 2) {
                    // The stamp is recorded before the move, so an equal stamp on later calls
                    // leaves the camera where the user put it.
                    counter.setIntValue(newStamp);
                    // The center is [lng, lat], so index 1 is the latitude.
                    LatLng target = new LatLng(((Number) center.get(1)).doubleValue(), ((Number) center.get(0)).doubleValue());
                    double tilt = MapScreens.clampToRange(0.0, 60.0);
                    // Zoom is fixed at 14 and bearing at 0. Only the tilt comes from the clamp.
                    CameraPosition cameraPosition = new CameraPosition(target, 14.0, tilt, 0.0, null);
                    holder.map.b(CameraUpdates.fromPosition(cameraPosition));
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Callback run with the ready map. It stores the map and places the camera at
 * RouteUiState.cameraCache, or at defaultCamera when no cache exists. It adds a
 * CameraIdleCallback, wrapping a kind 0 ActionAdapter, to the map's e.g list. If
 * onCameraController is set, it receives a CameraController for the map. Last, it records styleUrl
 * and loads that style through RouteUiState.setStyleFromUrl with a StyleLoadedHandler.
 */
package app.map;

import android.content.Context;

import app.map3.CameraUpdates;
import app.map3.MapScreens;
import app.mapstyle.StyleLoadedHandler;
import app.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/**
 * Once the map is ready: stores it, moves the camera to the cached (or default) position,
 * registers the camera-idle callback, hands out a [CameraController] and applies the style.
 */
public final class MapReadyCallback2 implements org.maplibre.android.maps.j0_2 {
    public final MutableState mapState;

    /**
     * Optional receiver of a CameraController; it may be null.
     */
    public final Function1 onCameraController;

    public final MutableState styleUrlState;

    public final String styleUrl;

    public final MutableState cameraIdleState;

    public final MutableState state;

    public final Context context;

    public final InterceptingMapView mapView;

    public final MutableState source;

    public final MutableState mapViewState;

    public final MutableState current;

    public MapReadyCallback2(MutableState mapState, Function1 onCameraController, MutableState styleUrlState, String styleUrl, MutableState cameraIdleState, MutableState state, Context context, InterceptingMapView mapView, MutableState source, MutableState mapViewState, MutableState current) {
        this.mapState = mapState;
        this.onCameraController = onCameraController;
        this.styleUrlState = styleUrlState;
        this.styleUrl = styleUrl;
        this.cameraIdleState = cameraIdleState;
        this.state = state;
        this.context = context;
        this.mapView = mapView;
        this.source = source;
        this.mapViewState = mapViewState;
        this.current = current;
    }

    @Override
    public final void a(org.maplibre.android.maps.w_2 map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.mapState.setValue(map);
        // Kind 0 reads the callback from cameraIdleState on each call, so replacing that state's
        // value later redirects camera values without registering again.
        ActionAdapter onCameraIdle = new ActionAdapter(this.cameraIdleState, 0);
        CameraSnapshot cameraSnapshot = RouteUiState.cameraCache;
        // Falls back to defaultCamera only when no cached snapshot exists, so the first map shows
        // the default view and later maps reuse the cached position.
        if (cameraSnapshot == null) {
            cameraSnapshot = RouteUiState.defaultCamera;
        }
        LatLng latLng = new LatLng(cameraSnapshot.lat, cameraSnapshot.lng);
        double zoom = cameraSnapshot.zoom;
        // Tilt and bearing match CameraController.moveTo, but the zoom comes from the snapshot and
        // the update goes through map.i instead of map.b.
        double tilt = MapScreens.clampToRange(0.0d, 60.0d);
        map.i(CameraUpdates.newCameraPosition(new CameraPosition(latLng, zoom, tilt, 0.0d, null)));
        CameraIdleCallback cameraIdleCallback = new CameraIdleCallback(map, onCameraIdle, 1);
        map.e.g.add(cameraIdleCallback);
        Function1 function1 = this.onCameraController;
        // When no receiver is given, no controller is created.
        if (function1 != null) {
            function1.invoke(new CameraController(map));
        }
        // As in MapLoadCallback, the URL is recorded before the load starts, so later comparisons
        // see it as current.
        this.styleUrlState.setValue(this.styleUrl);
        RouteUiState.setStyleFromUrl(map, this.styleUrl, new StyleLoadedHandler(this.state, this.context, this.mapView, map, this.source, this.mapViewState, this.current, 2));
    }
}

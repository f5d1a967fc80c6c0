/*
 * Callback run with the ready map. It stores the map in mapState, records styleUrl in
 * styleUrlState, then asks RouteUiState.setStyleFromUrl to load that style. The style load gets a
 * LocationShareCallback carrying the track, range, state and counter fields. Apart from mapState,
 * styleUrlState and styleUrl, this class's fields are only passed on to that callback.
 */
package app.map;

import app.dto.Track;
import app.runtime.CounterState;
import app.runtime.MutableState;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the ready map, remembers the requested style and applies it to the map.
 */
public final class MapLoadCallback implements org.maplibre.android.maps.j0_2 {
    public final MutableState mapState;
    public final MutableState styleUrlState;
    public final String styleUrl;
    public final long timestamp;
    public final MutableState state;
    public final Context context;

    public final InterceptingMapView mapView;

    public final Track track;

    public final List begin;

    public final List range;

    public final String properties;

    public final MutableState source;

    public final MutableState current;

    /**
     * Counter handed through to the style callback; RouteBoundsCoroutine only fits the route while
     * such a counter is non-zero.
     */
    public final CounterState loadedSrcs;

    public MapLoadCallback(MutableState mapState, MutableState styleUrlState, String styleUrl, long timestamp, MutableState state, Context context, InterceptingMapView mapView, Track track, List begin, List range, String properties, MutableState source, MutableState current, CounterState loadedSrcs) {
        this.mapState = mapState;
        this.styleUrlState = styleUrlState;
        this.styleUrl = styleUrl;
        this.timestamp = timestamp;
        this.state = state;
        this.context = context;
        this.mapView = mapView;
        this.track = track;
        this.begin = begin;
        this.range = range;
        this.properties = properties;
        this.source = source;
        this.current = current;
        this.loadedSrcs = loadedSrcs;
    }

    @Override
    public final void a(org.maplibre.android.maps.w_2 map) {
        // A null map throws here, before any state is touched.
        Intrinsics.checkNotNullParameter(map, "map");
        this.mapState.setValue(map);
        // The URL is recorded before the style load starts, so StyleUpdateCoroutine2, which
        // compares against styleUrlState, treats this URL as already applied even while it is
        // still loading.
        this.styleUrlState.setValue(this.styleUrl);
        SystemClock.elapsedRealtime();
        // The map passed in is also handed to the callback, so the callback works on this same map
        // instance.
        RouteUiState.setStyleFromUrl(map, this.styleUrl, new LocationShareCallback(this.timestamp, this.state, this.context, this.mapView, map, this.track, this.begin, this.range, this.properties, this.source, this.current, this.loadedSrcs));
    }
}

/*
 * Captures eleven repositories, state objects and callbacks at construction. When invoked with a
 * composer as its first argument, it forwards all eleven to MapScreens.MapOverlayScreen and
 * returns Unit. The captured values never change after construction, so every invocation renders
 * with the same inputs.
 */
package app.map4;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import app.data.repo.GeocodingCache;
import app.data.repo.PoiRepository;
import app.data.repo.RoutingRepository;
import app.data.repo.TrackRepository;
import app.lambda.MapState;
import app.map3.MapScreens;
import app.search.RoutingProfileStore;
import n9.Unit;
import app.runtime.p_2;

public final class MapTabLoaderCallback implements Function2 {
    public final Function1 onSearch;
    public final MapState locationSource;
    public final RoutingRepository layerSource;
    public final GeocodingCache mapSource;
    public final Function2 onAction;
    public final Function0 onDismiss;
    public final Function1 onToggle;
    public final PoiRepository poiSource;
    public final RoutingProfileStore routeSource;
    public final Function0 onSelect;
    public final TrackRepository source;

    public MapTabLoaderCallback(TrackRepository source, GeocodingCache mapSource, RoutingRepository layerSource, RoutingProfileStore routeSource, MapState locationSource, PoiRepository poiSource, Function0 onSelect, Function0 onDismiss, Function1 onSearch, Function1 onToggle, Function2 onAction, int changed) {
        this.source = source;
        this.mapSource = mapSource;
        this.layerSource = layerSource;
        this.routeSource = routeSource;
        this.locationSource = locationSource;
        this.poiSource = poiSource;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onSearch = onSearch;
        this.onToggle = onToggle;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a p_2, or the cast throws ClassCastException before anything
        // is forwarded.
        p_2 composer = (p_2) obj;
        // The flags handed on are computed from the same constant on every call rather than taken
        // from the caller.
        int changedFlags = p0.d_2.a0(200705);
        // Argument order here differs from field declaration order but matches the constructor's
        // parameter order. When adding or moving a parameter, keep the constructor, this call and
        // MapOverlayScreen in step.
        MapScreens.MapOverlayScreen(this.source, this.mapSource, this.layerSource, this.routeSource, this.locationSource, this.poiSource, this.onSelect, this.onDismiss, this.onSearch, this.onToggle, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Single callback class with three behaviours, chosen by the constructor used. Kinds 0 and 1 take
 * a loaded map style. The first time, when the map holder is empty, they build the route overlay
 * and store it there. On later styles they re-add badge, navigation and wind vane images and
 * refresh the stored state's POI markers. Both paths then bump a counter state. Kind 2 takes a
 * Boolean and stores it. If true, it requests the current location and shows any pending shared
 * location; if false, it drops the pending location and shows a toast.
 */
package app.map;

import app.data.repo.RoutingRepository;
import app.dto.TrackDto;
import app.lambda.MapState;
import app.map3.MapScreens;
import app.map4.MapTabLocationListener;
import app.search.RoutingProfileStore;
import app.search.StateResetAction;
import search.SearchViewModel;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import com.cyvedex.app.R;

import java.util.List;

public final class LocationShareCallback implements aa.c_2 {
    public final p0.v0_2 mapHolder;
    public final Context context;
    /**
     * The Object-typed fields hold different types per kind, and invoke casts each back. target,
     * for instance, is an InterceptingMapView for kind 0, a map view handle for kind 1 and a
     * SearchViewModel for kind 2.
     */
    public final Object target;
    public final Object map;
    public final Object stateRef;
    public final Object items;
    public final Object layerList;
    public final Object labelHolder;
    public final p0.v0_2 stateHolder;
    public final p0.v0_2 pendingLocation;
    public final Object callback;
    /**
     * Set only by the constructors to 0, 1 or 2, and it selects the branch taken in invoke.
     */
    public final int kind;

    /**
     * Kind 0 constructor. The counter state is kept in callback.
     */
    public LocationShareCallback(long j, p0.v0_2 mutableState, Context context, InterceptingMapView interceptingMapView, org.maplibre.android.maps.w_2 mapInstance, TrackDto trackDto, List list, List list2, String str, p0.v0_2 mutableState2, p0.v0_2 mutableState3, p0.a1_2 counterState) {
        this.kind = 0;
        this.mapHolder = mutableState;
        this.context = context;
        this.target = interceptingMapView;
        this.map = mapInstance;
        this.stateRef = trackDto;
        this.items = list;
        this.layerList = list2;
        this.labelHolder = str;
        this.stateHolder = mutableState2;
        this.pendingLocation = mutableState3;
        this.callback = counterState;
    }

    /**
     * Kind 1 constructor. It differs from kind 0 only in the type of map view it keeps.
     */
    public LocationShareCallback(p0.v0_2 mutableState, Context context, org.maplibre.android.maps.h0_2 mapViewHandle, org.maplibre.android.maps.w_2 mapInstance, TrackDto trackDto, List list, List list2, String str, long j, p0.v0_2 mutableState2, p0.v0_2 mutableState3, p0.a1_2 counterState) {
        this.kind = 1;
        this.mapHolder = mutableState;
        this.context = context;
        this.target = mapViewHandle;
        this.map = mapInstance;
        this.stateRef = trackDto;
        this.items = list;
        this.layerList = list2;
        this.labelHolder = str;
        this.stateHolder = mutableState2;
        this.pendingLocation = mutableState3;
        this.callback = counterState;
    }

    /**
     * Kind 2 constructor, which reuses the fields with another mapping. stateHolder holds the
     * controller holder read in invoke, map holds the coroutine scope, and stateRef holds a holder
     * handed to showSharedLocation. items, layerList and labelHolder hold the profile store,
     * repository and map state, and callback holds a one-argument function.
     */
    public LocationShareCallback(p0.v0_2 mutableState, Context context, p0.v0_2 mutableState2, SearchViewModel searchViewModel, p0.v0_2 mutableState3, ma.d0_2 scope, p0.v0_2 mutableState4, RoutingProfileStore routingProfileStore, RoutingRepository routingRepository, MapState mapState, aa.c_2 function1) {
        this.kind = 2;
        this.mapHolder = mutableState;
        this.context = context;
        this.stateHolder = mutableState2;
        this.target = searchViewModel;
        this.pendingLocation = mutableState3;
        this.map = scope;
        this.stateRef = mutableState4;
        this.items = routingProfileStore;
        this.layerList = routingRepository;
        this.labelHolder = mapState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                InterceptingMapView interceptingMapView = (InterceptingMapView) this.target;
                org.maplibre.android.maps.w_2 mapInstance = (org.maplibre.android.maps.w_2) this.map;
                TrackDto trackDto = (TrackDto) this.stateRef;
                List list = (List) this.items;
                List list2 = (List) this.layerList;
                String str = (String) this.labelHolder;
                p0.a1_2 counterState = (p0.a1_2) this.callback;
                org.maplibre.android.maps.n0_2 mapStyle = (org.maplibre.android.maps.n0_2) obj;
                ba.l_2.g(mapStyle, "style");
                SystemClock.elapsedRealtime();
                p0.v0_2 mutableState = this.mapHolder;
                Object value = mutableState.getValue();
                Context context = this.context;
                // First style load builds the overlay; later loads only re-register images and refresh markers.
                if (value == null) {
                    ba.l_2.d(mapInstance);
                    // The overlay result becomes the holder's value, so later styles take the else
                    // path. Each reset action wraps one holder with its own code, 17 and 18 here.
                    mutableState.setValue(RouteOverlay.buildRouteView(context, interceptingMapView, mapInstance, mapStyle, trackDto, list, list2, str, new StateResetAction(this.stateHolder, 17), new StateResetAction(this.pendingLocation, 18)));
                } else {
                    PoiBadges.addBadgeImages(context, mapStyle);
                    RouteOverlay.addNavigationIcons(context, mapStyle);
                    WindArrows.addVaneImage(context, mapStyle);
                    // The holder is read again and cast, and the refresh runs only when that value
                    // is non-null.
                    RouteMapAnnotationState routeMapAnnotationState = (RouteMapAnnotationState) mutableState.getValue();
                    if (routeMapAnnotationState != null) {
                        routeMapAnnotationState.poiMarkerManager.refresh();
                    }
                }
                // Runs after either path, once per style received.
                counterState.i(counterState.h() + 1);
                break;
            case 1:
                org.maplibre.android.maps.h0_2 mapViewHandle = (org.maplibre.android.maps.h0_2) this.target;
                org.maplibre.android.maps.w_2 mapInstance2 = (org.maplibre.android.maps.w_2) this.map;
                TrackDto trackDto2 = (TrackDto) this.stateRef;
                List list3 = (List) this.items;
                List list4 = (List) this.layerList;
                String str2 = (String) this.labelHolder;
                p0.a1_2 counterState2 = (p0.a1_2) this.callback;
                org.maplibre.android.maps.n0_2 mapStyle2 = (org.maplibre.android.maps.n0_2) obj;
                p0.v0_2 mutableState2 = this.mapHolder;
                Object value2 = mutableState2.getValue();
                Context context2 = this.context;
                if (value2 == null) {
                    // Same as kind 0, with reset codes 19 and 20.
                    mutableState2.setValue(RouteOverlay.buildRouteView(context2, mapViewHandle, mapInstance2, mapStyle2, trackDto2, list3, list4, str2, new StateResetAction(this.stateHolder, 19), new StateResetAction(this.pendingLocation, 20)));
                } else {
                    PoiBadges.addBadgeImages(context2, mapStyle2);
                    RouteOverlay.addNavigationIcons(context2, mapStyle2);
                    WindArrows.addVaneImage(context2, mapStyle2);
                    RouteMapAnnotationState routeMapAnnotationState2 = (RouteMapAnnotationState) mutableState2.getValue();
                    if (routeMapAnnotationState2 != null) {
                        routeMapAnnotationState2.poiMarkerManager.refresh();
                    }
                }
                counterState2.i(counterState2.h() + 1);
                break;
            default:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                ma.d0_2 scope = (ma.d0_2) this.map;
                p0.v0_2 mutableState3 = (p0.v0_2) this.stateRef;
                RoutingProfileStore routingProfileStore = (RoutingProfileStore) this.items;
                RoutingRepository routingRepository = (RoutingRepository) this.layerList;
                MapState mapState = (MapState) this.labelHolder;
                aa.c_2 function1 = (aa.c_2) this.callback;
                Boolean boolValueOf = (Boolean) obj;
                boolean booleanValue = boolValueOf;
                // The Boolean is stored in mapHolder before branching, whichever way the branch
                // goes.
                this.mapHolder.setValue(boolValueOf);
                Context context3 = this.context;
                p0.v0_2 mutableState4 = this.pendingLocation;
                if (booleanValue) {
                    // The controller is read from stateHolder at call time. The listener wraps the
                    // view model with code 0.
                    MapScreens.requestCurrentLocation(context3, (MapScreenController) this.stateHolder.getValue(), new MapTabLocationListener(searchViewModel, 0));
                    // A pending shared location holds (latitude, longitude, label).
                    n9.q_2 sharedLocation = (n9.q_2) mutableState4.getValue();
                    if (sharedLocation != null) {
                        // The holder is cleared before showSharedLocation runs, so each pending
                        // location is shown once. For example, (48.1, 11.5, "Home") is passed as
                        // latitude 48.1, longitude 11.5 and label "Home", and the holder is left
                        // null.
                        mutableState4.setValue(null);
                        MapScreens.showSharedLocation(((Number) sharedLocation.a).doubleValue(), ((Number) sharedLocation.b).doubleValue(), mapState, function1, context3, routingProfileStore, routingRepository, (String) sharedLocation.c, scope, mutableState3);
                    }
                } else {
                    // On false, any pending location is dropped without being shown, and a toast
                    // with duration 1 (Toast.LENGTH_LONG) reports it.
                    mutableState4.setValue(null);
                    Toast.makeText(context3, context3.getString(R.string.location_not_shared), 1).show();
                }
                // Kind 2 returns here, while kinds 0 and 1 break out to the shared return, so
                // every kind yields unit.
                return n9.a0_2.a;
        }
        return n9.a0_2.a;
    }
}

/*
 * Packs two dozen unrelated one-argument callbacks into one class: the constructor stores a kind
 * and two captured values, and invoke switches on the kind to cast those values and the single
 * argument to the types that branch needs. Branches cover ride outcomes, permission results, a
 * location fallback, compass, memory-trim and lifecycle registrations, content for lazy rows and
 * columns, view model factories, updates to map, search and track state, and HTTP client setup.
 * Nothing is shared between calls except the captured values, so the kind and the objects passed
 * at construction must match the branch that will run, or the casts fail.
 */
package app.actions;

import functions.a_2;
import functions.c_2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.widget.Toast;

import app.auth.RunnableHolder;
import app.background.MultiStepSuspendLambda;
import app.background.OfflineTask;
import app.build.screen.BuildProfileScreens;
import app.callbacks.SwitchLambda;
import app.callbacks2.ObserverHolder;
import app.coroutines.DelayedTask;
import app.coroutines.StartupSuspendLambda;
import app.data.repo.GeocodingCache;
import app.data.repo.OfflinePackRepository;
import app.data.repo.PoiRepository;
import app.data.repo.TrackRepository;
import app.dto.DiscoverRouteItemDto;
import app.dto.TrackMapItemDto;
import app.garage.LifecycleObserverAdapter;
import app.garage.RideAlreadyApplied;
import app.garage.RideComposables;
import app.garage.RideOutcome;
import app.garage.WearDistance;
import search.DownloadItem;
import search.SearchResults;
import search.SearchViewModel;
import app.lists.LazyList;
import app.map.CameraSnapshot;
import app.map.CompassSensorListener;
import app.map.MemoryTrimCallback;
import app.map.NoOpAction;
import app.map.RouteMapDisposable;
import app.map.RouteOverlay;
import app.map3.ResultUtils;
import app.map3.RouteUtils;
import app.map4.MapTabUiState;
import app.map4.MapViewModel;
import app.mapping.ActivityMapper;
import app.navigation.LocationUpdateHandler;
import app.poi.ChipType;
import app.route.RouteViewModel;
import app.route.TrackScreenKt;
import app.search.CallbackDispatcher;
import app.search.SearchResultItem;
import app.tracks.CallbackAdapter;
import app.tracks.SuccessState;
import app.tracks.TracksViewModel;
import app.ui.ActionHolder;
import app.ui.AttachCoroutine;
import app.ui.ComponentCallbackRegistration;
import app.ui.FocusCallback;

import ba.l_2;

import client.HttpClientPlugin;
import client.HttpHeaderConfig;

import com.cyvedex.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.maplibre.android.maps.h0_2;

import app.runtime.j2_2;
import app.runtime.v0_2;

import pa.s0_2;

/**
 * Single-argument callbacks shared by several screens; {@code kind} selects the behaviour.
 */
public final class EventCallback implements c_2 {
    /**
     * Selects the branch of invoke; values 0 to 23 have their own cases and every other value runs
     * the HTTP client setup in the default branch.
     */
    public final int kind;
    /**
     * Captured value read as obj3 in invoke; its type depends on kind, e.g. the auth controller
     * for kind 0 or the map view model for kind 13.
     */
    public final Object first;
    /**
     * Captured value read as obj2 in invoke; for kinds 0, 2, 4 and 5 it must be the Context.
     */
    public final Object second;

    public EventCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The Context goes into second and the object into first, the same slots the other constructor
     * fills from its second and first arguments, so the Context-based kinds work with either
     * constructor.
     */
    public EventCallback(Context context, Object obj, int i) {
        this.kind = i;
        this.second = context;
        this.first = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean z = false;
        n9.a0_2 unit = n9.a0_2.a;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                q4.e0_2 authController = (q4.e0_2) obj3;
                Context context = (Context) obj2;
                RideOutcome outcome = (RideOutcome) obj;
                l_2.g(outcome, "outcome");
                // The session may be absent; then no saved-state entry is written for either
                // outcome.
                q4.k_2 authSession = authController.j();
                androidx.lifecycle.p0_2 savedState = authSession != null ? authSession.g() : null;
                if (outcome instanceof WearDistance) {
                    if (savedState != null) {
                        savedState.d(((WearDistance) outcome).wearKm, "rideLoggedKm");
                    }
                    q4.x_2 authUser4;
                    if (!l_2.b((authSession == null || (authUser4 = authSession.b) == null) ? null : authUser4.k, "garage")) {
                        Toast.makeText(context, context.getString(R.string.ride_applied, RideComposables.formatDistance(((WearDistance) outcome).wearKm)), 0).show();
                    }
                } else if (outcome.equals(RideAlreadyApplied.a)) {
                    if (savedState != null) {
                        savedState.d(Boolean.TRUE, "rideAlreadyApplied");
                    }
                    q4.x_2 authUser3;
                    if (!l_2.b((authSession == null || (authUser3 = authSession.b) == null) ? null : authUser3.k, "garage")) {
                        Toast.makeText(context, context.getString(R.string.ride_already_applied), 0).show();
                    }
                } else {
                    // Only WearDistance and RideAlreadyApplied are handled; any other outcome
                    // throws before authController.p() is reached.
                    throw new f2.e_2();
                }
                authController.p();
                return unit;
            case 1:
                a_2 function0 = (a_2) obj3;
                v0_2 state = (v0_2) obj2;
                Map<String, Boolean> permissions = (Map) obj;
                l_2.g(permissions, "permissions");
                Iterable<Boolean> values = permissions.values();
                // An empty map skips the loop and counts as all granted, so function0 runs; with
                // {camera=true, location=false} the loop stops at the false entry, sets the flag
                // and never calls function0.
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    Iterator<Boolean> it = values.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (!it.next().booleanValue()) {
                            BuildProfileScreens.setFlag(state, true);
                            return unit;
                        }
                    }
                }
                function0.invoke();
                return unit;
            case 2:
                LocationUpdateHandler locationUpdateHandler = (LocationUpdateHandler) obj3;
                Context context2 = (Context) obj2;
                Location location = (Location) obj;
                // A null location falls back to the last-known-location lookup, which receives the
                // same handler.
                if (location != null) {
                    locationUpdateHandler.invoke(location);
                } else {
                    BuildProfileScreens.getLastKnownLocation(context2, locationUpdateHandler);
                }
                return unit;
            case 3:
                j2_2 state2 = (v0_2) obj3;
                aa.f_2 onItemSelected = (aa.f_2) obj2;
                x.f_2 LazyColumn = (x.f_2) obj;
                l_2.g(LazyColumn, "$this$LazyColumn");
                // The list is read from state once here; the row count, the key dispatcher and the
                // item builder all use this same list object.
                List list = (List) state2.getValue();
                int size = list.size();
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(0, list);
                SearchResultItem searchResultItem = new SearchResultItem(list, onItemSelected, 0);
                LazyColumn.F(size, null, callbackDispatcher, new x0.a_2(-632812321, searchResultItem, true));
                return unit;
            case 4:
                Context context3 = (Context) obj2;
                v0_2 state3 = (v0_2) obj3;
                p0.e0_2 effectScope = (p0.e0_2) obj;
                l_2.g(effectScope, "$this$DisposableEffect");
                Object systemService = context3.getSystemService("sensor");
                SensorManager sensorManager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
                // A second sensor type is tried only when the first is missing on the device.
                Sensor defaultSensor = sensorManager != null ? sensorManager.getDefaultSensor(11) : null;
                if (defaultSensor == null) {
                    defaultSensor = sensorManager != null ? sensorManager.getDefaultSensor(20) : null;
                }
                // The effect still needs a disposable result, so without a sensor a NoOpAction is
                // returned and nothing is registered.
                if (sensorManager == null || defaultSensor == null) {
                    return new NoOpAction();
                }
                // Buffers of 9 and 3 floats and two fresh reference holders are created per effect
                // and handed to the listener together with state3.
                float[] fArr = new float[9];
                float[] fArr2 = new float[3];
                ba.v_2 firstRef = new ba.v_2();
                ba.w_2 secondRef = new ba.w_2();
                CompassSensorListener compassSensorListener = new CompassSensorListener(firstRef, fArr, fArr2, secondRef, state3);
                // A registration failure is passed to ResultUtils.failure instead of being thrown,
                // and the registration object is still returned, so disposal runs either way.
                try {
                    sensorManager.registerListener(compassSensorListener, defaultSensor, 2);
                } catch (Throwable th2) {
                    ResultUtils.failure(th2);
                }
                return new ComponentCallbackRegistration(effectScope, sensorManager, compassSensorListener);
            case 5:
                Context context4 = (Context) obj2;
                h0_2 mapLibreMapView = (h0_2) obj3;
                l_2.g((p0.e0_2) obj, "$this$DisposableEffect");
                MemoryTrimCallback memoryTrimCallback = new MemoryTrimCallback(mapLibreMapView);
                // The callback is registered on the application context; the registration returned
                // with variant 4 keeps context4 and the callback for disposal.
                context4.getApplicationContext().registerComponentCallbacks(memoryTrimCallback);
                return new ComponentCallbackRegistration(4, context4, memoryTrimCallback);
            case 6:
                androidx.lifecycle.u_2 lifecycleOwner = (androidx.lifecycle.u_2) obj3;
                h0_2 mapLibreMapView2 = (h0_2) obj2;
                l_2.g((p0.e0_2) obj, "$this$DisposableEffect");
                // The same flag holder is given to the observer and to the disposable, so both
                // work on one shared value.
                ba.s_2 booleanRef = new ba.s_2();
                ObserverHolder observerHolder = new ObserverHolder(1, mapLibreMapView2, booleanRef);
                lifecycleOwner.i().a(observerHolder);
                return new RouteMapDisposable(lifecycleOwner, observerHolder, booleanRef, mapLibreMapView2);
            case 7:
                j2_2 listState = (v0_2) obj3;
                v0_2 state4 = (v0_2) obj2;
                x.f_2 LazyRow = (x.f_2) obj;
                l_2.g(LazyRow, "$this$LazyRow");
                // As in kind 3, but the items receive the state4 holder instead of a selection
                // callback, and the dispatcher and item builder run with variant 1.
                List list2 = (List) listState.getValue();
                int size2 = list2.size();
                CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(1, list2);
                SearchResultItem searchResultItem2 = new SearchResultItem(list2, state4, 1);
                LazyRow.F(size2, null, callbackDispatcher2, new x0.a_2(-632812321, searchResultItem2, true));
                return unit;
            case 8:
                androidx.lifecycle.u_2 lifecycleOwner2 = (androidx.lifecycle.u_2) obj3;
                a_2 onResume = (a_2) obj2;
                l_2.g((p0.e0_2) obj, "$this$DisposableEffect");
                // onResume is wrapped in an observer added to the owner's lifecycle; the
                // registration returned with variant 5 keeps owner and observer for disposal.
                LifecycleObserverAdapter lifecycleObserverAdapter = new LifecycleObserverAdapter(onResume, 0);
                lifecycleOwner2.i().a(lifecycleObserverAdapter);
                return new ComponentCallbackRegistration(5, lifecycleOwner2, lifecycleObserverAdapter);
            case 9:
                c_2 function1 = (c_2) obj3;
                c_2 function12 = (c_2) obj2;
                l_2.g(obj, "<this>");
                // function1 is optional and runs first; function12 is required and always runs
                // after it with the same argument.
                if (function1 != null) {
                    function1.invoke(obj);
                }
                function12.invoke(obj);
                return unit;
            case 10:
                TrackRepository trackRepository = (TrackRepository) obj3;
                OfflinePackRepository offlinePackRepository = (OfflinePackRepository) obj2;
                l_2.g((k4.c_2) obj, "$this$viewModel");
                return new TracksViewModel(trackRepository, offlinePackRepository);
            case 11:
                TracksViewModel tracksViewModel = (TracksViewModel) obj3;
                v0_2 state5 = (v0_2) obj2;
                String it = (String) obj;
                l_2.g(it, "it");
                // The text is stored in both the UI state and the view model; tracks are
                // republished only while the tracks state is a SuccessState, otherwise the text is
                // only recorded.
                state5.setValue(it);
                tracksViewModel.searchText = it;
                if (tracksViewModel.tracksState.getValue() instanceof SuccessState) {
                    tracksViewModel.publishTracks();
                }
                return unit;
            case 12:
                GeocodingCache geocodingCache = (GeocodingCache) obj3;
                PoiRepository poiRepository = (PoiRepository) obj2;
                l_2.g((k4.c_2) obj, "$this$viewModel");
                return new SearchViewModel(geocodingCache, poiRepository);
            case 13:
                MapViewModel mapViewModel = (MapViewModel) obj3;
                v0_2 state6 = (v0_2) obj2;
                TrackMapItemDto item = (TrackMapItemDto) obj;
                l_2.g(item, "item");
                // The holder in state6 is cleared before any selection change, even when the
                // selection turns out to be unchanged.
                state6.setValue(null);
                s0_2 mutableStateFlow = mapViewModel.state;
                String id = item.id;
                // Discover ids carry a "discover:" prefix: for "discover:coast" the slug "coast"
                // is matched against discoverItems, the first match is mapped with ActivityMapper,
                // and no match stores null. This branch always returns, so reselecting the same
                // discover item still rewrites state.
                if (ja.v_2.b0(id, "discover:", false)) {
                    String slug = ja.o_2.x0(id, "discover:");
                    Iterator discoverIterator = ((Iterable) ((MapTabUiState) mutableStateFlow.getValue()).discoverItems).iterator();
                    Object match;
                    while (true) {
                        if (!discoverIterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = discoverIterator.next();
                        if (l_2.b(((DiscoverRouteItemDto) match).slug, slug)) {
                            break;
                        }
                    }
                    DiscoverRouteItemDto discover = (DiscoverRouteItemDto) match;
                    mutableStateFlow.k(null, MapTabUiState.copy$default((MapTabUiState) mutableStateFlow.getValue(), null, item, discover != null ? ActivityMapper.fromDiscover(discover) : null, null, null, null, null, false, false, null, null, null, false, null, false, false, null, false, null, null, 1048297));
                    return unit;
                }
                TrackMapItemDto trackMapItemDto = ((MapTabUiState) mutableStateFlow.getValue()).selectedItem;
                String str = trackMapItemDto != null ? trackMapItemDto.id : null;
                // Selecting the plain item that is already selected changes nothing further.
                if (l_2.b(str, id)) {
                    return unit;
                }
                if (ja.v_2.b0(id, "discover:", false)) {
                    String x0 = ja.o_2.x0(id, "discover:");
                    Iterator discoverIterator2 = ((Iterable) ((MapTabUiState) mutableStateFlow.getValue()).discoverItems).iterator();
                    Object match2;
                    while (true) {
                        if (!discoverIterator2.hasNext()) {
                            match2 = null;
                            break;
                        }
                        match2 = discoverIterator2.next();
                        if (l_2.b(((DiscoverRouteItemDto) match2).slug, x0)) {
                            break;
                        }
                    }
                    DiscoverRouteItemDto discover2 = (DiscoverRouteItemDto) match2;
                    mutableStateFlow.k(null, MapTabUiState.copy$default((MapTabUiState) mutableStateFlow.getValue(), null, item, discover2 != null ? ActivityMapper.fromDiscover(discover2) : null, null, null, null, null, false, false, null, null, null, false, null, false, false, null, false, null, null, 1048297));
                    return unit;
                }
                // A plain track is stored as the selected item with one flag set to true, then a
                // MultiStepSuspendLambda for the item is handed to ma.h0_2.w together with the
                // view model.
                mutableStateFlow.k(null, MapTabUiState.copy$default((MapTabUiState) mutableStateFlow.getValue(), null, item, null, null, null, null, null, false, true, null, null, null, false, null, false, false, null, false, null, null, 1048297));
                ma.h0_2.w(androidx.lifecycle.s0_2.i(mapViewModel), null, null, new MultiStepSuspendLambda(mapViewModel, item, null, 26), 3);
                return unit;
            case 14:
                SearchViewModel searchViewModel = (SearchViewModel) obj3;
                v0_2 state7 = (v0_2) obj2;
                String it3 = (String) obj;
                l_2.g(it3, "it");
                state7.setValue(it3);
                // The search location is updated only when a camera snapshot exists, and before
                // the query; the query itself is always set.
                CameraSnapshot cameraSnapshot = RouteOverlay.cameraCache;
                if (cameraSnapshot != null) {
                    searchViewModel.setLocation(cameraSnapshot.lat, cameraSnapshot.lng);
                }
                searchViewModel.setQuery(it3);
                return unit;
            case 15:
                MapViewModel mapViewModel2 = (MapViewModel) obj3;
                c_2 onProgress = (c_2) obj2;
                String slug2 = (String) obj;
                l_2.g(slug2, "slug");
                CallbackAdapter callbackAdapter = new CallbackAdapter(2, onProgress);
                s0_2 mutableStateFlow2 = mapViewModel2.state;
                // While a discover save is in progress a second request is dropped; the flag is
                // set to true below, before the save task is handed off.
                if (((MapTabUiState) mutableStateFlow2.getValue()).isSavingDiscoverRoute) {
                    return unit;
                }
                // The "discover:" prefix is stripped from the slug to form the route id given to
                // OfflineTask along with the progress adapter.
                String routeId = ja.o_2.x0(slug2, "discover:");
                mutableStateFlow2.k(null, MapTabUiState.copy$default((MapTabUiState) mutableStateFlow2.getValue(), null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, false, null, true, null, null, 917503));
                ma.h0_2.w(androidx.lifecycle.s0_2.i(mapViewModel2), null, null, new OfflineTask(mapViewModel2, routeId, callbackAdapter, null, 11), 3);
                return unit;
            case 16:
                v0_2 mutableState = (v0_2) obj3;
                p0.a1_2 counterState = (p0.a1_2) obj2;
                Map<String, Boolean> permissions2 = (Map) obj;
                l_2.g(permissions2, "permissions");
                // Either fine or coarse location counts as granted; a missing key or a false value
                // does not.
                if (l_2.b(permissions2.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE) || l_2.b(permissions2.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE)) {
                    z = true;
                }
                mutableState.setValue(Boolean.valueOf(z));
                // The counter rises by one on each granted result; a denial leaves it unchanged
                // and sets the state to false.
                if (z) {
                    counterState.i(counterState.h() + 1);
                }
                return unit;
            case 17:
                Set set = (Set) obj3;
                c_2 function13 = (c_2) obj2;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // function13 is called for every chip key whose membership differs from the
                // target: with set {a} and target true over keys a and b only b is passed; with
                // target false only a is passed.
                Iterator it4 = ((Iterable) ChipType.getEntries()).iterator();
                while (it4.hasNext()) {
                    ChipType chipType = (ChipType) it4.next();
                    boolean contains = set.contains(chipType.getKey());
                    if (booleanValue && !contains) {
                        function13.invoke(chipType.getKey());
                    } else if (!booleanValue && contains) {
                        function13.invoke(chipType.getKey());
                    }
                }
                return unit;
            case 18:
                List list3 = (List) obj3;
                v0_2 state8 = (v0_2) obj2;
                Double d = (Double) obj;
                // When the offset lookup yields null, null is stored in state8.
                n9.k_2 offsetLatLng = RouteUtils.offsetPoint(list3, d);
                // The stored pair holds the two values in reverse order.
                n9.k_2 swapped = offsetLatLng != null ? new n9.k_2(Double.valueOf(((Number) offsetLatLng.b).doubleValue()), Double.valueOf(((Number) offsetLatLng.a).doubleValue())) : null;
                ArrayList items = TrackScreenKt.items;
                state8.setValue(swapped);
                return unit;
            case 19:
                RouteViewModel routeViewModel = (RouteViewModel) obj3;
                String routeId2 = (String) obj2;
                String poiId = (String) obj;
                l_2.g(poiId, "poiId");
                PoiRepository poiRepository2 = routeViewModel.remoteSource;
                // Without a remote source the POI attach request is skipped and nothing is
                // reported.
                if (poiRepository2 != null) {
                    ma.h0_2.w(androidx.lifecycle.s0_2.i(routeViewModel), null, null, new AttachCoroutine(poiRepository2, poiId, routeId2, routeViewModel, null, 1), 3);
                }
                return unit;
            case 20:
                ActionHolder actionHolder = (ActionHolder) obj3;
                a_2 function02 = (a_2) obj2;
                l_2.g((d0.u0_2) obj, "$this$KeyboardActions");
                // A non-null actionHolder must be a FocusCallback; its hide runs before
                // function02.
                if (actionHolder != null) {
                    ((FocusCallback) actionHolder).hide();
                }
                function02.invoke();
                return unit;
            case 21:
                DownloadItem result = (DownloadItem) obj3;
                c_2 onResultSelected = (c_2) obj2;
                x.f_2 LazyColumn2 = (x.f_2) obj;
                l_2.g(LazyColumn2, "$this$LazyColumn");
                // result must be a SearchResults; one entry is registered per feature in its list.
                ArrayList list4 = ((SearchResults) result).features;
                int size3 = list4.size();
                LazyList lazyList = new LazyList(1, list4);
                SearchResultItem searchResultItem3 = new SearchResultItem(list4, onResultSelected, 2);
                LazyColumn2.F(size3, null, lazyList, new x0.a_2(-632812321, searchResultItem3, true));
                return unit;
            case 22:
                c_2 ssl = (c_2) obj3;
                n8.n_2 platform = (n8.n_2) obj2;
                OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
                l_2.g(builder, "<this>");
                // The two configurations are applied to the same builder in this order.
                ssl.invoke(builder);
                platform.invoke(builder);
                return unit;
            case 23:
                na.d_2 handler = (na.d_2) obj3;
                RunnableHolder runnable = (RunnableHolder) obj2;
                Throwable it5 = (Throwable) obj;
                // The throwable is ignored; whatever the cause, the pending runnable is removed
                // through handler.c.
                handler.c.removeCallbacks(runnable);
                return unit;
            default:
                DelayedTask delayedTask = (DelayedTask) obj3;
                StartupSuspendLambda startupSuspendLambda = (StartupSuspendLambda) obj2;
                h8.e_2 httpClient = (h8.e_2) obj;
                l_2.g(httpClient, "$this$HttpClient");
                // Each httpClient.a call installs one configuration block; the captured
                // DelayedTask feeds an HttpHeaderConfig with variant 1 and the
                // StartupSuspendLambda one with variant 0.
                n8.n_2 clientConfigurer = new n8.n_2(13);
                kc.b_2 logger = n8.h.a;
                httpClient.a(n8.g_2.b, new SwitchLambda(clientConfigurer, 22));
                httpClient.a(p8.h.c, new n8.n_2(14));
                httpClient.a(HttpClientPlugin.Companion, new HttpHeaderConfig(delayedTask, 1));
                HttpHeaderConfig httpHeaderConfig = new HttpHeaderConfig(startupSuspendLambda, 0);
                kc.b_2 logger2 = n8.x_2.a;
                httpClient.a(n8.x_2.b, httpHeaderConfig);
                httpClient.a(n8.r0_2.c, new n8.n_2(15));
                httpClient.a(n8.e1_2.b, new n8.n_2(16));
                return unit;
        }
    }
}

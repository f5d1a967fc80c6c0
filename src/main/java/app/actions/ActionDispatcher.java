/*
 * Bundles many small UI callbacks into one zero-argument function. Each instance carries two
 * captured values and an integer kind, and invoke casts the captured values to the types that kind
 * expects and performs one action. Most kinds write Compose MutableState, update view-model state
 * flows, forward a value to a captured callback, or launch a coroutine in a view model's scope. A
 * few return a computed value instead of Unit: a serialization descriptor, a name-to-index map or
 * a slice of a URL string. The kind must be paired with matching objects in first and second,
 * since a mismatched pair makes the casts throw.
 */
package app.actions;

import app.dto.BikeDto;
import app.dto.GeocodingFeatureDto;
import app.dto.GeocodingGeometry;
import app.dto.OsmPoiDto;
import app.dto.TrackDto;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.navigation.FollowController;
import app.navigation.NavigatingState;
import app.navigation.StopFetchContinuation;

import app.search.RoutePlannerViewModel;

import app.garage.GarageScreens;
import app.garage.GarageStateSetter;
import app.garage.RideListViewModel;

import app.tracks.TracksViewModel;

import app.map4.InitContinuation;
import app.map4.MapTabUiState;
import app.map4.MapViewModel;

import app.route.Downloading;
import app.route.GpxShareKt;
import app.route.HttpSuspendLambda;
import app.route.RouteSuccess;
import app.route.RouteViewModel;

import app.offline.RefreshRegionContinuation;
import app.offline.regions.OfflineSyncViewModel;

import app.data.repo.RegionInfo;

import search.DownloadItem;
import search.SearchResults;

import app.poi.ChipType;

import app.map3.BearingMath;

import app.state.StateStore;

import app.routing2.TravelMode;

import app.ui.compose.TracksUiKt;

import app.background.MultiStepSuspendLambda;

import app.ai.route.AiRoutePlannerViewModel;

import ai.route.AiRouteFormState;
import ai.route.AiRoutePreset;
import ai.route.RouteProfiles;

import routing.geo.GeoPoint;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Which slot holds which object depends on kind, and invoke reads them per case, so a new case
 * must also fix which captured value goes into first and which into second.
 */
public final class ActionDispatcher implements Function0 {

    /**
     * Captured arguments are interpreted only inside the switch in invoke, and nothing checks
     * their types at construction.
     */
    public final Object first;
    public final Object second;
    /**
     * Values 0 to 28 have their own branches, and any other value falls to the URL-slicing
     * default.
     */
    public final int kind;

    public ActionDispatcher(int i, Object a, Object b) {
        this.kind   = i;
        this.first  = a;
        this.second = b;
    }

    /**
     * Fills the same fields as the other constructor but takes its arguments in reversed order, so
     * a is the MutableState stored in first and b goes to second; callers must not mix up the two
     * signatures.
     */
    public ActionDispatcher(Object b, MutableState a, int i) {
        this.kind   = i;
        this.second = b;
        this.first  = a;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Shared empty collections used by the clearing branches (cases 3 and 15) and as the empty
        // result of case 11.
        Map emptyMap = EmptyMap.INSTANCE;
        List emptyList = EmptyList.INSTANCE;
        switch (i) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                q4.e0_2 authController = (q4.e0_2) this.second;
                // The state is cleared before p is called on the captured object, so the UI value
                // is already reset even if that call throws.
                mutableState.setValue(null);
                authController.p();
                return Unit.INSTANCE;

            case 1:
                FollowController followController = (FollowController) this.second;
                MutableState mutableState2 = (MutableState) this.first;
                // With no track, only the state is cleared. Coordinates come from routeCoords when
                // set; otherwise they come from the result of o9.l_2.s0 on the track's line
                // strings, which must hold at least two values.
                TrackDto trackDto = followController.track;
                if (trackDto != null) {
                    List routeCoords = followController.routeCoords;
                    if (routeCoords == null) {
                        List collectLineStringCoords = TracksUiKt.collectLineStringCoords(trackDto);
                        List firstOrNull = (List) o9.l_2.s0(collectLineStringCoords);
                        if (!(firstOrNull == null)) {
                            // A non-null entry shorter than two leaves routeCoords null, so the
                            // check below clears the state and launches nothing.
                            if (firstOrNull.size() >= 2) {
                                routeCoords = firstOrNull;
                            }
                        } else {
                            routeCoords = null;
                        }
                        if (routeCoords == null) {
                            mutableState2.setValue(null);
                            return Unit.INSTANCE;
                        }
                    }
                    // Element 1 is passed before element 0, so the fetch receives the two values
                    // in the reverse of list order, labelled as the start point.
                    ma.h0_2.w(ViewModelKt.getViewModelScope(followController), null, null, new StopFetchContinuation(followController, ((Number) routeCoords.get(1)).doubleValue(), ((Number) routeCoords.get(0)).doubleValue(), "Start point", null, 1), 3);
                }
                // Reached whether or not a fetch was launched, so the state ends up null on every
                // path.
                mutableState2.setValue(null);
                return Unit.INSTANCE;

            case 2:
                FollowController followController2 = (FollowController) this.first;
                TravelMode travelMode = ((NavigatingState) this.second).travelMode;
                TravelMode travelMode2 = TravelMode.CYCLING;
                // Cycling becomes walking, and any other mode, walking included, becomes cycling.
                followController2.setTravelMode(travelMode == travelMode2 ? TravelMode.WALKING : travelMode2);
                return Unit.INSTANCE;

            case 3:
                RoutePlannerViewModel routePlannerViewModel = (RoutePlannerViewModel) this.first;
                AiRoutePlannerViewModel aiViewModel = (AiRoutePlannerViewModel) this.second;
                app.search.BuildUiState buildUiState = (app.search.BuildUiState) routePlannerViewModel.uiState.getValue();
                // Only a plan with waypoints is saved to history, so clearing an empty plan leaves
                // history untouched.
                if (!((Collection) buildUiState.waypoints).isEmpty()) {
                    routePlannerViewModel.pushHistory(buildUiState);
                }
                // The fields are nulled before reroute runs with empty inputs, so the rerun sees
                // no leftover waypoints or profile. The result, the errors and the AI planner are
                // cleared afterwards.
                routePlannerViewModel.waypoints = null;
                routePlannerViewModel.profile = null;
                RoutePlannerViewModel.reroute(routePlannerViewModel, emptyList, emptyMap);
                routePlannerViewModel.routeResult.j(null);
                routePlannerViewModel.errorSink.j(null);
                aiViewModel.reset();
                return Unit.INSTANCE;

            // Sets the flag to false and clears the planner's error flow in the same call, so the
            // two change together.
            case 4:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((RoutePlannerViewModel) this.second).errorFlow.j(null);
                return Unit.INSTANCE;

            // Same pairing as case 4, but the error cleared belongs to the AI planner.
            case 5:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((AiRoutePlannerViewModel) this.second).errorState.j(null);
                return Unit.INSTANCE;

            case 6:
                aa.f_2 function3 = (aa.f_2) this.second;
                // Takes the result of o9.l_2.s0 on the current list. A null result, a feature
                // without geometry, or fewer than two coordinates means the callback is never
                // called.
                GeocodingFeatureDto geocodingFeatureDto = (GeocodingFeatureDto) o9.l_2.s0((List) ((MutableState) this.first).getValue());
                List list = null;
                if (geocodingFeatureDto != null) {
                    GeocodingGeometry geocodingGeometry = geocodingFeatureDto.geometry;
                    if (geocodingGeometry != null) {
                        list = geocodingGeometry.coordinates;
                    }
                }
                if (list != null && list.size() >= 2) {
                    // Passes coordinate 1, then coordinate 0, then the feature name; for example,
                    // coordinates [13.4, 52.5] reach the callback as (52.5, 13.4, name).
                    function3.c(list.get(1), list.get(0), geocodingFeatureDto.properties.name);
                }
                return Unit.INSTANCE;

            case 7:
                eb.y_2 enumClassInfo = (eb.y_2) this.first;
                String serialName = (String) this.second;
                Enum<?>[] entries = enumClassInfo.a;
                // The descriptor is sized by the entry count and then gets each entry's name() in
                // declaration order with false, so an enum with three entries produces three
                // calls.
                eb.c1_2 enumDescriptor = new eb.x_2(serialName, entries.length);
                for (Enum<?> enumR : entries) {
                    enumDescriptor.l(enumR.name(), false);
                }
                // Returns the descriptor itself, not Unit.
                return enumDescriptor;

            case 8:
                AiRoutePlannerViewModel aiRoutePlannerViewModel = (AiRoutePlannerViewModel) this.first;
                AiRoutePreset aiRoutePreset = (AiRoutePreset) this.second;
                RoutePlannerViewModel routePlannerViewModel2 = aiRoutePlannerViewModel.planner;

                // The profile is resolved from the preset's activity together with the planner's
                // current profile, and it is applied before the form is replaced.
                routePlannerViewModel2.setProfile(
                        RouteProfiles.resolveProfile(
                                aiRoutePreset.activity,
                                ((app.search.BuildUiState) routePlannerViewModel2.routeState.getValue()).profile
                        )
                );
                pa.s0_2 mutableStateFlow = aiRoutePlannerViewModel.planSummaryState;
                AiRouteFormState aiRouteFormState = (AiRouteFormState) mutableStateFlow.getValue();
                AiRouteFormState aiRouteFormState2 = aiRoutePreset.form;
                // Points missing from the preset keep the current ones.
                GeoPoint geoPoint = aiRouteFormState2.startPoint;
                if (geoPoint == null) {
                    geoPoint = aiRouteFormState.startPoint;
                }
                GeoPoint geoPoint2 = aiRouteFormState2.finishPoint;
                if (geoPoint2 == null) {
                    geoPoint2 = aiRouteFormState.finishPoint;
                }
                // Stores the preset form with the merged start and finish points; for example, a
                // preset that has only a finish keeps the current start.
                mutableStateFlow.k(null, AiRouteFormState.copy(aiRouteFormState2, null, 0, null, null, geoPoint, geoPoint2, 15));
                // Reset runs only after the new form is stored.
                aiRoutePlannerViewModel.resetState();
                return Unit.INSTANCE;

            // Passes longitude before latitude.
            case 9:
                ((Function2) this.first).invoke(((OsmPoiDto) this.second).lng, ((OsmPoiDto) this.second).lat);
                return Unit.INSTANCE;

            case 10:
                ((Function1) this.first).invoke((ChipType) this.second);
                return Unit.INSTANCE;

            case 11:
                // Maps every alternative element name to its index, rejecting duplicates.
                cb.g_2 classDescriptor = (cb.g_2) this.first;
                fb.d_2 json = (fb.d_2) this.second;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                fb.k_2 configuration = json.a;
                gb.t_2.m(classDescriptor, json);
                int elementCount = classDescriptor.d();
                for (int i2 = 0; i2 < elementCount; i2++) {
                    // Keeps only the fb.u_2 annotations of element i2. o9.l_2.I0 picks one of
                    // them, and a null result or null names adds nothing for that element.
                    Iterable annotations = (Iterable) classDescriptor.i(i2);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : annotations) {
                        if (obj instanceof fb.u_2) {
                            arrayList.add(obj);
                        }
                    }
                    fb.u_2 jsonAlt = (fb.u_2) o9.l_2.I0(arrayList);
                    if (jsonAlt != null) {
                        String[] names = jsonAlt.names();
                        if (names != null) {
                            for (String str : names) {
                                // The message says "enum value" when the descriptor's kind equals
                                // cb.j_2.j and "property" otherwise.
                                String kindName = Intrinsics.areEqual(classDescriptor.c(), cb.j_2.j) ? "enum value" : "property";
                                // A name that is already mapped throws and reports both elements.
                                // For example, names {a, b} on element 0 and {b} on element 2
                                // throw at b on element 2, while names unique across elements each
                                // map to their element index.
                                if (linkedHashMap.containsKey(str)) {
                                    String str2 = "The suggested name '" + str + "' for " + kindName + ' ' + classDescriptor.e(i2) + " is already one of the names for " + kindName + ' ' + classDescriptor.e(((Number) o9.z_2.R(str, linkedHashMap)).intValue()) + " in " + classDescriptor;
                                    throw new ab.n_2(str2);
                                }
                                linkedHashMap.put(str, i2);
                            }
                        }
                    }
                }
                // When no element contributes a name, the shared empty map is returned instead of
                // the new LinkedHashMap.
                return linkedHashMap.isEmpty() ? emptyMap : (Map) linkedHashMap;

            case 12:
                ((Function1) this.first).invoke(((BikeDto) this.second).id);
                return Unit.INSTANCE;

            case 13:
                RideListViewModel rideListViewModel = (RideListViewModel) this.second;
                final MutableState mutableState3 = (MutableState) this.first;
                List list2 = GarageScreens.bikeTypes;
                // The flag becomes true before the job starts. The same state goes to the setter
                // with tag 1, which the launched work receives together with its final argument
                // 22.
                mutableState3.setValue(Boolean.TRUE);
                GarageStateSetter stateSetter = new GarageStateSetter(mutableState3, 1);
                ma.h0_2.w(ViewModelKt.getViewModelScope(rideListViewModel), null, null, new MultiStepSuspendLambda(rideListViewModel, stateSetter, null, 22), 3);
                return Unit.INSTANCE;

            case 14:
                TracksViewModel tracksViewModel = (TracksViewModel) this.second;
                final MutableState mutableState4 = (MutableState) this.first;
                // Same pattern as case 13, with setter tag 2 and work argument 23 in the tracks
                // view model's scope.
                mutableState4.setValue(Boolean.TRUE);
                GarageStateSetter stateSetter2 = new GarageStateSetter(mutableState4, 2);
                ma.h0_2.w(ViewModelKt.getViewModelScope(tracksViewModel), null, null, new MultiStepSuspendLambda(tracksViewModel, stateSetter2, null, 23), 3);
                return Unit.INSTANCE;

            case 15:
                MapViewModel mapViewModel = (MapViewModel) this.first;
                SharedPreferences sharedPreferences = (SharedPreferences) this.second;
                pa.s0_2 mutableStateFlow2 = mapViewModel.mutableUiState;
                MapTabUiState mapTabUiState = (MapTabUiState) mutableStateFlow2.getValue();
                // The old flag decides both the new value, which is its negation, and the list.
                // Turning the flag off empties communityPois, while turning it on keeps the list
                // and launches a load.
                boolean showing = mapTabUiState.showCommunityPois;

                MapTabUiState mapTabUiState2 = (MapTabUiState) mutableStateFlow2.getValue();
                mutableStateFlow2.k(null, MapTabUiState.copy(mapTabUiState2, null, null, null, null, null, null, null, false, false, null, null, null, !showing, showing ? emptyList : mapTabUiState2.communityPois, false, false, null, false, null, null, 1036287));
                if (!showing) {
                    ma.h0_2.w(ViewModelKt.getViewModelScope(mapViewModel), null, null, new InitContinuation(mapViewModel, null, 8), 3);
                }
                // Saved after the update by reading the flag back through mapViewModel.uiState, so
                // the stored boolean is the new value; for example, when showing was true, false
                // is stored.
                sharedPreferences.edit().putBoolean("show_community_pois", ((MapTabUiState) ((pa.s0_2) mapViewModel.uiState.a).getValue()).showCommunityPois).apply();
                return Unit.INSTANCE;

            // Clears the local selection state and deselects the track in the view model.
            case 16:
                ((MutableState) this.first).setValue(null);
                ((MapViewModel) this.second).selectTrack(null);
                return Unit.INSTANCE;

            case 17:
                DownloadItem downloadItem = (DownloadItem) this.first;
                Function1<GeocodingFeatureDto, Unit> function1 = (Function1) this.second;
                // Only a SearchResults item whose features give a non-null result from o9.l_2.s0
                // reaches the callback; any other item does nothing.
                if (downloadItem instanceof SearchResults) {
                    GeocodingFeatureDto geocodingFeatureDto2 = (GeocodingFeatureDto) o9.l_2.s0(((SearchResults) downloadItem).features);

                    if (!(geocodingFeatureDto2 == null)) {
                        function1.invoke(geocodingFeatureDto2);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;

            case 18:
                List<? extends Double> list3 = (List) this.first;
                Function2<? super Double, ? super Double, Unit> function2 = (Function2) this.second;
                // Lists shorter than two are ignored. Otherwise element 1 is passed, then element
                // 0; for example, [8.5, 47.3] gives (47.3, 8.5).
                if (list3.size() >= 2) {
                    function2.invoke(list3.get(1), list3.get(0));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;

            case 19:
                StateStore stateStore = (StateStore) this.first;
                // Stores the track name after passing it through GpxShareKt.sanitizeFileName, not
                // the raw name.
                stateStore.set(GpxShareKt.sanitizeFileName(((TrackDto) this.second).name));
                return Unit.INSTANCE;

            case 20:
                ((RouteViewModel) this.first).setQuery((String) this.second);
                return Unit.INSTANCE;

            case 21:
                ((Function1) this.first).invoke(((RouteSuccess) this.second).track);
                return Unit.INSTANCE;

            case 22:
                RouteViewModel routeViewModel = (RouteViewModel) this.first;
                TrackDto trackDto2 = (TrackDto) ((RouteSuccess) this.second).track;
                // A load is launched only when discovery is not already in the Downloading state,
                // and its job is kept in loadJob; during a download the call does nothing.
                boolean downloading = routeViewModel.discoveryState.getValue() instanceof Downloading;

                Unit unit = Unit.INSTANCE;
                if (!downloading) {
                    routeViewModel.loadJob = ma.h0_2.w(ViewModelKt.getViewModelScope(routeViewModel), null, null, new HttpSuspendLambda(routeViewModel, trackDto2, null, 1), 3);
                    return unit;
                }
                return unit;

            case 23:
                ((Function1) this.first).invoke((GeocodingFeatureDto) this.second);
                return Unit.INSTANCE;

            case 24:
                r9.i_2 scope = (r9.i_2) this.first;
                z8.d_2 source = (z8.d_2) this.second;
                // Unlike most cases, this returns a value: the b field of what
                // io.ktor.utils.io.w_2.m gives for this scope and source.
                return (io.ktor.utils.io.k_2) io.ktor.utils.io.w_2.m(ma.c1_2.a, scope, new HttpSuspendLambda(source, null, 8), 2).b;

            case 25:
                OfflineSyncViewModel offlineSyncViewModel = (OfflineSyncViewModel) this.first;
                Context context = (Context) this.second;
                // Loading is cleared before the external page opens.
                offlineSyncViewModel.mutableLoading.j(null);
                BearingMath.openUrl(context, "https://service.example/data-deletion");
                return Unit.INSTANCE;

            // Forwards the region's trackId, not its regionId.
            case 26:
                ((Function1) this.first).invoke(((RegionInfo) this.second).trackId);
                return Unit.INSTANCE;

            case 27:
                OfflineSyncViewModel offlineSyncViewModel2 = (OfflineSyncViewModel) this.first;
                long regionId = ((RegionInfo) this.second).regionId;

                // The refresh runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                ma.h0_2.w(ViewModelKt.getViewModelScope(offlineSyncViewModel2), null, null, new RefreshRegionContinuation(offlineSyncViewModel2, regionId, null, 1), 3);
                return Unit.INSTANCE;

            // Sets the flag to false and then marks the sync complete.
            case 28:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((OfflineSyncViewModel) this.second).setSyncComplete();
                return Unit.INSTANCE;

            default:
                // Slice of the URL string from the first '/' past the offset up to '?' or '#'.
                ArrayList arrayList2 = (ArrayList) this.first;
                y8.e0_2 requestInfo = (y8.e0_2) this.second;
                String urlString = requestInfo.f;
                // An empty list yields the empty string without the URL being examined.
                if (!arrayList2.isEmpty()) {

                    int baseUrlLen = requestInfo.h.a.length();
                    // The search starts baseUrlLen + 3 characters into the URL string, and a
                    // result of -1 returns the empty string.
                    int first3Slashes = ja.o_2.m0(urlString, '/', baseUrlLen + 3, 4);
                    if (first3Slashes == -1) {
                        return "";
                    }


                    char[] queryDelimiters = {'?', '#'};
                    // Looks case-sensitively for '?' or '#' from that index onward. For example, a
                    // start of 12 with '?' at 20 returns the 8 characters at 12 through 19, and
                    // with no delimiter the rest of the string is returned.
                    int queryStart = StringsKt.indexOfAny(urlString, queryDelimiters, first3Slashes, false);
                    if (queryStart == -1) {
                        String substring = urlString.substring(first3Slashes);
                        return substring;
                    }
                    String substring2 = urlString.substring(first3Slashes, queryStart);
                    return substring2;
                }
                return "";
        }
    }
}

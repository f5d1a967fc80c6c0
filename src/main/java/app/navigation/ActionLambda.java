/*
 * Packs a family of zero-argument UI actions into one Function0. The constructor stores a case
 * number and up to three captured objects, and invoke switches on that number, casts the slots to
 * the types that case expects, and runs it. The actions set Compose MutableState values, call the
 * caller's callbacks, write a ride file and open a share chooser, classify the active network, or
 * start coroutines through CoroutineLauncher. Every case returns Unit, and any case number other
 * than 0–18 runs the offline-sync branch. Which slot holds a value depends on the constructor
 * used, so the constructor and the case must agree.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;

import app.background.OfflineTask;
import app.build.screen.BuildProfileScreens;
import app.data.repo.MapRepo;
import app.dto.GeocodingFeatureDto;
import app.dto.GeocodingGeometry;
import app.dto.GeocodingPropertiesDto;
import app.dto.TrackDto;
import app.flow.StateStore;
import app.forecast.state.LayoutNode;
import app.input.lambda.RouteSearchTask;
import app.io.FileUtils;
import app.jobs.CoroutineLauncher;
import app.map.MapStyle;
import app.map3.BearingMath;
import app.map3.ResultUtils;
import app.map4.MapTabUiState;
import app.map4.MapViewModel;
import app.map4.ToastOrLinkAction;
import app.map5.MapUtilsKt;
import app.offline.regions.OfflineSyncViewModel;
import app.permissions.PermissionLauncher;
import app.poi.Poi;
import app.poi.PoiCategories;
import app.route.ConnectivityMode;
import app.route.HttpSuspendLambda;
import app.route.RouteActionCoroutine;
import app.route.RouteSuccess;
import app.route.RouteViewModel;
import app.route.TrackScreenKt;
import app.runtime.CounterState;
import app.scope.TaskScope;
import app.search.RoutePlannerViewModel;
import app.text.TextChecks;
import app.tracks.SuccessState;
import app.tracks.TracksViewModel;
import app.ui.SheetController;
import app.ui.compose.TracksUiKt;
import app.util.CollectionUtils;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.cyvedex.app.R;

import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    public final int caseIndex;
    /**
     * Captured arguments read by invoke. Each case casts them to its own types, so pairing a case
     * with a constructor that fills the slots differently throws ClassCastException when the
     * action runs.
     */
    public final Object slot0;
    public final Object slot1;
    public final Object slot2;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.caseIndex;
        Object arg2 = this.slot2;
        // This null is sent onward by case 7 and is the fallback for a failed lookup in case 15.
        Object none = null;
        Object arg0 = this.slot0;
        Object arg1 = this.slot1;
        switch (index) {
            case 0: {
                Function0 onDismiss = (Function0) arg1;
                CounterState slotCounter = (CounterState) arg0;
                MutableState showDialog = (MutableState) arg2;
                // Shows the dialog and advances the index by one before the caller's onDismiss
                // runs, so the callback sees the updated state; an index of 2 becomes 3.
                BuildProfileScreens.setDialogVisible(showDialog, true);
                BuildProfileScreens.setCurrentIndex(slotCounter, slotCounter.getIntValue() + 1);
                onDismiss.invoke();
                return unit;
            }
            case 1: {
                RoutePlannerViewModel routePlanner = (RoutePlannerViewModel) arg1;
                MutableState fromText = (MutableState) arg2;
                MutableState fromActive = (MutableState) arg0;
                String currentText = ((LayoutNode) fromText.getValue()).content.text;
                // A blank field is filled from the planner's from-text with a range that starts
                // and ends at its length, so "Home" gets packRange(4, 4). Non-blank text is kept
                // through LayoutNode.copy, and only its range moves to the end.
                if (TextChecks.isBlank(currentText)) {
                    String fromDisplay = routePlanner.fromDisplayText();
                    int length = fromDisplay.length();
                    fromText.setValue(new LayoutNode(fromDisplay, BearingMath.packRange(length, length), 4));
                } else {
                    LayoutNode layoutNode = (LayoutNode) fromText.getValue();
                    int length2 = currentText.length();
                    fromText.setValue(LayoutNode.copy(layoutNode, null, BearingMath.packRange(length2, length2), 5));
                }
                // The field is marked active in both branches.
                fromActive.setValue(Boolean.TRUE);
                return unit;
            }
            case 2: {
                app.ai.route.RoutePlannerViewModel ai = (app.ai.route.RoutePlannerViewModel) arg1;
                State error = (State) arg0;
                MutableState show = (MutableState) arg2;
                // While an error is showing, only lastErrorState is cleared and the dialog stays
                // open. Without one, the dialog closes and errorState is cleared.
                if (((String) error.getValue()) != null) {
                    ai.lastErrorState.setValue(null);
                } else {
                    show.setValue(Boolean.FALSE);
                    ai.errorState.setValue(null);
                }
                return unit;
            }
            case 3: {
                Function1 onSelect = (Function1) arg2;
                MapStyle style = (MapStyle) arg0;
                Function0 onDismiss = (Function0) arg1;
                // The chosen style is passed on before the picker is dismissed.
                onSelect.invoke(style);
                onDismiss.invoke();
                return unit;
            }
            case 4: {
                Context context = (Context) arg1;
                ActiveRideSnapshot snapshot = (ActiveRideSnapshot) arg0;
                MutableState recording = (MutableState) arg2;
                // The recording flag is cleared first and set back to true in the catch block, so
                // a failed write or share leaves it set.
                recording.setValue(Boolean.FALSE);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                RideCache rideCache = new RideCache(applicationContext);
                try {
                    // The text returned by RideCache.buildRouteJson is written to
                    // cache/shared_gpx/recorded_ride_<trackId>.gpx, and mkdirs creates the folder
                    // on first use.
                    String gpxXml = RideCache.buildRouteJson(rideCache, snapshot);
                    File file = new File(context.getCacheDir(), "shared_gpx");
                    file.mkdirs();
                    File gpxFile = new File(file, "recorded_ride_" + snapshot.trackId + ".gpx");
                    FileUtils.writeText(gpxFile, gpxXml);
                    // The authority must match a FileProvider declared for this package; otherwise
                    // getUriForFile throws and the catch path shows the error toast.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", gpxFile);
                    Intent putExtra = new Intent("android.intent.action.SEND").setType("application/gpx+xml").putExtra("android.intent.extra.STREAM", uri);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the app picked
                    // in the chooser read the shared URI.
                    putExtra.addFlags(1);
                    context.startActivity(Intent.createChooser(putExtra, null));
                } catch (Exception e) {
                    e.getMessage();
                    recording.setValue(Boolean.TRUE);
                    Toast.makeText(context, context.getString(R.string.error_unknown), 0).show();
                }
                return unit;
            }
            case 5: {
                Context context2 = (Context) arg1;
                MutableState saving = (MutableState) arg2;
                MutableState done = (MutableState) arg0;
                // Ends the saving state, marks the action done and shows the short saved-track
                // toast.
                saving.setValue(Boolean.FALSE);
                done.setValue(Boolean.TRUE);
                Toast.makeText(context2, context2.getString(R.string.ride_recorded_track_saved), 0).show();
                return unit;
            }
            case 6: {
                DatePickerState datePickerState = (DatePickerState) arg2;
                Function0 onDismiss = (Function0) arg1;
                Function1 onDateSelected = (Function1) arg0;
                // A null selection skips onDateSelected but still dismisses. Converting in UTC
                // rather than the device zone keeps the calendar day that the picker's millis
                // encode.
                Number selectedMillis = datePickerState.getSelectedDateMillis();
                if (selectedMillis != null) {
                    LocalDate date = Instant.ofEpochMilli(selectedMillis.longValue()).atZone(ZoneOffset.UTC).toLocalDate();
                    Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
                    onDateSelected.invoke(date);
                }
                onDismiss.invoke();
                return unit;
            }
            case 7: {
                Function1 onChange = (Function1) arg1;
                String current = (String) arg2;
                String candidate = (String) arg0;
                // Re-selecting the current value sends null to clear it, and any other value is
                // sent as is. With current "bike", candidate "bike" gives null and candidate
                // "walk" gives "walk".
                onChange.invoke(!Intrinsics.areEqual(current, candidate) ? candidate : none);
                return unit;
            }
            case 8: {
                TracksViewModel vm = (TracksViewModel) arg1;
                MutableState searchActive = (MutableState) arg2;
                MutableState searchText = (MutableState) arg0;
                // Flips the search flag and reads it back. Only when search closes are the field
                // text and the view-model query cleared, and the list is republished only if
                // tracks are in SuccessState.
                searchActive.setValue(Boolean.valueOf(!((Boolean) searchActive.getValue()).booleanValue()));
                if (!((Boolean) searchActive.getValue()).booleanValue()) {
                    searchText.setValue("");
                    vm.searchText = "";
                    if ((vm.tracksState.getValue() instanceof SuccessState)) {
                        vm.publishTracks();
                    }
                }
                return unit;
            }
            case 9: {
                MapViewModel mapViewModel = (MapViewModel) arg1;
                Poi poi = (Poi) arg2;
                Context context3 = (Context) arg0;
                ToastOrLinkAction linkAction = new ToastOrLinkAction(context3, 0);
                MapRepo tracksApi = mapViewModel.tracksApi;
                // The search task starts only when tracksApi is set. The track selection is
                // cleared either way, at once, without waiting for the launched task.
                if (tracksApi != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mapViewModel), null, null, new RouteSearchTask(tracksApi, poi, linkAction, null, 10), 3);
                }
                mapViewModel.selectTrack(null);
                return unit;
            }
            case 10: {
                MapViewModel vm2 = (MapViewModel) arg1;
                Poi poi2 = (Poi) arg0;
                MutableState selectedPoi = (MutableState) arg2;
                double lat = poi2.lat;
                double lon = poi2.lon;
                String poiName = poi2.name;
                StateStore stateFlow = vm2.state;
                // Publishes a copy of the map UI state that carries the POI's (lat, lon) pair and
                // name, then stores a geocoding feature for the POI.
                stateFlow.updateState(null, MapTabUiState.copy((MapTabUiState) stateFlow.getValue(), null, null, null, null, null, null, null, false, false, null, null, null, false, null, false, false, null, false, new Pair(Double.valueOf(lat), Double.valueOf(lon)), poiName, 262121));
                // GeoJSON order: longitude first
                selectedPoi.setValue(new GeocodingFeatureDto(new GeocodingGeometry(CollectionUtils.listOf(new Double[]{Double.valueOf(lon), Double.valueOf(lat)})), new GeocodingPropertiesDto(poi2.name, poi2.subtitle != null ? poi2.subtitle : PoiCategories.labelOf(poi2.category), 54)));
                return unit;
            }
            case 11: {
                final SharedPreferences prefs = (SharedPreferences) arg1;
                PermissionLauncher locationPermission = (PermissionLauncher) arg0;
                final MutableState showDisclosure = (MutableState) arg2;
                // Acceptance is saved with apply, which writes asynchronously, before the
                // disclosure closes and the fine-location request launches.
                prefs.edit().putBoolean("location_disclosure_accepted", true).apply();
                showDisclosure.setValue(Boolean.FALSE);
                locationPermission.launch("android.permission.ACCESS_FINE_LOCATION");
                return unit;
            }
            case 12: {
                List coordinates = (List) arg1;
                Function3 onConfirm = (Function3) arg2;
                GeocodingFeatureDto feature = (GeocodingFeatureDto) arg0;
                // Coordinates are in GeoJSON order [lon, lat], as built in case 10, so onConfirm
                // receives (lat, lon, name). A list with fewer than two entries is ignored.
                if (coordinates.size() >= 2) {
                    onConfirm.invoke(coordinates.get(1), coordinates.get(0), feature.properties.name);
                }
                return unit;
            }
            case 13: {
                final SheetController state = (SheetController) arg0;
                TaskScope scope = (TaskScope) arg1;
                MutableState expanded = (MutableState) arg2;
                // The menu collapses before the sheet coroutine is launched on the given scope.
                expanded.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(scope, null, null, new RouteActionCoroutine(state, null, 4), 3);
                return unit;
            }
            case 14: {
                Poi poi3 = (Poi) arg1;
                MutableState showPopup = (MutableState) arg2;
                MutableState clickedPoi = (MutableState) arg0;
                Double lat = poi3.lat;
                Double lon = poi3.lon;
                // The popup position is a (lat, lon) pair, the opposite order of the GeoJSON list
                // in case 10.
                Pair position = new Pair(lat, lon);
                ArrayList arrayList = TrackScreenKt.mapStyleEntries;
                showPopup.setValue(position);
                clickedPoi.setValue(poi3);
                return unit;
            }
            case 15: {
                Object result;
                Context context4 = (Context) arg0;
                Function0 onWifi = (Function0) arg1;
                MutableState connectionType = (MutableState) arg2;
                ArrayList arrayList2 = TrackScreenKt.mapStyleEntries;
                // Throws for a null context before any lookup.
                Intrinsics.checkNotNullParameter(context4, "context");
                // Wi-Fi and Ethernet leave the result null
                try {
                    Object systemService = context4.getSystemService("connectivity");
                    ConnectivityManager connectivityManager;
                    if (systemService instanceof ConnectivityManager) {
                        connectivityManager = (ConnectivityManager) systemService;
                    } else {
                        connectivityManager = null;
                    }
                    if (connectivityManager != null) {
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        if (activeNetwork != null) {
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                            if (networkCapabilities != null && !networkCapabilities.hasTransport(1)
                                    && !networkCapabilities.hasTransport(3)) {
                                // Capability 18 is NOT_ROAMING, so a network lacking it gives
                                // ROAMING first. Transport 0 is cellular and capability 11 is
                                // NOT_METERED, so a non-roaming cellular or metered network gives
                                // CELLULAR, and an unmetered non-cellular one gives null.
                                if (!networkCapabilities.hasCapability(18)) {
                                    result = ConnectivityMode.ROAMING;
                                } else if (networkCapabilities.hasTransport(0)
                                        || !networkCapabilities.hasCapability(11)) {
                                    result = ConnectivityMode.CELLULAR;
                                } else {
                                    result = null;
                                }
                            } else {
                                result = null;
                            }
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    // Any exception thrown during the lookup is wrapped as a failure instead of
                    // propagating.
                    result = ResultUtils.createFailure(th);
                }
                // A failure and null are treated alike and both run onWifi. Only a ROAMING or
                // CELLULAR result is stored in connectionType.
                ConnectivityMode connectivityMode = (ConnectivityMode) (!(result instanceof Result.Failure) ? result : none);
                if (connectivityMode != null) {
                    connectionType.setValue(connectivityMode);
                } else {
                    onWifi.invoke();
                }
                return unit;
            }
            case 16: {
                Poi poi4 = (Poi) arg1;
                Function1 onPoiClick = (Function1) arg0;
                MutableState selected = (MutableState) arg2;
                String poiId = poi4.id;
                ArrayList arrayList3 = TrackScreenKt.mapStyleEntries;
                // The selection is cleared before the id is forwarded; when onPoiClick is null,
                // the selection is only cleared.
                selected.setValue(null);
                if (onPoiClick != null) {
                    onPoiClick.invoke(poiId);
                }
                return unit;
            }
            case 17: {
                RouteViewModel vm3 = (RouteViewModel) arg1;
                final SheetController state2 = (SheetController) arg0;
                TaskScope scope2 = (TaskScope) arg2;
                StateStore loading = vm3.loadingState;
                StateStore routes = vm3.routesState;
                Object value = routes.getValue();
                // Distances are recomputed only when routes hold a RouteSuccess. The track gets
                // relative distances, its line coordinates give the POIs new distances, and the
                // loading list is updated the same way unless it is empty.
                RouteSuccess success = value instanceof RouteSuccess ? (RouteSuccess) value : null;
                if (success != null) {
                    TrackDto withDistances = TrackScreenKt.trackWithRelativeDistances(success.track);
                    ArrayList routeCoords = TracksUiKt.collectLineStringCoords(withDistances);
                    routes.updateState(null, RouteSuccess.copy(success, withDistances, MapUtilsKt.withRouteDistances(success.pois, routeCoords), 6));
                    if (!((Collection) loading.getValue()).isEmpty()) {
                        loading.updateState(null, MapUtilsKt.withRouteDistances((List) loading.getValue(), routeCoords));
                    }
                }
                // The sheet coroutine is launched whether or not distances were updated.
                CoroutineLauncher.launch(scope2, null, null, new RouteActionCoroutine(state2, null, 2), 3);
                return unit;
            }
            case 18: {
                final RouteViewModel vm4 = (RouteViewModel) arg2;
                String routeId = (String) arg0;
                final Function0 onDeleted = (Function0) arg1;
                // A null onDeleted throws here, before the delete task is launched on the
                // view-model scope.
                Intrinsics.checkNotNullParameter(onDeleted, "onDeleted");
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm4), null, null, new OfflineTask(vm4, routeId, onDeleted, null, 17), 3);
                return unit;
            }
            default: {
                OfflineSyncViewModel vm5 = (OfflineSyncViewModel) arg1;
                MutableState show2 = (MutableState) arg2;
                Context context5 = (Context) arg0;
                // Hides the dialog, then starts the sync request with a ToastOrLinkAction built
                // with second argument 1, where case 9 uses 0.
                show2.setValue(Boolean.FALSE);
                ToastOrLinkAction linkAction2 = new ToastOrLinkAction(context5, 1);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm5), null, null, new HttpSuspendLambda(vm5, linkAction2, null, 9), 3);
                return unit;
            }
        }
    }

    /**
     * Builds the network-check action (case 15) from the context, the callback run when no
     * restriction is found, and the state that receives the connection mode.
     */
    public ActionLambda(Context context, Function0 onAction, MutableState state) {
        this.caseIndex = 15;
        this.slot0 = context;
        this.slot1 = onAction;
        this.slot2 = state;
    }

    /**
     * Stores first in slot2, second in slot0 and callback in slot1, which is the layout case 0
     * reads as dialog state, counter and onDismiss.
     */
    public ActionLambda(Object first, Object second, Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.slot2 = first;
        this.slot0 = second;
        this.slot1 = callback;
    }

    /**
     * Stores first in slot1, second in slot2 and third in slot0. The MutableState overload below
     * maps second to slot0 instead, and Java chooses it whenever the third argument's static type
     * is MutableState, so the overload picked decides where each value lands.
     */
    public ActionLambda(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.slot1 = first;
        this.slot2 = second;
        this.slot0 = third;
    }

    /**
     * Stores first in slot1, second in slot0 and state in slot2.
     */
    public ActionLambda(Object first, Object second, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.slot1 = first;
        this.slot0 = second;
        this.slot2 = state;
    }

    /**
     * Builds the date-picker action (case 6).
     */
    public ActionLambda(DatePickerState datePickerState, Function0 onDismiss, Function1 onDateSelected) {
        this.caseIndex = 6;
        this.slot2 = datePickerState;
        this.slot1 = onDismiss;
        this.slot0 = onDateSelected;
    }
}

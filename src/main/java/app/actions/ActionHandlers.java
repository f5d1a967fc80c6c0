/*
 * Packs fourteen unrelated two-argument callbacks into one Function2: cases 0 to 12 plus a
 * default. The switchId fixed at construction picks the branch that invoke runs, and state and
 * payload hold that branch's captured values, cast to the types it expects. Branches 0, 1, 4 and 5
 * react to an event by writing state, navigating or starting work. The others pass state, payload
 * and the first argument on to a UI function. A caller must pair each switchId with matching state
 * and payload types, or invoke throws ClassCastException.
 */
package app.actions;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.s0_2;

import app.callbacks.NavRouteAction;
import app.data.repo.FavoriteSource;
import search.DownloadItem;
import app.dto.ComponentDto;
import app.dto.GeocodingFeatureDto;
import app.dto.Track;
import app.dto.TrackMapItemDto;
import app.garage.GarageScreens;
import app.garage.RideViewModel;
import app.input.lambda.RouteSearchTask;
import app.map3.BearingMath;
import app.map3.ResultUtils;
import app.map3.RouteUtils;
import app.navigation.ActiveRideSnapshot;
import app.navigation.FollowScreenKt;
import app.navigation.StopViews;
import app.poi.Poi;
import app.route.OfflineStatus;
import app.route.TrackScreenKt;
import app.theme.ThemeMode;

import app.input.lambda.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.jobs.h0_2;

import o9.m_2;

import app.runtime.a1_2;
import app.runtime.d_2;
import app.runtime.p_2;
import app.runtime.v0_2;

import q4.e0_2;
import q4.k_2;

public final class ActionHandlers implements Function2 {
    /**
     * Any value outside 0 to 12 falls to the default branch, which expects a FavoriteSource in
     * state and a Function0 in payload.
     */
    public final int switchId;
    public final Object state;
    public final Object payload;

    public ActionHandlers(int i, Object obj, Object obj2) {
        this.switchId = i;
        this.state = obj;
        this.payload = obj2;
    }

    /**
     * The second int is ignored, so two instances built with the same obj, i2 and obj2 behave
     * alike whatever i holds.
     */
    public ActionHandlers(Object obj, int i, int i2, Object obj2) {
        this.switchId = i2;
        this.state = obj;
        this.payload = obj2;
    }

    /**
     * Fixes switchId at 1, the branch that turns a coordinate pair into a custom Poi named by str;
     * here payload holds the string and state holds the mutable state.
     */
    public ActionHandlers(String str, v0_2 mutableState) {
        this.switchId = 1;
        this.payload = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                String trackId = (String) obj;
                String name = (String) obj2;
                Intrinsics.checkNotNullParameter(trackId, "trackId");
                Intrinsics.checkNotNullParameter(name, "name");
                ((v0_2) this.state).setValue(null);
                e0_2 navController = (e0_2) this.payload;
                // The route is built by appending the id, so trackId "42" gives "route/42".
                navController.m("route/".concat(trackId), new NavRouteAction(14));
                // The name is recorded only when g() returns an entry and that entry's g() is
                // non-null; otherwise it is dropped, and the navigation call has already happened.
                k_2 previousEntry = navController.g();
                if (previousEntry != null) {
                    p0_2 savedState = previousEntry.g();
                    if (savedState != null) {
                        savedState.d(name, "trackSavedName");
                    }
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.payload;
                ((v0_2) this.state).setValue(new Poi("custom_pin", str, "viewpoint", ((Double) obj).doubleValue(), ((Double) obj2).doubleValue(), null, null, null, null, null, null, null, null, null, null, false, 131040));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                // The first argument is cast to p_2 and passed through with a fixed d_2.a0 value,
                // the shape every rendering branch follows.
                StopViews.drawStopName((String) this.state, (o_2) this.payload, (p_2) obj, d_2.a0(49));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                FollowScreenKt.HudStat((String) this.state, (String) this.payload, (p_2) obj, d_2.a0(1));
                return Unit.INSTANCE;
            case 4:
                double doubleValue = ((Double) obj).doubleValue();
                double doubleValue2 = ((Double) obj2).doubleValue();
                ((v0_2) this.state).setValue(m_2.b0(new Double[]{Double.valueOf(doubleValue), Double.valueOf(doubleValue2)}));
                a1_2 counterState = (a1_2) this.payload;
                // The counter moves after the pair is written, by passing h() plus one to i():
                // with h() at 3 it receives 4, so each call advances it once.
                counterState.i(counterState.h() + 1);
                return Unit.INSTANCE;
            case 5:
                Function0 onSaved = (Function0) obj;
                Function0 onError = (Function0) obj2;
                Intrinsics.checkNotNullParameter(onSaved, "onSaved");
                Intrinsics.checkNotNullParameter(onError, "onError");
                RideViewModel rideViewModel = (RideViewModel) this.state;
                ActiveRideSnapshot snapshot = (ActiveRideSnapshot) this.payload;
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                // The null checks run before the task is built, so a null callback or snapshot
                // throws here; the task goes to h0_2.w with s0_2.i(rideViewModel), and invoke
                // returns at once with onSaved and onError passed on to it.
                h0_2.w(s0_2.i(rideViewModel), null, null, new RouteSearchTask(rideViewModel, snapshot, onSaved, onError, null, 8), 3);
                return Unit.INSTANCE;
            case 6:
                ComponentDto componentDto = (ComponentDto) this.state;
                Function0 onDismiss = (Function0) this.payload;
                ((Integer) obj2).intValue();
                GarageScreens.ComponentWearIndicator(componentDto, onDismiss, (p_2) obj, d_2.a0(1));
                return Unit.INSTANCE;
            case 7:
                GeocodingFeatureDto geocodingFeatureDto = (GeocodingFeatureDto) this.state;
                Function0 onDismiss2 = (Function0) this.payload;
                ((Integer) obj2).intValue();
                BearingMath.PlaceSelectionSheet(geocodingFeatureDto, onDismiss2, (p_2) obj, d_2.a0(1));
                return Unit.INSTANCE;
            case 8:
                TrackMapItemDto trackMapItemDto = (TrackMapItemDto) this.state;
                Track track = (Track) this.payload;
                ((Integer) obj2).intValue();
                RouteUtils.distanceRow(trackMapItemDto, track, (p_2) obj, d_2.a0(1));
                return Unit.INSTANCE;
            case 9:
                OfflineStatus offlineStatus = (OfflineStatus) this.state;
                Function0 onDismiss3 = (Function0) this.payload;
                ((Integer) obj2).intValue();
                TrackScreenKt.ShowOfflineStatus(offlineStatus, onDismiss3, (p_2) obj, d_2.a0(1));
                return Unit.INSTANCE;
            case 10:
                Function0 onDismiss4 = (Function0) this.state;
                Function3 content = (Function3) this.payload;
                ((Integer) obj2).intValue();
                TrackScreenKt.TrackSheet(onDismiss4, content, (p_2) obj, d_2.a0(7));
                return Unit.INSTANCE;
            case 11:
                DownloadItem downloadItem = (DownloadItem) this.state;
                Function1 onSelect = (Function1) this.payload;
                ((Integer) obj2).intValue();
                ResultUtils.DownloadItemRow(downloadItem, onSelect, (p_2) obj, d_2.a0(1));
                return Unit.INSTANCE;
            case 12:
                ThemeMode themeMode = (ThemeMode) this.state;
                Function1 onSelect2 = (Function1) this.payload;
                ((Integer) obj2).intValue();
                BearingMath.ThemeSelector(themeMode, onSelect2, (p_2) obj, d_2.a0(1));
                return Unit.INSTANCE;
            default:
                FavoriteSource favoriteSource = (FavoriteSource) this.state;
                Function0 onRetry = (Function0) this.payload;
                ((Integer) obj2).intValue();
                BearingMath.FavoriteSourcePanel(favoriteSource, onRetry, (p_2) obj, d_2.a0(1));
                return Unit.INSTANCE;
        }
    }
}

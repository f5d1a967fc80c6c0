/*
 * Handles one location callback while following a track. A non-null location is measured against a
 * coordinate pair from the controller's track. If that distance exceeds 0.1, the location and
 * distance are stored and a flag is raised so the caller can ask first; otherwise following
 * starts. Apart from that far case, four UI states are then updated and retryCount rises by one.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import app.dto.TrackDto;
import app.map3.RouteUtils;
import app.ui.compose.TracksUiKt;

import android.location.Location;

import functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class LocationUpdateHandler implements Function1 {

    public final FollowController tracker;
    public final p0.v0_2 lastLocation;
    public final p0.y0_2 distanceState;
    public final p0.v0_2 arrivedState;
    public final p0.v0_2 showDialogState;
    public final p0.v0_2 showRerouteState;
    public final p0.v0_2 loadingState;
    public final p0.a1_2 retryCount;

    public LocationUpdateHandler(FollowController followController, p0.v0_2 mutableState, p0.y0_2 doubleState, p0.v0_2 mutableState2, p0.v0_2 mutableState3, p0.v0_2 mutableState4, p0.v0_2 mutableState5, p0.a1_2 counterState) {
        this.tracker = followController;
        this.lastLocation = mutableState;
        this.distanceState = doubleState;
        this.arrivedState = mutableState2;
        this.showDialogState = mutableState3;
        this.showRerouteState = mutableState4;
        this.loadingState = mutableState5;
        this.retryCount = counterState;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        if (location != null) {
            FollowController followController = this.tracker;
            Double valueOf = null;
            TrackDto trackDto = followController.track;
            if (trackDto != null) {
                ArrayList arrayListCollectLineStringCoords = TracksUiKt.collectLineStringCoords(trackDto);
                if (!arrayListCollectLineStringCoords.isEmpty()) {
                    // Coordinate pairs store longitude at index 0 and latitude at index 1, as the
                    // swapped get calls in the distance call below show.
                    List list = (List) o9.l_2.q0(arrayListCollectLineStringCoords);
                    valueOf = RouteUtils.haversineDistance(location.getLatitude(), location.getLongitude(), ((Number) list.get(1)).doubleValue(), ((Number) list.get(0)).doubleValue());
                }
            }
            // The test is strict and inverted, so a distance of 0.25 asks first, while exactly
            // 0.1, NaN, no track or no coordinates start following at once.
            if (valueOf == null || !(valueOf.doubleValue() > 0.1d)) {
                followController.startFollowing(location);
            } else {
                // Too far from the route: keep the position and distance and ask first.
                this.lastLocation.setValue(location);
                double dDoubleValue = valueOf.doubleValue();
                this.distanceState.h(dDoubleValue);
                this.arrivedState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        // Runs after startFollowing and also for a null location, which skips following but still
        // changes these states; for example, retryCount 2 becomes 3.
        BuildProfileScreens.setMenuOpen(this.showDialogState, false);
        BuildProfileScreens.setChecked(this.showRerouteState, true);
        BuildProfileScreens.setDialogVisible(this.loadingState, true);
        BuildProfileScreens.setCount(this.retryCount, this.retryCount.h() + 1);
        return Unit.INSTANCE;
    }
}

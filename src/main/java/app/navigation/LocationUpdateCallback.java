/*
 * Handles each batch of location fixes: the whole batch goes to the service's recorder, one chosen
 * fix updates its location state, and fixes that carry speed drive an idle check that can refresh
 * the location request.
 */
package app.navigation;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.cyvedex.app.follow.FollowLocationService;

import java.util.List;

public final class LocationUpdateCallback extends LocationCallback {
    public final FollowLocationService service;
    // Time of the previous fix that carried speed, used to evaluate the earlier idle state.
    private long lastSpeedFixMs;

    public LocationUpdateCallback(FollowLocationService service) {
        this.service = service;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        List<Location> locations = result.getLocations();
        // An empty batch returns before the recorder or the state sees anything.
        if (locations.isEmpty()) {
            return;
        }
        service.recorder.addLocations(locations);
        Location location = (Location) o9.l_2.y0(locations);
        service.locationState.update(location);
        if (location.hasSpeed()) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: idleSinceMs 1000 and lastSpeedFixMs 61000 give 60000, so the earlier state
            // counts as idle; if updateIdleState then returns false, the two sides differ and the
            // request is refreshed.
            Long idleSinceMs = service.idleSinceMs;
            // Re-apply the location request when the idle state (60 s without movement) changes.
            if ((idleSinceMs != null && this.lastSpeedFixMs - idleSinceMs >= 60000L)
                    != service.updateIdleState(location.getSpeed(), currentTimeMillis)) {
                service.refreshLocationRequest();
            }
            // Only fixes with speed advance this time, so the next comparison measures from the
            // last fix that had speed.
            this.lastSpeedFixMs = currentTimeMillis;
        }
    }
}

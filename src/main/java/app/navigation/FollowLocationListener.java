package app.navigation;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.cyvedex.app.follow.FollowLocationService;

/**
 * Provider and status callbacks do nothing; only location fixes reach the service.
 */
public final class FollowLocationListener implements LocationListener {
    public final FollowLocationService service;
    // Time of the previous fix that carried speed, used to evaluate the earlier stopped state.
    private long lastSpeedFixMillis;

    public FollowLocationListener(FollowLocationService service) {
        this.service = service;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        FollowLocationService service = this.service;
        // Every fix reaches locationEvents and locationFlow, with or without speed.
        service.locationEvents.q(j0.c_2.G(location));
        pa.s0_2 locationFlow = service.locationFlow;
        locationFlow.k(null, location);
        // Fixes without speed skip the stop check and keep the current interval.
        if (location.hasSpeed()) {
            long currentTimeMillis = System.currentTimeMillis();
            // A null slowSinceMillis makes the left side false. With slowSince 10000 and the
            // previous fix at 75000 the gap is 65000, which is at least 60000, so it is true.
            Number slowSince = service.slowSinceMillis;
            // Refresh the update interval when the stopped state no longer matches the current speed
            if ((slowSince != null && this.lastSpeedFixMillis - slowSince.longValue() >= 60000L)
                    != service.isStopped(location.getSpeed(), currentTimeMillis)) {
                service.refreshUpdateInterval();
            }
            this.lastSpeedFixMillis = currentTimeMillis;
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int i, Bundle extras) {
    }
}

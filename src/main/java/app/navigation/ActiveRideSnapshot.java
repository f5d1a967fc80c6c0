/*
 * Holds one immutable record of a ride in progress: track id, distance covered, an update time, a
 * list of double lists and a profile name. One constructor takes all five values directly; the
 * other takes a presence mask and fills defaults for the last two. equals, hashCode and toString
 * all read the same five fields.
 */
package app.navigation;

import app.ui.compose.ComposeLogs;

import com.cyvedex.app.follow.ActiveRideSnapshot$Companion;

import java.util.List;

/**
 * Serializable snapshot of an active ride.
 */
@ab.g_2
public final class ActiveRideSnapshot {
    public static final ActiveRideSnapshot$Companion Companion = new ActiveRideSnapshot$Companion();
    /**
     * The five entries line up with the constructor's five values; only the fourth, at the
     * position of the nested List<List<Double>> breadcrumbs, is non-null, built by wrapping
     * eb.t_2.a in eb.c_2 twice.
     */
    public static final ab.a_2[] childSerializers = {null, null, null, new eb.c_2(new eb.c_2(eb.t_2.a, 0), 0), null};
    public final long updatedAtMs;
    public final double coveredKm;
    public final List<List<Double>> breadcrumbs;
    public final String trackId;
    public final String profile;

    /**
     * Bits 0x1, 0x2 and 0x4 of seen1 must all be set; 0x8 marks breadcrumbs as supplied and 0x10
     * marks profile. Example: seen1 = 7 keeps the three required values, sets breadcrumbs to
     * o9.t_2.a and profile to "gravel"; seen1 = 5 fails the mask test and ends in a throw.
     */
    public ActiveRideSnapshot(int seen1, String trackId, double coveredKm, long updatedAtMs, List<List<Double>> breadcrumbs, String profile) {
        // the first three fields are required
        if ((seen1 & 7) != 7) {
            eb.a1_2.j(seen1, 7, ActiveRideSnapshotSerializer.INSTANCE.d());
            throw null;
        }
        this.trackId = trackId;
        this.coveredKm = coveredKm;
        this.updatedAtMs = updatedAtMs;
        if ((seen1 & 0x8) == 0) {
            this.breadcrumbs = o9.t_2.a;
        } else {
            this.breadcrumbs = breadcrumbs;
        }
        if ((seen1 & 0x10) == 0) {
            this.profile = "gravel";
        } else {
            this.profile = profile;
        }
    }

    public ActiveRideSnapshot(String trackId, double coveredKm, long updatedAtMs, List<List<Double>> breadcrumbs, String profile) {
        ba.l_2.g(trackId, "trackId");
        ba.l_2.g(profile, "profile");
        this.trackId = trackId;
        this.coveredKm = coveredKm;
        this.updatedAtMs = updatedAtMs;
        this.breadcrumbs = breadcrumbs;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActiveRideSnapshot)) return false;
        ActiveRideSnapshot that = (ActiveRideSnapshot) other;
        if (!ba.l_2.b(trackId, that.trackId)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(coveredKm, that.coveredKm) != 0) return false;
        if (updatedAtMs != that.updatedAtMs) return false;
        if (!ba.l_2.b(breadcrumbs, that.breadcrumbs)) return false;
        if (!ba.l_2.b(profile, that.profile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // trackId seeds the hash times 31, the ComposeLogs helpers fold in coveredKm, updatedAtMs
        // and breadcrumbs with multiplier 31, and profile's hash is added last.
        int h = trackId.hashCode() * 31;
        h = ComposeLogs.hashLong(ComposeLogs.hashDouble(coveredKm, h, 31), 31, updatedAtMs);
        h = ComposeLogs.hashList(breadcrumbs, h, 31);
        return profile.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "ActiveRideSnapshot(trackId=" + trackId + ", coveredKm=" + coveredKm + ", updatedAtMs=" + updatedAtMs + ", breadcrumbs=" + breadcrumbs + ", profile=" + profile + ")";
    }
}

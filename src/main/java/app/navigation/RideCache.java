/*
 * Keeps the state of the followed ride in memory and mirrors it in files named ride_<sanitized
 * trackId>.json, plus one last_completed_ride.json archive. loadRide fills the fields from a
 * session file, and writeRide writes a given snapshot. finishRide archives the ride, deletes its
 * session file and resets the fields. The synchronized methods share this object's monitor and
 * first call awaitPendingWrites, so work queued on the single-thread ioExecutor has finished
 * before files are read or deleted. buildRouteJson turns a snapshot's breadcrumbs into exported
 * route text.
 */
package app.navigation;

import android.content.Context;

import app.callbacks.NavRouteAction;
import app.map3.RouteUtils;
import app.tasks.BarrierTask;
import routing.export.ExportMetadata;
import routing.export.RouteExporter;
import routing.geo.LineStringGeometry;
import routing.geo.RouteGeoJson;
import routing.geo.RouteGeoJsonFeature;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Persists the followed ride under cache/ride_sessions so it can be restored after the
 * process dies, and keeps the last completed ride for up to 24 hours.
 */
public final class RideCache {
    public static final RideCacheCompanion Companion = new RideCacheCompanion();

    public final File ridesDir;
    public final ExecutorService ioExecutor;
    /**
     * One instance serves every read and write here, so files written by this class parse with the
     * same settings when they are loaded.
     */
    public final fb.r_2 json = mb.b_2.Z(new NavRouteAction(19));

    /**
     * finishRide resets each of these fields, and profile, to the initial values shown.
     */
    public double coveredKm = 0.0;
    public long updatedAtMs = 0L;
    public String trackId = null;
    /**
     * Baseline set by loadRide from the restored snapshot. finishRide stores max(startKm,
     * coveredKm) and uses startTimeMs as the ride's start time.
     */
    public double startKm = 0.0;
    public long startTimeMs = 0L;
    /** Routing profile of the active ride. Defaults to "gravel". */
    public String profile = "gravel";

    /**
     * loadRide replaces its contents. finishRide writes the ride from it only when its c field is
     * at least 2.
     */
    public final o9.j_2 breadcrumbs = new o9.j_2();

    public RideCache(Context context) {
        super();
        // The directory is not created here. finishRide and writeRide create it with mkdirs when
        // needed.
        this.ridesDir = new File(context.getFilesDir(), "cache/ride_sessions");
        // One worker thread runs tasks in submission order, and awaitPendingWrites depends on
        // that.
        this.ioExecutor = Executors.newSingleThreadExecutor(new NamedDaemonThreadFactory(0));
    }

    /** Blocks until every task queued on the I/O executor before this call has run. */
    public final void awaitPendingWrites() {
        ExecutorService svc = this.ioExecutor;
        if (svc == null) return;

        try {
            // get blocks until BarrierTask has run, and with a single worker that happens only
            // after every earlier task. Any Exception, including an interrupt, is swallowed, and
            // the method then returns without that guarantee.
            svc.submit(new BarrierTask()).get();
        } catch (Exception e) {
        }
    }

    /**
     * Copies a ride file to last_completed_ride.json in destDir when it holds at least
     * two breadcrumbs.
     */
    public final void archiveCompletedRide(File sourceFile, File destDir) {
        File file1;
        try {
            file1 = new File(destDir, "last_completed_ride.json");
            String json_raw = y9.b_2.H(sourceFile);
            fb.d_2 json = this.json;

            ab.a_2 serializer = ActiveRideSnapshot.Companion.serializer();
            // The file is parsed only to count breadcrumbs; the raw text, not a re-encoded
            // snapshot, is what gets copied.
            ActiveRideSnapshot snapshot = (ActiveRideSnapshot) json.a(serializer, json_raw);

            // With fewer than two breadcrumbs nothing is written, and any existing archive stays.
            // A read or parse failure ends in the empty catch the same way.
            if (snapshot.breadcrumbs.size() < 2) return;

            y9.b_2.J(file1, json_raw);
        } catch (Exception e) {
        }
    }

    /**
     * Finishes the ride of the given track: stores it as the last completed ride, deletes
     * its session file and resets the in-memory state.
     */
    public final synchronized void finishRide(String trackId) {
        File file2;
        ActiveRideSnapshot snapshot;
        long startTimeMillis;
        File file;
        // Drain pending writes so the session file is complete before it is archived or deleted.
        awaitPendingWrites();

        file = this.ridesDir;
        if (file != null) {
            try {
                // The session file name uses sanitizeFileName, matching loadRide and writeRide.
                file2 = new File(file, "ride_" + sanitizeFileName(trackId) + ".json");

                // The in-memory ride is used when it belongs to this track and has at least two
                // points. Otherwise a session file on disk is archived through
                // archiveCompletedRide, which applies its own two-breadcrumb check.
                if (ba.Intrinsics.b(this.trackId, trackId) && breadcrumbs.c >= 2) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // A ride with no recorded start (startTimeMs 0 or less) is stamped with the
                    // current time.
                    startTimeMillis = startTimeMs <= 0 ? System.currentTimeMillis() : startTimeMs;
                    // Distance is the larger of the baseline and the live value: startKm 12.5 with
                    // coveredKm 10.0 stores 12.5. The third argument carries startTimeMillis.
                    snapshot = new ActiveRideSnapshot(
                            trackId,
                            Math.max(startKm, coveredKm),
                            startTimeMillis,
                            o9.l_2.P0(breadcrumbs),
                            profile
                    );
                    File archiveFile = new File(file, "last_completed_ride.json");
                    String json_content = this.json.b(ActiveRideSnapshot.Companion.serializer(), snapshot);
                    y9.b_2.J(archiveFile, json_content);
                } else if (file2.exists()) {
                    this.archiveCompletedRide(file2, file);
                }

                // The session file is removed in both branches, after archiving.
                if (file2.exists()) {
                    file2.delete();
                }
            } catch (Exception e) {
            }
        }

        // The reset runs after the try block whether or not an Exception was caught, and also when
        // ridesDir is null.
        this.coveredKm = 0.0;
        this.updatedAtMs = 0L;
        this.trackId = null;
        this.startKm = 0.0;
        this.startTimeMs = 0L;
        this.profile = "gravel";
        breadcrumbs.clear();
    }

    /** Loads the last completed ride, dropping it when it is older than 24 hours. */
    public final synchronized ActiveRideSnapshot loadLastCompletedRide() {
        File file2;
        awaitPendingWrites();

        if (this.ridesDir == null) return null;

        file2 = new File(ridesDir, "last_completed_ride.json");
        if (!file2.exists()) return null;

        try {
            String json_raw = y9.b_2.H(file2);

            fb.d_2 json = this.json;
            ab.a_2 serializer = ActiveRideSnapshot.Companion.serializer();
            ActiveRideSnapshot ride = (ActiveRideSnapshot) json.a(serializer, json_raw);

            // 24-hour staleness gate
            long age = System.currentTimeMillis() - ride.updatedAtMs;
            // Example: an updatedAtMs 25 hours ago gives an age of 90,000,000, which is over the
            // limit, so the file is deleted and null returned. A negative age, from a timestamp in
            // the future, is dropped the same way.
            if (age > 86400000L || age < 0L) {
                file2.delete();
                return null;
            }

            return ride;
        } catch (Exception e) {
        }
        // A read or parse failure returns null but, unlike the staleness path, keeps the file.
        return null;
    }

    /** Restores the session of the given track into memory when it is recent enough. */
    public final synchronized ActiveRideSnapshot loadRide(String trackId) {
        File file2;
        awaitPendingWrites();

        if (this.ridesDir == null) return null;

        file2 = new File(ridesDir, "ride_" + sanitizeFileName(trackId) + ".json");
        if (!file2.exists()) return null;

        try {
            String json_raw = y9.b_2.H(file2);

            fb.d_2 json = this.json;
            ab.a_2 serializer = ActiveRideSnapshot.Companion.serializer();
            ActiveRideSnapshot ride = (ActiveRideSnapshot) json.a(serializer, json_raw);

            // 24-hour staleness gate; a file of another track is dropped as well
            long age = System.currentTimeMillis() - ride.updatedAtMs;
            if (age > 86400000L || age < 0L || !ba.Intrinsics.b(ride.trackId, trackId)) {
                file2.delete();
                return null;
            }

            // State changes only after the file has parsed and passed the checks above, so a
            // stale, foreign or unparsable file leaves memory as it was.
            coveredKm = ride.coveredKm;
            updatedAtMs = ride.updatedAtMs;
            this.trackId = ride.trackId;
            // The restored distance and time become the baseline that finishRide compares with
            // Math.max and uses as the start time.
            startKm = coveredKm;
            startTimeMs = updatedAtMs;
            // When ja.o_2.p0 is true for the stored profile, the default "gravel" is used instead.
            profile = (ja.o_2.p0(ride.profile)) ? "gravel" : ride.profile;
            breadcrumbs.clear();

            // The list is cleared first, so the restored points replace, rather than extend,
            // breadcrumbs from an earlier ride.
            breadcrumbs.addAll((Collection) o9.l_2.L0(5000, ride.breadcrumbs));

            return ride;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Overwrites ride_<sanitized trackId>.json in the given dir, creating dir first when missing.
     * It is not synchronized, reads no in-memory state and swallows any Exception.
     */
    public final void writeRide(File dir, String trackId, ActiveRideSnapshot snapshot) {
        File file2;
        try {

            if (!dir.exists()) {
                dir.mkdirs();
            }
            file2 = new File(dir, "ride_" + sanitizeFileName(trackId) + ".json");
            String json_content = this.json.b(ActiveRideSnapshot.Companion.serializer(), snapshot);
            y9.b_2.J(file2, json_content);
        } catch (Exception e) {
        }
    }

    /**
     * Each character outside letters, digits, underscore and hyphen becomes an underscore. For
     * example, "ride 7/a" maps to "ride_7_a", giving the session file ride_ride_7_a.json.
     */
    public static String sanitizeFileName(String input) {
        Pattern p = Pattern.compile("[^a-zA-Z0-9_-]");
        return p.matcher(input).replaceAll("_");
    }

    /** Exports the snapshot's breadcrumbs as a route, skipping points with non-finite values. */
    public static String buildRouteJson(RideCache cache, ActiveRideSnapshot snapshot) {
        ba.Intrinsics.g(snapshot, "snapshot");

        List coords = snapshot.breadcrumbs;
        ba.Intrinsics.g(coords, "coordinates");
        // A point is kept only when it has at least two entries and both are finite. Its third
        // entry survives only when present and finite. Examples: [7.1, 45.2, 310.0] stays whole,
        // [7.1, 45.2, NaN] becomes [7.1, 45.2], and [7.1] or [NaN, 45.2] is dropped.
        ArrayList valid = new ArrayList();
        Iterator it = coords.iterator();
        while (it.hasNext()) {
            List coord = (List) it.next();
            Object finiteCoord = null;
            if (coord.size() >= 2) {
                double x = ((Number) coord.get(0)).doubleValue();
                if (!Double.isInfinite(x) && !Double.isNaN(x)) {
                    double y = ((Number) coord.get(1)).doubleValue();
                    if (!Double.isInfinite(y) && !Double.isNaN(y)) {
                        Double m = null;
                        // The value o9.l_2.t0 yields for index 2 is null-checked before the
                        // finiteness test.
                        Double d = (Double) o9.l_2.t0(2, coord);
                        if (d != null) {
                            double dVal = d.doubleValue();
                            if (!Double.isInfinite(dVal) && !Double.isNaN(dVal)) {
                                m = d;
                            }
                        }
                        if (m != null) {
                            finiteCoord = o9.m_2.b0(new Double[]{(Double) coord.get(0), (Double) coord.get(1), m});
                        } else {
                            finiteCoord = o9.m_2.b0(new Double[]{(Double) coord.get(0), (Double) coord.get(1)});
                        }
                    }
                }
            }
            if (finiteCoord != null) {
                valid.add(finiteCoord);
            }
        }
        // All surviving points form one line geometry inside a single feature, exported with the
        // title "Recorded Ride".
        RouteGeoJson geoJson = new RouteGeoJson(RouteUtils.singletonListOf(new RouteGeoJsonFeature(new LineStringGeometry(valid), null, 5)));
        ExportMetadata options = new ExportMetadata(62, "Recorded Ride", null, null, null);
        return RouteExporter.export(geoJson, o9.t_2.a, options, o9.t_2.a);
    }
}

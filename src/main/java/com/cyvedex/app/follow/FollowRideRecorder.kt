/*
 * Keeps per-track ride state in memory (latest distance, profile, a capped breadcrumb trail) and
 * persists it as one JSON snapshot per track, throttled by distance and time. recordProgress
 * writes a copied snapshot either inline or on one background thread. The load and clear methods
 * first wait for queued writes, so they see the latest snapshot. clearProgress moves a finished
 * ride into a single last-completed file, which loadLastCompletedRide returns while it is under a
 * day old.
 */
package com.cyvedex.app.follow

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.Executors
import kotlin.collections.ArrayDeque
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Records ride-following progress (covered distance, breadcrumbs, profile) to disk so an
 * interrupted ride can be resumed and the last completed ride can be loaded again.
 *
 * Disk writes go through a background executor only when [asyncDiskWrites] is set, as the
 * [Context] constructor does; otherwise they run synchronously on the calling thread.
 */
class FollowRideRecorder(
    private val storageDir: File?,
    asyncDiskWrites: Boolean = false,
) {
    companion object {
        /** Exports a recorded [ActiveRideSnapshot] as a standard GPX file. */
        fun exportRecordedGpx(
            snapshot: ActiveRideSnapshot,
            trackName: String = "Recorded Ride",
        ): String {
            return generateGpx(trackName, snapshot.breadcrumbs)
        }
    }

    /**
     * Unknown keys are ignored, so snapshot files that contain extra fields still decode instead
     * of failing the load.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Each entry is [lng, lat] or [lng, lat, alt], oldest first.
     */
    private val breadcrumbs = ArrayDeque<List<Double>>()

    /**
     * The lastRecorded fields mirror the most recent call, even when it was not saved; the
     * lastSaved fields mark the last snapshot handed to disk and drive the save throttle.
     */
    private var lastRecordedTrackId: String? = null
    private var lastRecordedKm: Double = 0.0
    private var lastRecordedAtMs: Long = 0L
    private var lastRecordedProfile: String = "gravel"
    private var lastSavedKm: Double = 0.0
    private var lastSavedAtMs: Long = 0L

    // File I/O runs on a dedicated single-thread executor so callers are
    // never blocked by disk writes.
    private val writeExecutor = if (asyncDiskWrites) {
        // One thread runs writes in submission order, so a later snapshot overwrites an earlier
        // one; it is a daemon so it does not keep the process alive.
        Executors.newSingleThreadExecutor { r ->
            Thread(r, "FollowRideRecorder-IO").apply { isDaemon = true }
        }
    } else null

    /** Production constructor — resolves the cache directory from the given [Context]. */
    constructor(context: Context) : this(
        storageDir = File(context.filesDir, "cache/ride_sessions"),
        asyncDiskWrites = true,
    )

    @Synchronized
    fun recordProgress(
        trackId: String,
        coveredKm: Double,
        nowMs: Long = System.currentTimeMillis(),
        coordinate: List<Double>? = null,
        profile: String = "gravel",
    ) {
        // Without a storage directory nothing is recorded, not even in memory.
        val dir = storageDir ?: return

        // Switching tracks drops the old trail and zeroes lastSavedAtMs, which makes the first
        // call for the new track save.
        if (lastRecordedTrackId != null && lastRecordedTrackId != trackId) {
            breadcrumbs.clear()
            lastSavedKm = 0.0
            lastSavedAtMs = 0L
        }

        lastRecordedTrackId = trackId
        lastRecordedKm = coveredKm
        lastRecordedAtMs = nowMs
        lastRecordedProfile = profile.ifBlank { "gravel" }

        coordinate?.let { coord ->
            if (coord.size >= 2) {
                val lng = coord[0]
                val lat = coord[1]
                val alt = coord.getOrNull(2)?.takeIf { it.isFinite() }
                if (lng.isFinite() && lat.isFinite()) {
                    val lastPt = breadcrumbs.lastOrNull()
                    // A point is appended only if longitude or latitude moved at least 1e-6
                    // degrees; a change in altitude alone is ignored, and the oldest point is
                    // evicted at the cap.
                    if (lastPt == null ||
                        kotlin.math.abs(lastPt[0] - lng) >= 1e-6 ||
                        kotlin.math.abs(lastPt[1] - lat) >= 1e-6
                    ) {
                        if (breadcrumbs.size >= MAX_BREADCRUMBS) breadcrumbs.removeFirst()
                        breadcrumbs.addLast(if (alt != null) listOf(lng, lat, alt) else listOf(lng, lat))
                    }
                }
            }
        }

        // Example: the last save was at 2.00 km and t=100000. A call at 2.03 km and t=105000 is
        // skipped (0.03 < 0.05, 5000 < 10000), while a call at 2.06 km or at t=110000 saves. A
        // shrinking distance can only trigger a save through time.
        val distanceDelta = coveredKm - lastSavedKm
        val timeDelta = nowMs - lastSavedAtMs
        val shouldSave = lastSavedAtMs == 0L ||
            distanceDelta >= DISTANCE_THRESHOLD_KM ||
            timeDelta >= TIME_THRESHOLD_MS
        if (!shouldSave) return

        val snapshot = ActiveRideSnapshot(
            trackId = trackId,
            coveredKm = coveredKm,
            updatedAtMs = nowMs,
            breadcrumbs = breadcrumbs.toList(),
            profile = lastRecordedProfile,
        )

        // The markers advance before the write runs, so a failed write is not retried until a
        // threshold is crossed again.
        lastSavedKm = coveredKm
        lastSavedAtMs = nowMs

        val executor = writeExecutor
        if (executor != null) {
            executor.execute { writeSnapshotToDisk(dir, trackId, snapshot) }
        } else {
            writeSnapshotToDisk(dir, trackId, snapshot)
        }
    }

    private fun writeSnapshotToDisk(dir: File, trackId: String, snapshot: ActiveRideSnapshot) {
        try {
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "ride_${sanitizeId(trackId)}.json")
            file.writeText(json.encodeToString(snapshot))
        } catch (e: Exception) {
            // Errors are logged and swallowed, so recordProgress cannot tell that a write failed.
            Log.w("FollowRideRecorder", "Failed to save ride progress: ${e.message}", e)
        }
    }

    /** Blocks until all pending disk writes have completed. */
    private fun flushPendingWrites() {
        val executor = writeExecutor ?: return
        try {
            // Because the executor has one thread, the empty task finishes only after every
            // earlier queued write. Waiting while holding the instance lock does not deadlock,
            // since writeSnapshotToDisk takes no lock.
            executor.submit {}.get()
        } catch (e: Exception) {
            Log.w("FollowRideRecorder", "Failed to flush pending writes: ${e.message}", e)
        }
    }

    @Synchronized
    fun loadProgress(trackId: String): ActiveRideSnapshot? {
        flushPendingWrites()
        val dir = storageDir ?: return null
        val file = File(dir, "ride_${sanitizeId(trackId)}.json")
        if (!file.exists()) return null

        return try {
            val snapshot = json.decodeFromString<ActiveRideSnapshot>(file.readText())
            val now = System.currentTimeMillis()
            val ageMs = now - snapshot.updatedAtMs
            // Accepts snapshots aged 0 to 24 hours. A future timestamp, or a stored trackId unlike
            // the requested one, deletes the file. A mismatch can happen because sanitizeId maps
            // "a.b" and "a_b" to the same file.
            if (ageMs <= MAX_SNAPSHOT_AGE_MS && ageMs >= 0 && snapshot.trackId == trackId) {
                // Restoring memory lets later recordProgress calls continue the trail and the
                // throttle from the saved point.
                lastSavedKm = snapshot.coveredKm
                lastSavedAtMs = snapshot.updatedAtMs
                lastRecordedTrackId = snapshot.trackId
                lastRecordedKm = snapshot.coveredKm
                lastRecordedAtMs = snapshot.updatedAtMs
                lastRecordedProfile = snapshot.profile.ifBlank { "gravel" }
                breadcrumbs.clear()
                breadcrumbs.addAll(snapshot.breadcrumbs.takeLast(MAX_BREADCRUMBS))
                snapshot
            } else {
                file.delete()
                null
            }
        } catch (e: Exception) {
            Log.w("FollowRideRecorder", "Failed to load ride progress: ${e.message}", e)
            null
        }
    }

    @Synchronized
    fun clearProgress(trackId: String) {
        flushPendingWrites()
        storageDir?.let { dir ->
            try {
                val file = File(dir, "ride_${sanitizeId(trackId)}.json")
                // For the track held in memory with at least two points, the archive is built from
                // memory, which includes progress not yet saved; otherwise the saved file is
                // copied if it qualifies.
                if (lastRecordedTrackId == trackId && breadcrumbs.size >= 2) {
                    if (!dir.exists()) dir.mkdirs()
                    val finalSnapshot = ActiveRideSnapshot(
                        trackId = trackId,
                        coveredKm = maxOf(lastRecordedKm, lastSavedKm),
                        updatedAtMs = if (lastRecordedAtMs > 0) lastRecordedAtMs else System.currentTimeMillis(),
                        breadcrumbs = breadcrumbs.toList(),
                        profile = lastRecordedProfile,
                    )
                    val archiveFile = File(dir, LAST_COMPLETED_FILE)
                    archiveFile.writeText(json.encodeToString(finalSnapshot))
                } else if (file.exists()) {
                    archiveCompletedRide(file, dir)
                }
                // If the in-memory archive write throws, control jumps to the catch and the
                // progress file is not deleted.
                if (file.exists()) file.delete()
            } catch (e: Exception) {
                Log.w("FollowRideRecorder", "Failed to clear ride progress: ${e.message}", e)
            }
        }
        // In-memory state is reset whatever trackId was passed, even when the file work failed.
        lastSavedKm = 0.0
        lastSavedAtMs = 0L
        lastRecordedTrackId = null
        lastRecordedKm = 0.0
        lastRecordedAtMs = 0L
        lastRecordedProfile = "gravel"
        breadcrumbs.clear()
    }

    /**
     * Copies the file's raw text unchanged, replacing any earlier archive, but only when it parses
     * and has at least two breadcrumbs.
     */
    private fun archiveCompletedRide(file: File, dir: File) {
        try {
            val content = file.readText()
            val snapshot = json.decodeFromString<ActiveRideSnapshot>(content)
            if (snapshot.breadcrumbs.size >= 2) {
                val archiveFile = File(dir, LAST_COMPLETED_FILE)
                archiveFile.writeText(content)
            }
        } catch (e: Exception) {
            Log.w("FollowRideRecorder", "Failed to archive completed ride: ${e.message}", e)
        }
    }

    @Synchronized
    fun loadLastCompletedRide(): ActiveRideSnapshot? {
        flushPendingWrites()
        val dir = storageDir ?: return null
        val file = File(dir, LAST_COMPLETED_FILE)
        if (!file.exists()) return null
        return try {
            val snapshot = json.decodeFromString<ActiveRideSnapshot>(file.readText())
            val now = System.currentTimeMillis()
            val ageMs = now - snapshot.updatedAtMs
            // Uses the same 0 to 24 hour window as loadProgress, but with no trackId check and no
            // change to in-memory state.
            if (ageMs <= MAX_SNAPSHOT_AGE_MS && ageMs >= 0) {
                snapshot
            } else {
                file.delete()
                null
            }
        } catch (e: Exception) {
            Log.w("FollowRideRecorder", "Failed to load last completed ride: ${e.message}", e)
            null
        }
    }

    /** Exports a recorded [ActiveRideSnapshot] as a standard GPX file. */
    fun exportRecordedGpx(snapshot: ActiveRideSnapshot, trackName: String = "Recorded Ride"): String {
        return Companion.exportRecordedGpx(snapshot, trackName)
    }

    /**
     * Any character other than a letter, digit, underscore or hyphen becomes an underscore; for
     * example, "ride 1/a" becomes "ride_1_a".
     */
    private fun sanitizeId(trackId: String): String =
        trackId.replace(Regex("[^a-zA-Z0-9_-]"), "_")
}

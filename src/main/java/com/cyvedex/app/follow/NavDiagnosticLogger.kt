/*
 * Records navigation diagnostics as one JSON line per event, echoing each to logcat and appending
 * it to a per-session file and a rolling nav_latest.jsonl in a primary directory and an optional
 * mirror. startSession resets counters, prunes old session files, picks new file names and
 * truncates nav_latest. The log methods build events and hand them to appendEvent, which writes
 * inline or on one background thread. flush waits for queued writes, and the readers call it first
 * so shared reports include every logged line.
 */
package com.cyvedex.app.follow

import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import com.cyvedex.core.geo.SnapResult
import com.cyvedex.core.geo.haversineKm
import com.cyvedex.core.routing.TravelMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json

private const val LATEST_LOG_FILE_NAME: String = "nav_latest.jsonl"
private const val MAX_LOG_FILES: Int = 10
private const val MAX_SHARE_LINES: Int = 250

/**
 * NEW_TASK on both intents lets this start from a non-Activity context; any exception while
 * building or launching the chooser is logged as a warning rather than thrown.
 */
fun shareNavDiagnosticReport(
    context: Context,
    reportText: String,
    trackId: String,
) {
    runCatching {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Cyvedex Nav Diagnostic Log ($trackId)")
            putExtra(Intent.EXTRA_TEXT, reportText)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val chooser = Intent.createChooser(shareIntent, "Export Navigation Diagnostic Log").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }.onFailure { error ->
        Log.w("NavDiagnosticLogger", "Failed to launch share sheet: ${error.message}")
    }
}

/**
 * Writes per-tick navigation diagnostics to logcat and to local files as JSON lines.
 *
 * Files:
 * - primary: <internal files>/nav_logs/nav_latest.jsonl (+ nav_session_*.jsonl)
 * - external mirror: <app-specific external files>/nav_logs (if available)
 */
class NavDiagnosticLogger(
    private val primaryDir: File?,
    private val externalMirrorDir: File? = null,
    private val asyncDiskWrites: Boolean = false,
) {

    /**
     * The mirror is null when external storage is unavailable or the lookup throws, and disk
     * writes go to the background thread.
     */
    constructor(context: Context) : this(
        primaryDir = File(context.filesDir, "nav_logs"),
        externalMirrorDir = kotlin.runCatching { context.getExternalFilesDir("nav_logs") }.getOrNull(),
        asyncDiskWrites = true,
    )

    /**
     * encodeDefaults = false leaves out every property still at its declared default, keeping
     * sparse events short.
     */
    private val json = Json { encodeDefaults = false }
    /**
     * Set per directory by startSession or, if no session was started, by the ad-hoc fallback in
     * writeLineToDir.
     */
    private var currentSessionFile: File? = null
    private var externalSessionFile: File? = null

    private var sessionStartMs: Long = 0L
    /**
     * The counters are reset by startSession, raised by the log methods and read by
     * buildShareReport; only this class writes them.
     */
    @Volatile
    var recordedFixCount: Int = 0
        private set
    
    @Volatile
    var discardedFixCount: Int = 0
        private set
        
    @Volatile
    var rerouteCount: Int = 0
        private set

    @Volatile
    var maxOffRouteMeters: Double = 0.0
        private set

    @Synchronized
    fun startSession(
        trackId: String,
        trackName: String,
        profile: String,
        travelMode: TravelMode,
        totalDistanceKm: Double,
        vertexCount: Int,
        nowMs: Long = System.currentTimeMillis(),
    ) {
        // Flushing first lets queued lines from the previous session land before nav_latest.jsonl
        // is truncated below, so they cannot be appended after the truncation and mix sessions.
        flush()
        sessionStartMs = nowMs
        recordedFixCount = 0
        discardedFixCount = 0
        rerouteCount = 0
        maxOffRouteMeters = 0.0
        
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        val stamp = formatter.format(Date(nowMs))
        // Anything but ASCII letters, digits, underscore and hyphen becomes an underscore and the
        // result is cut to 32 characters, so "ride 7/b" gives "ride_7_b"; the stamp uses the
        // device's default time zone.
        val safeTrackId = trackId.replace(Regex("[^a-zA-Z0-9_-]"), "_").take(32)
        val fileName = "nav_session_${stamp}_${safeTrackId}.jsonl"
        
        // Primary internal directory
        primaryDir?.let { dir ->
            runCatching {
                if (!dir.exists()) dir.mkdirs()
                // Each directory has its own runCatching, so a failure in one still lets the other
                // and the session_start event go ahead.
                pruneOldSessionFiles(dir)
                currentSessionFile = File(dir, fileName)
                // Truncating nav_latest.jsonl leaves it holding only this session's lines, while
                // session files accumulate up to the prune limit.
                File(dir, LATEST_LOG_FILE_NAME).writeText("")
            }
        }
        // External mirror directory
        externalMirrorDir?.let { dir ->
            runCatching {
                if (!dir.exists()) dir.mkdirs()
                pruneOldSessionFiles(dir)
                externalSessionFile = File(dir, fileName)
                File(dir, LATEST_LOG_FILE_NAME).writeText("")
            }
        }
        
        // The session_start event puts the total route distance in the remaining-distance field
        // and the vertex count in remaining vertices.
        appendEvent(
            NavDiagnosticEvent(
                event = "session_start",
                nowMs,
                formatIsoTime(nowMs),
                trackId = trackId,
                travelMode = travelMode.name,
                remainingKm = round3(totalDistanceKm),
                remainingVertices = vertexCount,
                note = "name=$trackName profile=$profile"
            )
        )
    }

    fun logLocationStep(
        trackId: String,
        travelMode: TravelMode,
        location: Location,
        prevLocation: Location?,
        filteredSpeedMps: Float,
        avgSpeedMps: Double,
        rawSnap: SnapResult?,
        stableSnap: SnapResult,
        coveredKm: Double,
        actualRiddenKm: Double,
        remainingKm: Double,
        isOffRoute: Boolean,
        resolvedBearingDeg: Float?,
        displayCoordinate: Pair<Double, Double>?,
        remainingCoordinatesCount: Int,
        tetheredToUser: Boolean,
        nextManeuverType: String?,
        distToNextManeuverM: Int?,
        etaMinutes: Int?,
        nowMs: Long = System.currentTimeMillis(),
    ) {
        // The largest off-route distance is kept in meters, converted from the snap's kilometers,
        // so 0.0425 km becomes 42.5 m.
        recordedFixCount++
        val offRouteM = stableSnap.offRouteKm * 1000.0
        if (offRouteM > maxOffRouteMeters) {
            maxOffRouteMeters = offRouteM
        }

        // Step distance is zero for the first fix or when the same Location object is passed as
        // both, since the identity check skips the haversine.
        val stepDistM = if (prevLocation != null && prevLocation !== location) {
            haversineKm(
                prevLocation.latitude, prevLocation.longitude,
                location.latitude, location.longitude
            ) * 1000.0
        } else 0.0

        // Elapsed time is reported only when both fixes carry positive timestamps; an out-of-order
        // pair such as 5000 then 4800 ms is clamped to 0.
        val deltaT = if (prevLocation != null && location.time > 0 && prevLocation.time > 0) {
            (location.time - prevLocation.time).coerceAtLeast(0)
        } else null

        // Values the fix lacks (altitude, accuracy, speed, bearing) become null; snapped and
        // display coordinates are longitude-first pairs, so second is read as latitude and first
        // as longitude.
        appendEvent(
            NavDiagnosticEvent(
                event = "gps_fix",
                nowMs,
                formatIsoTime(nowMs),
                trackId = trackId,
                travelMode = travelMode.name,
                provider = location.provider,
                lat = round6(location.latitude),
                lng = round6(location.longitude),
                altM = if (location.hasAltitude()) round2(location.altitude) else null,
                accM = if (location.hasAccuracy()) round2Float(location.accuracy) else null,
                rawSpeedMps = if (location.hasSpeed()) round2Float(location.speed) else null,
                filteredSpeedMps = round2Float(filteredSpeedMps),
                avgSpeedMps = round2(avgSpeedMps),
                rawBearingDeg = if (location.hasBearing()) round2Float(location.bearing) else null,
                resolvedBearingDeg = resolvedBearingDeg?.let { round2Float(it) },
                stepDistM = round2(stepDistM),
                dtMs = deltaT,
                rawSegIdx = rawSnap?.segmentIndex,
                stableSegIdx = stableSnap.segmentIndex,
                coveredKm = round3(coveredKm),
                actualRiddenKm = round3(actualRiddenKm),
                remainingKm = round3(remainingKm),
                offRouteM = round2(offRouteM),
                isOffRoute = isOffRoute,
                snappedLat = round6(stableSnap.coordinate.second),
                snappedLng = round6(stableSnap.coordinate.first),
                displayLat = displayCoordinate?.let { round6(it.second) },
                displayLng = displayCoordinate?.let { round6(it.first) },
                tetheredToUser = tetheredToUser,
                remainingVertices = remainingCoordinatesCount,
                nextManeuver = nextManeuverType,
                distToManeuverM = distToNextManeuverM,
                etaMin = etaMinutes
            )
        )
    }

    fun logDiscardedFix(trackId: String, location: Location, reason: String, nowMs: Long = System.currentTimeMillis()) {
        // Discarded fixes are counted apart from recorded ones, and the reason travels as the
        // event's note.
        discardedFixCount++
        appendEvent(
            NavDiagnosticEvent(
                event = "gps_discarded",
                nowMs,
                formatIsoTime(nowMs),
                trackId = trackId,
                provider = location.provider,
                lat = round6(location.latitude),
                lng = round6(location.longitude),
                accM = if (location.hasAccuracy()) round2Float(location.accuracy) else null,
                note = reason
            )
        )
    }

    fun logRerouteEvent(trackId: String, stage: String, travelMode: TravelMode, location: Location?, remainingKm: Double? = null, note: String? = null, nowMs: Long = System.currentTimeMillis()) {
        // Only the reroute_start stage raises rerouteCount, so other stages logged for the same
        // reroute do not count it again; the stage also becomes the event name.
        if (stage == "reroute_start") rerouteCount++
        appendEvent(
            NavDiagnosticEvent(
                event = stage,
                nowMs,
                formatIsoTime(nowMs),
                trackId = trackId,
                travelMode = travelMode.name,
                remainingKm = remainingKm?.let { round3(it) },
                lat = location?.let { round6(it.latitude) },
                lng = location?.let { round6(it.longitude) },
                note = note
            )
        )
    }

    fun logModeOrSessionEvent(trackId: String, event: String, travelMode: TravelMode, coveredKm: Double? = null, note: String? = null, nowMs: Long = System.currentTimeMillis()) {
        appendEvent(
            NavDiagnosticEvent(
                event = event,
                nowMs,
                formatIsoTime(nowMs),
                trackId = trackId,
                travelMode = travelMode.name,
                coveredKm = coveredKm?.let { round3(it) },
                note = note
            )
        )
    }

    /**
     * Prefers the current session file, then nav_latest.jsonl, each only if non-empty, then the
     * most recently modified session file in the primary directory, else null; flushing first
     * makes the length checks include queued lines.
     */
    fun latestLogFile(): File? {
        flush()
        currentSessionFile?.let { if (it.exists() && it.length() > 0) return it }
        primaryDir?.let { dir -> File(dir, LATEST_LOG_FILE_NAME).takeIf { it.exists() && it.length() > 0 }?.let { return it } }
        primaryDir?.listFiles { f -> f.name.startsWith("nav_session_") && f.name.endsWith(".jsonl") }?.maxByOrNull { it.lastModified() }?.let { return it }
        return null
    }

    fun buildShareReport(trackId: String): String {
        flush()
        val file = latestLogFile()
        val sb = StringBuilder()
        sb.appendLine("=== Cyvedex Navigation Diagnostic Report ===")
        sb.appendLine("Track ID: $trackId")
        sb.appendLine("Session stats: fixes=$recordedFixCount, discarded=$discardedFixCount, reroutes=$rerouteCount, maxOffRouteM=${round2(maxOffRouteMeters)}")
        sb.appendLine("Internal file: ${file?.absolutePath ?: "none"}")
        externalSessionFile?.let { sb.appendLine("External mirror: ${it.absolutePath}") }
        sb.appendLine("ADB pull command: adb exec-out run-as com.cyvedex.app cat files/nav_logs/nav_latest.jsonl")
        sb.appendLine("---------------------------------------------")

        val header = sb.toString()
        return if (file != null && file.exists()) {
            // A read failure yields no lines, leaving only the header.
            val lines = runCatching { file.readLines() }.getOrElse { emptyList() }
            // Beyond 250 lines the report keeps the first 20 and last 230 around a marker, so 1000
            // lines give a marker reporting 750 omitted.
            val selected = if (lines.size <= MAX_SHARE_LINES) {
                lines
            } else {
                lines.take(20) + 
                listOf("... (${lines.size - MAX_SHARE_LINES} intermediate lines omitted; pull full file via ADB) ...") +
                lines.takeLast(230)
            }
            header + selected.joinToString("\n")
        } else {
            header + "No navigation log entries recorded yet."
        }
    }

    private fun appendEvent(event: NavDiagnosticEvent) {
        // An event that fails to serialize is dropped without any logging.
        val line = runCatching {
            json.encodeToString(NavDiagnosticEvent.serializer(), event) + "\n"
        }.getOrElse { return }

        // Write to logcat instantly for monitoring via ADB Logcat
        Log.d("NavDiag", line.trimEnd())

        // Disk writes
        val primarySession = currentSessionFile
        // Session files are captured now, on the calling thread, so lines queued before a later
        // startSession still go to the files current when they were logged.
        val externalSession = externalSessionFile
        val task = Runnable {
            writeLineToDir(primaryDir, primarySession, line)
            writeLineToDir(externalMirrorDir, externalSession, line)
        }
        // Without an executor the write runs on the calling thread.
        val executor = writeExecutor
        if (executor != null) {
            executor.execute(task)
        } else {
            task.run()
        }
    }

    private fun writeLineToDir(dir: File?, sessionFile: File?, line: String) {
        // A null directory skips only that destination, and exceptions are logged rather than
        // thrown, so a failing mirror never stops the primary write or the caller.
        if (dir == null) return
        try {
            if (!dir.exists()) dir.mkdirs()
            
            // Fallback if session start wasn't called
            val targetSession = sessionFile ?: File(dir, "nav_session_adhoc.jsonl").also {
                // Comparing with primaryDir picks which field keeps the ad-hoc file, so
                // latestLogFile and the report can find it.
                if (dir == primaryDir) currentSessionFile = it else externalSessionFile = it
            }
            
            targetSession.appendText(line)
            File(dir, LATEST_LOG_FILE_NAME).appendText(line)
        } catch (t: Exception) {
            Log.w("NavDiagnosticLogger", "Failed to write nav diagnostic line: ${t.message}")
        }
    }

    private fun pruneOldSessionFiles(dir: File) {
        val files = dir.listFiles { f -> f.name.startsWith("nav_session_") && f.name.endsWith(".jsonl") }
            ?.sortedByDescending { it.lastModified() }
            ?: emptyList()
        // Once ten or more session files exist, all but the nine newest by modification time are
        // deleted, leaving room for the new session's file; with 12 files the 3 oldest go.
        if (files.size >= MAX_LOG_FILES) {
            files.drop(9).forEach { runCatching { it.delete() } }
        }
    }

    private fun formatIsoTime(ms: Long): String {
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, from
        // being shared; UTC makes the literal Z suffix correct.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(ms))
    }

    /**
     * Math.rint rounds halves to the even neighbour, so round2(0.125) scales to 12.5 and gives
     * 0.12, not 0.13.
     */
    private fun round2(value: Double): Double = Math.rint(value * 100.0) / 100.0
    private fun round3(value: Double): Double = Math.rint(value * 1000.0) / 1000.0
    private fun round6(value: Double): Double = Math.rint(value * 1000000.0) / 1000000.0
    private fun round2Float(value: Float): Float = Math.rint((value * 100.0f).toDouble()).toFloat() / 100.0f

    /**
     * One thread keeps lines in call order. As a daemon, it does not keep the process alive. Each
     * follow screen has its own logger, so the thread ends once idle rather than outliving it.
     */
    private val writeExecutor: ExecutorService? = if (asyncDiskWrites) {
        // One thread with an unbounded queue means execute never blocks the caller, and
        // allowCoreThreadTimeOut applies the 30-second keep-alive to that thread.
        ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>()) { r ->
            Thread(r, "NavDiagnosticLogger-IO").apply { isDaemon = true }
        }.apply { allowCoreThreadTimeOut(true) }
    } else null

    fun flush() {
        val exec = writeExecutor ?: return
        runCatching {
            // Waiting on an empty task returns only after every earlier task on the single FIFO
            // thread has finished; interruption or rejection is swallowed.
            val f = exec.submit(Runnable {})
            f.get()
        }
    }
}

/*
 * Turns a track DTO and optional POIs into GPX text, then either writes it to a destination URI
 * the caller supplies or shares it. buildGpxString copies the DTO's line features into
 * RouteGeoJson, chooses which waypoints to export, drops orphaned cues, and passes everything to
 * exportToGpx. Both shareTrackGpx and saveGpxToUri build the string on the IO dispatcher. Sharing
 * writes the text to a file under cacheDir/tracks/<trackId>/, exposes it through a FileProvider
 * URI and opens a share chooser.
 */
package com.cyvedex.app.ui.route

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.cyvedex.app.R
import com.cyvedex.core.geo.LineStringGeometry
import com.cyvedex.core.geo.RouteFeatureProperties
import com.cyvedex.core.geo.RouteGeoJson
import com.cyvedex.core.geo.RouteGeoJsonFeature
import com.cyvedex.core.gpx.ExportGpxOptions
import com.cyvedex.core.gpx.GpxCuePoint
import com.cyvedex.core.gpx.GpxWaypoint
import com.cyvedex.core.gpx.exportToGpx
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.track.toSafeGpxFilename
import com.cyvedex.data.api.dto.CuePointDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.dto.TrackDto

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Waypoint types used only to steer routing; they are not exported as GPX waypoints.
private val ROUTING_CONTROL_WAYPOINT_TYPES = setOf("stop", "shaping", "via", "generatedanchor")

suspend fun shareTrackGpx(
    context: Context,
    track: TrackDto,
    pois: List<Poi> = emptyList(),
) {
    // Only the building step runs on IO; the file write switches to IO again, and the chooser is
    // started on the caller's context.
    val gpxString = withContext(Dispatchers.IO) {
        buildGpxString(track, pois)
    }

    shareGpxFile(
        context = context,
        trackId = track.id,
        trackName = track.name,
        gpxString = gpxString,
    )
}

suspend fun saveGpxToUri(
    context: Context,
    uri: Uri,
    track: TrackDto,
    pois: List<Poi> = emptyList(),
): Result<Unit> = withContext(Dispatchers.IO) {
    // Failures in building the GPX, opening the stream or writing it come back as Result.failure
    // instead of being thrown.
    runCatching {
        val gpxString = buildGpxString(track, pois)
        // openOutputStream may return null, and error() turns that into an IllegalStateException,
        // which runCatching captures.
        val outputStream = context.contentResolver.openOutputStream(uri)
            ?: error("Unable to open output stream for destination")
        outputStream.use { stream ->
            stream.write(gpxString.toByteArray(Charsets.UTF_8))
            stream.flush()
        }
    }
}

fun getSuggestedGpxFilename(trackName: String): String = "${trackName.toSafeGpxFilename()}.gpx"

fun buildGpxString(
    track: TrackDto,
    pois: List<Poi> = emptyList(),
): String {
    // A feature whose properties are null stays null here rather than getting empty properties.
    val geojson = RouteGeoJson(
        features = track.geometry.features.map { feature ->
            RouteGeoJsonFeature(
                geometry = LineStringGeometry(
                    type = feature.geometry.type,
                    coordinates = feature.geometry.coordinates,
                ),
                properties = feature.properties?.let { props ->
                    RouteFeatureProperties(
                        surface = props.surface,
                        distance = props.distance,
                        elevation = props.elevation,
                        gradient = props.gradient,
                        routingMode = props.routingMode,
                    )
                },
            )
        },
    )

    // Explicit POIs win; otherwise fall back to the track's own typed waypoints.
    val gpxPois = if (pois.isNotEmpty()) {
        pois.map { it.toGpxWaypoint() }
    } else {
        // Types are trimmed and lowercased before the check, so " Via " is dropped, "Water" is
        // kept, and null or blank types are dropped.
        track.waypoints
            .filter { waypoint ->
                val normalizedType = waypoint.type?.trim()?.lowercase()
                !normalizedType.isNullOrEmpty() && normalizedType !in ROUTING_CONTROL_WAYPOINT_TYPES
            }
            .map { it.toGpxWaypoint() }
    }

    return exportToGpx(
        geojson = geojson,
        pois = gpxPois,
        options = ExportGpxOptions(
            name = track.name,
            description = track.description,
            colorHex = track.colorHex,
            profile = track.profile,
        ),
        cuePoints = track.cues
            .filterNot { it.orphaned == true }
            .map { it.toGpxCuePoint() },
    )
}

private suspend fun shareGpxFile(
    context: Context,
    trackId: String,
    trackName: String,
    gpxString: String,
) {
    val safeFilename = getSuggestedGpxFilename(trackName)
    val file = withContext(Dispatchers.IO) {
        // Each track gets its own directory, so two tracks with the same name don't overwrite each
        // other, while sharing the same track again replaces its file.
        val directory = File(context.cacheDir, "tracks/$trackId")
        val gpxFile = File(directory, safeFilename)
        gpxFile.parentFile?.mkdirs()
        gpxFile.writeText(gpxString)
        gpxFile
    }

    val authority = "${context.packageName}.fileprovider"
    // getUriForFile throws IllegalArgumentException if the file is outside the paths configured
    // for this authority.
    val uri = FileProvider.getUriForFile(context, authority, file)

    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "application/gpx+xml"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.route_share_subject, trackName))
        // This grants the receiving app read access to the content URI, which it could not
        // otherwise open.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    context.startActivity(
        Intent.createChooser(shareIntent, context.getString(R.string.route_share_chooser)),
    )
}

private fun Poi.toGpxWaypoint() = GpxWaypoint(
    lat = lat,
    lon = lng,
    name = name.ifBlank { type.ifBlank { "Waypoint" } },
    type = type,
    description = description,
)

private fun com.cyvedex.data.api.dto.WaypointDto.toGpxWaypoint() = GpxWaypoint(
    lat = lat,
    lon = lng,
    name = type ?: "Waypoint",
    type = type,
)

private fun CuePointDto.toGpxCuePoint() = GpxCuePoint(
    id = id,
    lat = lat,
    lon = lng,
    text = text,
    symbol = symbol,
    distanceKm = distanceKm,
)

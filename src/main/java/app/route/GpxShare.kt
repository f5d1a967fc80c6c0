/*
 * Turns a Track and its POIs into GPX text and passes it to other apps. buildGpx copies the track
 * geometry into routing.geo types, takes waypoints from the POI list or else from the track's own
 * waypoints, keeps the non-orphaned cues and hands everything to GpxWriter.write. exportAndShare
 * builds the text on the IO dispatcher. shareGpx then writes it to a file under a cleaned name,
 * exposes that file through a FileProvider URI and opens a send chooser. saveGpx instead writes to
 * a document URI the caller supplies.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.cyvedex.app.R

import app.dto.Track
import app.poi.Poi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import routing.geo.LineStringGeometry
import routing.geo.RouteFeatureProperties
import routing.geo.RouteGeoJson
import routing.geo.RouteGeoJsonFeature

import java.util.Locale

/**
 * These are matched against the trimmed, lower-cased waypoint kind, so every entry here must be
 * lower case.
 */
internal val skippedPoiTypes = setOf("stop", "shaping", "via", "generatedanchor")

internal fun buildGpx(track: Track, pois: List<Poi>): String {
    val geo = RouteGeoJson(
        features = track.geometry.features.map { feature ->
            RouteGeoJsonFeature(
                geometry = LineStringGeometry(
                    type = feature.geometry.type,
                    coordinates = feature.geometry.coordinates,
                ),
                properties = feature.properties?.let {
                    RouteFeatureProperties(
                        surface = it.surface,
                        distance = it.distance,
                        elevation = it.elevation,
                        gradient = it.gradient,
                        routingMode = it.routingMode,
                    )
                },
            )
        },
    )

    // A non-empty POI list replaces the track's waypoints entirely, so the two sources are never
    // merged.
    val wpts = when {
        // A blank POI name falls back to the POI type, and then to "Waypoint".
        pois.isNotEmpty() -> pois.map { poi ->
            GpxWaypoint(
                lat = poi.lat,
                lon = poi.lng,
                name = poi.name.ifBlank { poi.type.ifBlank { "Waypoint" } },
                description = poi.description,
                category = poi.type,
            )
        }
        else -> track.waypoints
            .filter { wp ->
                val kind = wp.kind?.trim()?.lowercase(Locale.ROOT)
                // Null, blank and routing-only kinds are dropped. For example, " Via " becomes
                // "via" and is skipped, while "Cafe" is kept and written with its untrimmed kind
                // as both name and category.
                !kind.isNullOrEmpty() && kind !in skippedPoiTypes
            }
            .map { wp ->
                GpxWaypoint(
                    lat = wp.lat,
                    lon = wp.lng,
                    name = wp.kind ?: "Waypoint",
                    description = null,
                    category = wp.kind,
                )
            }
    }

    // Cues whose orphaned flag is null or false are kept. Only an explicit true drops a cue.
    val wpid = track.cues.filter { it.orphaned != true }.map {
        GpxCue(
            id = it.id,
            lat = it.lat,
            lon = it.lng,
            text = it.text,
            symbol = it.symbol,
            distanceKm = it.distanceKm,
        )
    }

    return GpxWriter.write(
        routeGeoJson = geo,
        poisWaypoints = wpts,
        meta = GpxMetadata(
            creatorName = 10,
            trackName = track.name,
            description = track.description,
            colorHex = track.colorHex,
            routingMode = track.profile,
        ),
        cueSheet = wpid,
    )
}

internal fun sanitizeFileName(trackName: String): String {
    // Strips path and control characters, turns each whitespace run into one underscore and trims
    // underscores from the ends, so "My: Route  /2" becomes "My_Route_2.gpx". The second ifBlank
    // covers names that become empty only after underscore trimming, such as "___", so the result
    // is never just ".gpx".
    val cleaned = trackName.replace(Regex("""[/\\?%*:|"<>\u0000-\u001F]"""), "").trim()
        .ifBlank { "route" }
        .replace(Regex("\\s+"), "_")
        .replace(Regex("_{2,}"), "_")
        .trim('_')
        .ifBlank { "route" }
    return "$cleaned.gpx"
}

/**
 * Export the track + POIs to the given document URI on the IO dispatcher.
 */
internal suspend fun saveGpx(context: Context, uri: Uri, track: Track, pois: List<Poi>) =
    withContext(Dispatchers.IO) { writeGpx(context, uri, track, pois) }

internal suspend fun shareGpx(context: Context, trackId: String, trackName: String, gpx: String) {
    val safeBase = sanitizeFileName(trackName)
    val file = withContext(Dispatchers.IO) {
        trackFromContinuation(context, trackId, safeBase, gpx)
    }
    val uri = FileProvider.getUriForFile(
        context, "${context.packageName}.fileprovider", file,
    )
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "application/gpx+xml"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.route_share_subject, trackName))
        // Lets the app chosen in the chooser read the content URI without any broader file access.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.route_share_chooser)))
}

internal suspend fun exportAndShare(context: Context, track: Track, pois: List<Poi>) {
    val gpx = withContext(Dispatchers.IO) { buildGpx(track, pois) }
    shareGpx(context, track.id, track.name, gpx)
}

/*
 * Turns [lng, lat, alt?] points into GPX text by filtering them and wrapping them as one
 * LineString feature for exportToGpx, and holds the limits used by FollowRideRecorder.
 */
package com.cyvedex.app.follow

import com.cyvedex.core.geo.LineStringGeometry
import com.cyvedex.core.geo.RouteGeoJson
import com.cyvedex.core.geo.RouteGeoJsonFeature
import com.cyvedex.core.gpx.ExportGpxOptions
import com.cyvedex.core.gpx.exportToGpx

fun generateGpx(name: String, coordinates: List<List<Double>>): String {
    val validCoords = coordinates.mapNotNull { coord ->
        if (coord.size < 2) return@mapNotNull null
        // Points with fewer than two values or a non-finite longitude or latitude are dropped; a
        // non-finite altitude is only left out.
        val lng = coord[0].takeIf { it.isFinite() } ?: return@mapNotNull null
        val lat = coord[1].takeIf { it.isFinite() } ?: return@mapNotNull null
        val alt = coord.getOrNull(2)?.takeIf { it.isFinite() }
        if (alt != null) listOf(lng, lat, alt) else listOf(lng, lat)
    }
    val geojson = RouteGeoJson(
        features = listOf(
            RouteGeoJsonFeature(
                geometry = LineStringGeometry(coordinates = validCoords),
            ),
        ),
    )
    return exportToGpx(geojson, options = ExportGpxOptions(name = name))
}

internal const val DISTANCE_THRESHOLD_KM = 0.05

internal const val TIME_THRESHOLD_MS = 10_000L

internal const val LAST_COMPLETED_FILE = "last_completed_ride.json"

internal const val MAX_BREADCRUMBS = 5000

/**
 * This equals 86,400,000 ms, one day.
 */
internal const val MAX_SNAPSHOT_AGE_MS = 24L * 60L * 60L * 1000L

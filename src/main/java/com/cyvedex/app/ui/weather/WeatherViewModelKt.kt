package com.cyvedex.app.ui.weather

import com.cyvedex.core.geo.haversineKm
import com.cyvedex.core.weather.ForecastTrackPoint

/** Debounce for automatic re-fetches after slider or route changes. */
internal const val WEATHER_REFETCH_DEBOUNCE_MS = 500L

/**
 * Turns route inputs into a track for the forecast request: the elevation profile
 * ([WeatherRouteInputs.elevationProfile]) if it yields at least two points, otherwise the
 * route coordinates without elevation and with haversine cumulative distance; null if
 * neither has at least two points.
 */
internal fun WeatherRouteInputs.toTrackPoints(): List<ForecastTrackPoint>? {
    val fromProfile =
        elevationProfile.mapNotNull { point ->
            val lng = point.coordinates.getOrNull(0) ?: return@mapNotNull null
            val lat = point.coordinates.getOrNull(1) ?: return@mapNotNull null
            ForecastTrackPoint(
                lng = lng,
                lat = lat,
                elevationM = point.elevationM,
                distanceM = point.distanceKm * 1000.0,
            )
        }
    if (fromProfile.size >= 2) return fromProfile
    // Fallback: the profile is empty, but the route geometry is there — no elevation,
    // cumulative distance by haversine.
    if (coordinates.size < 2) return null
    // The fallback also needs two usable points, otherwise null.
    return buildList {
        var cum = 0.0
        for (i in coordinates.indices) {
            // Coordinate entries missing lng or lat are skipped. Distance is then measured from
            // the last kept point, not from index i-1.
            val lng = coordinates.getOrNull(i)?.getOrNull(0) ?: continue
            val lat = coordinates.getOrNull(i)?.getOrNull(1) ?: continue
            if (i > 0) {
                val prev = lastOrNull()
                if (prev != null) {
                    // haversineKm takes latitude first; its km result is converted to metres.
                    cum += haversineKm(prev.lat, prev.lng, lat, lng) * 1000.0
                }
            }
            add(ForecastTrackPoint(lng = lng, lat = lat, distanceM = cum))
        }
    }.takeIf { it.size >= 2 }
}

/*
 * Estimates how many map tiles a lat/lng box needs across a zoom range, and widens boxes by a
 * distance in kilometres. estimateTileCount clamps the box to the Web Mercator range and counts
 * the tile rectangle that covers it at each zoom. It then sums the counts and flags totals over
 * 1,500 tiles. padBounds converts kilometres to degrees at the box's middle latitude.
 */
package com.cyvedex.map.offline

import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

/**
 * A total at or under this counts as within budget.
 */
private const val BUDGET_TILES = 1500
private const val EARTH_CIRCUMFERENCE_KM = 40075.0
private const val KM_PER_DEGREE_LAT = EARTH_CIRCUMFERENCE_KM / 360.0
/**
 * Web Mercator latitude limit. Clamping to it keeps tan and 1/cos in latToTileY finite.
 */
private const val MAX_WEB_MERCATOR_LAT = 85.05112877980659

object OfflineTileBudget {
    /**
     * Both zooms are inclusive, so a box inside one tile at every zoom from 8 to 14 gives 7.
     */
    fun estimateTileCount(
        bounds: TileBounds,
        minZoom: Int = 8,
        maxZoom: Int = 15,
    ): TileBudgetResult {
        require(minZoom in 0..maxZoom) { "minZoom must be <= maxZoom and non-negative" }
        
        // Clamp bounds to valid Web Mercator latitude range to avoid overflow
        val clampedBounds = bounds.copy(
            minLat = bounds.minLat.coerceIn(-MAX_WEB_MERCATOR_LAT, MAX_WEB_MERCATOR_LAT),
            minLng = bounds.minLng.coerceIn(-180.0, 180.0),
            maxLat = bounds.maxLat.coerceIn(-MAX_WEB_MERCATOR_LAT, MAX_WEB_MERCATOR_LAT),
            maxLng = bounds.maxLng.coerceIn(-180.0, 180.0)
        )
        
        var total = 0
        for (zoom in minZoom..maxZoom) {
            total += tileCountAtZoom(clampedBounds, zoom)
        }
        return TileBudgetResult(
            estimatedTiles = total,
            withinBudget = total <= BUDGET_TILES,
        )
    }

    /**
     * Expand bounds by [paddingKm] kilometers in all directions (based on center).
     */
    fun padBounds(bounds: TileBounds, paddingKm: Double): TileBounds {
        val midLat = (bounds.minLat + bounds.maxLat) / 2.0
        // About 111.32 km per degree, so 2 km is about 0.018 degrees. Longitude degrees shrink
        // with cos(latitude), so at 60° the same pad becomes about 0.036 degrees.
        val latPad = paddingKm / KM_PER_DEGREE_LAT
        val lngPad =
            if (KM_PER_DEGREE_LAT * cos(Math.toRadians(midLat)) > 0.001) {
                paddingKm / (KM_PER_DEGREE_LAT * cos(Math.toRadians(midLat)))
            } else {
                paddingKm / KM_PER_DEGREE_LAT
            }
        return TileBounds(
            minLat = max(bounds.minLat - latPad, -MAX_WEB_MERCATOR_LAT),
            minLng = max(bounds.minLng - lngPad, -180.0),
            maxLat = min(bounds.maxLat + latPad, MAX_WEB_MERCATOR_LAT),
            maxLng = min(bounds.maxLng + lngPad, 180.0),
        )
    }

    private fun tileCountAtZoom(bounds: TileBounds, zoom: Int): Int {
        // Tiles per axis at this zoom, e.g. 256 at zoom 8.
        val n = 1 shl zoom
        val minX = lngToTileX(bounds.minLng, n)
        val maxX = lngToTileX(bounds.maxLng, n)
        // Tile y grows southward, so the north edge gives minY and the south edge gives maxY.
        val minY = latToTileY(bounds.maxLat, n)
        val maxY = latToTileY(bounds.minLat, n)
        // Both edges are inclusive, so a box within a single tile counts as 1.
        val width = (maxX - minX + 1).coerceAtLeast(1)
        val height = (maxY - minY + 1).coerceAtLeast(1)
        return width * height
    }

    private fun lngToTileX(lng: Double, n: Int): Int {
        // Example: longitude 0 at zoom 1 gives (180 / 360) × 2 = 1.
        val x = ((lng + 180.0) / 360.0 * n).toInt()
        // Clamps x into 0..n-1; longitude 180 gives x = n, which maps to n - 1.
        return x.coerceIn(0, n - 1)
    }

    private fun latToTileY(lat: Double, n: Int): Int {
        val latRad = Math.toRadians(lat)
        // Latitude 0 gives y = n / 2, so at zoom 1 the equator falls at tile row 1.
        val y = (1.0 - ln(tan(latRad) + 1.0 / cos(latRad)) / Math.PI) / 2.0 * n
        return y.toInt().coerceIn(0, n - 1)
    }

}

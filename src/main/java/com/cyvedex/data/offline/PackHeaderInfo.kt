package com.cyvedex.data.offline

import kotlin.math.hypot

data class PackHeaderInfo(
    val magic: Int,
    val formatVersion: Int,
    val profileDataVersion: Int,
    val numNodes: Long,
    val numEdges: Long,
    val nodesOffset: Long,
    val nodesLen: Long,
    val edgesOffset: Long,
    val edgesLen: Long,
    val geometryOffset: Long,
    val geometryLen: Long,
    val sigTableOffset: Long,
    val sigTableLen: Long,
    val attributesOffset: Long,
    val attributesLen: Long,
    val namesOffset: Long,
    val namesLen: Long,
    val generationId: Long,
    val eleBaseM: Int,
    val minLatE7: Int,
    val maxLatE7: Int,
    val minLonE7: Int,
    val maxLonE7: Int,
) {
    /** True when the bbox fields are not all zero and min ≤ max. */
    val hasValidBbox: Boolean
        get() =
            (minLatE7 != 0 || maxLatE7 != 0 || minLonE7 != 0 || maxLonE7 != 0) &&
                minLatE7 <= maxLatE7 &&
                minLonE7 <= maxLonE7

    /**
     * Quick check whether `(lat, lng)` falls inside the pack bbox widened by [marginDeg].
     * Returns `true` when the bbox is invalid → caller should NOT skip.
     */
    fun containsCoordinate(
        lat: Double,
        lng: Double,
        marginDeg: Double = 0.05,
    ): Boolean {
        // An invalid bbox gives no grounds to exclude, so every point counts as inside.
        if (!hasValidBbox) return true
        // Converts E7 integers to degrees and widens by the margin; with the default 0.05,
        // minLatE7 500000000 becomes 49.95.
        val minLat = minLatE7 / 1e7 - marginDeg
        val maxLat = maxLatE7 / 1e7 + marginDeg
        val minLon = minLonE7 / 1e7 - marginDeg
        val maxLon = maxLonE7 / 1e7 + marginDeg
        return lat in minLat..maxLat && lng in minLon..maxLon
    }

    /** Distance in degrees from `(lat, lng)` to the pack bbox (0 if inside). */
    fun distanceToBboxDeg(
        lat: Double,
        lng: Double,
    ): Double {
        // Zero here can also mean the bbox is unusable, not only that the point is inside.
        if (!hasValidBbox) return 0.0
        val minLat = minLatE7 / 1e7
        val maxLat = maxLatE7 / 1e7
        val minLon = minLonE7 / 1e7
        val maxLon = maxLonE7 / 1e7
        val dLat =
            when {
                lat < minLat -> minLat - lat
                lat > maxLat -> lat - maxLat
                else -> 0.0
            }
        val dLon =
            when {
                lng < minLon -> minLon - lng
                lng > maxLon -> lng - maxLon
                else -> 0.0
            }
        // The result is in degrees, not km; 0.03 beyond in latitude and 0.04 in longitude gives
        // 0.05.
        return hypot(dLat, dLon)
    }

    /** True when `[minLng, minLat]–[maxLng, maxLat]` overlaps this pack's bbox. */
    fun intersectsBbox(
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
    ): Boolean {
        // With no usable bbox, any query counts as overlapping.
        if (!hasValidBbox) return true
        val packMinLat = minLatE7 / 1e7
        val packMaxLat = maxLatE7 / 1e7
        val packMinLon = minLonE7 / 1e7
        val packMaxLon = maxLonE7 / 1e7
        // Bounds are inclusive, so boxes that only touch along an edge count as intersecting.
        return maxLat >= packMinLat && minLat <= packMaxLat &&
            maxLng >= packMinLon && minLng <= packMaxLon
    }
}

package com.cyvedex.core.ai

import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.core.geo.haversineKm

/** Предел размера выборки трека по умолчанию. */
const val AI_POI_MAX_TRACK_SAMPLE_POINTS = 200

/**
 * Равномерный прореживатель: при `size > maxPoints` равномерно выбирает `maxPoints` точек
 * по индексу (`round(i * (size - 1) / (maxPoints - 1))`). Иначе возвращает копию исходного списка.
 */
fun <T> strideSample(points: List<T>, maxPoints: Int): List<T> {
    if (points.size <= maxPoints) return points.toList()
    val last = points.size - 1
    // Example: 5 points with maxPoints 3 give step 2.0 and indices 0, 2, 4, so the first and last
    // points are kept.
    val step = last.toDouble() / (maxPoints - 1)
    return (0 until maxPoints).map { i ->
        val idx = Math.round(i * step).toInt().coerceAtMost(points.lastIndex)
        points[idx]
    }
}

/**
 * Выборка точек трека из `coordinates` (пары lng/lat).
 * Записи короче двух элементов или с нечисловыми координатами пропускаются.
 */
fun sampleTrackPoints(coordinates: List<List<Double>>, maxPoints: Int = AI_POI_MAX_TRACK_SAMPLE_POINTS): List<GeoPoint> =
    strideSample(
        coordinates.filter { it.size >= 2 && it[0].isFinite() && it[1].isFinite() },
        maxPoints,
    ).map { GeoPoint(it[0], it[1]) }

/**
 * Накопленное километражное смещение каждой точки [waypoints] относительно старта трека:
 * находит ближайшую вершину полилинии (по евклидову расстоянию в градусах) и берёт её кумулятивные км.
 *
 * Смещения не убывают: каждое не меньше предыдущего. Если в треке нет годных точек,
 * для всех waypoints возвращается null.
 */
fun waypointTrackOffsetsKm(coordinates: List<List<Double>>, waypoints: List<GeoPoint>): List<Double?> {
    val pts = ArrayList<GeoPoint>()
    val cumKm = ArrayList<Double>()
    var acc = 0.0
    for (c in coordinates) {
        if (c.size < 2) continue
        val lng = c[0]
        val lat = c[1]
        if (!lng.isFinite() || !lat.isFinite()) continue
        // Distance is summed only between consecutive valid points, so skipped entries are bridged
        // rather than resetting the total.
        pts.lastOrNull()?.let { prev -> acc += haversineKm(prev.lat, prev.lng, lat, lng) }
        pts.add(GeoPoint(lng, lat))
        cumKm.add(acc)
    }
    if (pts.isEmpty()) return waypoints.map { null }
    var lastOffsetKm = 0.0
    return waypoints.map { wp ->
        var best = Double.POSITIVE_INFINITY
        var argKm = 0.0
        for (i in pts.indices) {
            val dx = pts[i].lng - wp.lng
            val dy = pts[i].lat - wp.lat
            val d2 = dx * dx + dy * dy
            // Strict comparison keeps the earliest vertex on ties, e.g. where a loop's start and
            // finish coincide.
            if (d2 < best) {
                best = d2
                argKm = cumKm[i]
            }
        }
        // Clamping keeps offsets non-decreasing, so a waypoint nearest an earlier vertex reuses
        // the previous offset.
        lastOffsetKm = maxOf(lastOffsetKm, argKm)
        lastOffsetKm
    }
}

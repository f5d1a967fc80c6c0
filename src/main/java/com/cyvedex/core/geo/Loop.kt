/*
 * Builds loop waypoints around a start point. Points are spread by bearing around a circle whose
 * circumference equals the target distance. Each angle and radius is jittered by a seeded
 * Mulberry32, so the same seed repeats the same loop. Each point is then placed with a
 * great-circle destination formula.
 */
package com.cyvedex.core.geo

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

private const val DEFAULT_NUM_POINTS: Int = 4
private const val MIN_NUM_POINTS: Int = 3
private const val ANGLE_JITTER_MAX: Double = 40.0
private const val RADIUS_VARIATION_MIN: Double = 0.75
private const val RADIUS_VARIATION_RANGE: Double = 0.5
private const val DEG_TO_RAD: Double = PI / 180.0

/**
 * Polygon loop waypoints around `start`. Does not include `start` itself.
 */
fun generateLoopWaypoints(
    start: GeoPoint,
    targetDistanceKm: Double,
    seed: Int,
    numPoints: Int = DEFAULT_NUM_POINTS,
): List<GeoPoint> {
    // Fewer than three points is raised to three, the minimum for a polygon.
    val n = maxOf(MIN_NUM_POINTS, numPoints)
    val random = Mulberry32(seed)
    // From 2πr = target, a 10 km loop gives r ≈ 1.59 km.
    val baseRadiusKm = targetDistanceKm / (2.0 * PI)
    return buildList {
        // For n = 4, the base bearings are -135, -45, 45 and 135 degrees.
        repeat(n) { i ->
            val baseAngle = (360.0 / n) * (i + 0.5) - 180.0
            // Jitter lies within ±20°. Angle is drawn before radius, so reordering the two draws
            // changes the output for a seed.
            val jitter = (random.next() - 0.5) * ANGLE_JITTER_MAX
            val angle = baseAngle + jitter
            // Radius multiplier lies in [0.75, 1.25).
            val radiusVariation = RADIUS_VARIATION_MIN + random.next() * RADIUS_VARIATION_RANGE
            val pointRadius = baseRadiusKm * radiusVariation
            add(projectPoint(start, angle, pointRadius))
        }
    }
}

fun projectPoint(
    start: GeoPoint,
    bearingDeg: Double,
    distanceKm: Double,
): GeoPoint {
    val lat1 = start.lat * DEG_TO_RAD
    val lon1 = start.lng * DEG_TO_RAD
    val bearing = bearingDeg * DEG_TO_RAD
    val angularDist = distanceKm / EARTH_RADIUS_KM
    val sinLat1 = sin(lat1)
    val cosLat1 = cos(lat1)
    val sinAng = sin(angularDist)
    val cosAng = cos(angularDist)
    // Clamping keeps asin defined when rounding pushes its argument slightly past ±1.
    val lat2 = asin((sinLat1 * cosAng + cosLat1 * sinAng * cos(bearing)).coerceIn(-1.0, 1.0))
    val lng2 =
        lon1 + atan2(
            sin(bearing) * sinAng * cosLat1,
            cosAng - sinLat1 * sin(lat2),
        )
    val lngDegRaw = lng2 / DEG_TO_RAD
    // Kotlin % keeps the dividend's sign, hence the second step. For example, 190 → 10 → 10 →
    // -170, giving a result in [-180, 180).
    val normLng = (lngDegRaw + 180.0) % 360.0
    val normLng2 = (normLng + 360.0) % 360.0
    val lng = normLng2 - 180.0
    val latDeg = lat2 / DEG_TO_RAD
    return GeoPoint(lng = lng, lat = latDeg)
}

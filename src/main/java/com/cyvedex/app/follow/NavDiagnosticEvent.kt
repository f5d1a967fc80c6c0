package com.cyvedex.app.follow

import kotlinx.serialization.Serializable

/**
 * A single structured navigation diagnostic record.
 * All fields except [event], [tsMs], [isoTime], and [trackId] are nullable and default
 * to null, so callers populate only what is meaningful for each event type.
 */
@Serializable
data class NavDiagnosticEvent(
    val event: String,
    val tsMs: Long,
    val isoTime: String,
    val trackId: String,
    val travelMode: String? = null,
    val provider: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val altM: Double? = null,
    val accM: Float? = null,
    val rawSpeedMps: Float? = null,
    val filteredSpeedMps: Float? = null,
    val avgSpeedMps: Double? = null,
    val rawBearingDeg: Float? = null,
    val resolvedBearingDeg: Float? = null,
    val stepDistM: Double? = null,
    val dtMs: Long? = null,
    val rawSegIdx: Int? = null,
    val stableSegIdx: Int? = null,
    val coveredKm: Double? = null,
    val actualRiddenKm: Double? = null,
    val remainingKm: Double? = null,
    val offRouteM: Double? = null,
    val isOffRoute: Boolean? = null,
    val snappedLat: Double? = null,
    val snappedLng: Double? = null,
    val displayLat: Double? = null,
    val displayLng: Double? = null,
    val tetheredToUser: Boolean? = null,
    val remainingVertices: Int? = null,
    val nextManeuver: String? = null,
    val distToManeuverM: Int? = null,
    val etaMin: Int? = null,
    val note: String? = null
)

package com.cyvedex.app.follow

import com.cyvedex.core.poi.Poi
import com.cyvedex.core.routing.TravelMode
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.CuePointDto
import com.cyvedex.data.api.dto.ManeuverDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.repo.TracksFailureCause
import com.cyvedex.data.repo.TracksSource

/**
 * Sealed, so a when over Loading, Error and Navigating is exhaustive and needs no else branch.
 */
sealed interface FollowUiState {
    /**
     * Being a data object, Loading is a single instance with a readable toString.
     */
    data object Loading : FollowUiState
    data class Error(val error: UserError) : FollowUiState
    /**
     * tetheredToUser is derived only when the constructor runs. For example, offRouteMeters = 20.0
     * gives true, while exactly 15.0 gives false unless isOffRoute is set. A copy() that changes
     * isOffRoute or offRouteMeters keeps the old tetheredToUser, so pass it again there.
     * displayCoordinate is a getter outside the constructor, so equals() ignores it and it follows
     * the current fields.
     */
    data class Navigating(
        val track: TrackDto,
        val coveredKm: Double,
        val remainingKm: Double,
        val isOffRoute: Boolean,
        val offRouteMeters: Double = 0.0,
        val tetheredToUser: Boolean = isOffRoute || offRouteMeters > 15.0,
        val isRerouting: Boolean = false,
        val rerouteFailed: Boolean = false,

        // ── Offline state ──
        val source: TracksSource = TracksSource.NETWORK,
        val cause: TracksFailureCause? = null,

        // Map layer data
        /** Nearest route-snapped coordinate. */
        val snappedCoordinate: Pair<Double, Double>? = null,
        /** Raw GPS position. */
        val userCoordinate: Pair<Double, Double>? = null,
        /** Direction of travel. */
        val bearing: Float? = null,

        // ── Settings ──
        val isCourseUp: Boolean = true,
        val isOledHud: Boolean = false,
        val isWakeOnTurn: Boolean = true,
        val travelMode: TravelMode = TravelMode.CYCLING,

        // Approaching start
        val approachDistanceKm: Double? = null,
        val isApproachingStart: Boolean = false,

        // Maneuver
        val nextManeuver: ManeuverDto? = null,
        val distanceToNextManeuverM: Int? = null,
        val secondaryManeuver: ManeuverDto? = null,
        val distanceToSecondaryManeuverM: Int? = null,
        val nextCue: CuePointDto? = null,

        // Speed and ETA
        val avgSpeedMps: Double = 0.0,
        val etaMinutes: Int? = null,

        // ── Map output ──
        /** Remaining track coordinates. */
        val remainingCoordinates: List<List<Double>> = emptyList(),
        val pois: List<Poi> = emptyList(),

        // ── POI Layer Control ──
        val activeOsmCategories: Set<String> = emptySet(),
        val showCommunityPois: Boolean = false,
        val showSavedPois: Boolean = false,

        // ── Detour banner ──
        val detourStopName: String? = null,

    ) : FollowUiState {
        /**
         * Coordinate for camera centering and user-location map source.
         * When tethered to the user and a GPS fix exists, uses the raw GPS position;
         * otherwise uses the snapped point, falling back to the raw GPS position.
         */
        val displayCoordinate: Pair<Double, Double>?
            get() = if (userCoordinate != null && tetheredToUser) userCoordinate
                    else snappedCoordinate ?: userCoordinate
    }
}

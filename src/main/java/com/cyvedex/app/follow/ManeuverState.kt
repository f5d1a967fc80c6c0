/*
 * Pairs the next and following maneuvers with optional whole-number distances; every field is
 * nullable.
 */
package com.cyvedex.app.follow

import com.cyvedex.data.api.dto.ManeuverDto

internal data class ManeuverState(
    val nextManeuver: ManeuverDto?,
    val distanceToNextManeuverM: Int?,
    val secondaryManeuver: ManeuverDto?,
    val distanceToSecondaryManeuverM: Int?,
)

package com.cyvedex.app.follow

import com.cyvedex.data.api.dto.ManeuverDto

class VoicePromptEvaluator {
    private var lastAdvanceManeuverKey: String? = null
    private var lastImmediateManeuverKey: String? = null
    private var hasAnnouncedArrival = false
    private var lastOffRouteAlertMs = 0L

    fun evaluate(
        maneuver: ManeuverDto?,
        distanceToManeuverM: Int?,
        remainingKm: Double,
        isOffRoute: Boolean,
        nowMs: Long,
    ): VoicePrompt? {
        // Off-route is checked first, so it suppresses arrival and turn prompts. A value of 0
        // means no alert yet, so the first one always speaks.
        if (isOffRoute) {
            if (lastOffRouteAlertMs != 0L && nowMs - lastOffRouteAlertMs < OFF_ROUTE_ALERT_INTERVAL_MS) {
                return null
            }
            lastOffRouteAlertMs = nowMs
            return VoicePrompt.OffRoute
        }
        // Fires once until onRerouted or reset clears the flag.
        if (remainingKm <= ARRIVAL_DISTANCE_KM && !hasAnnouncedArrival) {
            hasAnnouncedArrival = true
            return VoicePrompt.DestinationReached
        }
        if (maneuver == null || distanceToManeuverM == null) return null

        // Each prompt kind is spoken at most once per maneuver key.
        val maneuverKey = "${maneuver.distanceFromStartKm}_${maneuver.instruction}"
        // Checked before the advance band; the two bands never overlap.
        if (distanceToManeuverM in IMMEDIATE_MIN_METERS..IMMEDIATE_MAX_METERS &&
            lastImmediateManeuverKey != maneuverKey
        ) {
            lastImmediateManeuverKey = maneuverKey
            return VoicePrompt.ImmediateTurn(maneuver.instruction)
        }

        if (distanceToManeuverM in ADVANCE_MIN_METERS..ADVANCE_MAX_METERS &&
            lastAdvanceManeuverKey != maneuverKey
        ) {
            lastAdvanceManeuverKey = maneuverKey
            // Round to the nearest ten meters.
            val roundedM = (distanceToManeuverM + 5) / 10 * 10
            // For example, 84 gives 80, 85 gives 90 and 220 stays 220.
            return VoicePrompt.AdvanceNotice(roundedM, maneuver.instruction)
        }
        return null
    }

    /**
     * The off-route timestamp is kept, so rerouting does not shorten the alert interval.
     */
    fun onRerouted() {
        lastAdvanceManeuverKey = null
        lastImmediateManeuverKey = null
        hasAnnouncedArrival = false
    }

    fun reset() {
        lastAdvanceManeuverKey = null
        lastImmediateManeuverKey = null
        hasAnnouncedArrival = false
        lastOffRouteAlertMs = 0L
    }

}

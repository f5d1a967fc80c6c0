package com.cyvedex.app.follow

sealed interface VoicePrompt {
    data class ImmediateTurn(val instruction: String) : VoicePrompt
    /**
     * distanceM comes from the evaluator already rounded to ten meters.
     */
    data class AdvanceNotice(val distanceM: Int, val instruction: String) : VoicePrompt
    data object OffRoute : VoicePrompt
    data object RouteRecalculated : VoicePrompt
    data object DestinationReached : VoicePrompt
}

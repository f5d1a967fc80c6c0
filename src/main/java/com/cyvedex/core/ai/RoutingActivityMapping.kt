package com.cyvedex.core.ai

/**
 * Map a routing profile id ("mtb-medium", …) to the coarse activity name used
 * by the AI ("mtb", "road", "walking", etc.). Unknown profiles fall back to "mtb".
 */
fun aiActivityForRoutingProfile(profile: String): String = when (profile) {
    "gravel", "gravel-quiet" -> "gravel"
    "road" -> "road"
    "commute" -> "commute"
    "walking", "trail-running" -> "walking"
    else -> "mtb"
}

/**
 * Apply an AI-suggested activity back to the app's routing profile id. Keeps
 * the MTB or pedestrian variant when the user already chose one, else default.
 */
fun routingProfileForAiActivity(activity: String, currentProfile: String?): String {
    // Only "mtb" and "walking" have variants. A matching current profile is kept, and any other
    // activity string is used directly as the profile id.
    return when (activity) {
        "mtb" -> currentProfile?.takeIf { it in MTB_VARIANTS } ?: "mtb-medium"
        "walking" -> currentProfile?.takeIf { it in PEDESTRIAN_VARIANTS } ?: "walking"
        else -> activity
    }
}

/**
 * These sets match the ids that aiActivityForRoutingProfile folds into "mtb" and "walking", so a
 * round trip keeps the chosen variant.
 */
private val MTB_VARIANTS = setOf("mtb-trail", "mtb-medium", "mtb-tour")
private val PEDESTRIAN_VARIANTS = setOf("walking", "trail-running")

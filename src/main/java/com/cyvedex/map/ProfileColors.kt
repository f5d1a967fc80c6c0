/*
 * Holds hex color constants for route coloring by profile, surface and slope. It also maps a raw
 * surface tag, or a slope percentage, to one of those hex strings.
 */
package com.cyvedex.map

import com.cyvedex.core.geo.getGradientColor
import com.cyvedex.core.geo.normalizeOsmSurface

val PROFILE_COLORS: Map<String, String> = mapOf(
    "road" to "#22C55E",
    "gravel" to "#F59E0B",
    "gravel-quiet" to "#F59E0B",
    "mtb" to "#D97706",
    "mtb-trail" to "#D97706",
    "mtb-medium" to "#D97706",
    "mtb-tour" to "#D97706",
    "commute" to "#22C55E",
    "direct" to "#D97706",
    "walking" to "#10B981",
    "trail-running" to "#10B981",
)

const val DEFAULT_ROUTE_COLOR = "#D97706"
const val SURFACE_HARD_COLOR = "#22C55E"
const val SURFACE_SOFT_COLOR = "#F59E0B"
const val SURFACE_UNKNOWN_COLOR = "#9CA3AF"

const val GRADIENT_HC_COLOR = "#CBA6F7"
const val GRADIENT_WALL_COLOR = "#F38BA8"
const val GRADIENT_STEEP_COLOR = "#FAB387"
const val GRADIENT_STEADY_COLOR = "#F9E2AF"
const val GRADIENT_FLAT_COLOR = "#A6E3A1"
const val GRADIENT_DESCENT_COLOR = "#89B4FA"
const val GRADIENT_EXTREME_DESCENT_COLOR = "#F5C2E7"

/**
 * The normalized surface is checked first; the trimmed lowercase raw value is tried only when that
 * isn't a listed group. Null input falls through to the default.
 */
fun surfaceCategoryColorHex(surface: String?, defaultColorHex: String = SURFACE_UNKNOWN_COLOR): String {
    val raw = surface?.trim()?.lowercase()
    return when (normalizeOsmSurface(surface)) {
        "asphalt", "concrete", "paved" -> SURFACE_HARD_COLOR
        "gravel", "ground", "unpaved", "dirt", "sand" -> SURFACE_SOFT_COLOR
        else -> when (raw) {
            "unknown" -> SURFACE_UNKNOWN_COLOR
            "path", "track", "trail" -> SURFACE_SOFT_COLOR
            else -> defaultColorHex
        }
    }
}

/**
 * Uppercased so the output matches the case used by the constants here.
 */
fun gradientSlopeColorHex(slopePct: Double): String {
    return getGradientColor(slopePct).uppercase()
}

package com.cyvedex.app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Raw palette. Prefer `MaterialTheme.colorScheme.*` everywhere except the neon accent.

const val NEON_CYVEDEX_HEX: String = "#D4FF00"

/** Primary neon accent — fills, selection, borders. Never for body text on a light theme. */
val NeonCyvedex = Color(0xFFD4FF00)

/** Readable neon — icons/text on a light surface. */
val NeonOnLight = Color(0xFFA8CC00)

/** Neon used for text on a light theme (>= 4.5:1 contrast on LatteBackground). */
val NeonAccessibleTextOnLight = Color(0xFF5A7500)

val LatteBackground = Color(0xFFEFF1F5) // background
val LatteText = Color(0xFF4C4F69) // slate text
val LatteSecondaryText = Color(0xFF64677A)
val LatteSurface = Color(0xFFFFFFFF)
val LatteSurfaceVariant = Color(0xFFE6E9EF)
val LatteGlass = Color(0xE0FFFFFF) // translucent white glass
val LatteChip = Color(0x144C4F69) // chip fill, 8% LatteText

val MochaBackground = Color(0xFF1E1E2E)
val MochaText = Color(0xFFCDD6F4)
val MochaSecondaryText = Color(0xFFA6ADC8)
val MochaSurface = Color(0xFF313244)
val MochaSurfaceVariant = Color(0xFF45475A)
/**
 * Same 0xE0 alpha as LatteGlass, about 88% opaque, over MochaSurface.
 */
val MochaGlass = Color(0xE0313244)
/**
 * Alpha 0x1A is about 10% of MochaText, a little stronger than the Latte chip's 8%.
 */
val MochaChip = Color(0x1ACDD6F4)

/**
 * The hex string and the Color below hold the same value; change both together.
 */
const val ROUTE_LINE_CASING_HEX = "#1E1E2E"
val RouteLineCasing = Color(0xFF1E1E2E)
const val ROUTE_END_PIN_HEX = "#FF5436"
val RouteEndPin = Color(0xFFFF5436)

val NavManeuverGreen = Color(0xFF00E676)
val NavManeuverBg = Color(0xFF003818)
val NavBorderGlass = Color(0x1FFFFFFF)
/**
 * Alpha 0x9E is 158/255, about 62% opaque.
 */
val NavGlassBg = Color(0x9E101420)
val NavGlassInner = Color(0x1FFFFFFF)
val NavGlassInnerBorder = Color(0x38FFFFFF)
val NavGlassRimGradientTop = Color(0x66FFFFFF)
val NavGlassRimGradientMid = Color(0x24FFFFFF)
val NavGlassRimGradientBottom = Color(0x33FFFFFF)

val NavCharcoalBg = Color(0xFF1E1E2E)

val NavFinishRed = Color(0xFFE53935)

/**
 * Rim goes from 40% white at the top to 14% at 35% of the height, then 20% at the bottom.
 */
val GlassBorderBrush: Brush =
    Brush.verticalGradient(
        0.00f to NavGlassRimGradientTop,
        0.35f to NavGlassRimGradientMid,
        1.00f to NavGlassRimGradientBottom,
    )

// ─── Liquid Glass Sheen ─────────────────────────────────────────
val LiquidGlassSheenBrush: Brush =
    Brush.verticalGradient(
        0.00f to Color(0x38FFFFFF),
        0.18f to Color(0x14FFFFFF),
        0.55f to Color(0x05FFFFFF),
        1.00f to Color(0x18FFFFFF),
    )

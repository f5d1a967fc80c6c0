package com.cyvedex.app.ui.theme

// Names the HUD, sheet and weather files import; each is the Color.kt token of the same name.
val neonCyvedex = NeonCyvedex
val navGlassBg = NavGlassBg
val navGlassInner = NavGlassInner
val navGlassInnerBorder = NavGlassInnerBorder
val navGlassRimGradientTop = NavGlassRimGradientTop
val navGlassRimGradientBottom = NavGlassRimGradientBottom
val navCharcoalBg = NavCharcoalBg
val navFinishRed = NavFinishRed
val navManeuverGreen = NavManeuverGreen
val glassBorderBrush = GlassBorderBrush
val liquidGlassSheenBrush = LiquidGlassSheenBrush

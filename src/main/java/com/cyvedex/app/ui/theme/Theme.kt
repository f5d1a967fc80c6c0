package com.cyvedex.app.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

/**
 * onPrimary stays the dark Mocha background even in the light scheme, so text on the neon fill is
 * dark in both modes.
 */
private val LatteColors = lightColorScheme(
    // primary = the neon; buttons, selected chips and the segmented thumb
    // share the same fill.
    primary = NeonCyvedex,
    onPrimary = MochaBackground, // text on neon
    primaryContainer = NeonCyvedex,
    onPrimaryContainer = MochaBackground,
    // secondary uses the variant of the neon meant for light backgrounds.
    secondary = NeonOnLight,
    onSecondary = MochaBackground,
    tertiary = NeonAccessibleTextOnLight,
    background = LatteBackground,
    onBackground = LatteText,
    surface = LatteSurface,
    onSurface = LatteText,
    surfaceVariant = LatteSurfaceVariant,
    onSurfaceVariant = LatteSecondaryText,
    error = RouteEndPin,
    onError = androidx.compose.ui.graphics.Color.White,
    errorContainer = androidx.compose.ui.graphics.Color(0xFFFFDAD6),
    onErrorContainer = androidx.compose.ui.graphics.Color(0xFF410002),
    // Surface containers set explicitly so the Material3 light defaults
    // don't show through as visible panels.
    surfaceContainer = LatteSurfaceVariant,
    surfaceContainerHigh = androidx.compose.ui.graphics.Color(0xFFDCE0E8),
    surfaceContainerHighest = androidx.compose.ui.graphics.Color(0xFFCCD0DA),
    surfaceContainerLow = LatteBackground,
    surfaceContainerLowest = LatteSurface,
)

private val MochaColors = darkColorScheme(
    primary = NeonCyvedex,
    onPrimary = MochaBackground,
    primaryContainer = NeonCyvedex,
    onPrimaryContainer = MochaBackground,
    secondary = MochaSecondaryText,
    onSecondary = MochaBackground,
    tertiary = NeonCyvedex,
    background = MochaBackground,
    onBackground = MochaText,
    surface = MochaSurface,
    onSurface = MochaText,
    surfaceVariant = MochaSurfaceVariant,
    onSurfaceVariant = MochaSecondaryText,
    error = RouteEndPin,
    onError = androidx.compose.ui.graphics.Color.White,
    errorContainer = androidx.compose.ui.graphics.Color(0xFF3B1D24),
    onErrorContainer = androidx.compose.ui.graphics.Color(0xFFFFB4A9),
    // Surface containers in dark mode — same as Latte: set explicitly so the
    // Material3 dark defaults don't produce visible boxes.
    surfaceContainer = androidx.compose.ui.graphics.Color(0xFF28293D),
    surfaceContainerHigh = MochaSurface,
    surfaceContainerHighest = MochaSurfaceVariant,
    surfaceContainerLow = MochaBackground,
    surfaceContainerLowest = androidx.compose.ui.graphics.Color(0xFF181825),
)

/**
 * App-wide Material 3 theme. Uses the dark (Mocha) scheme when [darkTheme]
 * is true, otherwise the light (Latte) scheme.
 */
@Composable
fun CyvedexTheme(
    darkTheme: Boolean = true, // dark by default
    content: @Composable () -> Unit,
) {
    // The scheme is chosen on every call; callers resolve AUTO against the system setting before
    // passing darkTheme.
    val colorScheme = if (darkTheme) MochaColors else LatteColors
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = CyvedexShapes,
        typography = CyvedexTypography,
        content = content,
    )
}

/**
 * Sets `WindowInsetsController.isAppearanceLightStatusBars` and
 * `isAppearanceLightNavigationBars` to match the *effective* icon-colour
 * scheme rendered behind/around them.
 *
 * Two input dimensions:
 *   - [darkTheme] — whether the dark colour scheme is active.
 *   - [overMap] — when the active map's surface is always light,
 *     DARK icons are used in both day and night mode, because the basemap
 *     painted under everything is a light surface.
 *
 * Truth table (Android: `appearanceLight* = true` ⇒ DARK icons):
 *
 *   darkTheme | overMap          | appearanceLight | icons
 *   ----------|------------------|-----------------|-------
 *   true      | false            | false           | LIGHT (dark surface)
 *   true      | true             | true            | DARK  (basemap overrides)
 *   false     | false            | true            | DARK  (light colours)
 *   false     | true             | true            | DARK
 *
 * The rule: dark icons iff `overMap || !darkTheme`.
 *
 * Re-applied whenever the view or either input changes.
 */
@Composable
fun SystemBarIconEffect(darkTheme: Boolean, overMap: Boolean) {
    val view = LocalView.current
    // Layout previews have no Activity window to adjust, so the effect is skipped there entirely.
    if (view.isInEditMode) return

    // Keyed on all three inputs so a theme switch or basemap change re-applies the icon colours
    // immediately.
    DisposableEffect(view, darkTheme, overMap) {
        // If the view's context is not itself an Activity, the cast gives null and the bars are
        // left untouched.
        val window = (view.context as? Activity)?.window
        val controller = window?.let { WindowInsetsControllerCompat(it, view) }
        // Example: dark theme over a light basemap gives true || false = true, so dark icons.
        val shouldRenderDarkIcons = overMap || !darkTheme
        controller?.isAppearanceLightStatusBars = shouldRenderDarkIcons
        controller?.isAppearanceLightNavigationBars = shouldRenderDarkIcons
        // Nothing is restored on dispose; the window keeps the last applied appearance until
        // another effect run changes it.
        onDispose { }
    }
}

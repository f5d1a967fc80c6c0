/*
 * Maps a free-form maneuver type string to a drawable by substring matching and draws it as a
 * tinted Material 3 icon, with ManeuverIcon resolving the resource through getManeuverDrawableRes.
 */
package com.cyvedex.app.follow

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.cyvedex.app.R

@DrawableRes
fun getManeuverDrawableRes(type: String): Int {
    // Lowercasing and turning underscores into hyphens makes "SHARP_LEFT" and "sharp-left" both
    // "sharp-left", so one hyphenated pattern covers each spelling.
    val normalized = type.lowercase().replace("_", "-")
    // U-turn, roundabout, sharp and slight checks must come before plain "left"/"right", which
    // would match them too. Empty or unmatched types fall back to straight.
    return when {
        normalized.contains("u-turn") || normalized.contains("uturn") -> R.drawable.ic_maneuver_u_turn
        normalized.contains("roundabout") -> R.drawable.ic_maneuver_roundabout
        normalized.contains("sharp-left") -> R.drawable.ic_maneuver_sharp_left
        normalized.contains("slight-left") -> R.drawable.ic_maneuver_slight_left
        normalized.contains("left") -> R.drawable.ic_maneuver_turn_left
        normalized.contains("sharp-right") -> R.drawable.ic_maneuver_sharp_right
        normalized.contains("slight-right") -> R.drawable.ic_maneuver_slight_right
        normalized.contains("right") -> R.drawable.ic_maneuver_turn_right
        normalized.contains("arrive") || normalized.contains("destination") -> R.drawable.ic_maneuver_destination
        else -> R.drawable.ic_maneuver_straight
    }
}

@Composable
fun ManeuverIcon(
    type: String,
    modifier: Modifier = Modifier,
    tint: Color = Color.White,
    contentDescription: String? = null
) {
    // The tint replaces the drawable's own colors, and a null contentDescription leaves the icon
    // unnamed for accessibility services unless a caller passes one.
    Icon(
        painter = painterResource(id = getManeuverDrawableRes(type)),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

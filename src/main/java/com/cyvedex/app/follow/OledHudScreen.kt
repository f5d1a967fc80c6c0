/*
 * Draws a full-screen navigation display on a black background from a `FollowUiState.Navigating`
 * state and a following flag. `OledHudScreen` stacks three bands: an optional off-route warning
 * with the next maneuver, a large centred speed readout, and a stats row above a start or stop
 * button. Data flows one way, from the state into private composables. User actions leave only
 * through the three callbacks, so the caller owns every state change. Distances under 1 km are
 * shown in metres and longer ones in kilometres, with the final wording coming from string
 * resources.
 */
package com.cyvedex.app.follow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvedex.app.R
import com.cyvedex.core.weather.formatDurationMinutes

import java.util.Locale

/** m/s → km/h coefficient. */
internal const val KMH_FACTOR = 3.6

/** Metres in one kilometre. */
private const val METERS_IN_KM = 1000.0

/**
 * The palette is pure black, white, one grey for secondary text, and two accents. Red marks the
 * off-route banner and the stop button; green marks the main maneuver icon and the start button.
 */
private val OledPureBlack = Color.Black
private val OledTextPrimary = Color.White
private val OledTextSecondary = Color(0xFF8E8E93)
private val OledAccentRed = Color(0xFFFF453A)
private val OledAccentGreen = Color(0xFF30D158)

/**
 * OLED-optimized navigation screen.
 */
@Composable
fun OledHudScreen(
    state: FollowUiState.Navigating,
    isFollowing: Boolean,
    onRerouteClick: () -> Unit,
    onStartClick: () -> Unit,
    onStopClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // `SpaceBetween` pins the top band to the top and the bottom band to the bottom, leaving the
    // speed readout in the gap between them. The background is applied before the padding, so the
    // black also fills the padded margin.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(OledPureBlack)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // --- Top Section ---
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacer sits inside this branch, so no empty gap is left above the maneuver
            // banner when the route is being followed.
            if (state.isOffRoute) {
                OledOffRouteBanner(state, onRerouteClick)
                Spacer(Modifier.height(12.dp))
            }
            // This is always composed; inside, it picks between a maneuver, a cue or the track
            // name.
            OledManeuverBanner(state)
        }

        // --- Center Section ---
        OledHeroSpeed(state.avgSpeedMps)

        // --- Bottom Section ---
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the distance and ETA figures go to the grid; the average speed feeds the centre
            // readout instead.
            OledStatsGrid(
                coveredKm = state.coveredKm,
                remainingKm = state.remainingKm,
                etaMinutes = state.etaMinutes
            )
            Spacer(Modifier.height(16.dp))
            // `isFollowing` comes from the caller rather than the state and decides which one of
            // the two buttons appears.
            OledActionButtons(
                isFollowing = isFollowing,
                onStartClick = onStartClick,
                onStopClick = onStopClick
            )
        }
    }
}

/**
 * Draws a red-outlined box holding the off-route text and a reroute button, plus an extra line
 * when the last reroute failed.
 */
@Composable
private fun OledOffRouteBanner(
    state: FollowUiState.Navigating,
    onRerouteClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, OledAccentRed, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A positive `offRouteMeters` selects a distance message and any other value
                // selects the plain text. For example, 1500 is sent as 1500 / 1000 = 1.5 to the
                // kilometre string, while 320 is sent as the whole number 320 to the metre string.
                val offRouteText = if (state.offRouteMeters > 0) {
                    if (state.offRouteMeters >= METERS_IN_KM) {
                        stringResource(R.string.follow_off_route_km, state.offRouteMeters / METERS_IN_KM)
                    } else {
                        stringResource(R.string.follow_off_route_meters, state.offRouteMeters.toInt())
                    }
                } else {
                    stringResource(R.string.follow_off_route)
                }
                Text(
                    text = offRouteText,
                    color = OledAccentRed,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The button is disabled while `isRerouting` is set, so it cannot trigger a second
                // reroute until the flag clears. The min-size modifiers keep the tap target at
                // least 48 dp, even with the small content padding.
                Button(
                    onClick = onRerouteClick,
                    enabled = !state.isRerouting,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = OledAccentRed,
                        contentColor = OledPureBlack
                    ),
                    modifier = Modifier.heightIn(min = 48.dp).sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                ) {
                    // While rerouting, a small black spinner replaces the label inside the red
                    // button.
                    if (state.isRerouting) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = OledPureBlack,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.follow_action_reroute),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // The failure line is placed under the whole row, not beside the button, so the row
            // keeps its layout whether or not it appears.
            if (state.rerouteFailed) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.follow_reroute_offline),
                    color = OledAccentRed,
                    fontSize = 13.sp
                )
            }
        }
    }
}

@Composable
private fun OledManeuverBanner(state: FollowUiState.Navigating) {
    // Precedence is `nextManeuver` first, then `nextCue`, and finally the track name when neither
    // is set.
    val maneuver = state.nextManeuver
    val nextCue = state.nextCue
    val distM = state.distanceToNextManeuverM

    if (maneuver != null) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ManeuverIcon(
                    type = maneuver.type,
                    modifier = Modifier.size(52.dp),
                    tint = OledAccentGreen
                )
                Spacer(Modifier.width(14.dp))
                // The weight gives the text column all the width left after the 52 dp icon and the
                // spacer, so long instructions wrap within two lines instead of overflowing.
                Column(modifier = Modifier.weight(1f)) {
                    // With no distance known, the large distance line is dropped and only the
                    // instruction remains.
                    if (distM != null) {
                        Text(
                            text = formatManeuverDistance(distM),
                            color = OledTextPrimary,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Black
                        )
                    }
                    Text(
                        text = maneuver.instruction,
                        color = OledTextPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2
                    )
                }
            }
            
            // A following maneuver is only shown under a primary maneuver. It is drawn smaller and
            // grey, on one line prefixed with the `nav_then` text and a colon.
            val secondary = state.secondaryManeuver
            if (secondary != null) {
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ManeuverIcon(
                        type = secondary.type,
                        modifier = Modifier.size(20.dp),
                        tint = OledTextSecondary
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.nav_then) + ": " + secondary.instruction,
                        color = OledTextSecondary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1
                    )
                }
            }
        }
    } else if (nextCue != null) {
        // The cue's `distanceKm` is treated as a position on the same scale as `coveredKm`, so the
        // difference is the distance still to go. For example, a cue at 5.5 with 5.25 covered
        // gives 0.25 km, which becomes 250 m. Once the cue is passed, a covered distance of 6.0
        // gives -0.5, which the coercion clamps to 0.
        val distKm = (nextCue.distanceKm - state.coveredKm).coerceAtLeast(0.0)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = formatManeuverDistance((distKm * METERS_IN_KM).toInt()),
                color = OledTextPrimary,
                fontSize = 32.sp,
                fontWeight = FontWeight.Black
            )
            Text(
                text = nextCue.text,
                color = OledTextSecondary,
                fontSize = 18.sp
            )
        }
    } else {
        // The fallback when there is no maneuver and no cue is just the track name, centred.
        Text(
            text = state.track.name,
            color = OledTextSecondary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun OledHeroSpeed(avgSpeedMps: Double) {
    // Multiplying by 3.6 converts m/s to km/h, for example 5.0 m/s becomes 18.0. `Locale.US` keeps
    // the decimal separator a dot whatever the device locale is.
    val speedKmh = KMH_FACTOR * avgSpeedMps
    val speedFormatted = String.format(Locale.US, "%.1f", speedKmh)

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The negative letter spacing pulls the 76 sp digits closer together so the number stays
        // compact.
        Text(
            text = speedFormatted,
            color = OledTextPrimary,
            fontSize = 76.sp,
            fontWeight = FontWeight.Black,
            letterSpacing = (-2).sp
        )
        Text(
            text = stringResource(R.string.follow_oled_speed_unit),
            color = OledTextSecondary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
private fun OledStatsGrid(
    coveredKm: Double,
    remainingKm: Double,
    etaMinutes: Int?
) {
    // Three items are spaced evenly, with 1 dp vertical dividers in the same grey as the rounded
    // border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color(0xFF2C2C2E), RoundedCornerShape(16.dp))
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The kilometre values are passed as format arguments, so their precision and unit text
        // are set by the `follow_hud_km` resource.
        OledStatItem(
            label = stringResource(R.string.follow_hud_covered),
            value = stringResource(R.string.follow_hud_km, coveredKm)
        )
        Box(Modifier.width(1.dp).height(32.dp).background(Color(0xFF2C2C2E)))
        OledStatItem(
            label = stringResource(R.string.follow_hud_remaining),
            value = stringResource(R.string.follow_hud_km, remainingKm)
        )
        Box(Modifier.width(1.dp).height(32.dp).background(Color(0xFF2C2C2E)))
        // A dash is shown when no ETA is known.
        val etaValue = if (etaMinutes != null) formatDurationMinutes(etaMinutes.toDouble()) else "—"
        // `formatDurationMinutes` takes a Double, which is why the integer minutes are converted
        // before the call.
        OledStatItem(label = stringResource(R.string.follow_hud_eta), value = etaValue)
    }
}

@Composable
private fun OledStatItem(label: String, value: String) {
    // The value is drawn above its label. Uppercasing the label with `Locale.US` keeps the result
    // the same on every device locale.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, color = OledTextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(2.dp))
        Text(text = label.uppercase(Locale.US), color = OledTextSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun OledActionButtons(
    isFollowing: Boolean,
    onStartClick: () -> Unit,
    onStopClick: () -> Unit
) {
    // While following, an outlined red stop button is shown; otherwise a filled green start button
    // with black text is shown. Both are full width and 52 dp tall.
    if (isFollowing) {
        OutlinedButton(
            onClick = onStopClick,
            modifier = Modifier.fillMaxWidth().height(52.dp).sizeIn(minWidth = 48.dp, minHeight = 48.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = OledAccentRed),
            border = androidx.compose.foundation.BorderStroke(1.5.dp, OledAccentRed)
        ) { Text(stringResource(R.string.follow_action_stop), fontWeight = FontWeight.Bold, fontSize = 16.sp) }
    } else {
        Button(
            onClick = onStartClick,
            modifier = Modifier.fillMaxWidth().height(52.dp).sizeIn(minWidth = 48.dp, minHeight = 48.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = OledAccentGreen, contentColor = OledPureBlack)
        ) { Text(stringResource(R.string.follow_action_start), fontWeight = FontWeight.Bold, fontSize = 16.sp) }
    }
}

/**
 * Values below 1000 are passed as whole metres; otherwise they are divided by 1000.0 into
 * kilometres, for example 2350 becomes 2.35. It is a composable only because `stringResource` must
 * be read during composition. A negative input would fall into the metre branch, but the cue path
 * clamps its value to zero first.
 */
@Composable
private fun formatManeuverDistance(meters: Int): String {
    return if (meters < 1000) {
        stringResource(R.string.follow_cue_meters, meters)
    } else {
        stringResource(R.string.follow_cue_km, meters / METERS_IN_KM)
    }
}

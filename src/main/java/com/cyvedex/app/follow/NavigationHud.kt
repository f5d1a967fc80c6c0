/*
 * Draws the turn-by-turn navigation HUD as Compose pieces: a top maneuver banner, a right-side
 * action rail, a bottom trip bar, and two floating buttons. Each public composable takes plain
 * values and callbacks and keeps no toggle state of its own, so the caller owns every mode flag
 * and redraws by passing new values. The banner chooses between a rerouting indicator, a primary
 * maneuver row with an optional next-maneuver chip, and a neutral "straight" row. The bottom bar
 * stacks a progress strip over a row of ETA/distance, speed and mute/finish controls. Maneuver
 * distances go through formatDistance, and the glass colours come from the app theme.
 */
package com.cyvedex.app.follow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Brightness3
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.LayersClear
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.PinDrop
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.TwoWheeler
import androidx.compose.material.icons.filled.ZoomOutMap
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvedex.app.R
import com.cyvedex.app.ui.theme.glassBorderBrush
import com.cyvedex.app.ui.theme.liquidGlassSheenBrush
import com.cyvedex.app.ui.theme.navFinishRed
import com.cyvedex.app.ui.theme.navGlassBg
import com.cyvedex.app.ui.theme.navGlassInner
import com.cyvedex.app.ui.theme.navGlassInnerBorder
import com.cyvedex.app.ui.theme.navGlassRimGradientBottom
import com.cyvedex.app.ui.theme.navGlassRimGradientTop
import com.cyvedex.app.ui.theme.navManeuverGreen
import com.cyvedex.app.ui.theme.neonCyvedex
import com.cyvedex.core.routing.TravelMode
import com.cyvedex.core.weather.formatDurationMinutes
import com.cyvedex.data.api.dto.ManeuverDto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Private helper values — eliminate magic numbers.
private const val NOW_THRESHOLD_METERS = 30  // At or below this distance → show the "now" label
/**
 * Besides being the metre/kilometre cut-off, this is the divisor in formatDistance; an Int
 * distance is compared against this Double, so 999 stays "999 m" and 1000 becomes "1.0 km".
 */
private const val METERS_PER_KM = 1_000.0    // Threshold to switch between m and km display
/**
 * Long arithmetic keeps the ETA-to-milliseconds product out of Int range, so a large minute count
 * cannot wrap around when added to the current time.
 */
private const val MS_PER_MINUTE = 60L * 1_000L  // Milliseconds in one minute

/**
 * HUD card background and the rim gradient of the top maneuver card.
 */
private val HighContrastHudBg = navGlassBg
/**
 * Private and used only as the ManeuverBanner border; the three stops run top to bottom, so the
 * rim reads differently at the top edge than at the bottom.
 */
private val TopCardBorderBrush = Brush.verticalGradient(
    colors = listOf(
        Color(0x33FFFFFF),
        navGlassRimGradientTop,
        navGlassRimGradientBottom,
    ),
)

/**
 * Тёмно-стеклянный HUD маневров.
 * Показывает текущий маневр (стрелка + расстояние + инструкция) и следующий (чип-подсказка),
 * когда это имеет смысл.
 *
 * Инструкция — не более двух строк с `Ellipsis`.
 * `statusBarsPadding()` задаёт верхний отступ через WindowInsets.
 */
@Composable
fun ManeuverBanner(
    maneuver: ManeuverDto?,
    distanceToManeuverM: Int?,
    secondaryManeuver: ManeuverDto?,
    distanceToSecondaryManeuverM: Int?,
    isRerouting: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
) {
    // The Surface clips its content to the 24.dp rounded shape, so the sheen background painted by
    // the inner Column stays inside the rounded corners and under the gradient border.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            // Keeps the banner below the status bar on edge-to-edge displays.
            .statusBarsPadding()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        shape = RoundedCornerShape(24.dp),
        color = HighContrastHudBg,
        contentColor = Color.White,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, TopCardBorderBrush),
    ) {
        // The 8.dp spacing separates the rerouting indicator from the maneuver row when both are
        // shown at once.
        Column(
            modifier = Modifier
                .background(liquidGlassSheenBrush)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Rerouting does not suppress maneuver data: with isRerouting true and a known
            // maneuver plus distance, the indicator and the primary row both appear, indicator
            // first.
            if (isRerouting) {
                ReroutingIndicator()
            }

            // Both the maneuver and its distance must be non-null; a maneuver without a distance
            // falls through to the straight row, or to nothing while rerouting.
            if (maneuver != null && distanceToManeuverM != null) {
                // The secondary values are passed on unchecked; PrimaryManeuverRow shows the chip
                // only when both of them are non-null.
                PrimaryManeuverRow(
                    maneuver = maneuver,
                    distanceM = distanceToManeuverM,
                    onBackClick = onBackClick,
                    secondaryManeuver = secondaryManeuver,
                    distanceToSecondaryM = distanceToSecondaryManeuverM,
                )
            } else if (!isRerouting) {
                // Нет данных о маневре — нейтральная строка «прямо».
                DefaultStraightBannerRow(onBackClick = onBackClick)
            }
            // При пересчёте без данных о маневре показывается только индикатор выше.
        }
    }
}

/** Запасная строка «прямо», когда маневр неизвестен. */
@Composable
private fun DefaultStraightBannerRow(onBackClick: (() -> Unit)?) {
    // Used when no maneuver or distance is known and no reroute is in progress; it keeps the
    // banner height stable with a generic straight label.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button exists only when a callback is supplied; without it the label starts at
        // the banner's left padding.
        if (onBackClick != null) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(navGlassInner)
                    .border(1.dp, navGlassInnerBorder, CircleShape),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_to_search),
                    tint = Color.White,
                    modifier = Modifier.size(24.dp),
                )
            }
            // This gap is 12.dp, while PrimaryManeuverRow uses 10.dp after the same button.
            Spacer(Modifier.width(12.dp))
        }
        Text(
            text = stringResource(R.string.nav_maneuver_straight),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Lays out the main banner row: an optional back button, a coloured badge with the maneuver icon,
 * then a column with the distance, the instruction, and an optional next-maneuver chip. The badge
 * is red for destination-type maneuvers and green otherwise. The distance line switches to a "now"
 * label once the driver is within NOW_THRESHOLD_METERS.
 */
@Composable
private fun PrimaryManeuverRow(
    maneuver: ManeuverDto,
    distanceM: Int,
    onBackClick: (() -> Unit)?,
    secondaryManeuver: ManeuverDto?,
    distanceToSecondaryM: Int?,
) {
    // Substring checks, case-insensitive, so any type containing "destination" or "arrive"
    // anywhere (for example "Arrive_Left") is treated as the end of the route.
    val isDestination = maneuver.type.contains("destination", ignoreCase = true) ||
        maneuver.type.contains("arrive", ignoreCase = true)
    // The badge colour is the only visual effect of isDestination in this row; the icon choice is
    // left to ManeuverIcon via the raw type.
    val badgeBg = if (isDestination) navFinishRed else navManeuverGreen
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBackClick != null) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(navGlassInner)
                    .border(1.dp, navGlassInnerBorder, CircleShape),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_to_search),
                    tint = Color.White,
                    modifier = Modifier.size(24.dp),
                )
            }
            Spacer(Modifier.width(10.dp))
        }
        // A fixed 54.dp rounded square keeps the badge the same size whatever icon ManeuverIcon
        // draws inside it.
        Box(
            modifier = Modifier
                .size(54.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(badgeBg),
            contentAlignment = Alignment.Center,
        ) {
            ManeuverIcon(
                type = maneuver.type,
                modifier = Modifier.size(34.dp),
                tint = Color.White,
            )
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column all width left after the back button and badge, so long
        // instructions wrap and ellipsize here instead of pushing the badge off-screen.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = if (distanceM <= NOW_THRESHOLD_METERS) {
                    stringResource(R.string.nav_now)
                } else {
                    // Only this primary distance applies the "now" threshold; the secondary chip
                    // always prints the formatted figure.
                    formatDistance(distanceM)
                },
                color = Color.White,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Text(
                text = maneuver.instruction.ifBlank {
                    stringResource(R.string.nav_maneuver_straight)
                },
                color = Color.White.copy(alpha = 0.9f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Secondary maneuver preview
            if (secondaryManeuver != null && distanceToSecondaryM != null) {
                Spacer(Modifier.height(4.dp))
                // The chip sits inside the weighted text column, so it aligns under the
                // instruction rather than under the badge.
                SecondaryManeuverChip(secondaryManeuver, distanceToSecondaryM)
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Secondary maneuver chip (below primary maneuver)
// ---------------------------------------------------------------------------

@Composable
private fun SecondaryManeuverChip(maneuver: ManeuverDto, distanceM: Int) {
    // Compact "then" preview of the maneuver after the current one: a dimmed label, a 14.dp icon,
    // and the distance to that second maneuver from formatDistance, for example 1200 gives "1.2
    // km".
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = navGlassInner,
        border = BorderStroke(0.5.dp, navGlassInnerBorder),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Text(
                text = stringResource(R.string.nav_then),
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelSmall,
            )
            ManeuverIcon(
                type = maneuver.type,
                modifier = Modifier.size(14.dp),
                tint = Color.White,
            )
            Text(
                text = formatDistance(distanceM),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Rerouting indicator
// ---------------------------------------------------------------------------

@Composable
private fun ReroutingIndicator() {
    // Row shown at the top of the banner while a new route is being computed; both the spinner and
    // the label use the theme primary colour instead of the white HUD text.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The indeterminate spinner animates on its own, so no progress value has to be fed in.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 2.5.dp,
        )
        Text(
            text = stringResource(R.string.nav_recalculating),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

// ---------------------------------------------------------------------------
// Right-side action rail
// ---------------------------------------------------------------------------

@Composable
fun NavigationActionRail(
    isCourseUp: Boolean,
    onToggleCourseUp: () -> Unit,
    travelMode: TravelMode,
    onToggleTravelMode: () -> Unit,
    isOledHud: Boolean,
    onToggleOledHud: () -> Unit,
    isWakeOnTurn: Boolean,
    onToggleWakeOnTurn: () -> Unit,
    modifier: Modifier = Modifier,
    // Optional buttons
    isOverviewMode: Boolean = false,
    onToggleOverview: (() -> Unit)? = null,
    hasCustomBasemap: Boolean = false,
    onOpenBasemapDialog: (() -> Unit)? = null,
    hasActivePois: Boolean = false,
    onOpenPoiDialog: (() -> Unit)? = null,
    onShareDiagnosticLog: (() -> Unit)? = null,
) {
    // Vertical column of round icon toggles. The orientation, travel-mode, OLED HUD and
    // wake-on-turn buttons are always present. The overview, basemap, POI and diagnostic-log
    // buttons appear only when their callback is non-null, so their Boolean flags have no effect
    // when the callback is missing. Every button goes through ActionRailItem, which marks the
    // active state with a filled circle and an accent tint.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        color = HighContrastHudBg,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, glassBorderBrush),
    ) {
        // The 2.dp spacing with 42.dp items keeps the rail compact; adding buttons grows its
        // height linearly.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier.padding(6.dp),
        ) {
            // 0. Overview mode (Сведение)
            if (onToggleOverview != null) {
                // The description switches between the exit and enter strings according to the
                // current overview state, while the same icon is used in both states.
                ActionRailItem(
                    icon = Icons.Default.ZoomOutMap,
                    contentDescription = stringResource(
                        if (isOverviewMode) R.string.nav_menu_overview_exit
                        else R.string.nav_menu_overview_enter,
                    ),
                    isActive = isOverviewMode,
                    activeTint = neonCyvedex,
                    onClick = onToggleOverview,
                )
            }

            // 1. Course-up / North-up toggle
            ActionRailItem(
                icon = if (isCourseUp) Icons.Default.Navigation else Icons.Default.Explore,
                contentDescription = stringResource(
                    if (isCourseUp) R.string.follow_orientation_north_up
                    else R.string.follow_orientation_course_up,
                ),
                isActive = isCourseUp,
                activeTint = navManeuverGreen,
                onClick = onToggleCourseUp,
            )

            // 2. Custom basemap toggle (Кастомная карта)
            if (onOpenBasemapDialog != null) {
                // The icon shows whether a custom basemap is on (Layers or LayersClear), but
                // tapping always opens a dialog instead of flipping the state directly.
                ActionRailItem(
                    icon = if (hasCustomBasemap) Icons.Default.Layers else Icons.Default.LayersClear,
                    contentDescription = stringResource(
                        if (hasCustomBasemap) R.string.nav_menu_basemap else R.string.nav_menu_basemap_on,
                    ),
                    isActive = hasCustomBasemap,
                    activeTint = neonCyvedex,
                    onClick = onOpenBasemapDialog,
                )
            }

            // 3. POI filter
            if (onOpenPoiDialog != null) {
                // The POI button lights up when any POI filter is active, and it opens a dialog
                // whatever the current state is.
                ActionRailItem(
                    icon = Icons.Default.PinDrop,
                    contentDescription = stringResource(R.string.nav_menu_poi),
                    isActive = hasActivePois,
                    activeTint = neonCyvedex,
                    onClick = onOpenPoiDialog,
                )
            }

            // 5. Travel mode toggle (Ride ↔ Walk)
            ActionRailItem(
                icon = if (travelMode == TravelMode.WALKING) {
                    // Only WALKING uses the drawable icon; every other TravelMode shows the
                    // two-wheeler icon.
                    ImageVector.vectorResource(R.drawable.ic_maneuver_walk)
                } else {
                    Icons.Default.TwoWheeler
                },
                contentDescription = stringResource(R.string.travel_mode_toggle),
                isActive = travelMode == TravelMode.WALKING,
                activeTint = neonCyvedex,
                onClick = onToggleTravelMode,
            )

            // 6. OLED HUD mode
            ActionRailItem(
                icon = Icons.Default.Brightness3,
                contentDescription = stringResource(R.string.hud_mode_toggle),
                isActive = isOledHud,
                activeTint = neonCyvedex,
                onClick = onToggleOledHud,
            )

            // 7. Wake-on-turn toggle
            ActionRailItem(
                icon = Icons.Default.Lightbulb,
                contentDescription = stringResource(R.string.wake_on_turn_toggle),
                isActive = isWakeOnTurn,
                activeTint = neonCyvedex,
                onClick = onToggleWakeOnTurn,
            )

            // 9. Share diagnostic log
            if (onShareDiagnosticLog != null) {
                // isActive is hard-coded false, so this button is always drawn in the dimmed
                // inactive style.
                ActionRailItem(
                    icon = Icons.Default.BugReport,
                    contentDescription = stringResource(R.string.settings_share_log),
                    isActive = false,
                    activeTint = neonCyvedex,
                    onClick = onShareDiagnosticLog,
                )
            }
        }
    }
}

/**
 * Shared round 42.dp icon button for the rail. When active it gains a glass-inner filled circle
 * with a border and tints the icon with activeTint. When inactive it has no background and the
 * icon uses white at 0.7 alpha. The clip is applied before the conditional modifier so the ripple
 * and the active background share the same circle.
 */
@Composable
private fun ActionRailItem(
    icon: ImageVector,
    contentDescription: String,
    isActive: Boolean,
    activeTint: Color,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(42.dp)
            .clip(CircleShape)
            .then(
                if (isActive) {
                    // Background and border both take CircleShape explicitly, so they match the
                    // earlier clip even though clip already bounds drawing.
                    Modifier
                        .background(navGlassInner, CircleShape)
                        .border(1.dp, navGlassInnerBorder, CircleShape)
                } else {
                    // An empty Modifier leaves the chain unchanged, so inactive items differ only
                    // by tint.
                    Modifier
                },
            ),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = if (isActive) activeTint else Color.White.copy(alpha = 0.7f),
            modifier = Modifier.size(20.dp),
        )
    }
}

// ---------------------------------------------------------------------------
// Bottom info panel (wide bar)
// ---------------------------------------------------------------------------

@Composable
fun NavigationBottomBar(
    remainingKm: Double,
    etaMinutes: Int?,
    currentSpeedMps: Double,
    isMuted: Boolean,
    onToggleMute: () -> Unit,
    onFinishClick: () -> Unit,
    modifier: Modifier = Modifier,
    // Route progress & overview
    coveredKm: Double = 0.0,
    onOverviewClick: (() -> Unit)? = null,
) {
    // Full-width trip panel. A tappable progress strip sits above a row split into ETA/distance on
    // the left, a speed badge in the centre, and mute/finish buttons on the right, followed by the
    // map attribution line. SpaceBetween pushes the three groups to the edges and centre with
    // whatever width is left over.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        shape = RoundedCornerShape(26.dp),
        color = HighContrastHudBg,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, glassBorderBrush),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .background(liquidGlassSheenBrush)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp),
        ) {
            // Полоса прогресса маршрута; тап вызывает onOverviewClick.
            RouteProgressStrip(
                coveredKm = coveredKm,
                remainingKm = remainingKm,
                onClick = onOverviewClick,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Row: ETA/distance column | speedometer badge | action buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Left: ETA time (bold) + arrival time · remaining km
                EtaAndDistanceColumn(
                    remainingKm = remainingKm,
                    etaMinutes = etaMinutes,
                    onClick = onOverviewClick,
                )

                // Centre: speedometer badge
                SpeedometerBadge(speedMps = currentSpeedMps)

                // Right: mute + finish
                BottomActionButtons(
                    isMuted = isMuted,
                    onToggleMute = onToggleMute,
                    onFinishClick = onFinishClick,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The attribution text is always shown, at low alpha so it stays legible without
            // competing with the trip figures.
            Text(
                text = stringResource(R.string.nav_map_attribution),
                color = Color.White.copy(alpha = 0.4f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** Полоса «зелёное пройдено → красный флажок»; кликабельна, если задан onClick. */
@Composable
private fun RouteProgressStrip(
    coveredKm: Double,
    remainingKm: Double,
    onClick: (() -> Unit)?,
) {
    // The 0.05 floor keeps the division below defined when covered and remaining are both zero, so
    // with 0 and 0 the total becomes 0.05.
    val total = (coveredKm + remainingKm).coerceAtLeast(0.05)
    // Fraction of the route already covered, clamped so a sliver always shows. For example, 3 km
    // covered and 9 km remaining gives 3 / 12 = 0.25. The default 0 km covered gives 0, which is
    // lifted to 0.04.
    val ratio = (coveredKm / total).toFloat().coerceIn(0.04f, 1f)
    // When clickable, the clip comes before clickable so the ripple is rounded, and the 2.dp
    // padding is applied after clickable, so it enlarges the visible ripple area without moving
    // the bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (onClick != null) {
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = onClick)
                        .padding(vertical = 2.dp)
                } else {
                    Modifier
                },
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A small green dot marks the start of the route, matching the colour of the filled part
        // of the bar.
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(navManeuverGreen),
        )
        // The grey track takes all width left over by the dot, flag and label, so ratio is
        // measured against this track, not the whole row.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(6.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(Color.White.copy(alpha = 0.16f)),
            contentAlignment = Alignment.TopStart,
        ) {
            // fillMaxWidth(ratio) paints the covered part from the start edge, so 0.25 fills a
            // quarter of the track.
            Box(
                modifier = Modifier
                    .fillMaxWidth(ratio)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(3.dp))
                    .background(navManeuverGreen),
            )
        }
        Icon(
            imageVector = Icons.Default.Flag,
            contentDescription = null,
            tint = navFinishRed,
            modifier = Modifier.size(14.dp),
        )
        // remainingKm is passed as a format argument, so the string resource decides the number
        // formatting and the unit.
        Text(
            text = stringResource(R.string.nav_to_finish_km, remainingKm),
            color = Color.White.copy(alpha = 0.9f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Left block of the bottom bar. With an ETA, it shows the formatted duration in green over a line
 * with the arrival clock time and the remaining distance. Without one, it shows the remaining
 * distance large over a "remaining" caption. The whole column becomes one tap target when onClick
 * is given.
 */
@Composable
private fun EtaAndDistanceColumn(
    remainingKm: Double,
    etaMinutes: Int?,
    onClick: (() -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        modifier = if (onClick != null) {
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 4.dp, vertical = 2.dp)
        } else {
            Modifier
        },
    ) {
        // Locale.US forces a dot decimal separator whatever the device language, so 12.34 becomes
        // "12.3 km".
        val distText = String.format(Locale.US, "%.1f km", remainingKm)
        if (etaMinutes != null) {
            // formatDurationMinutes takes a Double, so the whole-minute Int is widened here before
            // formatting.
            val etaText = formatDurationMinutes(etaMinutes.toDouble())
            Text(
                text = etaText,
                color = navManeuverGreen,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleLarge,
            )
            // Arrival clock time: now + ETA
            val arrivalMs = remember(etaMinutes) {
                // Example: with an ETA of 25 minutes, 25 × 60,000 = 1,500,000 ms is added to the
                // current time. The result is recomputed only when etaMinutes changes, so while
                // the value stays the same the arrival clock does not move.
                System.currentTimeMillis() + (etaMinutes * MS_PER_MINUTE)
            }
            // Formatting is cached per arrival instant; "HH:mm" gives a 24-hour clock in the
            // device locale, for example 14:05.
            val arrivalFormatted = remember(arrivalMs) {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(arrivalMs))
            }
            Text(
                text = "$arrivalFormatted · $distText",
                color = Color.White.copy(alpha = 0.82f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // ETA неизвестно — показываем оставшееся расстояние с подписью.
            Text(
                text = distText,
                color = Color.White,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleLarge,
            )
            // This caption appears only in the branch without an ETA, labelling the bare distance
            // shown above it.
            Text(
                text = stringResource(R.string.follow_hud_remaining),
                color = Color.White.copy(alpha = 0.75f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Converts the current speed from m/s to a whole km/h figure and shows it in a small glass pill
 * with a speed icon and a unit label.
 */
@Composable
private fun SpeedometerBadge(speedMps: Double) {
    // toInt truncates instead of rounding, and negative input is clamped to 0 so the badge never
    // shows a minus sign.
    val speedKmh = (speedMps * KMH_FACTOR).toInt().coerceAtLeast(0)
    Surface(
        shape = RoundedCornerShape(14.dp),
        color = navGlassInner,
        border = BorderStroke(1.dp, navGlassInnerBorder),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Speed,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = neonCyvedex,
            )
            Text(
                text = "$speedKmh",
                color = Color.White,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(R.string.nav_speed_unit),
                color = Color.White.copy(alpha = 0.75f),
                style = MaterialTheme.typography.labelSmall,
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * Right-hand controls of the bottom bar: a round mute toggle whose icon reflects isMuted, and a
 * red finish button that calls onFinishClick without any confirmation step in this code.
 */
@Composable
private fun BottomActionButtons(
    isMuted: Boolean,
    onToggleMute: () -> Unit,
    onFinishClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onToggleMute,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(navGlassInner)
                .border(1.dp, navGlassInnerBorder, CircleShape),
        ) {
            // The icon shows the current state (VolumeOff when muted), while the content
            // description stays the same toggle string in both states.
            Icon(
                imageVector = if (isMuted) Icons.AutoMirrored.Filled.VolumeOff
                              else Icons.AutoMirrored.Filled.VolumeUp,
                contentDescription = stringResource(R.string.follow_sound_toggle),
                tint = Color.White,
                modifier = Modifier.size(20.dp),
            )
        }
        Button(
            onClick = onFinishClick,
            modifier = Modifier.height(48.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = navFinishRed,
                contentColor = Color.White,
            ),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
        ) {
            // The icon's description is null because the "finish" text next to it already labels
            // the button.
            Icon(
                imageVector = Icons.Default.Flag,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.nav_finish),
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Floating recenter button (Neon glass)
// ---------------------------------------------------------------------------

@Composable
fun RecenterFloatingButton(
    isVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button fades in and out instead of popping, and once the fade-out completes it leaves
    // the composition entirely, so it takes no taps while hidden.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The zero elevation and the gradient border give the button the same flat glass look as
        // the HUD cards, using the shared background colour with a neon accent for the content.
        Button(
            onClick = onClick,
            modifier = Modifier.height(48.dp),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = HighContrastHudBg,
                contentColor = neonCyvedex,
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
            border = BorderStroke(
                width = 1.dp,
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0x66FFFFFF),
                        Color(0x26FFFFFF),
                    ),
                ),
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The icon and the text carry the same recenter string, so a screen reader may
            // announce it twice.
            Icon(
                imageVector = Icons.Default.MyLocation,
                contentDescription = stringResource(R.string.recenter),
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.recenter),
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Floating orientation button
// ---------------------------------------------------------------------------

@Composable
fun OrientationFloatingButton(
    isCourseUp: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so any size or position it sets is followed by this 48.dp
    // circle; the 4.dp padding comes after the background, so it insets only the icon.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.85f))
            .padding(4.dp),
    ) {
        // The icon and tint show the current mode, green when course-up, while the description
        // names the other orientation, matching the rail's orientation toggle.
        Icon(
            imageVector = if (isCourseUp) Icons.Default.Navigation else Icons.Default.Explore,
            contentDescription = stringResource(
                if (isCourseUp) R.string.follow_orientation_north_up
                else R.string.follow_orientation_course_up,
            ),
            tint = if (isCourseUp) navManeuverGreen else MaterialTheme.colorScheme.onSurface,
        )
    }
}

// ---------------------------------------------------------------------------
// Helpers
// ---------------------------------------------------------------------------

private fun formatDistance(distanceM: Int): String =
    if (distanceM < METERS_PER_KM) "$distanceM m"
    else String.format(Locale.US, "%.1f km", distanceM / METERS_PER_KM)

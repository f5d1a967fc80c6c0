/*
 * Renders the preview card for one geocoding search result: a header with the place name, its
 * location context and a close button, an optional row of four route-mode pills, and a pair of
 * action buttons. SearchResultCard stacks these pieces top to bottom, inserting the mode row only
 * when a profile handler is passed. The action buttons swap the feature's GeoJSON [lon, lat] pair
 * into (lat, lon) before calling the navigate or build callback. Nothing here holds state:
 * selectedProfile and isCalculating come from the caller, and taps only fire callbacks, so the
 * caller must feed back new values for the card to change.
 */
package com.cyvedex.app.ui.map

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsBike
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.app.ui.theme.GlassBorderBrush
import com.cyvedex.app.ui.theme.LiquidGlassSheenBrush
import com.cyvedex.app.ui.theme.NavCharcoalBg
import com.cyvedex.app.ui.theme.NavGlassBg
import com.cyvedex.app.ui.theme.NavGlassInner
import com.cyvedex.app.ui.theme.NavGlassInnerBorder
import com.cyvedex.app.ui.theme.NeonCyvedex
import com.cyvedex.core.routing.PEDESTRIAN_PROFILE_IDS
import com.cyvedex.core.search.formatResultContext
import com.cyvedex.data.api.dto.GeocodingFeatureDto

/**
 * Карточка предпросмотра выбранной точки поиска: название, контекст (город/регион/страна),
 * опциональный строчный выбор профиля маршрута и кнопки действий.
 *
 * @param isCalculating Блокирует обе кнопки и показывает спиннер в основной кнопке, пока идёт расчёт маршрута.
 * @param selectedProfile Текущий выбранный профиль маршрута (напр. `road`).
 * @param onProfileSelected Если задан — показывается строчный выбор профиля; если `null` — не показывается.
 */
@Composable
fun SearchResultCard(
    feature: GeocodingFeatureDto,
    onNavigateClick: (Double, Double, String?) -> Unit,
    onBuildClick: (Double, Double) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    isCalculating: Boolean = false,
    selectedProfile: String = "road",
    onProfileSelected: ((String) -> Unit)? = null
) {
    // Shadow is off and depth comes from the 1dp gradient border. The sheen brush is painted on
    // the inner Column, so it sits over NavGlassBg inside the Surface's 26dp rounded shape.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(26.dp),
        color = NavGlassBg,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, GlassBorderBrush)
    ) {
        Column(
            modifier = Modifier
                .background(LiquidGlassSheenBrush)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchResultCardHeader(
                feature = feature,
                onDismiss = onDismiss
            )
            // The nullable handler doubles as the visibility switch. Without it, the 10dp spacer
            // and the mode row are skipped and selectedProfile has no effect.
            if (onProfileSelected != null) {
                Spacer(modifier = Modifier.height(10.dp))
                QuickRouteModeRow(
                    selectedProfile = selectedProfile,
                    onProfileSelected = onProfileSelected
                )
            }
            // The 12dp gap always precedes the actions, whether the header or the mode row is the
            // last element above them.
            Spacer(modifier = Modifier.height(12.dp))
            SearchResultCardActions(
                feature = feature,
                onNavigateClick = onNavigateClick,
                onBuildClick = onBuildClick,
                isCalculating = isCalculating
            )
        }
    }
}

/** Быстрый выбор режима маршрута: 4 таблетки (шоссе, грунт, MTB, пешком), выбранная — неоновая. */
@Composable
internal fun QuickRouteModeRow(
    selectedProfile: String,
    onProfileSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // A pedestrian profile lights up only the walking pill and switches off all three cycling
    // pills, even if its id starts with "mtb" or "gravel".
    val isWalking = selectedProfile in PEDESTRIAN_PROFILE_IDS
    // Tapping a pill always emits the fixed id listed here, so tapping MTB sends "mtb-medium" even
    // when the current profile is another mtb variant. List order sets the left-to-right order of
    // the pills.
    val options = listOf(
        Triple("road", stringResource(R.string.ai_activity_road), Icons.AutoMirrored.Filled.DirectionsBike),
        Triple("gravel", stringResource(R.string.ai_activity_gravel), Icons.AutoMirrored.Filled.DirectionsBike),
        Triple("mtb-medium", stringResource(R.string.ai_activity_mtb), Icons.AutoMirrored.Filled.DirectionsBike),
        Triple("walking", stringResource(R.string.travel_mode_walking), Icons.AutoMirrored.Filled.DirectionsWalk)
    )
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For a non-pedestrian profile exactly one cycling pill is selected: "gravel-x" selects
        // gravel, "mtb-hard" selects MTB, and "road" or any other id such as "trekking" falls
        // through to road, because road is selected whenever neither prefix matches.
        options.forEach { (profile, label, icon) ->
            // Таблетка выделяется по семейству профиля (префиксу), а не только по точному совпадению.
            val selected = when (profile) {
                "gravel" -> !isWalking && selectedProfile.startsWith(prefix = "gravel")
                "road" -> !isWalking && !selectedProfile.startsWith(prefix = "mtb") && !selectedProfile.startsWith(prefix = "gravel")
                "mtb-medium" -> !isWalking && selectedProfile.startsWith(prefix = "mtb")
                "walking" -> isWalking
                else -> selectedProfile == profile
            }
            // Every pill gets weight 1f, so the row width left after the three 6dp gaps is split
            // into four equal parts, whatever the label lengths.
            QuickModeChip(
                label = label,
                icon = icon,
                selected = selected,
                onClick = { onProfileSelected(profile) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/** Компактная таблетка-таб для [QuickRouteModeRow]: слово в одну строку, выбранная — неоновая заливка. */
@Composable
private fun QuickModeChip(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A selected pill gets a neon fill with dark foreground. An unselected one gets the inner
    // glass fill, 88% white foreground and, below, a 1dp border that is added only in the
    // unselected state.
    val bg = if (selected) NeonCyvedex else NavGlassInner
    val fg = if (selected) NavCharcoalBg else Color.White.copy(alpha = 0.88f)
    // Clip comes before background and clickable, so both the fill and the press ripple follow the
    // pill shape. Padding comes last, so the whole pill, padding included, takes taps. Role.Tab
    // tells accessibility services the pill acts as a tab.
    Row(
        modifier = modifier
            .height(36.dp)
            .clip(CircleShape)
            .background(bg)
            .then(if (selected) Modifier else Modifier.border(1.dp, NavGlassInnerBorder, CircleShape))
            .clickable(role = Role.Tab, onClick = onClick)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label next to it already names the mode.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = fg)
        // Одна строка с многоточием, чтобы таб не рос в высоту.
        Text(
            text = label,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelSmall,
            color = fg,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold
        )
    }
}

/**
 * Lays out the place badge and text block in a weighted inner row, with the close button after it.
 * Because the inner row takes weight 1f, a long name or context ellipsizes in the space that is
 * left, while the 48dp close button keeps its full size at the end.
 */
@Composable
private fun SearchResultCardHeader(
    feature: GeocodingFeatureDto,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(NavGlassInner)
                    .border(1.dp, NavGlassInnerBorder, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Place,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = NeonCyvedex
                )
            }
            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When the feature has no name, the search hint string is shown instead, so the
                // title line is never blank.
                Text(
                    text = feature.properties.name ?: stringResource(id = R.string.search_hint),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
                // Контекст (город/регион/страна); строка показывается, только если он непустой.
                val context = formatResultContext(
                    city = feature.properties.city,
                    state = feature.properties.state,
                    country = feature.properties.country
                )
                if (context.isNotEmpty()) {
                    Text(
                        text = context,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.White.copy(alpha = 0.7f)
                    )
                }
            }
        }
        // The 48dp size gives a standard touch target. Background and border are applied after the
        // circular clip, so they match the round badge on the left.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(NavGlassInner)
                .border(1.dp, NavGlassInnerBorder, CircleShape)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(id = R.string.close),
                tint = Color.White
            )
        }
    }
}

/**
 * Builds the navigate and build buttons. Both buttons share one rule: they are enabled only when
 * no route is being calculated and the geometry holds at least two numbers.
 */
@Suppress("LongMethod")
@Composable
private fun SearchResultCardActions(
    feature: GeocodingFeatureDto,
    onNavigateClick: (Double, Double, String?) -> Unit,
    onBuildClick: (Double, Double) -> Unit,
    isCalculating: Boolean
) {
    // GeoJSON: coordinates = [lon, lat]; колбэки получают (lat, lon)
    val coords = feature.geometry.coordinates
    // With weights 1.2 to 1, the navigate button takes 1.2/2.2, about 55%, of the width left after
    // the 10dp gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The size check inside onClick repeats the enabled condition, so reading indices 0 and 1
        // cannot go out of bounds even if a click arrives while the button is enabled.
        Button(
            onClick = {
                if (coords.size >= 2) {
                    // Index 1 is latitude and index 0 is longitude: coordinates [10.0, 50.0]
                    // produce onNavigateClick(50.0, 10.0, name). The name is passed through
                    // unchanged and may be null.
                    onNavigateClick(coords[1], coords[0], feature.properties.name)
                }
            },
            modifier = Modifier
                .weight(1.2f)
                .height(48.dp),
            enabled = !isCalculating && coords.size >= 2,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = NeonCyvedex,
                contentColor = NavCharcoalBg,
                disabledContainerColor = NeonCyvedex.copy(alpha = 0.38f),
                disabledContentColor = NavCharcoalBg.copy(alpha = 0.38f)
            )
        ) {
            // While calculating, a spinner and the calculating label replace the icon and the
            // navigate label. The button is disabled at the same time, so this content serves only
            // as progress feedback.
            if (isCalculating) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = NavCharcoalBg,
                    strokeWidth = 2.dp
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(id = R.string.map_navigating_calculating),
                    fontWeight = FontWeight.Bold
                )
            } else {
                Icon(
                    imageVector = Icons.Default.Navigation,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = NavCharcoalBg
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(id = R.string.map_action_navigate),
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Uses the same swap and guard as the navigate button, but passes only latitude and
        // longitude without the place name.
        OutlinedButton(
            onClick = {
                if (coords.size >= 2) {
                    onBuildClick(coords[1], coords[0])
                }
            },
            modifier = Modifier
                .weight(1f)
                .height(48.dp),
            enabled = !isCalculating && coords.size >= 2,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = NavGlassInner,
                contentColor = Color.White,
                disabledContainerColor = NavGlassInner.copy(alpha = 0.5f),
                disabledContentColor = Color.White.copy(alpha = 0.38f)
            ),
            border = BorderStroke(1.dp, NavGlassInnerBorder)
        ) {
            // Unlike the navigate button, this one has no spinner state. It only dims through its
            // disabled colours while a calculation runs.
            Text(text = stringResource(id = R.string.map_action_build))
        }
    }
}

/*
 * Shows a modal bottom sheet where the user picks cycling or walking to reach a route start, then
 * either confirms or skips. The distance is turned into whole-minute estimates for each mode,
 * which are formatted and shown in two selectable cards. The selected mode lives only in local
 * state seeded from initialMode. Card taps change it, and both action buttons pass the current
 * selection to their callbacks. The caller drives loading and dismissal: while isLoading is true
 * both buttons are disabled and the confirm button shows a spinner.
 */
package com.cyvedex.app.follow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsBike
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvedex.app.R
import com.cyvedex.app.ui.theme.glassBorderBrush
import com.cyvedex.app.ui.theme.liquidGlassSheenBrush
import com.cyvedex.app.ui.theme.navCharcoalBg
import com.cyvedex.app.ui.theme.navGlassBg
import com.cyvedex.app.ui.theme.navGlassInner
import com.cyvedex.app.ui.theme.navGlassInnerBorder
import com.cyvedex.app.ui.theme.neonCyvedex
import com.cyvedex.core.routing.TravelMode
import com.cyvedex.core.routing.WALKING_SPEED_KMH
import com.cyvedex.core.weather.formatDurationMinutes

/**
 * Cycling estimate speed; dividing the Double distance by this Int yields a Double. Example: 5 km
 * / 20 × 60 = 15 minutes.
 */
private const val CYCLING_AVERAGE_SPEED_KMH = 20

/**
 * Bottom sheet that lets the user choose how to reach the route start (cycling or walking),
 * showing an estimated travel time for each mode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApproachRouteSheet(
  distanceToStartKm: Double,
  initialMode: TravelMode = TravelMode.CYCLING,
  isLoading: Boolean = false,
  onConfirmApproach: (TravelMode) -> Unit,
  onSkipApproach: (TravelMode) -> Unit,
  onDismiss: () -> Unit,
  sheetState: SheetState =
    rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
  // remember has no key, so initialMode is read only on first composition. Later changes to
  // initialMode are ignored while the sheet stays composed, and the selection resets if the sheet
  // leaves composition.
  var selectedMode by remember { mutableStateOf(initialMode) }
  // Keyed on distance, so it is recomputed only when the distance changes. toInt truncates: 2.9 km
  // gives 8.7 and then 8 minutes. coerceAtLeast(1) keeps very short, zero or negative distances
  // from showing 0 minutes: 0.1 km gives 0.3, then 0, then 1.
  val cyclingMin =
    remember(distanceToStartKm) {
      (distanceToStartKm / CYCLING_AVERAGE_SPEED_KMH * 60.0)
        .toInt()
        .coerceAtLeast(1)
    }
  // Walking ETA assumes an average speed of 5 km/h.
  val walkingMin =
    remember(distanceToStartKm) {
      (distanceToStartKm / WALKING_SPEED_KMH * 60.0)
        .toInt()
        .coerceAtLeast(1)
    }
  // onDismissRequest fires on swipe or scrim tap even while isLoading is true. The default sheet
  // state skips the partially expanded stop, so the sheet opens fully. The drag handle is replaced
  // by plain spacing.
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = sheetState,
    containerColor = navGlassBg,
    tonalElevation = 0.dp,
    dragHandle = { Spacer(Modifier.height(12.dp)) },
  ) {
    // background comes before verticalScroll, so the sheen is drawn behind the visible viewport
    // rather than scrolling with the content. navigationBarsPadding keeps the buttons above the
    // system navigation bar, and the content padding is applied inside that inset.
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .background(liquidGlassSheenBrush)
          .verticalScroll(rememberScrollState())
          .navigationBarsPadding()
          .padding(horizontal = 24.dp)
          .padding(bottom = 24.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        modifier = Modifier.padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          imageVector = Icons.Default.Navigation,
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = neonCyvedex,
        )
        Spacer(Modifier.width(12.dp))
        Text(
          text = stringResource(R.string.approach_title),
          color = Color.White,
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.titleLarge,
        )
      }
      // The raw Double distance is the format argument, so the approach_distance resource's
      // placeholder must accept a floating-point value. Its precision and units come from the
      // resource, not from this code.
      Text(
        text =
          stringResource(
            R.string.approach_distance,
            distanceToStartKm,
          ),
        modifier = Modifier.padding(bottom = 20.dp),
        color = Color.White.copy(alpha = 0.7f),
        style = MaterialTheme.typography.bodyLarge,
      )
      // Each card gets weight 1f, so the two split the row width equally after the 12dp gap.
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
      ) {
        // The "~" marks the value as an estimate. The Int minutes are converted back to Double
        // because formatDurationMinutes takes a Double.
        TravelModeCard(
          title = stringResource(R.string.travel_mode_cycling),
          eta = "~" + formatDurationMinutes(cyclingMin.toDouble()),
          icon = Icons.AutoMirrored.Filled.DirectionsBike,
          isSelected = selectedMode == TravelMode.CYCLING,
          onClick = { selectedMode = TravelMode.CYCLING },
          modifier = Modifier.weight(1f),
        )
        TravelModeCard(
          title = stringResource(R.string.travel_mode_walking),
          eta = "~" + formatDurationMinutes(walkingMin.toDouble()),
          icon = Icons.AutoMirrored.Filled.DirectionsWalk,
          isSelected = selectedMode == TravelMode.WALKING,
          onClick = { selectedMode = TravelMode.WALKING },
          modifier = Modifier.weight(1f),
        )
      }
      Spacer(Modifier.height(24.dp))
      // Confirm hands over whatever mode is selected at tap time. Disabling it during loading
      // prevents a second request while one is in flight.
      Button(
        onClick = { onConfirmApproach(selectedMode) },
        modifier = Modifier
          .fillMaxWidth()
          .height(52.dp),
        enabled = !isLoading,
        shape = RoundedCornerShape(16.dp),
        colors =
          ButtonDefaults.buttonColors(
            containerColor = neonCyvedex,
            contentColor = navCharcoalBg,
            disabledContainerColor = navGlassInner,
            disabledContentColor = Color.White.copy(alpha = 0.4f),
          ),
      ) {
        // The spinner uses the charcoal content color so it stays visible against the button's
        // container color.
        if (isLoading) {
          CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = navCharcoalBg,
            strokeWidth = 2.dp,
          )
          Spacer(Modifier.width(8.dp))
          Text(
            text = stringResource(R.string.approach_loading),
            fontWeight = FontWeight.Bold,
          )
        } else {
          Text(
            text = stringResource(R.string.approach_action_navigate),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
          )
        }
      }
      Spacer(Modifier.height(10.dp))
      // Skip also passes the selected mode, so the caller learns the chosen travel mode even when
      // no approach route is requested.
      OutlinedButton(
        onClick = { onSkipApproach(selectedMode) },
        modifier = Modifier
          .fillMaxWidth()
          .height(48.dp),
        enabled = !isLoading,
        shape = RoundedCornerShape(16.dp),
        colors =
          ButtonDefaults.outlinedButtonColors(
            containerColor = navGlassInner,
            contentColor = Color.White,
            disabledContainerColor = navGlassInner.copy(alpha = 0.5f),
            disabledContentColor = Color.White.copy(alpha = 0.35f),
          ),
        border = BorderStroke(1.dp, navGlassInnerBorder),
      ) {
        Text(
          stringResource(R.string.approach_action_no_approach),
        )
      }
    }
  }
}

/**
 * Renders one selectable tile at a fixed 88dp height; it holds no selection state itself. The
 * parent supplies isSelected and onClick. Selection changes the fill, border width and colour,
 * icon tint and ETA tint all together.
 */
@Composable
private fun TravelModeCard(
  title: String,
  eta: String,
  icon: ImageVector,
  isSelected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val shape = RoundedCornerShape(18.dp)
  Surface(
    onClick = onClick,
    modifier = modifier.height(88.dp),
    shape = shape,
    color = if (isSelected) navGlassInner else Color.White.copy(alpha = 0.05f),
    border =
      BorderStroke(
        width = if (isSelected) 1.5.dp else 1.dp,
        brush =
          if (isSelected) {
            // BorderStroke takes a Brush, so the single accent colour is wrapped in SolidColor.
            // The unselected state uses the shared glass gradient brush instead.
            SolidColor(neonCyvedex)
          } else {
            glassBorderBrush
          },
      ),
  ) {
    // Arrangement.Center centres the title row and ETA vertically within the card's fixed height.
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(14.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
          imageVector = icon,
          contentDescription = null,
          modifier = Modifier.size(20.dp),
          tint = if (isSelected) neonCyvedex else Color.White.copy(alpha = 0.85f),
        )
        Spacer(Modifier.width(8.dp))
        Text(
          text = title,
          color = Color.White,
          fontWeight = FontWeight.SemiBold,
          style = MaterialTheme.typography.titleSmall,
        )
      }
      Spacer(Modifier.height(6.dp))
      // The ETA switches to the accent colour when selected, matching the icon, so the chosen
      // mode's estimate stands out.
      Text(
        text = eta,
        color = if (isSelected) neonCyvedex else Color.White.copy(alpha = 0.7f),
        style = MaterialTheme.typography.bodyMedium,
      )
    }
  }
}

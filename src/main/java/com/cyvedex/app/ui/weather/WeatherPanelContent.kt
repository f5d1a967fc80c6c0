/*
 * Draws the weather card for a route: a header with a close button, date and time buttons showing
 * `state.startTimeMillis`, an optional approximation note, compute and back-to-live actions, then
 * the forecast summary and any error text. The composable keeps no state of its own and only reads
 * `WeatherUiState`. On a tap it sets the caller-owned `showDatePicker` or `showTimePicker` flag to
 * true, or runs `onCompute`, `onTurnOff` or `onDismiss`. The back-to-live action calls `onTurnOff`
 * before `onDismiss`.
 */
package com.cyvedex.app.ui.weather

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudQueue
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.app.ui.theme.glassBorderBrush
import com.cyvedex.app.ui.theme.navCharcoalBg
import com.cyvedex.app.ui.theme.neonCyvedex
import com.cyvedex.core.weather.isApproximateForecast
import java.util.Date

/**
 * Each button that opens a picker only sets its flag to true and never resets it, so the caller
 * must set the flag back to false. `routeDistanceKm` may be null and is passed on to
 * `WeatherSummaryPill` unchanged.
 */
@Composable
internal fun WeatherPanelContent(
        state: WeatherUiState,
        onDismiss: () -> Unit,
        showDatePicker: MutableState<Boolean>,
        context: Context,
        showTimePicker: MutableState<Boolean>,
        hasRoute: Boolean,
        onCompute: () -> Unit,
        onTurnOff: () -> Unit,
        routeDistanceKm: Double?,
) {
    // The order of the modifiers matters. The horizontal padding comes first, so the card is inset
    // from the parent's edges and the shadow is drawn inside that inset. The shadow comes before
    // the clip, so it is not cut off by the rounded shape. The background follows the clip, so it
    // fills only the rounded area. The last padding insets the content 18dp inside the border.
    Column(
        /* modifier = */ Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp)
            .shadow(24.dp, RoundedCornerShape(24.dp))
            .clip(
                RoundedCornerShape(24.dp),
            )
            .background(navCharcoalBg)
            .border(1.dp, glassBorderBrush, RoundedCornerShape(24.dp))
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // `SpaceBetween` pins the close button to the right edge. The inner row's `weight(1f)`
        // gives the icon and title the rest of the width, so a long title cannot push the button
        // off the card.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Row(
                Modifier.weight(1f),
                Arrangement.spacedBy(10.dp),
                Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(38.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(neonCyvedex.copy(alpha = 0.14f))
                        .border(1.dp, neonCyvedex.copy(0.35f), RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Default.CloudQueue,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = neonCyvedex,
                    )
                }
                Text(
                    text = stringResource(R.string.weather_row_title),
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The close icon's content description reuses the panel title string.
            IconButton(onClick = onDismiss, modifier = Modifier.size(36.dp)) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = stringResource(R.string.weather_row_title),
                    tint = Color.White.copy(alpha = 0.7f),
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The date and time buttons each take `weight(1f)`, so they split the row evenly. Each
            // keeps a minimum height of 48dp whatever its text length.
            OutlinedButton(
                onClick = { showDatePicker.value = true },
                modifier = Modifier
                    .weight(1f)
                    .sizeIn(minHeight = 48.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = neonCyvedex,
                ),
            ) {
                // The start time is formatted with the formatter built from `context`, and then
                // its first character is uppercased in the default locale. For example, a
                // formatter that returns "monday, …" shows "Monday, …". The rest of the text is
                // left as the formatter returned it.
                Text(
                    datePrefsFormatter(context)
                        .format(Date(state.startTimeMillis))
                        .replaceFirstChar {
                            it.uppercase(
                                java.util.Locale.getDefault(),
                            )
                        },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            OutlinedButton(
                onClick = { showTimePicker.value = true },
                modifier = Modifier
                    .weight(1f)
                    .sizeIn(minHeight = 48.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = neonCyvedex,
                ),
            ) {
                Text(
                    timePrefsFormatter(context).format(Date(state.startTimeMillis)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }

        // The check runs against the wall clock at composition time, so the note's visibility can
        // change only when the panel recomposes. The literal 5 is passed as the string resource's
        // format argument.
        if (isApproximateForecast(state.startTimeMillis, System.currentTimeMillis())) {
            Text(
                text = stringResource(
                    R.string.weather_approximate_note,
                    5,
                ),
                style = MaterialTheme.typography.labelMedium,
                color = neonCyvedex,
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The compute button is enabled only when a route exists and the status is not
            // `LOADING`. This means a second compute cannot be started from here while one is in
            // progress.
            val canCompute = hasRoute && state.status != WeatherStatus.LOADING
            OutlinedButton(
                onClick = onCompute,
                enabled = canCompute,
                modifier = Modifier.sizeIn(minHeight = 48.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = neonCyvedex,
                ),
            ) {
                // The nested row keeps the 16dp icon and the label vertically centred together
                // inside the button.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Default.Refresh,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = neonCyvedex,
                    )
                    Spacer(Modifier.size(4.dp))
                    Text(
                        stringResource(R.string.weather_row_compute),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            // The back-to-live button appears only while `state.engaged` is true. Its click turns
            // the feature off first and then closes the panel.
            if (state.engaged) {
                TextButton(
                    onClick = {
                        onTurnOff()
                        onDismiss()
                    },
                    modifier = Modifier.sizeIn(minHeight = 48.dp),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Color.White
                            .copy(alpha = 0.8f),
                    ),
                ) {
                    Text(stringResource(R.string.weather_manual_back_live))
                }
            }
        }

        // The response is copied into a local `val` so the null check smart-casts it to non-null.
        // When the response is null, the summary, ETA line and attribution are all hidden.
        val forecast = state.response
        if (forecast != null) {
            WeatherSummaryPill(
                forecast,
                routeDistanceKm,
                state.startTimeMillis,
            )
            WeatherEtaLine(
                forecast = forecast,
            )
            AttributionLine(forecast.attribution)
        }

        // The error is checked separately from the forecast, so if both are set, the error text
        // shows below the forecast rather than replacing it.
        val error = state.errorKind
        if (error != null) {
            Text(
                text = weatherErrorText(error),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

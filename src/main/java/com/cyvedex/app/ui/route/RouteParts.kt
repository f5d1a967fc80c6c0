package com.cyvedex.app.ui.route

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.map.BasemapStyle
import java.util.Locale

/** One labelled value of the route stats row. */
@Composable
fun StatCard(label: String, value: String, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Column(Modifier.padding(10.dp)) {
            Text(label, style = MaterialTheme.typography.labelSmall)
            Text(value, style = MaterialTheme.typography.titleSmall)
        }
    }
}

/** Reverse, edit in the builder and clone; a null callback hides its button. */
@Composable
fun RouteSecondaryActionsRow(
    onReverseClick: (() -> Unit)?,
    onEditClick: (() -> Unit)?,
    onCloneClick: (() -> Unit)?,
) {
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        onReverseClick?.let { OutlinedButton(onClick = it) { Text(stringResource(R.string.route_reverse)) } }
        onEditClick?.let { OutlinedButton(onClick = it) { Text(stringResource(R.string.route_edit)) } }
        onCloneClick?.let { OutlinedButton(onClick = it) { Text(stringResource(R.string.route_clone)) } }
    }
}

/** The finished-download messages: done, failed and over the tile budget. */
@Composable
fun OfflineDownloadDialogs(offlineState: OfflineDownloadUiState, onDismiss: () -> Unit) {
    val text = when (offlineState) {
        is OfflineDownloadUiState.Success -> stringResource(R.string.route_offline_success_body)
        is OfflineDownloadUiState.Error -> offlineState.message
        is OfflineDownloadUiState.BudgetExceeded ->
            stringResource(R.string.route_offline_budget_body, offlineState.estimatedTiles)
        else -> return
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(stringResource(R.string.route_download_offline)) },
        text = { Text(text) },
    )
}

/** A list of the basemaps with the current one checked. */
@Composable
fun BasemapPickerDialog(current: BasemapStyle, onSelect: (BasemapStyle) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = { Text(stringResource(R.string.basemap_select_title)) },
        text = {
            Column {
                BasemapStyle.entries.forEach { style ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = style == current, onClick = { onSelect(style); onDismiss() })
                        Text(style.id.replaceFirstChar { it.uppercase() })
                    }
                }
            }
        },
    )
}

/** Minutes as "1 h 05 min" or "45 min". */
fun formatMinutes(minutes: Number): String {
    val total = minutes.toDouble().let { if (it.isFinite()) Math.round(it).toInt() else 0 }.coerceAtLeast(0)
    return if (total >= 60) "%d h %02d min".format(total / 60, total % 60) else "$total min"
}

/** Roaming or cellular when the active network is a mobile one, else null (also when unknown). */
fun detectMobileNetworkWarning(context: Context): MobileNetworkWarning? = runCatching {
    val cm = context.getSystemService(ConnectivityManager::class.java) ?: return null
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return null
    when {
        !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> null
        !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) -> MobileNetworkWarning.ROAMING
        else -> MobileNetworkWarning.CELLULAR
    }
}.getOrNull()

@Composable
internal fun appLocale(): Locale = LocalConfiguration.current.locales[0] ?: Locale.getDefault()

/**
 * The same route driven the other way: line, waypoints, cues and elevation profile run from the
 * end, climb and descent swap, and the turn list and time estimate (direction-bound) are dropped.
 */
internal fun reverseTrackDto(track: TrackDto): TrackDto {
    val total = track.stats.distanceKm
    return track.copy(
        waypoints = track.waypoints.reversed(),
        cues = track.cues.reversed().map { it.copy(distanceKm = (total - it.distanceKm).coerceAtLeast(0.0)) },
        geometry = track.geometry.copy(
            features = track.geometry.features.reversed().map { f ->
                f.copy(geometry = f.geometry.copy(coordinates = f.geometry.coordinates.reversed()))
            },
        ),
        stats = track.stats.copy(
            elevationUpM = track.stats.elevationDownM,
            elevationDownM = track.stats.elevationUpM,
            elevationProfile = track.stats.elevationProfile?.reversed()
                ?.map { it.copy(distanceKm = (total - it.distanceKm).coerceAtLeast(0.0)) },
            maneuvers = null,
            estimatedTime = null,
        ),
    )
}

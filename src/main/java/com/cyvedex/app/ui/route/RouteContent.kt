package com.cyvedex.app.ui.route

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.app.ui.weather.WeatherViewModel
import com.cyvedex.core.geo.GradientPoint
import com.cyvedex.core.geo.analyzeGradient
import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.map.RouteMap
import kotlinx.coroutines.launch

/**
 * One route on the map with its sheet: stats, chart, POIs, weather and the route actions. A null
 * action hides its button. [onEdit] is the save action of a route that is not stored yet;
 * [extraContent] sits above the sheet (share link, overlays, ride cards of the route screen).
 */
@Composable
internal fun RouteContent(
    overviewDto: TrackDto,
    styleUrl: String,
    context: Context,
    onFollowClick: () -> Unit,
    onNavigateUp: () -> Unit,
    pois: List<Poi>,
    onEdit: (() -> Unit)?,
    snackbarHostState: SnackbarHostState,
    weatherViewModel: WeatherViewModel? = null,
    offlineState: OfflineDownloadUiState = OfflineDownloadUiState.Idle,
    onDismissOffline: () -> Unit = {},
    onCancelDownload: () -> Unit = {},
    onDownload: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    onReverse: (() -> Unit)? = null,
    onEditInBuilder: (() -> Unit)? = null,
    onClone: (() -> Unit)? = null,
    onDeletePoi: ((Poi) -> Unit)? = null,
    chartMarkerState: androidx.compose.runtime.MutableState<Pair<Double, Double>?> = remember { mutableStateOf(null) },
    extraContent: @Composable () -> Unit = {},
) {
    val track = overviewDto
    val scope = rememberCoroutineScope()
    val lineCoordinates = remember(track) { track.lineStringCoordinates() }
    val gradientAnalysis = remember(track) {
        analyzeGradient(track.stats.elevationProfile.orEmpty().map { GradientPoint(it.distanceKm, it.elevationM, it.coordinates) })
    }
    val isSheetCollapsed = remember { mutableStateOf(false) }
    val selectedPoi = remember { mutableStateOf<Poi?>(null) }
    val pendingWarning = remember { mutableStateOf<MobileNetworkWarning?>(null) }
    val showDeleteConfirm = remember { mutableStateOf(false) }
    val showExportSheet = remember { mutableStateOf(false) }
    val cuesExpanded = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val savedMessage = stringResource(R.string.route_gpx_saved)
    val failedMessage = stringResource(R.string.route_gpx_save_failed)
    val saveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/gpx+xml")) { uri ->
        if (uri != null) scope.launch {
            val ok = saveGpxToUri(context, uri, track, pois).isSuccess
            snackbarHostState.showSnackbar(if (ok) savedMessage else failedMessage)
        }
    }

    Box(Modifier.fillMaxSize()) {
        RouteMap(
            track = track,
            styleUrl = styleUrl,
            modifier = Modifier.fillMaxSize(),
            chartMarker = chartMarkerState.value,
            pois = pois,
            onPoiClick = { selectedPoi.value = it },
        )
        FilledTonalIconButton(onClick = onNavigateUp, modifier = Modifier.statusBarsPadding().padding(12.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
            extraContent()
            RouteSheetContent(
                track = track,
                context = context,
                weatherViewModel = weatherViewModel,
                isSheetCollapsedState = isSheetCollapsed,
                lineCoordinates = lineCoordinates,
                combinedPois = pois,
                chartMarkerState = chartMarkerState,
                selectedPoiState = selectedPoi,
                offlineState = offlineState,
                onDismissOffline = onDismissOffline,
                onCancelDownloadClick = onCancelDownload,
                pendingMobileDownloadWarningState = pendingWarning,
                showDeleteConfirmState = showDeleteConfirm,
                showExportSheetState = showExportSheet,
                cuesExpandedState = cuesExpanded,
                gradientAnalysis = gradientAnalysis,
                onFollowClick = onFollowClick,
                onSaveClick = onEdit,
                onDownloadClick = onDownload,
                onDeleteClick = onDelete,
                onReverseClick = onReverse,
                onEditClick = onEditInBuilder,
                onCloneClick = onClone,
                scrollState = scrollState,
            )
        }
    }

    if (showDeleteConfirm.value && onDelete != null) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            confirmButton = {
                TextButton(onClick = { showDeleteConfirm.value = false; onDelete() }) { Text(stringResource(R.string.route_delete)) }
            },
            dismissButton = { TextButton(onClick = { showDeleteConfirm.value = false }) { Text(stringResource(R.string.common_cancel)) } },
            title = { Text(stringResource(R.string.route_delete_title)) },
        )
    }
    if (showExportSheet.value) {
        AlertDialog(
            onDismissRequest = { showExportSheet.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showExportSheet.value = false
                    scope.launch { shareTrackGpx(context, track, pois) }
                }) { Text(stringResource(R.string.route_share_chooser)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    showExportSheet.value = false
                    saveLauncher.launch(getSuggestedGpxFilename(track.name))
                }) { Text(stringResource(R.string.route_gpx_save)) }
            },
            title = { Text(stringResource(R.string.export_route)) },
        )
    }
    pendingWarning.value?.let { warning ->
        AlertDialog(
            onDismissRequest = { pendingWarning.value = null },
            confirmButton = {
                TextButton(onClick = { pendingWarning.value = null; onDownload?.invoke() }) {
                    Text(stringResource(R.string.route_download_offline))
                }
            },
            dismissButton = { TextButton(onClick = { pendingWarning.value = null }) { Text(stringResource(R.string.common_cancel)) } },
            text = {
                Text(stringResource(if (warning == MobileNetworkWarning.ROAMING) R.string.route_offline_roaming_title else R.string.route_offline_cellular_title))
            },
        )
    }
    selectedPoi.value?.let { poi ->
        AlertDialog(
            onDismissRequest = { selectedPoi.value = null },
            confirmButton = { TextButton(onClick = { selectedPoi.value = null }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = if (onDeletePoi != null && poi.source == "user") {
                { TextButton(onClick = { selectedPoi.value = null; onDeletePoi(poi) }) { Text(stringResource(R.string.route_poi_delete)) } }
            } else null,
            title = { Text(poi.getLocalName(appLocale())) },
            text = poi.description?.let { d -> { Text(d) } },
        )
    }
}

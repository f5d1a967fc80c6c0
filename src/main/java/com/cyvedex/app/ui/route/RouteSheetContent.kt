/*
 * Renders the route detail bottom sheet for one track as a Compose column. Much of its UI state
 * lives in MutableState holders that the caller supplies: collapse flag, chart marker, selected
 * POI, pending mobile-network warning, delete confirmation, export sheet and cue expansion. This
 * code reads and writes those holders. The drag handle, title row and action buttons are always
 * drawn. While the sheet is expanded, a scrollable block adds stats, surface mix, climb summary,
 * cues, secondary actions, offline status and progress, elevation chart, POI chips and weather.
 * The offline dialogs are composed last, outside the collapse check, so they appear in either
 * state.
 */
package com.cyvedex.app.ui.route

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyvedex.app.ui.theme.liquidGlassSheenBrush
import com.cyvedex.app.ui.theme.navGlassInner
import com.cyvedex.app.ui.weather.WeatherSection
import com.cyvedex.app.ui.weather.WeatherViewModel
import com.cyvedex.core.geo.GradientAnalysis
import com.cyvedex.core.geo.getCoordAtDistance
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.routing.calculateETA
import com.cyvedex.core.track.getProfileLabel
import com.cyvedex.core.track.getTrackDisplayName
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.app.R

/**
 * Контент bottom-sheet'а Route: заголовок, кнопки действий, stat-карточки, подсказки,
 * профиль высот, POI и погода.
 */
@Suppress("FunctionName")
@Composable
internal fun RouteSheetContent(
    track: TrackDto,
    context: Context,
    weatherViewModel: WeatherViewModel?,
    isSheetCollapsedState: MutableState<Boolean>,
    lineCoordinates: List<List<Double>>,
    combinedPois: List<Poi>,
    chartMarkerState: MutableState<Pair<Double, Double>?>,
    selectedPoiState: MutableState<Poi?>,
    offlineState: OfflineDownloadUiState,
    onDismissOffline: () -> Unit,
    onCancelDownloadClick: () -> Unit,
    pendingMobileDownloadWarningState: MutableState<MobileNetworkWarning?>,
    showDeleteConfirmState: MutableState<Boolean>,
    showExportSheetState: MutableState<Boolean>,
    cuesExpandedState: MutableState<Boolean>,
    gradientAnalysis: GradientAnalysis,
    onFollowClick: () -> Unit,
    onSaveClick: (() -> Unit)?,
    onDownloadClick: (() -> Unit)?,
    onDeleteClick: (() -> Unit)?,
    onReverseClick: (() -> Unit)?,
    onEditClick: (() -> Unit)?,
    onCloneClick: (() -> Unit)?,
    scrollState: ScrollState,
) {
    // These delegates read and write through the caller's holders, so every assignment below
    // changes state the caller owns rather than local copies.
    var isSheetCollapsed by isSheetCollapsedState
    var chartMarker by chartMarkerState
    var selectedPoi by selectedPoiState
    var pendingMobileDownloadWarning by pendingMobileDownloadWarningState
    var showDeleteConfirm by showDeleteConfirmState
    var showExportSheet by showExportSheetState
    var cuesExpanded by cuesExpandedState

    // Download progress is read from offlineState by type alone; no separate flag tracks it.
    val isDownloading = offlineState is OfflineDownloadUiState.Downloading
    // Both Completed and Success count as ready. This one flag disables the download button, swaps
    // its icon to CloudDone and shows the ready label further down.
    val isOfflineReady = (offlineState as? OfflineDownloadUiState.Completed) != null ||
        offlineState is OfflineDownloadUiState.Success

    // A tap toggles the sheet, and a vertical drag sets it. pointerInput is keyed on
    // isSheetCollapsed, so the gesture coroutine restarts whenever the flag flips, and its
    // captured state always matches the current value.
    val draggableModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .clickable(
            onClickLabel = stringResource(
                if (isSheetCollapsed) R.string.build_sheet_expand else R.string.build_sheet_collapse
            ),
            role = Role.Button,
            onClick = { isSheetCollapsed = !isSheetCollapsed },
        )
        .pointerInput(isSheetCollapsed) {
            // Вертикальный свайп сворачивает или разворачивает лист
            var dragDelta = 0f
            // The drag delta is summed over one gesture in pixels, with y growing downward. A
            // total of +30 collapses the sheet, -30 expands it, and anything from -24 to 24
            // inclusive leaves it unchanged. The sum is reset after each drag ends.
            detectVerticalDragGestures(
                onVerticalDrag = { _, delta -> dragDelta += delta },
                onDragEnd = {
                    when {
                        dragDelta > 24f -> isSheetCollapsed = true
                        dragDelta < -24f -> isSheetCollapsed = false
                    }
                    dragDelta = 0f
                },
            )
        }
        .padding(vertical = 6.dp)

    // navigationBarsPadding keeps the buttons and text above the system navigation bar. The sheen
    // brush is painted behind the whole sheet, including the padding.
    Column(
        modifier = Modifier
            .background(brush = liquidGlassSheenBrush)
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Drag handle ───────────────────────────────────────────────────
        Box(
            modifier = draggableModifier,
            contentAlignment = Alignment.Center,
        ) {
            // This bar is only the visible grip; taps and drags are handled by the enclosing Box's
            // draggableModifier.
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.36f)),
            )
        }
        // The server's estimate wins when present. Otherwise calculateETA derives one from
        // distance, elevation gain and profile. The one value feeds both the collapsed summary and
        // the estimated-time line.
        val totalMin = track.stats.estimatedTime?.totalMin
            ?: calculateETA(track.stats.distanceKm, track.stats.elevationUpM, track.profile).totalMin
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title column whatever width the 36 dp toggle leaves, so long
            // names are ellipsized instead of pushing the button out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    getTrackDisplayName(track.name),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (isSheetCollapsed) 1 else 2,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The one-line summary appears only when collapsed. The gain is truncated by
                // toInt, so 412.7 m shows as 412 m, and the "m" unit is literal text rather than a
                // string resource.
                if (isSheetCollapsed) {
                    Text(
                        "${stringResource(R.string.route_distance_value, track.stats.distanceKm)} · ↑${track.stats.elevationUpM.toInt()} m · ${formatMinutes(totalMin)}",
                        color = Color.White.copy(alpha = 0.78f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // A second toggle that flips the same flag as tapping the drag handle.
            IconButton(
                onClick = { isSheetCollapsed = !isSheetCollapsed },
                modifier = Modifier.size(36.dp),
            ) {
                val icon = if (isSheetCollapsed) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore
                Icon(
                    imageVector = icon,
                    contentDescription = if (isSheetCollapsed) stringResource(R.string.build_sheet_expand) else stringResource(R.string.build_sheet_collapse),
                    tint = Color.White.copy(alpha = 0.82f),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // One color set is shared by every tonal icon button. Its disabled colors matter only for
        // the download button, the only one here with an enabled condition.
        val glassIconColors = IconButtonDefaults.filledTonalIconButtonColors(
            containerColor = navGlassInner,
            contentColor = Color.White,
            disabledContainerColor = navGlassInner.copy(alpha = 0.06f),
            disabledContentColor = Color.White.copy(alpha = 0.38f),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted Follow button takes the row width left after the fixed-size icon
            // buttons. Tracks whose id is "imported" get a different literal label.
            Button(
                onClick = onFollowClick,
                modifier = Modifier.weight(1f).height(44.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            ) { Text(if (track.id == "imported") "Follow track" else "Follow") }
            // A null callback removes the button entirely instead of showing it disabled; the
            // download, delete and secondary actions follow the same rule.
            if (onSaveClick != null) {
                FilledTonalIconButton(
                    onClick = onSaveClick,
                    colors = glassIconColors,
                ) {
                    Icon(Icons.Filled.Save, contentDescription = stringResource(R.string.route_save))
                }
            }
            // For imported tracks, download and delete are never shown, whatever callbacks are
            // passed.
            if (track.id != "imported") {
                if (onDownloadClick != null) {
                    // If detectMobileNetworkWarning returns a warning, it is stored in the
                    // caller's pending state and the download does not start here. Only when it
                    // returns null is onDownloadClick called directly.
                    val startDownloadOrWarn = {
                        val warning = detectMobileNetworkWarning(context)
                        if (warning != null) {
                            pendingMobileDownloadWarning = warning
                        } else {
                            onDownloadClick()
                        }
                    }
                    // The button is disabled while a download runs or once a package is ready,
                    // which blocks a second start.
                    FilledTonalIconButton(
                        onClick = startDownloadOrWarn,
                        enabled = !isDownloading && !isOfflineReady,
                        colors = glassIconColors,
                    ) {
                        Icon(
                            imageVector = if (isOfflineReady) Icons.Filled.CloudDone else Icons.Filled.CloudDownload,
                            contentDescription = if (isOfflineReady) "Offline package ready" else stringResource(R.string.route_download_offline),
                        )
                    }
                }
                // onDeleteClick is only null-checked here to decide visibility; the click merely
                // raises the confirmation flag and never calls the callback.
                if (onDeleteClick != null) {
                    FilledTonalIconButton(
                        onClick = { showDeleteConfirm = true },
                        colors = glassIconColors,
                    ) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.route_delete))
                    }
                }
            }
            // Export has no guard, so it is shown for every track, imported ones included.
            FilledTonalIconButton(
                onClick = { showExportSheet = true },
                colors = glassIconColors,
            ) {
                Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.export_route))
            }
        }

        // ── Expandable scroll content ─────────────────────────────────────
        if (!isSheetCollapsed) {
            // When collapsed, the sheet ends at the action row. scrollState comes from the caller,
            // so the scroll position is kept across collapse and expand.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
        // A null or blank description is skipped entirely instead of leaving an empty padded line.
        track.description?.takeIf { it.isNotBlank() }?.let { description ->
        Text(
            text = description,
            modifier = Modifier.padding(bottom = 10.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        }

        // IntrinsicSize.Min, together with fillMaxHeight on each card, makes all three cards as
        // tall as the tallest one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            StatCard(
                stringResource(R.string.route_stat_distance),
                stringResource(R.string.route_distance_value, track.stats.distanceKm),
                Modifier.weight(1f).fillMaxHeight(),
            )
            // Gain and loss are truncated to whole metres with toInt before formatting.
            StatCard(
                stringResource(R.string.route_stat_elevation),
                stringResource(R.string.route_elevation_value, track.stats.elevationUpM.toInt(), track.stats.elevationDownM.toInt()),
                Modifier.weight(1f).fillMaxHeight(),
            )
            StatCard(
                stringResource(R.string.route_stat_profile),
                getProfileLabel(track.profile),
                Modifier.weight(1f).fillMaxHeight(),
            )
        }
        Text(
            text = stringResource(R.string.route_est_time, formatMinutes(totalMin)),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
        // Entries under 1 % are dropped; if none remain, the line is omitted. The joinToString
        // transform is not a composable scope, which is why it uses context.getString rather than
        // stringResource.
        val surfaceParts = track.stats.surfaceBreakdown.filter { it.percentInt() >= 1 }
        if (surfaceParts.isNotEmpty()) {
            Text(
                text = stringResource(R.string.route_surface_breakdown) + ": " +
                    surfaceParts.joinToString(" · ") { item ->
                        context.getString(
                            R.string.route_surface_item,
                            item.type.replaceFirstChar { c -> c.uppercase() },
                            item.percentInt(),
                        )
                    },
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The summary appears when there is at least one climb segment or a positive maximum
        // gradient; a flat route with no segments shows nothing.
        if (gradientAnalysis.climbSegments.isNotEmpty() || gradientAnalysis.maxGradientPct > 0.0) {
            Text(
                text = stringResource(
                    R.string.route_climb_summary,
                    gradientAnalysis.climbSegments.size,
                    gradientAnalysis.maxGradientPct,
                    gradientAnalysis.difficulty.replaceFirstChar { it.uppercase() },
                    gradientAnalysis.effortScore,
                ),
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Cues with orphaned == true are dropped, and a null orphaned value counts as active. Cues
        // with blank text are dropped as well.
        val activeCues = track.cues.filter { it.orphaned != true }.filter { it.text.isNotBlank() }
        if (activeCues.isNotEmpty()) {
            // Expanded, each cue gets its own line as "distance · text". Collapsed, only the first
            // four are joined on one line. With 7 cues, for example, the head holds four and the
            // more-count resource receives 3.
            val cuesText = if (cuesExpanded) {
                // %.1f uses the default locale, so the decimal separator follows the device
                // locale.
                activeCues.joinToString("\n") { "%.1f km · %s".format(it.distanceKm, it.text) }
            } else {
                val head = activeCues.take(4).joinToString(" · ") { "%.1f km %s".format(it.distanceKm, it.text) }
                if (activeCues.size > 4) {
                    stringResource(R.string.route_cues_more, head, activeCues.size - 4)
                } else {
                    head
                }
            }
            // The text is clickable only with more than four cues. With four or fewer, nothing is
            // hidden and the expanded flag cannot be toggled.
            Text(
                text = cuesText,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable(enabled = activeCues.size > 4) { cuesExpanded = !cuesExpanded },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // The row appears only if at least one action will actually be passed. Clone counts only
        // for non-imported tracks, matching the takeIf below, which passes null for imported ones.
        if (onReverseClick != null || onEditClick != null || (track.id != "imported" && onCloneClick != null)) {
            RouteSecondaryActionsRow(
                onReverseClick = onReverseClick,
                onEditClick = onEditClick,
                onCloneClick = onCloneClick.takeIf { track.id != "imported" },
            )
        }

        // The label covers both Completed and Success, the same states that disable the download
        // button.
        if (isOfflineReady) {
            Text(
                text = stringResource(R.string.route_offline_ready),
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.labelMedium,
            )
        }

        if (isDownloading) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The cast cannot fail because this block runs only when isDownloading is true. A
                // percent of 45 becomes 0.45 progress.
                LinearProgressIndicator(
                    progress = { (offlineState as OfflineDownloadUiState.Downloading).percent / 100f },
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(R.string.route_download_progress, (offlineState as OfflineDownloadUiState.Downloading).percent),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                // Cancel only calls the caller's callback. The progress row disappears once
                // offlineState stops being Downloading.
                TextButton(
                    onClick = onCancelDownloadClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.tertiary),
                ) {
                    Text(stringResource(R.string.route_cancel_download))
                }
            }
        }

        // A null or empty profile hides both the heading and the chart.
        val elevationProfile = track.stats.elevationProfile
        if (!elevationProfile.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.route_elevation_profile),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(bottom = 6.dp),
            )
            // The selected distance is mapped to a coordinate on lineCoordinates, and its two
            // components are swapped to match the (lat, lng) order the POI chips write. A null
            // coordinate clears the marker.
            ElevationChart(
                points = elevationProfile,
                onDistanceSelected = { distanceKm ->
                    val coord = getCoordAtDistance(lineCoordinates, distanceKm)
                    // Порядок координат в паре для маркера обратный
                    chartMarker = coord?.let { it.second to it.first }
                },
            )
        }

        if (combinedPois.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.route_pois_title),
                style = MaterialTheme.typography.titleMedium,
            )
            // This row has its own remembered scroll state, unlike the sheet's hoisted one. It
            // resets whenever collapsing removes this block from composition.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A tap sets both the chart marker and the selected POI from the same chip. The
                // distance line is shown only when distanceKmFromLine is non-null.
                combinedPois.forEach { poi ->
                    AssistChip(
                        onClick = {
                            chartMarker = poi.lat to poi.lng
                            selectedPoi = poi
                        },
                        label = {
                            Column {
                                // The name is localized with appLocale() rather than the Context
                                // passed in.
                                Text(poi.getLocalName(appLocale()), style = MaterialTheme.typography.labelSmall)
                                poi.distanceKmFromLine?.let {
                                    Text("${"%.1f".format(it)} km", style = MaterialTheme.typography.labelSmall)
                                }
                            }
                        },
                    )
                }
            }
        }

        // Weather is optional and appears only when a view model is supplied. It receives the
        // route length, and force fetching is always allowed from this sheet.
        if (weatherViewModel != null) {
            Spacer(modifier = Modifier.height(14.dp))
            WeatherSection(
                viewModel = weatherViewModel,
                canForceFetch = true,
                routeKm = track.stats.distanceKm,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // This call sits outside the collapse check, so dialogs for the current offline state and
        // their dismiss callback work even when the sheet is collapsed.
        OfflineDownloadDialogs(offlineState, onDismissOffline)
    }
}

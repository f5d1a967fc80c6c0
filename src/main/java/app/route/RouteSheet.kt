/*
 * Renders a route's detail sheet as one composable: a drag handle, a title row, an action button
 * row, and, when expanded, a scrollable body with stats, surfaces, climbs, cues, download
 * progress, elevation profile, points of interest and a map preview. The caller owns all
 * interaction state through the MutableState parameters, and the sheet only reads or flips those
 * flags; the parent reacts to them. The collapsed flag decides most of the layout: collapsed shows
 * a one-line summary under the title, expanded shows the whole body. The download state drives the
 * download button, the offline note, the progress row and the closing status dialog together.
 */
package app.route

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
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import app.climb.ClimbSummary
import app.data.Route
import app.estimate.estimateDuration
import app.format.formatRouteName
import app.format.profileLabel
import app.map.RouteMap
import app.poi.Poi
import app.theme.Accent
import app.theme.SheetGradient
import app.ui.ElevationProfile
import app.ui.RouteMapPreview
import app.ui.surfaceLabel
import app.ui.surfacePercent
import com.cyvedex.app.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteSheet(
    collapsedState: MutableState<Boolean>,
    routeItem: Route,
    downloadState: DownloadState,
    scrollState: ScrollState,
    onDismiss: () -> Unit,
    onPrimaryAction: () -> Unit,
    onStart: (() -> Unit)?,
    onDownload: (() -> Unit)?,
    context: Context,
    onRemove: (() -> Unit)?,
    mapState: MutableState<Boolean>,
    shareState: MutableState<Boolean>,
    downloadAction: MutableState<Boolean>,
    climbSummary: ClimbSummary,
    cuesExpanded: MutableState<Boolean>,
    onPrevious: (() -> Unit)?,
    onNext: (() -> Unit)?,
    onEdit: (() -> Unit)?,
    selectedProfilePoint: MutableState<Int?>,
    profilePoints: List<Any>,
    poiList: List<Poi>,
    routeMap: RouteMap?,
    onCancelDownload: () -> Unit,
    poiState: MutableState<Poi?>
) {
    Column(
        modifier = Modifier
            .background(SheetGradient)
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 14.dp)
    ) {
        // Drag handle: a tap or a vertical swipe collapses or expands the sheet
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    onClickLabel = stringResource(if (collapsedState.value) R.string.build_sheet_expand else R.string.build_sheet_collapse),
                    role = Role.Button,
                    onClick = { collapsedState.value = !collapsedState.value }
                )
                .pointerInput(collapsedState.value) {
                    // The detector is keyed on the collapsed value, so the gesture block restarts
                    // each time that value flips. An upward movement (negative dragAmount) expands
                    // the sheet and a downward one collapses it. A zero delta leaves the state
                    // unchanged. Consuming each change keeps the drag from also reaching
                    // scrollable parents.
                    detectVerticalDragGestures { change, dragAmount ->
                        change.consume()
                        if (dragAmount < 0) {
                            collapsedState.value = false
                        } else if (dragAmount > 0) {
                            collapsedState.value = true
                        }
                    }
                }
                .padding(vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            // This is the visible pill of the handle. All touch handling sits on the enclosing
            // full-width box, so the touch target is much larger than the 38 by 4 dp bar.
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.36f))
            )
        }
        // These stats come from the route and are distinct from the climb summary, which reuses
        // the name stats inside the climb block further down.
        val stats = routeItem.stats
        val profile = routeItem.profile
        // Prefer the stored estimate, else compute one from distance, ascent and profile
        val climbMeters = stats.estimate?.duration
            ?: estimateDuration(routeItem.stats.distance, routeItem.stats.ascent, profile).duration
        // The title column takes the remaining width through weight(1f), so the toggle button
        // keeps its 36 dp even with long names. Collapsing also cuts the title to one line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = formatRouteName(routeItem.name),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (collapsedState.value) 1 else 2,
                    style = MaterialTheme.typography.titleLarge
                )
                // A collapsed sheet shows a one-line summary under the title
                if (collapsedState.value) {
                    // The summary line joins the formatted distance, the ascent truncated to whole
                    // metres (812.7 becomes ↑812 m) and the same duration value shown in the
                    // expanded body.
                    Text(
                        text = "${stringResource(R.string.route_distance_value, routeItem.stats.distance)} · ↑${routeItem.stats.ascent.toInt()} m · ${formatDuration(climbMeters)}",
                        color = Color.White.copy(alpha = 0.78f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // This button does the same toggle as a tap on the handle. The arrow points up while
            // collapsed and down while expanded.
            IconButton(
                onClick = { collapsedState.value = !collapsedState.value },
                modifier = Modifier.size(36.dp)
            ) {
                Icon(
                    imageVector = if (collapsedState.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Both complete and cached downloads count as offline. This flag disables the download
        // button, swaps its icon to a check mark, and shows the offline-ready note in the body.
        val isOffline = downloadState is DownloadComplete || downloadState is DownloadCached
        // These colors are shared by every filled icon button in the action row. The disabled
        // variant is visible here only on the download button, the only one that can be disabled.
        val iconColors = IconButtonDefaults.filledIconButtonColors(
            containerColor = Accent,
            contentColor = Color.White,
            disabledContainerColor = Accent.copy(alpha = 0.06f),
            disabledContentColor = Color.White.copy(alpha = 0.38f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The primary button takes all width left over by the icon buttons. Its icon's content
            // description is the route name, not an action label.
            Button(
                onClick = onPrimaryAction,
                modifier = Modifier.weight(1f).height(44.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            ) {
                Icon(imageVector = Icons.Default.PlayArrow, contentDescription = routeItem.name)
            }
            // The start button appears only when the caller passes onStart.
            if (onStart != null) {
                FilledIconButton(onClick = onStart, colors = iconColors) {
                    Icon(imageVector = Icons.Default.Place, contentDescription = null)
                }
            }
            // Routes whose source is exactly "imported" get neither the download nor the remove
            // button. Any other source value, including other spellings, shows them when their
            // callbacks are present.
            if (routeItem.source != "imported") {
                if (onDownload != null) {
                    // A tap first sets mapState to true and then calls onDownload, in that order.
                    // The button is disabled while a download runs or once the route is offline,
                    // so repeated taps cannot start a second download.
                    FilledIconButton(
                        onClick = {
                            mapState.value = true
                            onDownload()
                        },
                        enabled = downloadState !is Downloading && !isOffline,
                        colors = iconColors
                    ) {
                        Icon(
                            imageVector = if (isOffline) Icons.Default.Done else Icons.Default.KeyboardArrowDown,
                            contentDescription = null
                        )
                    }
                }
                // The presence of onRemove only decides whether this button appears. A tap sets
                // shareState to true and does not call onRemove here.
                if (onRemove != null) {
                    FilledIconButton(onClick = { shareState.value = true }, colors = iconColors) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
            // The overflow button is always shown, and a tap sets downloadAction to true.
            FilledIconButton(onClick = { downloadAction.value = true }, colors = iconColors) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
        // The whole body is left out of composition while collapsed. Scroll state created inside
        // it is therefore lost on collapse, but the vertical scroll position lives in the caller's
        // scrollState and survives.
        if (!collapsedState.value) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(top = 10.dp)
            ) {
                val subtitle = routeItem.description
                // The description is shown only when it is non-null and has at least one
                // non-whitespace character.
                if (subtitle != null && !subtitle.isBlank()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The row height is set to the intrinsic minimum, so each tile's fillMaxHeight
                // matches the tallest tile. If one label wraps to two lines, all three tiles grow
                // together.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    RouteStat(
                        stringResource(R.string.route_stat_distance),
                        stringResource(R.string.route_distance_value, routeItem.stats.distance),
                        Modifier.weight(1f).fillMaxHeight()
                    )
                    RouteStat(
                        stringResource(R.string.route_stat_elevation),
                        stringResource(R.string.route_elevation_value, routeItem.stats.ascent.toInt(), routeItem.stats.descent.toInt()),
                        Modifier.weight(1f).fillMaxHeight()
                    )
                    RouteStat(
                        stringResource(R.string.route_stat_profile),
                        profileLabel(profile),
                        Modifier.weight(1f).fillMaxHeight()
                    )
                }
                Text(
                    text = stringResource(R.string.route_est_time, formatDuration(climbMeters)),
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Surfaces for which surfacePercent returns less than 1 are dropped. If none
                // remain, the whole breakdown line is omitted rather than shown empty.
                val surfaceSegments = routeItem.stats.surfaces.filter { surfacePercent(it) >= 1 }
                if (surfaceSegments.isNotEmpty()) {
                    val breakdown = surfaceSegments.joinToString(" · ") { surfaceLabel(context, it) }
                    Text(
                        text = "${stringResource(R.string.route_surface_breakdown)}: $breakdown",
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The climb line appears if there is at least one climb or the total ascent is
                // positive. A summary with no climbs but 120 m of ascent still shows it.
                if (climbSummary.climbs.isNotEmpty() || climbSummary.totalAscent > 0.0) {
                    val stats = climbSummary
                    // Only the first character is uppercased, so "moderate" becomes "Moderate" and
                    // an empty difficulty stays empty.
                    val intensity = stats.difficulty.replaceFirstChar { it.uppercase() }
                    val summary = stringResource(R.string.route_climb_summary, stats.climbs.size, climbSummary.totalAscent, intensity, stats.maxGradient)
                    Text(
                        text = summary,
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // A cue is dropped when hidden is true or its instruction is blank. A null hidden
                // value counts as visible.
                val filteredCues = routeItem.cues.filter { it.hidden != true && !it.instruction.isBlank() }
                if (filteredCues.isNotEmpty()) {
                    val isExpanded = cuesExpanded.value
                    // When expanded, every cue gets its own line. When collapsed, at most four are
                    // joined with " · ". With six cues, the first four appear followed by the
                    // "more" string with a count of 2.
                    val cueText = if (isExpanded) {
                        filteredCues.joinToString(
                            separator = "\n",
                            transform = { it.instruction }
                        )
                    } else {
                        val visible = filteredCues.take(4)
                        val summary = visible.joinToString(
                            separator = " · ",
                            transform = { it.instruction }
                        )
                        if (filteredCues.size > 4) {
                            stringResource(R.string.route_cues_more, summary, filteredCues.size - 4)
                        } else summary
                    }
                    // The text toggles cuesExpanded only when there are more than four cues. With
                    // four or fewer, the full list is already shown and the text is not clickable.
                    Text(
                        text = cueText,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .clickable(enabled = filteredCues.size > 4, onClick = { cuesExpanded.value = !cuesExpanded.value }),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The browse row appears when there is a previous or next action, or an edit
                // action on a non-imported route. For imported routes, edit is always passed as
                // null, so an imported route with only onEdit shows no row.
                if (onPrevious != null || onNext != null || (routeItem.source != "imported" && onEdit != null)) {
                    MapRouteBrowseButtons(
                        onPrevious,
                        onNext,
                        if (routeItem.source == "imported") null else onEdit
                    )
                }
                if (isOffline) {
                    Text(
                        text = stringResource(R.string.route_offline_ready),
                        modifier = Modifier.padding(top = 6.dp),
                        color = MaterialTheme.colorScheme.tertiary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // The progress row exists only while downloading. Smart casting lets percent be
                // read directly.
                if (downloadState is Downloading) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Percent is treated as 0 to 100 and scaled to the indicator's 0 to 1
                        // range, so 45 becomes 0.45.
                        LinearProgressIndicator(
                            progress = { downloadState.percent / 100f },
                            modifier = Modifier.weight(1f)
                        )
                        Text(
                            text = stringResource(R.string.route_download_progress, downloadState.percent),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // Cancelling goes straight to the caller's onCancelDownload. This
                        // composable does not change downloadState itself.
                        OutlinedButton(
                            onClick = onCancelDownload,
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.tertiary)
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
                val elevationMeters = routeItem.stats.elevation
                // The elevation section is skipped when the elevation list is null or empty.
                if (!elevationMeters.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.route_elevation_profile),
                        modifier = Modifier.padding(bottom = 6.dp),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The index reported by the profile is kept only if it is a valid index into
                    // profilePoints. Otherwise the selection is cleared to null. For example, with
                    // ten points an index of 12 stores null, while an index of 3 stores 3.
                    ElevationProfile(elevationMeters) { index ->
                        selectedProfilePoint.value = index.takeIf { it in profilePoints.indices }
                    }
                }
                if (poiList.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.route_pois_title),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The chip row gets its own scroll state, remembered only while the body is
                    // composed. Its horizontal position resets after the sheet collapses and
                    // expands again.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(top = 4.dp, bottom = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // A chip tap first clears the profile selection and then sets the chosen
                        // point of interest. This keeps at most one of the two selections active
                        // after the tap.
                        for (poi in poiList) {
                            AssistChip(
                                onClick = {
                                    selectedProfilePoint.value = null
                                    poiState.value = poi
                                },
                                label = { Text(poi.name) }
                            )
                        }
                    }
                }
                // The map preview is drawn only when the caller supplies a routeMap. It is passed
                // the route distance along with fixed arguments.
                if (routeMap != null) {
                    Spacer(modifier = Modifier.height(14.dp))
                    RouteMapPreview(routeMap, true, routeItem.stats.distance, null)
                }
                // The trailing spacer gives the scrolled content bottom padding inside the scroll
                // area.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        // The status dialog is composed on every pass, whether the sheet is collapsed or expanded.
        // It receives the current download state and onDismiss, which this composable passes
        // nowhere else.
        DownloadStatusDialog(downloadState, onDismiss)
    }
}

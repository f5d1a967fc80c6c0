package com.cyvedex.app.ui.build.ai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.core.ai.AI_INTEREST_KEYS
import com.cyvedex.core.ai.AI_ROUTE_DISTANCE_MAX_KM
import com.cyvedex.core.ai.AI_ROUTE_DISTANCE_MIN_KM
import com.cyvedex.core.ai.AI_ROUTE_PRESETS
import com.cyvedex.core.ai.AI_ROUTE_TYPES
import com.cyvedex.core.ai.INTEREST_PHRASES
import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.data.api.dto.AiRoutePlanDto
import com.cyvedex.data.api.dto.OsmPoiDto
import java.util.Locale
import kotlin.math.roundToInt

/** Title row of the AI sheet: "new route" while a result or edits exist, and close. */
@Composable
internal fun SheetHeader(showResultControls: Boolean, onReset: () -> Unit, onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.ai_sheet_title),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.weight(1f),
        )
        if (showResultControls) {
            TextButton(onClick = onReset) { Text(stringResource(R.string.ai_new_route)) }
        }
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_close))
        }
    }
}

/** Shown instead of the form while the account has no AI access. */
@Composable
internal fun EarlyAccessCard() {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.ai_early_access_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.ai_early_access_body))
        }
    }
}

@Composable
internal fun LoadingBlock(applying: Boolean) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(Modifier.size(24.dp))
        Text(stringResource(if (applying) R.string.ai_applying else R.string.ai_thinking))
    }
}

/** The constructor form: presets, route type, distance, interests, start/finish picks, free text. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FormBlock(
    viewModel: AiRouteViewModel,
    activity: String,
    editPrompt: String,
    editHistory: List<AiEditHistoryEntry>,
    mapPickTarget: String?,
    cameraCenter: GeoPoint,
    retryRemainingSec: Long?,
) {
    val form by viewModel.form.collectAsState()
    val buildState by viewModel.buildUiState.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.ai_activity_line, activity))
        Text(stringResource(R.string.ai_presets), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AI_ROUTE_PRESETS.forEach { preset ->
                AssistChip(onClick = { viewModel.applyPreset(preset) }, label = { Text(preset.label) })
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AI_ROUTE_TYPES.forEach { type ->
                FilterChip(
                    selected = form.routeType == type,
                    onClick = { viewModel.setRouteType(type) },
                    label = { Text(stringResource(routeTypeLabel(type))) },
                )
            }
        }
        Text(stringResource(R.string.ai_distance_km, form.distanceKm))
        Slider(
            value = form.distanceKm.toFloat(),
            onValueChange = { viewModel.setDistanceKm(it.roundToInt()) },
            valueRange = AI_ROUTE_DISTANCE_MIN_KM.toFloat()..AI_ROUTE_DISTANCE_MAX_KM.toFloat(),
        )
        Text(stringResource(R.string.ai_interests), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AI_INTEREST_KEYS.forEach { key ->
                FilterChip(
                    selected = key in form.interests,
                    onClick = { viewModel.toggleInterest(key) },
                    label = { Text(INTEREST_PHRASES[key] ?: key) },
                )
            }
        }
        listOf("start" to form.startPoint, "finish" to form.finishPoint).forEach { (target, point) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(if (target == "start") R.string.ai_start else R.string.ai_finish) + ": " +
                        (point?.let { formatPoint(it.lat, it.lng) } ?: "—"),
                    modifier = Modifier.weight(1f),
                )
                when {
                    mapPickTarget == target ->
                        TextButton(onClick = viewModel::cancelMapPick) { Text(stringResource(R.string.ai_pick_hint)) }
                    point != null ->
                        TextButton(onClick = { viewModel.removePickedPoint(target) }) { Text(stringResource(R.string.ai_remove_point)) }
                    else ->
                        TextButton(onClick = { viewModel.beginMapPick(target) }) { Text(stringResource(R.string.ai_pick_on_map)) }
                }
            }
        }
        OutlinedTextField(
            value = form.freeText,
            onValueChange = viewModel::setFreeText,
            label = { Text(stringResource(R.string.ai_freetext_label)) },
            placeholder = { Text(stringResource(R.string.ai_freetext_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = { viewModel.generate(cameraCenter) },
            enabled = retryRemainingSec == null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(retryRemainingSec?.let { stringResource(R.string.ai_wait_sec, it) } ?: stringResource(R.string.ai_generate))
        }
        // A hand-built route can be edited without a plan.
        if (buildState.waypoints.size >= 2) {
            EditSection(viewModel, editPrompt, editHistory, retryRemainingSec)
        }
    }
}

/** The plan: apply it, roll another variant, the POIs along it and edits of the applied route. */
@Composable
internal fun ResultCard(
    plan: AiRoutePlanDto,
    viewModel: AiRouteViewModel,
    activity: String,
    editPrompt: String,
    editHistory: List<AiEditHistoryEntry>,
    trackPois: List<OsmPoiDto>,
    trackPoisLoading: Boolean,
    trackPoisUnavailable: Boolean,
    retryRemainingSec: Long?,
    onPoiClick: (lat: Double, lon: Double) -> Unit,
) {
    val applied by viewModel.applied.collectAsState()
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                stringResource(routeTypeLabel(plan.type)) + " · " +
                    stringResource(R.string.ai_distance_km, plan.targetDistanceKm.roundToInt()) + " · " + activity,
                style = MaterialTheme.typography.titleMedium,
            )
            if (plan.notes.isNotBlank()) Text(plan.notes)
            val info = applied
            if (info == null) {
                Button(onClick = { viewModel.apply() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.ai_apply))
                }
            } else {
                Text(stringResource(R.string.ai_applied, info.appliedDistanceKm, info.targetDistanceKm))
                if (isRerollable(plan.type)) {
                    OutlinedButton(onClick = viewModel::reroll, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.ai_another_variant))
                    }
                }
                Text(stringResource(R.string.ai_pois_title), style = MaterialTheme.typography.titleSmall)
                when {
                    trackPoisLoading -> LinearProgressIndicator(Modifier.fillMaxWidth())
                    trackPoisUnavailable -> Text(stringResource(R.string.ai_pois_unavailable))
                }
                trackPois.forEach { poi ->
                    TextButton(onClick = { onPoiClick(poi.lat, poi.lng) }) { Text(poi.name ?: poi.category) }
                }
                EditSection(viewModel, editPrompt, editHistory, retryRemainingSec)
            }
        }
    }
}

@Composable
internal fun ErrorBlock(kind: AiErrorKind, retryRemainingSec: Long?, onRetry: () -> Unit, onDismiss: () -> Unit) {
    val message = when (kind) {
        AiErrorKind.AccessRequired -> stringResource(R.string.ai_early_access_body)
        is AiErrorKind.RateLimited -> stringResource(R.string.ai_error_rate_limited)
        AiErrorKind.TooManyWaypoints -> stringResource(R.string.ai_error_too_many_waypoints)
        AiErrorKind.ApplyUnavailable -> stringResource(R.string.ai_error_apply_unavailable)
        AiErrorKind.RouteChanged -> stringResource(R.string.ai_error_route_changed)
        AiErrorKind.NotConfigured -> stringResource(R.string.ai_error_not_configured)
        AiErrorKind.OddResponse -> stringResource(R.string.ai_error_odd_response)
        AiErrorKind.Network -> stringResource(R.string.ai_error_network)
    }
    Column {
        Text(message, color = MaterialTheme.colorScheme.error)
        Row {
            TextButton(onClick = onRetry, enabled = retryRemainingSec == null) {
                Text(retryRemainingSec?.let { stringResource(R.string.ai_wait_sec, it) } ?: stringResource(R.string.ai_retry))
            }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.ai_dismiss)) }
        }
    }
}

/** Edits of the builder's route: history, quick edits and a free-text change. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun EditSection(
    viewModel: AiRouteViewModel,
    editPrompt: String,
    editHistory: List<AiEditHistoryEntry>,
    retryRemainingSec: Long?,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        editHistory.forEach { entry ->
            Text("${entry.prompt} → ${entry.explanation}", style = MaterialTheme.typography.bodySmall)
            if (entry.unresolvedWaypointNames.isNotEmpty()) {
                Text(
                    stringResource(R.string.ai_unresolved, entry.unresolvedWaypointNames.joinToString()),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(R.string.ai_quick_reverse, R.string.ai_quick_shorten, R.string.ai_quick_loop, R.string.ai_quick_remove_stops)
                .forEach { id ->
                    val prompt = stringResource(id)
                    AssistChip(onClick = { viewModel.quickEdit(prompt) }, label = { Text(prompt) })
                }
        }
        OutlinedTextField(
            value = editPrompt,
            onValueChange = viewModel::setEditPrompt,
            label = { Text(stringResource(R.string.ai_edit_label)) },
            placeholder = { Text(stringResource(R.string.ai_edit_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = viewModel::edit,
            enabled = editPrompt.isNotBlank() && retryRemainingSec == null,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.ai_edit_send)) }
    }
}

private fun routeTypeLabel(type: String): Int = when (type) {
    "point_to_point" -> R.string.ai_route_type_point_to_point
    "out_and_back" -> R.string.ai_route_type_out_and_back
    else -> R.string.ai_route_type_loop
}

/** Shared with the builder's waypoint list, so an unnamed point reads the same in both places. */
internal fun formatPoint(lat: Double, lng: Double): String = String.format(Locale.US, "%.5f, %.5f", lat, lng)

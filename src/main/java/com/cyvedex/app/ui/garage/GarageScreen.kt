/*
 * Shows the user's bikes from GarageViewModel, each with its components, wear bars and actions,
 * and lets the user add or delete bikes and add, service, unmount or archive components. The
 * screen keeps only dialog and message state locally: which dialog is open, the bike awaiting
 * deletion and the newest action error. Everything else comes from the view model's state flow,
 * which is loaded on entry and again on retry. Each action is given onError, so failures land in
 * the dismissible message row above the list. While a ride distance is pending, bike cards become
 * clickable and report the chosen bike id.
 */
package com.cyvedex.app.ui.garage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvedex.app.R
import com.cyvedex.app.ui.components.retryButtonLabel
import com.cyvedex.app.ui.components.userErrorText
import com.cyvedex.app.ui.library.sessionExpiredButtonLabel
import com.cyvedex.core.garage.WearStatus
import com.cyvedex.core.garage.serviceDueOrLocal
import com.cyvedex.core.garage.wearPercentOrLocal
import com.cyvedex.core.garage.wearStatus
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.BikeDto
import com.cyvedex.data.api.dto.ComponentDto
import com.cyvedex.data.repo.GarageRepository
import com.cyvedex.data.repo.TracksRepository

/**
 * Garage tab: bikes with their mounted components and wear. With [pendingLogKm] set, tapping a
 * bike picks it for that ride ([onBikeSelected]); [rideLoggedKm] / [rideAlreadyApplied] report the
 * confirm screen's outcome until [onClearRide].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GarageScreen(
    garageRepository: GarageRepository,
    pendingLogKm: Double?,
    rideLoggedKm: Double?,
    rideAlreadyApplied: Boolean,
    onClearRide: () -> Unit,
    onBikeSelected: (String) -> Unit,
    onBack: () -> Unit,
    onSignOut: () -> Unit,
    @Suppress("UNUSED_PARAMETER") tracksRepository: TracksRepository? = null,
) {
    // The factory runs only when no GarageViewModel exists yet for this owner, so a different
    // repository passed on a later recomposition is not used.
    val viewModel: GarageViewModel = viewModel { GarageViewModel(garageRepository) }
    val state by viewModel.state.collectAsState()
    // Failures of the actions; the newest is shown until dismissed.
    var actionError by remember { mutableStateOf<UserError?>(null) }
    // All actions share one callback, so a later failure replaces an earlier one rather than
    // queueing behind it.
    val onError: (UserError) -> Unit = { actionError = it }
    var showAddBike by remember { mutableStateOf(false) }
    // Id of the bike whose add-component dialog is open; null means the dialog is closed.
    var addComponentFor by remember { mutableStateOf<String?>(null) }
    // The bike awaiting delete confirmation; null means no confirmation dialog.
    var deleteBike by remember { mutableStateOf<BikeDto?>(null) }

    // Keyed on the view model, so the load runs when the screen enters composition and again only
    // if the view model instance changes, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.load() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_garage)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.close))
                    }
                },
                actions = {
                    IconButton(onClick = { showAddBike = true }) {
                        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.garage_add_bike))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // A logged distance takes precedence over the already-applied flag, so when both are
            // set only the ride_applied message shows. Either message is dismissed through
            // onClearRide.
            val rideMessage = when {
                rideLoggedKm != null -> stringResource(R.string.ride_applied, rideLoggedKm.formatKm())
                rideAlreadyApplied -> stringResource(R.string.ride_already_applied)
                else -> null
            }
            rideMessage?.let { MessageRow(it, onClearRide) }
            // Dismissing clears only this local error and leaves the view model's state as it is.
            actionError?.let { MessageRow(userErrorText(it)) { actionError = null } }
            // The pick-a-bike prompt shows whenever a ride distance is pending, above every list
            // state, including loading and errors.
            pendingLogKm?.let {
                Text(
                    stringResource(R.string.garage_pick_bike, it.formatKm()),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(vertical = 8.dp),
                )
            }
            when (val s = state) {
                GarageUiState.Loading -> CircularProgressIndicator(Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
                is GarageUiState.Error -> {
                    Text(userErrorText(s.error), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(vertical = 16.dp))
                    // A retry can't help an expired session, so this case offers sign-out instead
                    // of reload.
                    if (s.error is UserError.SessionExpired) {
                        OutlinedButton(onClick = onSignOut) { sessionExpiredButtonLabel() }
                    } else {
                        OutlinedButton(onClick = { viewModel.load() }) { retryButtonLabel() }
                    }
                }
                is GarageUiState.Success -> LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.padding(vertical = 8.dp),
                ) {
                    // The empty notice is an item of its own; the items call below adds nothing
                    // for an empty list, so the notice stands alone.
                    if (s.bikes.isEmpty()) {
                        item { Text(stringResource(R.string.garage_empty), color = MaterialTheme.colorScheme.onSurfaceVariant) }
                    }
                    // Keyed by bike id, so Compose keeps each card's composition tied to its bike
                    // when bikes are added or removed. Components are asked of the view model per
                    // bike. Without a pending ride, onClick is null and BikeCard attaches no click
                    // handler at all.
                    items(s.bikes, key = { it.id }) { bike ->
                        BikeCard(
                            bike = bike,
                            components = viewModel.componentsForBike(bike.id),
                            onClick = if (pendingLogKm != null) ({ onBikeSelected(bike.id) }) else null,
                            onAddComponent = { addComponentFor = bike.id },
                            onDelete = { deleteBike = bike },
                            onService = { viewModel.serviceComponent(it, onError) },
                            onUnmount = { viewModel.unmountComponent(it, onError) },
                            onArchive = { viewModel.archiveComponent(it, onError) },
                        )
                    }
                }
            }
        }
    }

    // Has five fields. Only index 4, the total km, is a number field, and its text reaches
    // createBike as a Double. The type starts as road and is free text.
    if (showAddBike) {
        FormDialog(
            title = stringResource(R.string.garage_add_bike),
            fields = listOf(
                R.string.garage_field_name to "",
                R.string.garage_field_brand to "",
                R.string.garage_field_model to "",
                R.string.garage_field_type to "road",
                R.string.garage_field_total_km to "0",
            ),
            numberFields = setOf(4),
            onDismiss = { showAddBike = false },
        ) { v ->
            viewModel.createBike(v[0], v[1], v[2], v[3], v[4].toDouble(), onError)
            // Closes as soon as Save is pressed, whatever createBike later reports through
            // onError.
            showAddBike = false
        }
    }
    // The dialog is tied to the bike id that was stored when the card's button was tapped, so the
    // component is created for that bike. Fields 3 and 4 (lifespan and service km, 3000 and 500 by
    // default) are numeric. A blank brand is sent as null, while the category is sent exactly as
    // typed.
    addComponentFor?.let { bikeId ->
        FormDialog(
            title = stringResource(R.string.garage_add_component),
            fields = listOf(
                R.string.garage_field_name to "",
                R.string.garage_field_brand to "",
                R.string.garage_field_category to "CHAIN",
                R.string.garage_field_lifespan_km to "3000",
                R.string.garage_field_service_km to "500",
            ),
            numberFields = setOf(3, 4),
            onDismiss = { addComponentFor = null },
        ) { v ->
            viewModel.createComponent(bikeId, v[0], v[1].ifBlank { null }, v[2], v[3].toDouble(), v[4].toDouble(), onError)
            addComponentFor = null
        }
    }
    // Holds the whole BikeDto so the confirmation can show the bike's name; deletion uses only its
    // id.
    deleteBike?.let { bike ->
        AlertDialog(
            onDismissRequest = { deleteBike = null },
            text = { Text(stringResource(R.string.garage_delete_bike_confirm, bike.name)) },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteBike(bike.id, onError); deleteBike = null }) {
                    Text(stringResource(R.string.settings_delete))
                }
            },
            dismissButton = { TextButton(onClick = { deleteBike = null }) { Text(stringResource(R.string.common_cancel)) } },
        )
    }
}

@Composable
private fun MessageRow(text: String, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The text takes the remaining width, so the close button stays at the row's end even for
        // long messages.
        Text(text, modifier = Modifier.weight(1f))
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
    }
}

@Composable
private fun BikeCard(
    bike: BikeDto,
    components: List<ComponentDto>,
    onClick: (() -> Unit)?,
    onAddComponent: () -> Unit,
    onDelete: () -> Unit,
    onService: (String) -> Unit,
    onUnmount: (String) -> Unit,
    onArchive: (String) -> Unit,
) {
    // Adds clickable only when onClick is given, so cards outside ride picking show no ripple and
    // ignore taps.
    Card(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(bike.name, style = MaterialTheme.typography.titleLarge)
            // Joins brand, model, type and the formatted total distance with middle dots on one
            // line.
            Text(
                "${bike.brand} ${bike.model} · ${bike.type} · ${bike.totalKm.formatKm()} km",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Every row gets the same three callbacks, and each callback receives the component
            // id, not the bike id.
            components.forEach { ComponentRow(it, onService, onUnmount, onArchive) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onAddComponent) { Text(stringResource(R.string.garage_add_component)) }
                TextButton(onClick = onDelete) { Text(stringResource(R.string.garage_delete_bike)) }
            }
        }
    }
}

@Composable
private fun ComponentRow(
    component: ComponentDto,
    onService: (String) -> Unit,
    onUnmount: (String) -> Unit,
    onArchive: (String) -> Unit,
) {
    // Passes the server's wearPercent together with the km and hour counters to
    // wearPercentOrLocal, which yields the percentage shown. serviceDueOrLocal does the same for
    // the service-due flag with the service counters and intervals.
    val wear = with(component) {
        wearPercentOrLocal(wearPercent, currentLifespanKm, maxLifespanKm, currentLifespanHours, maxLifespanHours)
    }
    val serviceDue = with(component) {
        serviceDueOrLocal(serviceDue, currentServiceKm, serviceIntervalKm, currentServiceHours, serviceIntervalHours)
    }
    // One colour, chosen from the wear status, tints both the text and the bar, so both show the
    // same status.
    val color = when (wearStatus(wear)) {
        WearStatus.OK -> MaterialTheme.colorScheme.tertiary
        WearStatus.WARNING -> MaterialTheme.colorScheme.secondary
        WearStatus.CRITICAL -> MaterialTheme.colorScheme.error
    }
    Column {
        Text("${component.name} · ${component.category}", style = MaterialTheme.typography.bodyLarge)
        // The label truncates rather than rounds, so 79.9 shows as 79. The service-due note is
        // appended to the same text and takes the same colour.
        Text(
            stringResource(R.string.garage_wear, wear.toInt()) +
                if (serviceDue) " · " + stringResource(R.string.garage_service_due) else "",
            color = color,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Wear is a percentage, so dividing by 100 gives the bar's progress, clamped to 0..1. For
        // example, 130 draws a full bar while the label still says 130.
        LinearProgressIndicator(
            progress = { (wear / 100.0).toFloat().coerceIn(0f, 1f) },
            color = color,
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        )
        Row {
            TextButton(onClick = { onService(component.id) }) { Text(stringResource(R.string.garage_service)) }
            TextButton(onClick = { onUnmount(component.id) }) { Text(stringResource(R.string.garage_unmount)) }
            TextButton(onClick = { onArchive(component.id) }) { Text(stringResource(R.string.garage_archive)) }
        }
    }
}

/** A dialog of text fields; Save is enabled once the name is filled and the number fields parse. */
@Composable
private fun FormDialog(
    title: String,
    fields: List<Pair<Int, String>>,
    numberFields: Set<Int>,
    onDismiss: () -> Unit,
    onSave: (List<String>) -> Unit,
) {
    val values = remember { mutableStateListOf(*fields.map { it.second }.toTypedArray()) }
    // The first field, the name, is required; the number fields must hold a distance of 0 or more.
    val valid = values[0].isNotBlank() && numberFields.all { i -> values[i].toDoubleOrNull()?.let { it >= 0 } == true }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Number fields open the decimal keyboard, but validity still comes only from the
                // parse check.
                fields.forEachIndexed { i, (label, _) ->
                    OutlinedTextField(
                        value = values[i],
                        onValueChange = { values[i] = it },
                        label = { Text(stringResource(label)) },
                        singleLine = true,
                        keyboardOptions = if (i in numberFields) KeyboardOptions(keyboardType = KeyboardType.Decimal) else KeyboardOptions.Default,
                    )
                }
            }
        },
        confirmButton = { Button(onClick = { onSave(values.toList()) }, enabled = valid) { Text(stringResource(R.string.build_save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
    )
}

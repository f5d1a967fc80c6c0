/*
 * Compose UI for editing a bike's ride and for saving or exporting a finished recorded ride.
 * RideEditor builds a RideViewModel from its parameters, collects its state flows, calls load when
 * bikeId changes and passes each new applyResult to handleApplyResult together with onApplied.
 * RideEditorContent draws the body, and RideDatePicker is shown while the showDatePicker flag they
 * share is true. saveRecordedRide turns the cached ride's breadcrumbs into a track request, using
 * buildRouteData for the elevation stats, and reports the outcome only through its two callbacks.
 */
package app.garage

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dto.CreateTrackRequestDto
import app.dto.ElevationProfilePointDto
import app.dto.LineStringGeometryDto
import app.dto.RouteGeoJsonDto
import app.dto.RouteGeoJsonFeatureDto
import app.dto.RouteStatsDto
import app.dto.WaypointDto
import app.data.repo.GarageRepository
import app.data.repo.TrackRepository
import app.navigation.RideCache
import app.navigation.ActiveRideSnapshot
import com.cyvedex.app.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.round

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RideEditor(
    bikeId: String,
    distanceKm: Double?,
    garageRepository: GarageRepository,
    onApplied: (Double) -> Unit,
    onDismiss: () -> Unit,
    exportGpxLabel: String = stringResource(R.string.a11y_export_gpx),
    trackRepository: TrackRepository,
) {
    val context = LocalContext.current
    // remember has no keys, so RideCache is read once when RideEditor enters composition, not on
    // every recomposition; the application context is used rather than the composition's context.
    val completedRide = remember { RideCache(context.applicationContext).loadCompletedRide() }
    // The factory lambda runs only when no RideViewModel exists yet for the current owner, so
    // later changes to bikeId or distanceKm do not rebuild it with new arguments.
    val viewModel: RideViewModel = viewModel {
        RideViewModel(bikeId, distanceKm, garageRepository, trackRepository)
    }
    val distanceInput = viewModel.distanceInput.collectAsState()
    val selectedCondition = viewModel.selectedCondition.collectAsState()
    val isSubmitting = viewModel.isSubmitting.collectAsState()
    val errorMessage = viewModel.errorMessage.collectAsState()
    val applyResultState = viewModel.applyResult.collectAsState()
    val rideDate = viewModel.rideDate.collectAsState()
    // Local UI flag passed down to RideEditorContent; only the picker's dismiss callback below
    // sets it back to false.
    val showDatePicker = remember { mutableStateOf(false) }
    // Keyed on bikeId, so load runs on first composition and again whenever bikeId changes.
    LaunchedEffect(bikeId) {
        viewModel.load()
    }
    val applyResult = applyResultState.value
    // Keyed on the current value, so the effect restarts only when applyResult emits a value that
    // differs from the previous one; equal repeated values do not call handleApplyResult again.
    LaunchedEffect(applyResult) {
        viewModel.handleApplyResult(applyResultState.value, onApplied)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        RideEditorContent(
            padding = padding,
            viewModel = viewModel,
            completedRide = completedRide,
            exportGpxLabel = exportGpxLabel,
            trackRepository = trackRepository,
            distanceInput = distanceInput,
            selectedCondition = selectedCondition,
            errorMessage = errorMessage,
            showDatePicker = showDatePicker,
            rideDate = rideDate,
            isSubmitting = isSubmitting,
        )
    }
    // The dialog is composed outside the Scaffold, so it appears above the editor content.
    if (showDatePicker.value) {
        RideDatePicker(
            date = rideDate.value,
            onDateChange = viewModel::onRideDateChange,
            onDismiss = { showDatePicker.value = false },
        )
    }
}

/**
 * The save button is composed only when saving is true, and both buttons are clickable only while
 * enabled is false. The save button is also disabled while a save is running or after a save has
 * succeeded.
 */
@Composable
fun RideActionsBar(
    completedRide: ActiveRideSnapshot,
    enabled: Boolean,
    exportGpxLabel: String,
    saving: Boolean,
    onSaveRecordedTrack: (onSuccess: () -> Unit, onError: () -> Unit) -> Unit,
) {
    val context = LocalContext.current
    val exportFailed = remember { mutableStateOf(false) }
    val saved = remember { mutableStateOf(false) }
    // isSaving blocks repeated clicks while a save is in flight, and saved keeps the button
    // disabled with a check icon after success.
    val isSaving = remember { mutableStateOf(false) }
    if (saving) {
        OutlinedButton(
            onClick = {
                isSaving.value = true
                onSaveRecordedTrack(
                    {
                        isSaving.value = false
                        saved.value = true
                    },
                    {
                        isSaving.value = false
                        // Clearing isSaving on failure enables the button again, so the user can
                        // retry after the toast.
                        Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                    },
                )
            },
            modifier = Modifier.fillMaxWidth().sizeIn(minHeight = 48.dp),
            enabled = !enabled && !isSaving.value && !saved.value,
        ) {
            Icon(if (saved.value) Icons.Filled.Check else Icons.Filled.Add, contentDescription = null)
        }
    }
    // exportFailed takes the negation of shareRideAsGpx's result, so a later successful export
    // hides the error text again.
    OutlinedButton(
        onClick = {
            exportFailed.value = !shareRideAsGpx(context, completedRide)
        },
        modifier = Modifier.fillMaxWidth().sizeIn(minHeight = 48.dp),
        enabled = !enabled,
    ) {
        Text(exportGpxLabel)
    }
    if (exportFailed.value) {
        Text(
            stringResource(R.string.error_unknown),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Converts the LocalDate to UTC millis on entry and back with UTC on confirm, so the chosen day
 * round-trips without shifting by the device's offset. For example, a day selected in a UTC-5 zone
 * is still returned as that same day.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RideDatePicker(
    date: java.time.LocalDate,
    onDateChange: (java.time.LocalDate) -> Unit,
    onDismiss: () -> Unit,
) {
    // The picker works with UTC epoch millis.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                datePickerState.selectedDateMillis?.let {
                    // When nothing is selected, onDateChange is skipped, but the dialog still
                    // closes.
                    onDateChange(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
                }
                onDismiss()
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
    ) {
        DatePicker(state = datePickerState)
    }
}

val scaleFactors = listOf(1.0, 1.5, 2.5)

val conditionLabels = listOf(
    R.string.ride_condition_dry,
    R.string.ride_condition_wet,
    R.string.ride_condition_mud
)

/**
 * Built once with the default locale at initialisation. The pattern gives the day without padding,
 * an abbreviated month and a four-digit year.
 */
val dateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.getDefault())

/**
 * A suspend function that returns nothing; the caller learns the result only from onSuccess or
 * onError, and exactly one of them runs unless the coroutine is cancelled.
 */
suspend fun saveRecordedRide(
    trackRepository: TrackRepository,
    completedRide: ActiveRideSnapshot,
    date: LocalDate,
    onSuccess: () -> Unit,
    onError: () -> Unit,
) {
    val crumbs = completedRide.breadcrumbs
    // A track needs at least a start and an end point.
    if (crumbs.size < 2) {
        onError()
        return
    }
    try {
        val coords = crumbs
        val start = coords.first()
        val end = coords.last()
        // Rounded to two decimals after a floor of 0.01, so 3.456 gives 346 / 100.0 = 3.46, and
        // 0.0 becomes 0.01.
        val distanceKm = round(completedRide.coveredKm.coerceAtLeast(0.01) * 100) / 100.0
        // A blank profile falls back to "gravel"; only "walking" selects the hike prefix.
        val profileId = completedRide.profile.ifBlank { "gravel" }
        val prefix = if (profileId == "walking") "Recorded Hike" else "Recorded Ride"
        // For example: "Recorded Ride (<formatted date>, 3.46 km)".
        val name = "$prefix (${date.format(dateFormatter)}, $distanceKm km)"
        // The whole breadcrumb list becomes a single LineString feature.
        val geoJson = RouteGeoJsonDto(
            type = "FeatureCollection",
            features = listOf(
                RouteGeoJsonFeatureDto(
                    geometry = LineStringGeometryDto(
                        type = "LineString",
                        coordinates = coords,
                    ),
                ),
            ),
        )
        // Only the first and last breadcrumbs become waypoints, reading index 0 as lat and index 1
        // as lng.
        trackRepository.createTrack(
            CreateTrackRequestDto(
                title = name,
                profile = profileId,
                waypoints = listOf(
                    WaypointDto(lat = start[0], lng = start[1]),
                    WaypointDto(lat = end[0], lng = end[1]),
                ),
                routeGeoJson = geoJson,
                routeData = buildRouteData(coords, distanceKm),
            ),
        )
        onSuccess()
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported through
        // onError.
        throw e
    } catch (e: Exception) {
        // Any other failure, including one thrown by createTrack, is reported through onError
        // only.
        onError()
    }
}

/**
 * All coordinates are wrapped as one RecordedTrackSegment. The distance comes from the caller and
 * is not derived from the coordinates, and an empty elevation profile is sent as null rather than
 * as an empty list.
 */
fun buildRouteData(coords: List<List<Double>>, totalDistanceKm: Double): RouteStatsDto {
    val stats = ElevationStats.of(listOf(RecordedTrackSegment(coords)))
    val profile = stats.elevationProfile
        .map { point ->
            ElevationProfilePointDto(
                point.distanceKm,
                point.elevationM,
                point.lat,
                point.lng,
            )
        }
        .takeIf { it.isNotEmpty() }
    return RouteStatsDto(
        distanceKm = totalDistanceKm,
        elevationUpM = stats.elevationUpM,
        elevationDownM = stats.elevationDownM,
        emptyList(),
        elevationProfile = profile,
    )
}

/**
 * Whole values drop the decimal part, so 12.0 gives "12". Others keep one decimal with a dot from
 * Locale.US, so 12.34 gives "12.3"; one that rounds to a whole value drops it too, so 12.97 gives "13".
 */
fun formatDistance(distanceKm: Double): String =
    if (distanceKm % 1.0 == 0.0) distanceKm.toInt().toString() else "%.1f".format(Locale.US, distanceKm).removeSuffix(".0")

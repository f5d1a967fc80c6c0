/*
 * Lets the user confirm a ride's distance, date and ground condition for a bike, and offers
 * actions for the last completed recorded ride. ConfirmRideScreen reads every form value from
 * ConfirmRideViewModel flows, sends edits back through its callbacks, and shows loading,
 * not-found, error or form content depending on the UI state. validateRideDistanceKm and
 * abnormalDistanceAcknowledgementNeeded share the 300 and 1000 km limits, so the acknowledgement
 * checkbox appears for exactly the range that validation reports as ABNORMAL. When a recorded ride
 * with at least two breadcrumbs exists, RecordedRideActionsSection offers saving it as a track,
 * which saveRecordedTrackSnapshot turns into a create-track request, and exporting it as a GPX
 * file shared through FileProvider.
 */
package com.cyvedex.app.ui.garage

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvedex.app.R
import com.cyvedex.app.follow.ActiveRideSnapshot
import com.cyvedex.app.follow.FollowRideRecorder
import com.cyvedex.app.ui.components.retryButtonLabel
import com.cyvedex.app.ui.components.userErrorText
import com.cyvedex.core.geo.ElevationSegment
import com.cyvedex.core.geo.calculateElevationStats
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.ElevationProfilePointDto
import com.cyvedex.data.api.dto.LineStringGeometryDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.repo.GarageRepository
import com.cyvedex.data.repo.TracksRepository
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/** Wear multiplier presets: dry, wet, mud. */
internal val WEAR_MULTIPLIERS = listOf(DRY_MULTIPLIER, WET_MULTIPLIER, MUD_MULTIPLIER)
/**
 * String resources in the same order as WEAR_MULTIPLIERS, so one selected index picks both the
 * label and its multiplier; adding a preset means adding to both lists at the same position.
 */
internal val WEAR_OPTION_LABELS = listOf(
    R.string.ride_condition_dry,
    R.string.ride_condition_wet,
    R.string.ride_condition_mud,
)
/**
 * These are const vals and are inlined at compile time, so WEAR_MULTIPLIERS sees their values even
 * though it is declared above them.
 */
private const val DRY_MULTIPLIER = 1.0
private const val WET_MULTIPLIER = 1.5
private const val MUD_MULTIPLIER = 2.5

/** Max ride length the user can log. */
private const val MAX_DISTANCE_KM = 1000.0

/** Distance from which rides require explicit user confirmation. */
private const val ABNORMAL_DISTANCE_KM = 300.0

/** Format with up to 1 decimal place, no trailing zero. */
fun Double.formatKm(): String =
    if (this % 1.0 == 0.0) {
        // Whole values print without a decimal point, for example 12.0 becomes "12" and -3.0
        // becomes "-3".
        toInt().toString()
    } else {
        // Locale.US keeps the decimal point a dot whatever the device locale. For example, 12.34
        // becomes "12.3", while 12.04 rounds to "12.0" and 12.96 rounds to "13.0", and
        // removeSuffix then shortens these to "12" and "13".
        String.format(Locale.US, "%.1f", this).removeSuffix(".0")
    }

/**
 * Returns null when the text is an acceptable distance, otherwise the first failing rule. The
 * checks run in order: unparsable, then zero or negative, then over 1000 km, then 300 km or more
 * without acknowledgement.
 */
fun validateRideDistanceKm(
    distanceText: String,
    abnormalDistanceAcknowledged: Boolean,
): RideDistanceError? {
    // Non-numeric or empty text, such as "abc" or "", is INVALID before any range check runs.
    val km = distanceText.toDoubleOrNull() ?: return RideDistanceError.INVALID
    if (km <= 0.0) return RideDistanceError.INVALID
    if (km > MAX_DISTANCE_KM) return RideDistanceError.TOO_LONG
    // Because TOO_LONG is checked first, only values from 300 to 1000 inclusive reach this branch.
    // For example, "300" without acknowledgement gives ABNORMAL, "1000" with acknowledgement
    // passes, and "1000.5" is TOO_LONG whatever the flag says.
    if (km >= ABNORMAL_DISTANCE_KM && !abnormalDistanceAcknowledged) {
        return RideDistanceError.ABNORMAL
    }
    return null
}

/**
 * Maps each validation error to its localized message. It must be called from composition because
 * stringResource is composable.
 */
@Composable
private fun rideDistanceErrorText(error: RideDistanceError): String =
    when (error) {
        RideDistanceError.INVALID -> stringResource(R.string.ride_distance_invalid)
        RideDistanceError.TOO_LONG -> stringResource(R.string.ride_distance_too_long)
        RideDistanceError.ABNORMAL -> stringResource(R.string.ride_distance_abnormal)
    }

/** Date format used in recorded track names. */
internal val DATE_FORMATTER = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault())

/**
 * Saves a recorded ride's breadcrumbs as a track on the server.
 * Reports success via [onSaved] or failure via [onError].
 */
suspend fun saveRecordedTrackSnapshot(
    repo: TracksRepository,
    snapshot: ActiveRideSnapshot,
    rideDate: LocalDate = LocalDate.now(),
    onSaved: () -> Unit,
    onError: () -> Unit,
) {
    // A line needs at least two points, so shorter recordings report failure without any
    // repository call.
    if (snapshot.breadcrumbs.size < 2) {
        onError()
        return
    }
    try {
        val firstCoord = snapshot.breadcrumbs.first()
        val lastCoord = snapshot.breadcrumbs.last()
        // The distance is floored at 0.01 km so the name and stats never show zero or a negative
        // distance. It is then rounded to two decimals: 12.3456 becomes 1234.56, rounds to 1235,
        // and gives 12.35.
        val distKm = snapshot.coveredKm.coerceAtLeast(0.01)
        val rounded = kotlin.math.round(distKm * 100.0) / 100.0

        // Resolve profile, defaulting to gravel if blank
        val resolvedProfile = snapshot.profile.ifBlank { "gravel" }
        // Derive activity heading label based on profile
        val activityLabel = when (resolvedProfile) {
            "walking" -> "Recorded Hike"
            else -> "Recorded Ride"
        }
        // Include ride date in track name
        val dateStr = rideDate.format(DATE_FORMATTER)
        // The rounded Double is interpolated with its default toString, not formatKm. So 12.0
        // appears as "12.0 km" and 12.35 as "12.35 km", after the day, abbreviated month and
        // four-digit year from DATE_FORMATTER.
        val trackName = "$activityLabel ($dateStr, $rounded km)"
        // Breadcrumbs are read as [longitude, latitude] pairs, GeoJSON order, so index 1 is the
        // latitude and index 0 the longitude. Only the first and last points become waypoints.
        val waypoints = listOf(
            WaypointDto(lat = firstCoord[1], lng = firstCoord[0]),
            WaypointDto(lat = lastCoord[1], lng = lastCoord[0]),
        )
        // The full breadcrumb list is sent unchanged as a single LineString feature inside a
        // FeatureCollection.
        val geoJson = RouteGeoJsonDto(
            type = "FeatureCollection",
            features = listOf(
                RouteGeoJsonFeatureDto(
                    type = "Feature",
                    geometry = LineStringGeometryDto(
                        type = "LineString",
                        coordinates = snapshot.breadcrumbs,
                    ),
                ),
            ),
        )
        val stats = buildRecordedTrackStats(
            distanceKm = rounded,
            recordedCoords = snapshot.breadcrumbs,
        )
        // onSaved runs only after createTrack returns without throwing. A failure here skips it
        // and goes to the Exception handler.
        repo.createTrack(
            CreateTrackRequestDto(
                name = trackName,
                profile = resolvedProfile,
                waypoints = waypoints,
                geometry = geoJson,
                stats = stats,
            ),
        )
        onSaved()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still cancels. In that case neither
        // onSaved nor onError is called.
        throw e
    } catch (e: Exception) {
        // Any other failure while building the request or calling the repository is logged and reported
        // through onError instead of propagating.
        Log.w("ConfirmRideScreen", "Failed to save recorded track: ${e.message}", e)
        onError()
    }
}

/**
 * Builds track stats from recorded breadcrumbs, with elevation computed from their coordinates.
 */
private fun buildRecordedTrackStats(
    distanceKm: Double,
    recordedCoords: List<List<Double>>,
): RouteStatsDto {
    // The recorded points are wrapped as one segment with no surface, so elevation up, down and
    // the profile are all computed over the whole ride.
    val elevation = calculateElevationStats(
        listOf(
            object : ElevationSegment {
                override val coordinates: List<List<Double>> = recordedCoords
                override val surface: String? = null
            },
        ),
    )
    // An empty profile is sent as null rather than as an empty list.
    val profileDtos = elevation.elevationProfile.map { point ->
        ElevationProfilePointDto(
            distanceKm = point.distanceKm,
            elevationM = point.elevationM,
            coordinates = point.coordinates,
            surface = point.surface,
        )
    }.ifEmpty { null }
    // Arguments are positional, so their order must match the RouteStatsDto constructor. The
    // fourth argument is always an empty list.
    return RouteStatsDto(
        distanceKm,
        elevation.elevationUpM,
        elevation.elevationDownM,
        emptyList(),
        profileDtos,
    )
}

/**
 * Actions for a completed recorded ride: optionally save it as a track, and export it as GPX.
 */
@Composable
fun RecordedRideActionsSection(
    completedRide: ActiveRideSnapshot,
    submitting: Boolean,
    exportGpxLabel: String,
    rideRecorder: FollowRideRecorder?,
    canSaveTrack: Boolean,
    onSaveRecordedTrack: (onSaved: () -> Unit, onError: () -> Unit) -> Unit,
) {
    // These flags use plain remember, so they reset when this section leaves composition or the
    // configuration changes.
    val context = LocalContext.current
    var exportGpxFailed by remember { mutableStateOf(false) }
    var trackSaved by remember { mutableStateOf(false) }
    var savingTrack by remember { mutableStateOf(false) }

    // The save button exists only when the caller can save tracks. In ConfirmRideScreen, that
    // means a TracksRepository was supplied.
    if (canSaveTrack) {
        // savingTrack blocks repeat taps while a save is pending. trackSaved keeps the button
        // disabled for good once a save succeeds.
        OutlinedButton(
            onClick = {
                savingTrack = true
                onSaveRecordedTrack(
                    {
                        // Success callback: the pending flag is cleared and trackSaved set, which
                        // also switches the button label to the saved text.
                        savingTrack = false
                        trackSaved = true
                        Toast.makeText(
                            context,
                            context.getString(R.string.ride_recorded_track_saved),
                            Toast.LENGTH_SHORT,
                        ).show()
                    },
                    {
                        // Failure callback: only the pending flag is cleared, so the user can try
                        // saving again.
                        savingTrack = false
                        Toast.makeText(
                            context,
                            context.getString(R.string.error_unknown),
                            Toast.LENGTH_SHORT,
                        ).show()
                    },
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(minHeight = 48.dp),
            enabled = !submitting && !savingTrack && !trackSaved,
        ) {
            Text(
                if (trackSaved) stringResource(R.string.ride_recorded_track_saved) else stringResource(R.string.ride_save_recorded_track),
            )
        }
    }

    // Export falls back to a recorder built on the application context when none was passed.
    // exportGpxFailed is cleared at the start of each attempt, so the inline error reflects only
    // the latest try.
    OutlinedButton(
        onClick = {
            exportGpxFailed = false
            val recorder = rideRecorder ?: FollowRideRecorder(context.applicationContext)
            shareRecordedGpx(
                context = context,
                rideRecorder = recorder,
                snapshot = completedRide,
                onError = {
                    exportGpxFailed = true
                    Toast.makeText(
                        context,
                        context.getString(R.string.error_unknown),
                        Toast.LENGTH_SHORT,
                    ).show()
                },
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 48.dp),
        enabled = !submitting,
    ) {
        Text(exportGpxLabel)
    }
    // Inline error shown under the export button in addition to the toast. It stays until the next
    // export attempt.
    if (exportGpxFailed) {
        Text(
            text = stringResource(R.string.error_unknown),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Screen for confirming a ride's distance, date and conditions for a bike; the result is
 * reported via [onApplied].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmRideScreen(
    bikeId: String,
    initialDistanceKm: Double?,
    garageRepository: GarageRepository,
    onApplied: (outcome: ApplyWearOutcome) -> Unit,
    onNavigateUp: () -> Unit = {},
    /** Label for the export GPX action. */
    exportGpxLabel: String = stringResource(R.string.a11y_export_gpx),
    /** Optional FollowRideRecorder for loading the last completed ride and exporting it as GPX. */
    rideRecorder: FollowRideRecorder? = null,
    /** Optional TracksRepository for saving the recorded ride as a track. */
    tracksRepository: TracksRepository? = null,
) {
    val context = LocalContext.current
    // Last completed recorded ride, if any
    val completedRide = remember {
        // remember has no keys, so the last completed ride is loaded once on first composition.
        // Later changes to rideRecorder do not reload it.
        val recorder = rideRecorder ?: FollowRideRecorder(context.applicationContext)
        recorder.loadLastCompletedRide()
    }

    // The factory runs only when no ConfirmRideViewModel exists yet for this owner.
    // createSavedStateHandle comes from the creation extras so form values survive process
    // recreation.
    val viewModel: ConfirmRideViewModel =
        viewModel {
            ConfirmRideViewModel(
                bikeId = bikeId,
                initialDistance = initialDistanceKm,
                garageRepository = garageRepository,
                savedStateHandle = createSavedStateHandle(),
                tracksRepository = tracksRepository,
            )
        }
    // Each flow is collected separately, so every value recomposes on its own changes.
    val state by viewModel.state.collectAsState()
    val distanceText by viewModel.distanceText.collectAsState()
    val selectedWearIndex by viewModel.selectedWearIndex.collectAsState()
    val abnormalDistanceAcknowledged by viewModel.abnormalDistanceAcknowledged.collectAsState()
    val applyOutcome by viewModel.applyOutcome.collectAsState()
    val rideDate by viewModel.rideDate.collectAsState()

    var showDatePicker by remember { mutableStateOf(false) }

    // Keyed on bikeId: the bike loads on first composition and again whenever the id changes.
    LaunchedEffect(bikeId) {
        viewModel.loadBike()
    }

    // The effect restarts on every change of applyOutcome but forwards only non-null values. Each
    // outcome goes to consumeApplyOutcome before onApplied.
    LaunchedEffect(applyOutcome) {
        applyOutcome?.let {
            viewModel.consumeApplyOutcome()
            onApplied(it)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { topBarTitle() },
                navigationIcon = { navigateUpIcon(onNavigateUp) },
            )
        },
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The state is captured in s so smart casts give each branch typed access to its
            // fields.
            when (val s = state) {
                is ConfirmRideUiState.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                    }
                }
                is ConfirmRideUiState.BikeNotFound -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.ride_bike_not_found),
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
                is ConfirmRideUiState.Error -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = userErrorText(s.error),
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = MaterialTheme.colorScheme.error,
                        )
                        OutlinedButton(
                            onClick = { viewModel.loadBike() },
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.tertiary),
                        ) {
                            retryButtonLabel()
                        }
                    }
                }
                is ConfirmRideUiState.Form -> {
                    Text(
                        text = s.bike.name,
                        style = MaterialTheme.typography.headlineSmall,
                    )

                    OutlinedTextField(
                        value = distanceText,
                        onValueChange = viewModel::onDistanceChange,
                        label = { distanceLabel() },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !s.submitting,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedLabelColor = MaterialTheme.colorScheme.tertiary,
                            focusedBorderColor = MaterialTheme.colorScheme.tertiary,
                            cursorColor = MaterialTheme.colorScheme.tertiary,
                        ),
                    )
                    // validationError() is called on every recomposition of the form, and its
                    // result gates both the message and the apply button.
                    val validationErr = viewModel.validationError()
                    // The message is hidden while the field is empty, but the apply button below
                    // still uses validationError() and is not gated on emptiness.
                    if (validationErr != null && distanceText.isNotEmpty()) {
                        Text(
                            text = rideDistanceErrorText(validationErr),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The checkbox is shown for 300 to 1000 km inclusive, the same range where
                    // validateRideDistanceKm can return ABNORMAL.
                    if (abnormalDistanceAcknowledgementNeeded(distanceText)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(
                                checked = abnormalDistanceAcknowledged,
                                onCheckedChange = viewModel::onAbnormalDistanceAcknowledged,
                            )
                            Text(
                                text = stringResource(R.string.ride_abnormal_confirm),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }

                    // Ride date picker
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.ride_date_label),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.weight(1f),
                        )
                        TextButton(
                            onClick = { showDatePicker = true },
                            enabled = !s.submitting,
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.tertiary),
                        ) {
                            rideDateButtonLabel(rideDate)
                        }
                    }

                    // Wear presets: Dry / Wet / Mud — full-width segmented control.
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            stringResource(R.string.ride_conditions_label),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(bottom = 8.dp),
                        )
                        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                            wearConditionSegments(s, viewModel, selectedWearIndex)
                        }
                    }

                    // UserError.Other gets the ride-specific failure text; every other UserError
                    // uses the shared userErrorText mapping.
                    s.inlineError?.let { err ->
                        Text(
                            text =
                                if (err is UserError.Other) {
                                    stringResource(R.string.ride_log_failed)
                                } else {
                                    userErrorText(err)
                                },
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = MaterialTheme.colorScheme.error,
                        )
                    }

                    // Disabled while a submission runs or while the distance fails validation,
                    // including an unacknowledged distance of 300 km or more.
                    Button(
                        onClick = { viewModel.applyWear() },
                        enabled = !s.submitting && viewModel.validationError() == null,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        applyButtonLabel(s)
                    }
                }
            }

            // Recorded ride actions section (save, export)
            if (state !is ConfirmRideUiState.Loading &&
                completedRide != null &&
                completedRide.breadcrumbs.size >= 2
            ) {
                // The section also shows in the not-found and error states. There, submitting is
                // false because only Form carries a submitting flag.
                val submitting = (state as? ConfirmRideUiState.Form)?.submitting == true
                RecordedRideActionsSection(
                    completedRide = completedRide,
                    submitting = submitting,
                    exportGpxLabel = exportGpxLabel,
                    rideRecorder = rideRecorder,
                    canSaveTrack = tracksRepository != null,
                    onSaveRecordedTrack = { onSaved, onError ->
                        viewModel.saveRecordedTrack(completedRide, onSaved, onError)
                    },
                )
            }
        }
    }

    // The dialog is composed outside the Scaffold. showDatePicker uses plain remember, so an open
    // picker closes on configuration change.
    if (showDatePicker) {
        RideDatePickerDialog(
            selectedDate = rideDate,
            onDateSelected = viewModel::onRideDateChange,
            onDismiss = { showDatePicker = false },
        )
    }
}

/** True when the typed distance is in the range that needs explicit confirmation. */
private fun abnormalDistanceAcknowledgementNeeded(distanceText: String): Boolean {
    // Unparsable text never asks for acknowledgement.
    val distance = distanceText.toDoubleOrNull() ?: return false
    // The range is closed on both ends, matching >= 300 in validation and the > 1000 rejection
    // that runs before it.
    return distance in ABNORMAL_DISTANCE_KM..MAX_DISTANCE_KM
}

/**
 * Date picker dialog for selecting ride date.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RideDatePickerDialog(
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
) {
    // The Material 3 date picker works in UTC epoch millis, so the LocalDate is converted at UTC
    // midnight. Using the device zone could shift the shown day. The initial value is read only
    // when the state is created, and the dialog leaves composition when hidden, so each opening
    // starts from the current rideDate.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    datePickerState.selectedDateMillis?.let { millis ->
                        val date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                        // The millis are converted back with UTC to mirror the conversion above.
                        // If nothing is selected, the date is left unchanged and the dialog still
                        // closes.
                        onDateSelected(date)
                    }
                    onDismiss()
                },
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.tertiary),
            ) {
                confirmButtonLabel()
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.tertiary),
            ) {
                dismissButtonLabel()
            }
        },
    ) {
        DatePicker(state = datePickerState)
    }
}

/**
 * Share recorded GPX file via FileProvider (share sheet).
 */
private fun shareRecordedGpx(
    context: Context,
    rideRecorder: FollowRideRecorder,
    snapshot: ActiveRideSnapshot,
    onError: () -> Unit = {},
) {
    // Any exception, including from the recorder, file I/O, FileProvider or starting the chooser,
    // is logged and reported through onError. Nothing is rethrown.
    try {
        val gpxContent = rideRecorder.exportRecordedGpx(snapshot)
        // Files go under the app's cache directory. mkdirs does nothing if the folder already
        // exists.
        val shareDir = File(context.cacheDir, "shared_gpx")
        shareDir.mkdirs()
        // The name depends only on the track id, so exporting the same ride again overwrites the
        // earlier file.
        val file = File(shareDir, "recorded_ride_${snapshot.trackId}.gpx")
        file.writeText(gpxContent)
        // The authority must match a FileProvider declared for the app whose paths cover this
        // cache folder. Otherwise getUriForFile throws IllegalArgumentException, which the catch
        // turns into onError.
        val authority = "${context.packageName}.fileprovider"
        val uri = FileProvider.getUriForFile(context, authority, file)
        // The receiving app gets a content URI, not a file path. The read-grant flag lets it open
        // that URI without its own storage permission.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/gpx+xml"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The chooser is created with no title. If no app can handle the intent, the resulting
        // exception is caught below.
        context.startActivity(Intent.createChooser(shareIntent, null))
    } catch (e: Exception) {
        Log.w("ConfirmRideScreen", "Failed to export recorded GPX: ${e.message}", e)
        onError()
    }
}

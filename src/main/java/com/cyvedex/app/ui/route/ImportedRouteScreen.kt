/*
 * Shows a GPX route that comes either as a content URI or as an already built TrackDto, and lets
 * the user save it before following it. The screen asks ImportedRouteViewModel to load, then draws
 * a skeleton, an error message or the route content from the view model's state flow.
 * loadImportedTrack reads the URI through the content resolver, parses it with parseGpx, requires
 * at least two coordinates, and names the track through the resolveImportedTrackName fallback
 * chain. A save dialog keeps its fields across configuration changes, and pendingFollowAfterSave
 * decides whether a finished save calls onFollow or onImport.
 */
package com.cyvedex.app.ui.route

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvedex.app.R
import com.cyvedex.app.ui.components.RouteScreenSkeleton
import com.cyvedex.app.ui.components.SaveTrackDialog
import com.cyvedex.core.gpx.GpxParseResult
import com.cyvedex.core.gpx.parseGpx
import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.gpx.toTrackDto
import com.cyvedex.data.repo.TracksRepository

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImportedRouteScreen(
    gpxUri: String = "",
    tracksRepository: TracksRepository,
    styleUrl: String,
    importedTrack: TrackDto? = null,
    onImport: (String, String) -> Unit = { _, _ -> },
    onFollow: (String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    // The factory lambda runs only when no ImportedRouteViewModel exists yet in the current
    // ViewModelStoreOwner, so a later tracksRepository argument does not replace the instance.
    val viewModel: ImportedRouteViewModel = viewModel { ImportedRouteViewModel(tracksRepository) }
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect restarts whenever either key changes. A non-null importedTrack always wins over
    // gpxUri, so the URI is loaded only when no track is passed in.
    LaunchedEffect(gpxUri, importedTrack) {
        if (importedTrack != null) {
            viewModel.loadPreloaded(importedTrack)
        } else {
            viewModel.load(context, gpxUri)
        }
    }

    val state by viewModel.state.collectAsState()
    val isSaving by viewModel.isSaving.collectAsState()
    val saveError by viewModel.saveError.collectAsState()

    // ── Save dialog & follow-after-save state ─────────────────────────────────
    var showSaveDialog by rememberSaveable { mutableStateOf(false) }
    // TextFieldValue needs its own Saver to survive recreation, and the saver keeps the selection
    // as well as the text.
    var saveName by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    var saveDescription by rememberSaveable { mutableStateOf("") }
    // Tells the dialog whether it was opened from the follow action, which picks both its title
    // and what happens after a successful save.
    var pendingFollowAfterSave by rememberSaveable { mutableStateOf(false) }

    // ── Track app bar title ───────────────────────────────────────────────────
    val currentTrack = (state as? ImportedRouteUiState.Success)?.track
    val isRouteLoaded = state is ImportedRouteUiState.Success

    // The top bar is shown only while loading or on error.
    Scaffold(
        topBar = {
            if (!isRouteLoaded) {
                TopAppBar(
                    title = { Text(currentTrack?.name ?: stringResource(R.string.imported_default_name)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) { innerPadding ->
        // A loaded route gets zero padding; Loading/Error keep the scaffold padding.
        val contentPadding = if (isRouteLoaded) PaddingValues(0.dp) else innerPadding
        // A loaded route uses zero padding here, while Loading and Error keep the Scaffold's inner
        // padding.
        Column(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
        when (val s = state) {
            is ImportedRouteUiState.Loading -> {
                RouteScreenSkeleton()
            }

            is ImportedRouteUiState.Error -> {
                Text(
                    text = s.message,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier
                        .padding(24.dp)
                        .semantics {
                            // An assertive live region makes accessibility services announce the
                            // error as soon as it appears.
                            liveRegion = LiveRegionMode.Assertive
                        },
                )
            }

            is ImportedRouteUiState.Success -> {
                val track = s.track
                // Once the route has been saved, follow goes straight to onFollow with the track's
                // own id and no dialog.
                val showSaveAction = !s.isSaved
                val parsedPois = s.pois
                // Keyed on parsedPois, so the Poi list is rebuilt only when the parsed waypoints
                // change. Ids are positional ("imp_0", "imp_1", …), and a blank or null name or
                // type falls back to "Waypoint" or "generic".
                val pois = remember(parsedPois) {
                    parsedPois.mapIndexed { i, wp ->
                        Poi(
                            id = "imp_$i",
                            name = wp.name?.takeIf { it.isNotBlank() } ?: "Waypoint",
                            type = wp.type?.takeIf { it.isNotBlank() } ?: "generic",
                            lat = wp.lat,
                            lng = wp.lon,
                            description = wp.description,
                        )
                    }
                }
                RouteContent(
                    overviewDto = track,
                    styleUrl = styleUrl,
                    context = context,
                    onFollowClick = {
                        if (showSaveAction) {
                            // Preselects the whole name. For "Morning ride" (12 characters) the
                            // selection is 0..12, so typing replaces the name at once.
                            saveName = TextFieldValue(
                                track.name,
                                TextRange(0, track.name.length),
                            )
                            saveDescription = track.description ?: ""
                            // Clears any error from an earlier save attempt before the dialog
                            // opens again.
                            viewModel.dismissSaveError()
                            pendingFollowAfterSave = true
                            showSaveDialog = true
                        } else {
                            onFollow(track.id)
                        }
                    },
                    onNavigateUp = onBack,
                    pois = pois,
                    onEdit = if (showSaveAction) {{
                        // Same setup as the follow path, but with pendingFollowAfterSave false, so
                        // a successful save ends in onImport. onEdit is null once the route is
                        // saved.
                        saveName = TextFieldValue(
                            track.name,
                            TextRange(0, track.name.length),
                        )
                        saveDescription = track.description ?: ""
                        viewModel.dismissSaveError()
                        pendingFollowAfterSave = false
                        showSaveDialog = true
                    }} else null,
                    snackbarHostState = snackbarHostState,
                )
            }
        }
        } // Column
    } // Scaffold

    // ── Save dialog ───────────────────────────────────────────────────────────
    if (showSaveDialog) {
        // Drawn after the Scaffold, so the dialog sits on top of the route content.
        SaveTrackDialog(
            name = saveName,
            onNameChange = { saveName = it },
            description = saveDescription,
            onDescriptionChange = { saveDescription = it },
            isSaving = isSaving,
            error = saveError,
            title = stringResource(
                if (pendingFollowAfterSave) R.string.imported_save_before_follow
                else R.string.build_save,
            ),
            onDismiss = {
                if (!isSaving) {
                    // Dismissal is ignored while a save is running, so the save callback still
                    // finds the dialog state it expects.
                    showSaveDialog = false
                    pendingFollowAfterSave = false
                    viewModel.dismissSaveError()
                }
            },
            onSave = {
                viewModel.saveTrack(saveName.text, saveDescription) { newId, finalName ->
                    showSaveDialog = false
                    // The flag is reset before onFollow, so a later dialog does not inherit the
                    // follow intent.
                    if (pendingFollowAfterSave) {
                        pendingFollowAfterSave = false
                        onFollow(newId)
                    } else {
                        onImport(newId, finalName)
                    }
                }
            },
        )
    }
}

/**
 * Loads a GPX [gpxUri] string, parses it, and converts to a [TrackDto] + POI list.
 */
internal fun loadImportedTrack(context: Context, gpxUri: String): ImportedRouteUiState {
    // The URI may arrive encoded; decode it first.
    val decodedUri = try {
        // If decoding throws, the raw string is used unchanged.
        Uri.decode(gpxUri)
    } catch (_: Exception) {
        gpxUri
    }
    // Prefer the original string when it already carries a scheme.
    val parsedUri = if (Uri.parse(gpxUri).scheme != null) {
        Uri.parse(gpxUri)
    } else {
        Uri.parse(decodedUri)
    }
    // Reject URIs with no scheme (e.g. plain file path) and file:// URIs
    if (parsedUri.scheme == null || parsedUri.scheme == "file") {
        return ImportedRouteUiState.Error(
            context.getString(R.string.imported_file_scheme_unsupported),
        )
    }
    return try {
        // A null stream from openInputStream becomes the open-failed error. Otherwise the whole
        // file is read into one string and the reader is closed by use.
        val text = context.contentResolver.openInputStream(parsedUri)
            ?.bufferedReader()
            ?.use { it.readText() } ?: return ImportedRouteUiState.Error(
            context.getString(R.string.imported_open_failed),
        )
        val result = parseGpx(text)
        // Coordinates from every feature are pooled, so a route split across segments counts as a
        // whole. A single point in total, or none, gives the parse-failed error.
        val allCoords = result.geojson.features.flatMap { feature ->
            feature.geometry.coordinates
        }
        if (allCoords.size < 2) {
            return ImportedRouteUiState.Error(
                context.getString(R.string.imported_parse_failed),
            )
        }
        ImportedRouteUiState.Success(
            track = result.toTrackDto(context, parsedUri),
            pois = result.pois,
        )
    } catch (_: SecurityException) {
        ImportedRouteUiState.Error(context.getString(R.string.imported_open_failed))
    } catch (_: Exception) {
        ImportedRouteUiState.Error(context.getString(R.string.imported_parse_failed))
    }
}

/**
 * Pure fallback chain: the trimmed metadata name, then the display name with its last extension
 * removed, then fallbackName. For example, a blank metadata name and "Alps loop.gpx" give "Alps
 * loop", "a.tar.gpx" gives "a.tar", and ".gpx" trims to blank and falls back.
 */
internal fun resolveImportedTrackName(metadataName: String?, fileDisplayName: String?, fallbackName: String): String {
    return metadataName?.trim()?.takeIf { it.isNotBlank() }
        ?: fileDisplayName
            ?.substringBeforeLast('.')
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: fallbackName
}

internal fun resolveImportedTrackName(
    context: Context,
    uri: Uri,
    metadataName: String?,
): String {
    // A usable metadata name returns at once, trimmed, so the content resolver is never queried.
    metadataName?.trim()?.takeIf { it.isNotBlank() }?.let { return it }

    val displayName = when (uri.scheme) {
        // For content URIs the display name comes from OpenableColumns.DISPLAY_NAME. An empty
        // cursor, a missing column (index -1) or any thrown exception gives null.
        ContentResolver.SCHEME_CONTENT -> try {
            context.contentResolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null,
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) cursor.getString(nameIndex) else null
            }
        } catch (_: Exception) {
            null
        }
        else -> uri.lastPathSegment
    }

    val fallbackName = context.getString(R.string.imported_default_name)
    // By this point metadataName is known to be null or blank, so the pure overload falls through
    // to the display name or the default string.
    return resolveImportedTrackName(
        metadataName = metadataName,
        fileDisplayName = displayName,
        fallbackName = fallbackName,
    )
}

/**
 * Converts a [GpxParseResult] to a [TrackDto], named via [resolveImportedTrackName].
 */
private fun GpxParseResult.toTrackDto(
    context: Context,
    uri: Uri,
): TrackDto {
    // Passes the resolved name to the toTrackDto overload that takes a name, with metadata.name as
    // the first choice.
    return toTrackDto(resolveImportedTrackName(context, uri, metadata.name))
}

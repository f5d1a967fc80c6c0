/*
 * Builds the library tab around LibraryViewModel: a search field, a scrolling row of filter chips,
 * and a pull-to-refresh area whose content LibraryPullToRefreshContent draws from the collected
 * state. On entry it applies any mode left in LibraryFilterStore before the first load. The two
 * item builders at the end return LazyItemScope content: one route card chosen by index and the
 * build button. sessionExpiredButtonLabel is shared with the garage screen.
 */
package com.cyvedex.app.ui.library

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvedex.app.R
import com.cyvedex.core.track.getTrackDisplayName
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.repo.OfflineRegionRepository
import com.cyvedex.data.repo.TracksRepository
import java.util.Locale

/**
 * Library tab: the paged list of routes with search, mode, near-me and profile filters,
 * favourites, trash and restore, community routes, GPX import and build.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(
    tracksRepository: TracksRepository,
    onRouteTrack: (String) -> Unit,
    onBuildRoute: () -> Unit,
    onMapClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onImportTrack: (Uri) -> Unit,
    onSignOut: () -> Unit,
    offlineRegionRepository: OfflineRegionRepository? = null,
) {
    // The factory runs only when the view model is first created, so a different
    // offlineRegionRepository passed on a later recomposition is not used.
    val viewModel: LibraryViewModel = viewModel { LibraryViewModel(tracksRepository, offlineRegionRepository) }
    // Kept as the State object rather than a by-delegate, so it can be handed to
    // LibraryPullToRefreshContent as is.
    val stateDelegate = viewModel.state.collectAsState()
    // Only the pull gesture sets this; it returns to false when load calls its completion
    // callback.
    var refreshing by remember { mutableStateOf(false) }
    // A cancelled pick yields a null uri, and nothing is imported.
    val gpxPickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(onImportTrack) }

    LaunchedEffect(viewModel) {
        // A mode handed over by another screen wins over the default; it is read once.
        val pending = LibraryFilterStore.pendingMode
        LibraryFilterStore.pendingMode = null
        // autoLoad = false keeps the pending mode from starting a load of its own before the
        // single load below.
        if (pending != null) viewModel.selectFilterMode(pending, autoLoad = false)
        viewModel.load()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.tab_library)) },
                actions = {
                    IconButton(onClick = { gpxPickerLauncher.launch(arrayOf("application/gpx+xml", "application/xml", "text/xml", "*/*")) }) {
                        Icon(Icons.Default.FileOpen, contentDescription = stringResource(R.string.library_import_gpx))
                    }
                    IconButton(onClick = onBuildRoute) {
                        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.map_action_build))
                    }
                },
            )
        },
        bottomBar = {
            NavigationBar {
                NavigationBarItem(false, onMapClick, { Icon(Icons.Default.Map, null) }, label = { Text(stringResource(R.string.tab_map)) })
                // The library item is the selected tab and does nothing when tapped; the other two
                // items navigate away.
                NavigationBarItem(true, {}, { Icon(Icons.AutoMirrored.Filled.List, null) }, label = { Text(stringResource(R.string.tab_library)) })
                NavigationBarItem(false, onSettingsClick, { Icon(Icons.Default.Settings, null) }, label = { Text(stringResource(R.string.settings_title)) })
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // The text comes straight from viewModel.activeQuery, not from local state, so a
            // keystroke shows up only after it has gone through search.
            OutlinedTextField(
                value = viewModel.activeQuery,
                onValueChange = viewModel::search,
                placeholder = { Text(stringResource(R.string.library_search_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Null while loading or on error. The chips then fall back to ALL selected, near-me
            // off and no profile chips.
            val success = stateDelegate.value as? LibraryUiState.Success
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One chip per LibraryFilterMode entry, in declaration order. A new mode also
                // needs a label in filterLabel, whose exhaustive when won't compile without it.
                LibraryFilterMode.entries.forEach { mode ->
                    FilterChip(
                        selected = (success?.filterMode ?: LibraryFilterMode.ALL) == mode,
                        onClick = { viewModel.selectFilterMode(mode) },
                        label = { Text(stringResource(filterLabel(mode))) },
                    )
                }
                FilterChip(
                    selected = success?.nearMeOnly == true,
                    onClick = { viewModel.toggleNearMe() },
                    label = { Text(stringResource(R.string.library_filter_near_me)) },
                )
                // Tapping the chip that is already selected passes null, so the same chip toggles
                // its profile off; tapping another chip switches to that profile.
                success?.profiles?.forEach { profile ->
                    FilterChip(
                        selected = success.selectedProfile == profile,
                        onClick = { viewModel.selectProfile(if (success.selectedProfile == profile) null else profile) },
                        label = { Text(profile) },
                    )
                }
            }
            // Only a pull-started refresh shows the indicator; the first load and filter changes
            // leave refreshing false.
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = {
                    refreshing = true
                    viewModel.load { refreshing = false }
                },
                modifier = Modifier.fillMaxSize(),
            ) {
                LibraryPullToRefreshContent(
                    stateDelegate,
                    onSignOut,
                    viewModel,
                    onBuildRoute,
                    gpxPickerLauncher,
                    onRouteTrack,
                )
            }
        }
    }
}

/**
 * Exhaustive over LibraryFilterMode; gives each mode its chip label.
 */
private fun filterLabel(mode: LibraryFilterMode): Int = when (mode) {
    LibraryFilterMode.ALL -> R.string.library_filter_all
    LibraryFilterMode.COMMUNITY -> R.string.library_filter_community
    LibraryFilterMode.FAVORITES -> R.string.library_filter_favorites
    LibraryFilterMode.OFFLINE -> R.string.library_filter_offline
    LibraryFilterMode.TRASH -> R.string.library_filter_trash
}

/**
 * Also used by the garage screen as the label of its session-expired button.
 */
@Composable
internal fun sessionExpiredButtonLabel() {
    Text(stringResource(R.string.data_source_sign_in))
}

/** One route card: tap opens it; in my routes a star toggles the favourite, in the trash Restore brings it back, community routes have neither. */
internal fun trackItemContent(
    visible: List<TrackMapItemDto>,
    current: LibraryUiState.Success,
    isTrash: Boolean,
    onTrackClick: (String) -> Unit,
    viewModel: LibraryViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = visible[index]
    Card(
        Modifier
            .fillMaxWidth()
            .then(if (isTrash) Modifier else Modifier.clickable { onTrackClick(item.id) }),
    ) {
        Row(Modifier.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(getTrackDisplayName(item.name), style = MaterialTheme.typography.titleLarge)
                // Only routes with an entry in distancesKm get the "away" suffix; other routes
                // show just their distance and profile.
                val away = current.distancesKm[item.id]?.let { " · " + stringResource(R.string.library_km_away, it) } ?: ""
                // Locale.US fixes the decimal point, so 12.36 shows as "12.4 km" whatever the
                // device locale; the profile and the away text follow.
                Text(
                    String.format(Locale.US, "%.1f km · %s", item.distanceKm, item.profile) + away,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // In the trash the card has no click handler, so Restore is the only action there.
            if (isTrash) {
                TextButton(onClick = { viewModel.restoreTrack(item) }) { Text(stringResource(R.string.library_restore)) }
            } else if (current.filterMode != LibraryFilterMode.COMMUNITY) {
                // Community routes fail both conditions and get no trailing control.
                IconButton(onClick = { viewModel.toggleFavorite(item) }) {
                    // The icon and its description reflect the current state: a filled star with
                    // the unfavourite label when the route is already a favourite.
                    Icon(
                        if (item.isFavorite) Icons.Default.Star else Icons.Default.StarBorder,
                        contentDescription = stringResource(
                            if (item.isFavorite) R.string.library_unfavorite else R.string.library_favorite,
                        ),
                        tint = MaterialTheme.colorScheme.tertiary,
                    )
                }
            }
        }
    }
}

/**
 * A full-width build button wrapped as LazyItemScope content, so it can be added as a list item of
 * its own.
 */
internal fun buildItemContent(onBuildClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    OutlinedButton(onClick = onBuildClick, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.map_action_build))
    }
}

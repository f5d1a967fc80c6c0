/*
 * Composes the map tab from two view models. MapTabViewModel holds the routes, places, selection
 * and basemap shown on the map, and SearchViewModel answers the search field. Map taps and search
 * picks feed the selection in MapTabViewModel. The card at the bottom shows the first of four
 * things that is set: a picked search result, a selected place, a selected route, or a tapped
 * point. The screen itself keeps the query, the picked result, dialog flags, the camera handle and
 * whether a quick route is being calculated. Quick navigate builds a route from the last known
 * fix, stores it in ActiveRouteStore and then follows it.
 */
package com.cyvedex.app.ui.map

import android.content.Context
import android.location.LocationManager
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvedex.app.R
import com.cyvedex.app.ui.build.RoutingProfileStore
import com.cyvedex.app.ui.components.MapPlacesOverlayDialogContent
import com.cyvedex.app.ui.components.formatUserError
import com.cyvedex.app.ui.route.BasemapPickerDialog
import com.cyvedex.app.ui.search.SearchContent
import com.cyvedex.app.ui.search.SearchField
import com.cyvedex.app.ui.search.SearchViewModel
import com.cyvedex.data.api.dto.GeocodingFeatureDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.dto.toTrackMapItemDto
import com.cyvedex.data.api.toUserError
import com.cyvedex.core.poi.OsmOverlayCategory
import com.cyvedex.data.repo.ActiveRouteStore
import com.cyvedex.data.repo.GeocodingRepository
import com.cyvedex.data.repo.PoiRepository
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.map.CameraController
import com.cyvedex.map.MapScreen
import com.cyvedex.map.resolveStyleSpec
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * The map tab: my routes (or public ones in discover mode) on the map, the search field with its
 * result card, the places overlays, the basemap, my location, and the bottom tabs. A tap on an
 * empty spot of the map marks it so a route can be built from there; the next tap clears the mark.
 */
@Composable
fun MapTabScreen(
    tracksRepository: TracksRepository,
    geocodingRepository: GeocodingRepository,
    routingRepository: RoutingRepository,
    routingProfileStore: RoutingProfileStore,
    activeRouteStore: ActiveRouteStore,
    styleUrl: String,
    poiRepository: PoiRepository?,
    onLibraryClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onRouteTrack: (String) -> Unit,
    onFollowTrack: (String) -> Unit,
    onBuildRoute: (Double, Double) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each factory runs only when its view model is first created for this owner.
    val viewModel: MapTabViewModel = viewModel { MapTabViewModel(tracksRepository, poiRepository) }
    val searchViewModel: SearchViewModel = viewModel { SearchViewModel(geocodingRepository, poiRepository) }
    val ui by viewModel.uiState.collectAsState()
    val searchState by searchViewModel.state.collectAsState()
    // Read from routingProfileStore, which the result card's profile picker sets, so quick
    // navigate calculates with the profile chosen there.
    val profile by routingProfileStore.profile.collectAsState()
    var query by remember { mutableStateOf("") }
    // The search result the user picked. Only a pick in SearchContent sets it; a map tap or the
    // card's dismiss clears it.
    var feature by remember { mutableStateOf<GeocodingFeatureDto?>(null) }
    // True only while a quick navigate route is being calculated; the result card receives it.
    var isCalculating by remember { mutableStateOf(false) }
    var showPlaces by remember { mutableStateOf(false) }
    var showBasemap by remember { mutableStateOf(false) }
    // Starts false and turns true the first time myLocation runs; nothing on this screen sets it
    // back.
    var showLocation by remember { mutableStateOf(false) }
    // Null until MapScreen reports the map ready, so flyTo calls made earlier do nothing.
    var camera by remember { mutableStateOf<CameraController?>(null) }

    // My location: shows it on the map and gives its last fix, if there is one.
    val myLocation: () -> Pair<Double, Double>? = { showLocation = true; lastKnownLatLng(context) }
    // Quick navigate: a route from where I am to the place, followed at once as the active route.
    val quickNavigate: (Double, Double, String?) -> Unit = navigate@{ lat, lng, name ->
        val from = myLocation() ?: return@navigate Toast.makeText(context, R.string.map_location_unknown, Toast.LENGTH_LONG).show()
        // Set before the coroutine starts and cleared at its end, after either success or failure.
        // When there is no fix, the toast returns earlier, so the flag is never set.
        isCalculating = true
        scope.launch {
            runCatching {
                // WaypointDto takes lng before lat, while the location pair is (lat, lng), so
                // from.second is the longitude.
                val waypoints = listOf(WaypointDto(lng = from.second, lat = from.first), WaypointDto(lng = lng, lat = lat))
                val route = routingRepository.calculateRoute(waypoints, profile)
                // Stored under the fixed id "active", the same id handed to onFollowTrack, so each
                // quick navigate replaces the previous active route. A place without a name gets
                // the navigate label.
                activeRouteStore.activeTrack = TrackDto(
                    id = "active",
                    name = name ?: context.getString(R.string.map_action_navigate),
                    profile = route.profile,
                    waypoints = waypoints,
                    geometry = route.geojson,
                    stats = route.stats,
                    createdAt = Instant.now().toString(),
                )
            }.onSuccess { onFollowTrack("active") }
                .onFailure { if (it !is CancellationException) Toast.makeText(context, formatUserError(context, it.toUserError()), Toast.LENGTH_LONG).show() }
            isCalculating = false
        }
    }

    Scaffold(
        bottomBar = {
            NavigationBar {
                // The map item is the selected tab and does nothing when tapped.
                NavigationBarItem(selected = true, onClick = {}, icon = { Icon(Icons.Filled.Map, null) }, label = { Text(stringResource(R.string.tab_map)) })
                NavigationBarItem(selected = false, onClick = onLibraryClick, icon = { Icon(Icons.Filled.List, null) }, label = { Text(stringResource(R.string.tab_library)) })
                NavigationBarItem(selected = false, onClick = onSettingsClick, icon = { Icon(Icons.Filled.Settings, null) }, label = { Text(stringResource(R.string.settings_title)) })
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Kept across recompositions (each search keystroke is one); rebuilt only when an input changes.
            val visiblePois = remember(ui.showMySavedPlaces, ui.pois, ui.osmPois, ui.communityPois) {
                (if (ui.showMySavedPlaces) ui.pois else emptyList()) + ui.osmPois + ui.communityPois
            }
            // The discover list is converted once for each new list, not on every recomposition.
            val discoverTrackItems = remember(ui.discoverItems) { ui.discoverItems.map { it.toTrackMapItemDto() } }
            // In discover mode, the converted public routes replace my routes; the selected route
            // and point come from the view model either way. A map tap first drops the picked
            // search result. Then, if a route, place or point is selected, the tap only clears the
            // selection; otherwise it marks the tapped point. A tap while a card is open therefore
            // closes the card instead of marking a new spot.
            MapScreen(
                styleUrl = ui.basemap.resolveStyleSpec(styleUrl),
                modifier = Modifier.fillMaxSize(),
                trackItems = if (ui.discoverMode) discoverTrackItems else ui.tracks,
                selectedTrack = ui.selectedTrack,
                selectedPoint = ui.destinationLatLng,
                pois = visiblePois,
                showUserLocation = showLocation,
                onTrackSelected = viewModel::selectTrack,
                onPoiClick = viewModel::selectPoi,
                onMapClick = { lat, lng ->
                    feature = null
                    if (ui.selectedItem != null || ui.selectedPoi != null || ui.destinationLatLng != null) viewModel.clearSelection() else viewModel.selectDestination(lat, lng)
                },
                onCameraIdle = viewModel::onCameraMoved,
                onMapReady = { camera = it },
            )
            Column(Modifier.statusBarsPadding().padding(12.dp).fillMaxWidth()) {
                // Each keystroke updates the local query and is forwarded to SearchViewModel; the
                // keyboard's search action does nothing.
                SearchField(query = query, onQueryChange = { query = it; searchViewModel.onQueryChange(it) }, onSearchAction = {})
                // The results stay hidden while a picked result is showing and the query is empty;
                // typing again shows them while the card stays.
                if (feature == null || query.isNotBlank()) {
                    SearchContent(searchState) { picked ->
                        val (lng, lat) = picked.geometry.coordinates
                        // GeoJSON coordinates are ordered [lng, lat], hence the destructuring
                        // above. Clearing the query in both places hides the results list, because
                        // with a feature set the list now needs a non-blank query.
                        feature = picked
                        query = ""
                        searchViewModel.onQueryChange("")
                        viewModel.selectDestination(lat, lng, picked.properties.name)
                        // Flies to zoom 14 for a search result; the my-location button uses 15.
                        camera?.flyTo(lat, lng, 14.0)
                    }
                }
            }
            Column(
                Modifier.align(Alignment.CenterEnd).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // myLocation also turns on the location layer, so the first press shows it even
                // when there is no fix to fly to.
                SmallFloatingActionButton(onClick = { myLocation()?.let { (lat, lng) -> camera?.flyTo(lat, lng, 15.0) } }) {
                    Icon(Icons.Filled.MyLocation, stringResource(R.string.map_my_location))
                }
                SmallFloatingActionButton(onClick = { showPlaces = true }) { Icon(Icons.Filled.Place, stringResource(R.string.poi_select_title)) }
                SmallFloatingActionButton(onClick = { showBasemap = true }) { Icon(Icons.Filled.Layers, stringResource(R.string.nav_menu_basemap)) }
                // Flips discover mode based on the value in the current UI state.
                SmallFloatingActionButton(onClick = { viewModel.setDiscoverMode(!ui.discoverMode) }) {
                    Icon(Icons.Filled.Explore, stringResource(R.string.map_discover))
                }
            }
            Box(Modifier.align(Alignment.BottomCenter).padding(12.dp)) {
                val picked = feature
                val poi = ui.selectedPoi
                val selected = ui.selectedItem
                val destination = ui.destinationLatLng
                // Only the first non-null case shows: a search pick hides a selected place, a
                // place hides a selected route, and a route hides a tapped point.
                when {
                    picked != null -> SearchResultCard(
                        feature = picked,
                        onNavigateClick = quickNavigate,
                        onBuildClick = onBuildRoute,
                        onDismiss = { feature = null; viewModel.clearSelection() },
                        isCalculating = isCalculating,
                        selectedProfile = profile,
                        onProfileSelected = routingProfileStore::set,
                    )
                    poi != null -> Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text(poi.name, style = MaterialTheme.typography.titleMedium)
                            poi.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // The callback given to savePoiToMyPlaces clears the selected
                                // place, which closes this card.
                                Button(onClick = { viewModel.savePoiToMyPlaces(poi) { viewModel.selectPoi(null) } }) { Text(stringResource(R.string.map_poi_save)) }
                                OutlinedButton(onClick = { onBuildRoute(poi.lat, poi.lng) }) { Text(stringResource(R.string.map_action_build)) }
                                TextButton(onClick = { viewModel.selectPoi(null) }) { Text(stringResource(R.string.common_cancel)) }
                            }
                        }
                    }
                    selected != null -> Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text(selected.name, style = MaterialTheme.typography.titleMedium)
                            val track = ui.selectedTrack
                            // Prefers the loaded route's stats and falls back to the list item's
                            // values. The climb is truncated, so 812.7 shows as ↑812 m; when
                            // neither source has a climb, the suffix is left out.
                            Text(
                                stringResource(R.string.route_distance_value, track?.stats?.distanceKm ?: selected.distanceKm) +
                                    ((track?.stats?.elevationUpM ?: selected.elevationUpM)?.let { " · ↑${it.toInt()} m" } ?: ""),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Ids with the discover: prefix are public routes: they can be
                                // saved as a copy or opened, but this card offers no follow for
                                // them.
                                if (selected.id.startsWith("discover:")) {
                                    Button(onClick = { viewModel.saveAndOpenDiscoverTrack(selected.id, onRouteTrack) }, enabled = !ui.isSavingDiscoverRoute) {
                                        Text(stringResource(R.string.map_save_copy))
                                    }
                                    OutlinedButton(onClick = { onRouteTrack(selected.id) }) { Text(stringResource(R.string.map_open_route)) }
                                } else {
                                    Button(onClick = { onRouteTrack(selected.id) }) { Text(stringResource(R.string.map_open_route)) }
                                    // Follow stays disabled while the route detail is loading.
                                    OutlinedButton(onClick = { onFollowTrack(selected.id) }, enabled = !ui.isDetailLoading) { Text(stringResource(R.string.follow_action_start)) }
                                }
                            }
                        }
                    }
                    destination != null -> Card(Modifier.fillMaxWidth()) {
                        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Shows five decimals of lat and lng. format uses the default locale
                            // here, so the decimal separator can be a comma.
                            Text("%.5f, %.5f".format(destination.first, destination.second), Modifier.weight(1f))
                            Button(onClick = { onBuildRoute(destination.first, destination.second) }) { Text(stringResource(R.string.map_build_from_here)) }
                            TextButton(onClick = viewModel::clearSelection) { Text(stringResource(R.string.common_cancel)) }
                        }
                    }
                }
            }
        }
    }

    // The trailing lambda closes the picker; the chosen basemap goes to selectBasemap.
    if (showBasemap) BasemapPickerDialog(ui.basemap, viewModel::selectBasemap) { showBasemap = false }
    if (showPlaces) {
        Dialog(onDismissRequest = { showPlaces = false }) {
            // All categories count as selected when the number of active slugs equals the number
            // of categories.
            val allSelected = ui.activeOsmCategories.size == OsmOverlayCategory.entries.size
            // Active slugs are mapped back to categories, and slugs that match no entry are
            // dropped here.
            val enabledOsmCategories = OsmOverlayCategory.entries.filter { it.slug in ui.activeOsmCategories }.toSet()
            // The badge count adds one when community places are on; my saved places are not
            // counted.
            MapPlacesOverlayDialogContent(
                activeCount = enabledOsmCategories.size + if (ui.showCommunityPois) 1 else 0,
                onDismiss = { showPlaces = false },
                onToggleCommunityPois = viewModel::toggleCommunityPois,
                onToggleCustomPois = viewModel::toggleMySavedPlaces,
                showCommunityPois = ui.showCommunityPois,
                showCustomPois = ui.showMySavedPlaces,
                allSelected = allSelected,
                // The dialog passes !allSelected, which is exactly what the toggle does.
                onSetAllOsmCategories = { viewModel.toggleAllOsmCategories() },
                enabledOsmCategories = enabledOsmCategories,
                onToggleOsmCategory = { viewModel.toggleOsmCategory(it.slug) },
            )
        }
    }
}

/** The freshest last fix of the device's providers, or null without one or without permission. */
private fun lastKnownLatLng(context: Context): Pair<Double, Double>? = runCatching {
    // Returns null at once when there is no LocationManager. A SecurityException from a missing
    // location permission is caught by runCatching and also yields null.
    val lm = context.getSystemService(LocationManager::class.java) ?: return null
    // Among the enabled providers, the fix with the newest time wins, regardless of accuracy. For
    // example, a GPS fix from a minute ago beats a network fix from an hour ago.
    lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { it.latitude to it.longitude }
}.getOrNull()

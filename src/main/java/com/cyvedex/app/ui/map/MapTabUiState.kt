/*
 * Holds one immutable snapshot of what the map tab shows: tracks and POIs with their selections,
 * loading flags, the basemap, overlay toggles, discover-mode routes and an optional destination.
 */
package com.cyvedex.app.ui.map

import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.DiscoverRouteItemDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.repo.TracksFailureCause
import com.cyvedex.data.repo.TracksSource
import com.cyvedex.map.BasemapStyle
import com.cyvedex.map.BasemapStyleStore

/**
 * Defaults describe an idle, empty screen from the network source with saved places shown. The
 * basemap default is read from BasemapStyleStore each time an instance is built without that
 * argument, but copy() keeps the existing value, so later store changes reach the state only
 * through a fresh instance or an explicit basemap.
 */
data class MapTabUiState(
    val tracks: List<TrackMapItemDto> = emptyList(),
    val selectedItem: TrackMapItemDto? = null,
    val selectedTrack: TrackDto? = null,
    val pois: List<Poi> = emptyList(),
    val selectedPoi: Poi? = null,
    val source: TracksSource = TracksSource.NETWORK,
    val cause: TracksFailureCause? = null,
    val isLoading: Boolean = false,
    val isDetailLoading: Boolean = false,
    val basemap: BasemapStyle = BasemapStyleStore.currentStyle,
    val activeOsmCategories: Set<String> = emptySet(),
    val osmPois: List<Poi> = emptyList(),
    val showCommunityPois: Boolean = false,
    val communityPois: List<Poi> = emptyList(),
    val showMySavedPlaces: Boolean = true,
    val discoverMode: Boolean = false,
    val discoverItems: List<DiscoverRouteItemDto> = emptyList(),
    val isSavingDiscoverRoute: Boolean = false,
    val destinationLatLng: Pair<Double, Double>? = null,
    val destinationName: String? = null,
)

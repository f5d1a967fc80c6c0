/*
 * Turns typed search text into SearchUiState values for the screen. onQueryChange writes into a
 * flow that the init block debounces and collects. Any search still running is cancelled when
 * newer text arrives. Each non-blank query moves the state to Loading, then to Results or Empty
 * from the geocoder, with duplicate rows removed. When the geocoder throws, matching POIs from the
 * optional offline repository are mapped into geocoding features, or Unavailable is set when none
 * match; setLocationBias stores coordinates that the next search reads.
 */
package com.cyvedex.app.ui.search

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.core.search.dedupeIdenticalRows
import com.cyvedex.core.search.formatResultContext
import com.cyvedex.data.api.dto.GeocodingFeatureDto
import com.cyvedex.data.api.dto.GeocodingGeometryDto
import com.cyvedex.data.api.dto.GeocodingPropertiesDto
import com.cyvedex.data.repo.GeocodingRepository
import com.cyvedex.data.repo.PoiRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
class SearchViewModel(
    private val geocodingRepository: GeocodingRepository,
    private val poiRepository: PoiRepository? = null,
) : ViewModel() {

    private val queryFlow = MutableStateFlow("")
    private val _state = MutableStateFlow<SearchUiState>(SearchUiState.Idle)
    val state: StateFlow<SearchUiState> = _state

    /**
     * Holds both coordinates or neither, and is read as each search starts, so a change affects
     * only searches that begin afterwards.
     */
    private var locationBias: Pair<Double, Double>? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels the previous block when a newer debounced query arrives, so a
            // slow response for old text cannot overwrite the state for new text.
            queryFlow
                .debounce(SEARCH_DEBOUNCE_MS)
                .collectLatest { query ->
                    if (query.isBlank()) {
                        _state.value = SearchUiState.Idle
                    } else {
                        _state.value = SearchUiState.Loading
                        try {
                            val response = geocodingRepository.search(
                                query.trim(),
                                lat = locationBias?.first,
                                lng = locationBias?.second,
                            )
                            // The dedupe key pairs the name, with null as an empty string, and the
                            // context formatted from city, state and country.
                            val deduped = dedupeIdenticalRows(response.features) { feature ->
                                feature.properties.name.orEmpty() to formatResultContext(
                                    feature.properties.city,
                                    feature.properties.state,
                                    feature.properties.country,
                                )
                            }
                            _state.value = if (deduped.isEmpty()) {
                                SearchUiState.Empty
                            } else {
                                SearchUiState.Results(deduped)
                            }
                        } catch (e: CancellationException) {
                            // Rethrowing keeps a cancelled search from counting as a geocoder
                            // failure, which would otherwise show offline results or Unavailable
                            // for a query already replaced.
                            throw e
                        } catch (e: Exception) {
                            Log.e("SearchViewModel", "Geocoding search failed, checking offline packs", e)
                            // Fall back to POIs from downloaded offline packs
                            val offlineResults = runCatching {
                                // A null repository and a failing offline lookup both end as an
                                // empty list, which leads to Unavailable.
                                poiRepository?.searchOfflinePois(query.trim())
                            }.getOrNull() ?: emptyList()

                            if (offlineResults.isNotEmpty()) {
                                // Coordinates are listed longitude first, then latitude. A
                                // subcategory such as "fast_food" becomes "Fast food" in the
                                // fourth argument, and every mapped row is tagged "Offline Pack".
                                val mappedFeatures = offlineResults.map { poi ->
                                    GeocodingFeatureDto(
                                        geometry = GeocodingGeometryDto(
                                            coordinates = listOf(poi.lng, poi.lat)
                                        ),
                                        properties = GeocodingPropertiesDto(
                                            poi.name,
                                            null,
                                            null,
                                            poi.subcategory?.replace('_', ' ')?.replaceFirstChar { char -> char.uppercaseChar() },
                                            null,
                                            "Offline Pack",
                                        )
                                    )
                                }
                                _state.value = SearchUiState.Results(mappedFeatures)
                            } else {
                                _state.value = SearchUiState.Unavailable
                            }
                        }
                    }
                }
        }
    }

    fun onQueryChange(query: String) {
        // The search runs only once SEARCH_DEBOUNCE_MS passes with no further change. Setting the
        // same text again does not re-emit, since StateFlow drops equal values.
        queryFlow.value = query
    }

    fun setLocationBias(lat: Double?, lng: Double?) {
        // If either coordinate is null, the bias is cleared.
        locationBias = if (lat != null && lng != null) lat to lng else null
    }
}

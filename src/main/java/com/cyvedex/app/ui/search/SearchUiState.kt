package com.cyvedex.app.ui.search

import com.cyvedex.data.api.dto.GeocodingFeatureDto

/**
 * Every outcome the search screen renders. Unavailable means the geocoder threw and offline packs
 * gave nothing, unlike Empty.
 */
sealed interface SearchUiState {
    /** No query entered, or the query is blank. */
    data object Idle : SearchUiState

    /** A search request is in flight. */
    data object Loading : SearchUiState

    /** The search returned results. */
    data class Results(val features: List<GeocodingFeatureDto>) : SearchUiState

    /** The search was performed but returned no results. */
    data object Empty : SearchUiState

    /**
     * The geocoder failed and no offline pack matched the query.
     */
    data object Unavailable : SearchUiState
}

package com.cyvedex.app.ui.library

import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.repo.TracksFailureCause
import com.cyvedex.data.repo.TracksSource

/**
 * Library screen state. [filterMode] is the content filter, [nearMeOnly] the geo filter,
 * [distancesKm] the per-track distance table. [cause]/[isLoading]/[nextOffset] carry the
 * load failure, loading flag and paging offset.
 */
sealed interface LibraryUiState {
    /**
     * Carries no items, unlike a Success with isLoading set.
     */
    data object Loading : LibraryUiState

    /**
     * The defaults give all tracks, no profile, no geo filter, network source and not loading.
     */
    data class Success(
        val items: List<TrackMapItemDto>,
        val profiles: List<String> = emptyList(),
        val selectedProfile: String? = null,
        val filterMode: LibraryFilterMode = LibraryFilterMode.ALL,
        val nearMeOnly: Boolean = false,
        val distancesKm: Map<String, Double> = emptyMap(),
        val source: TracksSource = TracksSource.NETWORK,
        val nextOffset: Int? = null,
        val cause: TracksFailureCause? = null,
        val isLoading: Boolean = false,
    ) : LibraryUiState

    data class Error(
        val error: UserError,
    ) : LibraryUiState
}

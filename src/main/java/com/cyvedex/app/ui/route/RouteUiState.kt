/*
 * Models the route screen as one of three states: loading, a loaded track with its points of
 * interest, or an error for the user.
 */
package com.cyvedex.app.ui.route

import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.repo.TracksFailureCause
import com.cyvedex.data.repo.TracksSource

sealed interface RouteUiState {
    data object Loading : RouteUiState

    /**
     * Defaults describe a network-loaded track with no failure cause and no POIs.
     */
    data class Success(
        val track: TrackDto,
        val source: TracksSource = TracksSource.NETWORK,
        val cause: TracksFailureCause? = null,
        val pois: List<Poi> = emptyList(),
    ) : RouteUiState

    data class Error(val error: UserError) : RouteUiState
}

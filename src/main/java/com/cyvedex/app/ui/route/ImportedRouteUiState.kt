package com.cyvedex.app.ui.route

import com.cyvedex.core.gpx.GpxWaypoint
import com.cyvedex.data.api.dto.TrackDto

/**
 * Sealed, so a when over Loading, Error and Success needs no else branch.
 */
sealed interface ImportedRouteUiState {
    data object Loading : ImportedRouteUiState
    data class Error(val message: String) : ImportedRouteUiState
    data class Success(
        val track: TrackDto,
        /** POI, распарсенные из GPX-файла (`<wpt>`). */
        val pois: List<GpxWaypoint> = emptyList(),
        /** `true`, если маршрут уже сохранён. */
        val isSaved: Boolean = false,
    ) : ImportedRouteUiState
}

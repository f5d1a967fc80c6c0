/*
 * Creates a point on the server, then merges the returned point into the current Success state in
 * route order.
 */
package com.cyvedex.app.ui.route

import android.util.Log
import com.cyvedex.core.poi.snappedAndSortedAlongRoute
import com.cyvedex.core.poi.toPersistedPoiType
import com.cyvedex.data.api.dto.CreatePoiRequestDto
import com.cyvedex.data.api.dto.LngLatDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.repo.PoiRepository

/**
 * Создаёт POI на бэкенде и вставляет точку в список Success.pois со снапом к линии маршрута.
 */
internal suspend fun RouteViewModel.addPoiAndRefresh(
    repository: PoiRepository,
    trimmedName: String,
    type: String,
    lng: Double,
    lat: Double,
    description: String?,
    trackId: String,
) {
    // Any exception ends the block and is only logged, so the state stays unchanged.
    runCatching {
        val persistedType = type.toPersistedPoiType()
        // The description is trimmed and sent as null when blank, so "  " becomes null; the point
        // is bound to this track and is private.
        val poi = repository.createPoi(
            CreatePoiRequestDto(
                name = trimmedName,
                type = persistedType,
                coordinates = LngLatDto(lng = lng, lat = lat),
                description = description?.trim()?.takeIf { it.isNotBlank() },
                scope = "track",
                visibility = "private",
                routeId = trackId,
            ),
        )

        // State is read only after the server call, so if the screen has left Success by then, the
        // created point is not shown.
        val s = _state.value as? RouteUiState.Success ?: return@runCatching
        val linePoints = lineStringCoordinates(s.track)
        // Dropping an entry with the same id prevents a duplicate if the server returns an id
        // already in the list.
        val withoutCurrent = s.pois.filter { it.id != poi.id }
        val updated = (withoutCurrent + poi).snappedAndSortedAlongRoute(linePoints)
        _state.value = s.copy(pois = updated)
    }.onFailure { Log.w("RouteViewModel", "addPoi failed: ${it.message}", it) }
}

/*
 * Deletes a point on the server and, on success, removes it from the Success state; failures are
 * only logged.
 */
package com.cyvedex.app.ui.route

import android.util.Log
import com.cyvedex.data.repo.PoiRepository

/** Удаляет POI и обновляет список Success.pois. */
internal suspend fun RouteViewModel.deletePoiAndRefresh(
    repository: PoiRepository,
    poiId: String,
    trackId: String,
) {
    runCatching {
        repository.deletePoi(id = poiId, routeId = trackId)
        // Outside Success, the server deletion still stands but no list is updated.
        val s = _state.value as? RouteUiState.Success ?: return@runCatching
        _state.value = s.copy(pois = s.pois.filterNot { it.id == poiId })
    }.onFailure { Log.w("RouteViewModel", "deletePoi failed: ${it.message}", it) }
}

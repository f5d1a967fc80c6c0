/*
 * Builds a private POI creation request from a Poi and sends it through the repository, calling
 * the optional callback after createPoi returns.
 */
package com.cyvedex.app.ui.map

import com.cyvedex.core.poi.Poi
import com.cyvedex.core.poi.toPersistedPoiType
import com.cyvedex.data.api.dto.CreatePoiRequestDto
import com.cyvedex.data.api.dto.LngLatDto
import com.cyvedex.data.repo.PoiRepository

/**
 * Сохранить POI в «Мои места» пользователя. Ошибки игнорируются.
 */
internal suspend fun PoiRepository.savePoiToMyPlaces(poi: Poi, onSaved: (() -> Unit)? = null) {
    // runCatching swallows any failure, so onSaved runs only when createPoi completes without
    // throwing.
    runCatching {
        val req = CreatePoiRequestDto(
            name = poi.name,
            type = poi.type.toPersistedPoiType(),
            coordinates = LngLatDto(lng = poi.lng, lat = poi.lat),
            description = poi.description,
            source = "global",
            visibility = "private",
        )
        createPoi(req)
        // A null callback is skipped.
        onSaved?.invoke()
    }
}

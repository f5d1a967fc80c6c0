package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Результат геокодинга топонима.
 *
 * Координаты — в порядке `lng, lat`.
 *
 * @property query       исходный запрос
 * @property lng         долгота точки
 * @property lat         широта точки
 * @property displayName человекочитаемое название места
 */
@Serializable
data class ResolvedPlaceDto(
    val query: String,
    val lng: Double,
    val lat: Double,
    val displayName: String,
)

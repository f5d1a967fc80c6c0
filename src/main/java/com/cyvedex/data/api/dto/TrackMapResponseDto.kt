package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Ответ со списком треков карты. */
@Serializable
data class TrackMapResponseDto(
    val items: List<TrackMapItemDto>,
    val nextOffset: Int? = null,
)

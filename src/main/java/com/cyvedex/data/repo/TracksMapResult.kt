package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackMapItemDto

/** Страница элементов карты и смещение для следующего запроса. */
data class TracksMapResult(
    val items: List<TrackMapItemDto>,
    /** Смещение следующей страницы; может быть null. */
    val nextOffset: Int? = null,
    val source: TracksSource,
    /** Причина сбоя, если она есть; иначе null. */
    val cause: TracksFailureCause? = null,
)

package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackDto

/** Трек и происхождение данных. */
data class TrackResult(
    val track: TrackDto,
    val source: TracksSource,
    /** Причина сбоя, если она есть; иначе null. */
    val cause: TracksFailureCause? = null,
)

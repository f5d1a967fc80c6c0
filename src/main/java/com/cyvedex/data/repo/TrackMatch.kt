package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackDto

/**
 * Выбранный трек, индексы двух точек и расстояния до них в километрах.
 */
internal data class TrackMatch(
    val track: TrackDto,
    val idx0: Int,
    val idx1: Int,
    val dist0Km: Double,
    val dist1Km: Double,
)

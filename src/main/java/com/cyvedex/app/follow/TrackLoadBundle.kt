package com.cyvedex.app.follow

import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.repo.TracksFailureCause
import com.cyvedex.data.repo.TracksSource

/**
 * Carries one loaded track with its source, optional failure cause and POIs.
 */
internal data class TrackLoadBundle(
    val track: TrackDto,
    val source: TracksSource,
    val cause: TracksFailureCause?,
    val pois: List<Poi>,
)

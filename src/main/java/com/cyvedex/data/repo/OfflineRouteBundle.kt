/*
 * Groups a track's id, name, raw JSON text, cue points and parsed track in one value.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CuePointDto
import com.cyvedex.data.api.dto.TrackDto

data class OfflineRouteBundle(
    val trackId: String,
    val trackName: String,
    val trackJson: String,
    val cues: List<CuePointDto>,
    val track: TrackDto,
)

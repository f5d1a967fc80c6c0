package com.cyvedex.core.gpx

import com.cyvedex.core.geo.RouteGeoJson

/** Result of parsing a GPX file. */
data class GpxParseResult(
    val geojson: RouteGeoJson,
    val pois: List<GpxWaypoint>,
    val cuePoints: List<GpxCuePoint>,
    val metadata: GpxMetadata,
)

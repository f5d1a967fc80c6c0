/*
 * Turns a parsed GPX result into a TrackDto. The parsed GeoJSON is first copied into DTO form, and
 * every later step reads from that copy. Feature coordinates are joined in feature order into one
 * path, which feeds waypoint generation, cue snapping and the total distance. Elevation statistics
 * are computed per feature so each one keeps its surface. A cue is snapped onto the combined path
 * only when it has no positive distance of its own.
 */
package com.cyvedex.data.gpx

import com.cyvedex.core.geo.ElevationSegment
import com.cyvedex.core.geo.ElevationStats
import com.cyvedex.core.geo.calculateElevationStats
import com.cyvedex.core.geo.generateIntermediateWaypoints
import com.cyvedex.core.geo.pathDistanceKm
import com.cyvedex.core.geo.precomputeCumulativeDistancesKm
import com.cyvedex.core.geo.snapToRoute
import com.cyvedex.core.gpx.GpxParseResult
import com.cyvedex.core.routing.normalizeRoutingProfile
import com.cyvedex.data.api.dto.CuePointDto
import com.cyvedex.data.api.dto.ElevationProfilePointDto
import com.cyvedex.data.api.dto.LineStringGeometryDto
import com.cyvedex.data.api.dto.RouteFeaturePropertiesDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.WaypointDto
import java.time.Instant
import kotlin.math.max

/**
 * The id is always the fixed string "imported", and createdAt is the current instant as ISO-8601
 * text; "gravel" is passed to normalizeRoutingProfile along with the metadata profile.
 */
fun GpxParseResult.toTrackDto(name: String): TrackDto {
    val geojsonDto = buildRouteGeoJsonDto()

    // Endpoints shared by consecutive features are not merged, so a point repeated at a join
    // appears twice in the flattened list.
    val allCoordinates = geojsonDto.features
        .flatMap { it.geometry.coordinates }

    val elevationStats = calculateElevationStats(buildElevationSegments(geojsonDto))

    return TrackDto(
        id = "imported",
        name = name,
        profile = normalizeRoutingProfile(metadata.profile, "gravel"),
        description = metadata.description,
        colorHex = metadata.colorHex,
        waypoints = generateIntermediateWaypoints(allCoordinates)
            .map { WaypointDto(lng = it.lng, lat = it.lat, type = it.type) },
        // At most 50 cue points are kept.
        cues = buildCues(allCoordinates).take(50),
        geometry = geojsonDto,
        stats = buildStats(allCoordinates, elevationStats),
        createdAt = Instant.now().toString(),
    )
}

/**
 * Copies the parsed result field by field; a feature with null properties keeps null properties
 * rather than getting an empty properties object.
 */
private fun GpxParseResult.buildRouteGeoJsonDto(): RouteGeoJsonDto = RouteGeoJsonDto(
    type = geojson.type,
    features = geojson.features.map { feature ->
        RouteGeoJsonFeatureDto(
            type = feature.type,
            geometry = LineStringGeometryDto(
                type = feature.geometry.type,
                coordinates = feature.geometry.coordinates,
            ),
            properties = feature.properties?.let { props ->
                RouteFeaturePropertiesDto(
                    surface = props.surface,
                    distance = props.distance,
                    elevation = props.elevation,
                    gradient = props.gradient,
                    routingMode = props.routingMode,
                )
            },
        )
    },
)

/**
 * Produces one segment per feature, with a null surface when the feature has no properties.
 */
private fun buildElevationSegments(geojson: RouteGeoJsonDto): List<ElevationSegment> =
    geojson.features.map { feature ->
        object : ElevationSegment {
            override val coordinates: List<List<Double>> = feature.geometry.coordinates
            override val surface: String? = feature.properties?.surface
        }
    }

private fun GpxParseResult.buildCues(allCoordinates: List<List<Double>>): List<CuePointDto> {
    // Cumulative distances are precomputed only when at least one cue will be snapped and the path
    // has two or more points; otherwise snapToRoute receives null.
    val needsSnapping = cuePoints.any { it.distanceKm <= 0.0 }
    val precomputedDistances = if (needsSnapping && allCoordinates.size >= 2) {
        precomputeCumulativeDistancesKm(allCoordinates)
    } else {
        null
    }

    return cuePoints.map { cue ->
        val snapDistanceKm = if (cue.distanceKm > 0.0) {
            cue.distanceKm
        } else {
            snapToRoute(
                lat = cue.lat,
                lng = cue.lon,
                coordinates = allCoordinates,
                precomputedDistancesKm = precomputedDistances,
            )?.coveredKm ?: 0.0
        }

        CuePointDto(
            id = cue.id,
            lng = cue.lon,
            lat = cue.lat,
            // Cue text is truncated to 20 characters.
            text = cue.text.take(20),
            symbol = cue.symbol,
            distanceKm = max(0.0, snapDistanceKm),
        )
    }
}

private fun buildStats(coordinates: List<List<Double>>, elevationStats: ElevationStats) =
    RouteStatsDto(
        distanceKm = pathDistanceKm(coordinates),
        elevationUpM = elevationStats.elevationUpM,
        elevationDownM = elevationStats.elevationDownM,
        elevationProfile = elevationStats.elevationProfile.map {
            ElevationProfilePointDto(
                distanceKm = it.distanceKm,
                elevationM = it.elevationM,
                coordinates = it.coordinates,
                surface = it.surface,
            )
        },
    )

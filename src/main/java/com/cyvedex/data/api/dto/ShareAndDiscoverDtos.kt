/*
 * Converts the API's discover, public-route, shared-project and map-content DTOs into the app's
 * track DTOs and domain Poi objects. The track converters each read the first feature of a
 * GeoJSON-like geometry, treat each coordinate as a list of longitude then latitude, convert
 * meters to kilometers, and build start and end waypoints from the first and last points. The POI
 * converters return null for items with fewer than two coordinate values, so callers can drop them
 * with mapNotNull. These are stateless extension functions with no required call order.
 */
package com.cyvedex.data.api.dto

import com.cyvedex.core.poi.Poi
import com.cyvedex.core.poi.formatOsmDescription
import com.cyvedex.core.poi.mapOsmPoiToUserType
import com.cyvedex.core.poi.normalizePoiType

/**
 * Both discover converters build ids from this prefix plus the slug, so a route's list item,
 * preview and detail share one id. Shared projects use the other prefix with the share token
 * instead.
 */
const val DISCOVER_TRACK_ID_PREFIX = "discover:"
const val SHARED_TRACK_ID_PREFIX = "shared:"

/**
 * The profile is "walking" whenever activityMode matches it ignoring case (for example "WALKING"),
 * otherwise bikeProfile. Distance 12500 m becomes 12.5 km. When either timestamp is blank, the
 * other one is used in its place.
 */
fun DiscoverRouteItemDto.toTrackMapItemDto(): TrackMapItemDto {
    val geometry = previewGeometry.features.firstOrNull()?.geometry
    // take(2) keeps only longitude and latitude, dropping any extra value such as a third element.
    // A fixed pair is used when there is no feature or no coordinate.
    val startCoordinate = geometry?.coordinates?.firstOrNull()?.take(2) ?: listOf(27.56, 53.90)
    return TrackMapItemDto(
        id = DISCOVER_TRACK_ID_PREFIX + slug,
        name = title,
        profile = if (activityMode.equals("walking", ignoreCase = true)) "walking" else bikeProfile,
        startCoordinate = startCoordinate,
        distanceKm = distanceMeters / 1000.0,
        elevationDownM = elevationGainMeters ?: 0.0,
        elevationUpM = elevationGainMeters ?: 0.0,
        colorHex = "#38BDF8",
        isFavorite = false,
        createdAt = publishedAt.ifBlank { updatedAt },
        updatedAt = updatedAt.ifBlank { publishedAt }
    )
}

/**
 * Builds a lightweight track with no cues, using only the preview geometry. The dominant surface
 * category maps case-insensitively to a single full-share entry: "Hard" gives 100% asphalt, "soft"
 * gives 100% gravel, and anything else gives no breakdown.
 */
fun DiscoverRouteItemDto.toPreviewTrackDto(): TrackDto {
    val geometry = previewGeometry.features.firstOrNull()?.geometry
    val coordinates = geometry?.coordinates.orEmpty()
    val start = coordinates.firstOrNull()
    val end = coordinates.lastOrNull()
    return TrackDto(
        id = DISCOVER_TRACK_ID_PREFIX + slug,
        name = title,
        profile = if (activityMode.equals("walking", ignoreCase = true)) "walking" else bikeProfile,
        description = summary.takeIf { it.isNotBlank() },
        waypoints = if (start != null && end != null && start.size >= 2 && end.size >= 2) {
            // Waypoints are added only when both endpoints have at least two values. A one-point
            // line gives a start and an end at the same place.
            listOf(
                WaypointDto(start[0], start[1], type = "start"),
                WaypointDto(end[0], end[1], type = "end")
            )
        } else {
            emptyList()
        },
        geometry = previewGeometry,
        stats = RouteStatsDto(
            distanceKm = distanceMeters / 1000.0,
            elevationUpM = elevationGainMeters ?: 0.0,
            elevationDownM = elevationGainMeters ?: 0.0,
            surfaceBreakdown = when (dominantSurfaceCategory.lowercase()) {
                "hard" -> listOf(SurfaceBreakdownDto(1.0, "asphalt"))
                "soft" -> listOf(SurfaceBreakdownDto(1.0, "gravel"))
                else -> emptyList()
            }
        ),
        createdAt = publishedAt.ifBlank { updatedAt }
    )
}

/**
 * The detail's own description is preferred. A non-blank summary is the fallback, and the result
 * is null if both are missing or blank.
 */
fun PublicRouteDetailDto.toTrackDto(): TrackDto {
    // This local shadows the geometry property, which is why the full collection is passed below
    // as this.geometry.
    val geometry = geometry.features.firstOrNull()?.geometry
    val coordinates = geometry?.coordinates.orEmpty()
    val start = coordinates.firstOrNull()
    val end = coordinates.lastOrNull()
    return TrackDto(
        id = DISCOVER_TRACK_ID_PREFIX + slug,
        name = title,
        profile = if (activityMode.equals("walking", ignoreCase = true)) "walking" else bikeProfile,
        description = description ?: summary.takeIf { it.isNotBlank() },
        waypoints = if (start != null && end != null && start.size >= 2 && end.size >= 2) {
            listOf(
                WaypointDto(start[0], start[1], type = "start"),
                WaypointDto(end[0], end[1], type = "end")
            )
        } else {
            emptyList()
        },
        cues = cues.mapIndexedNotNull { index, cue ->
            if (cue.coordinate.size < 2) {
                // Cues with fewer than two coordinate values are skipped. The id still uses the
                // original index, so ids can have gaps, for example cue_0 then cue_2.
                return@mapIndexedNotNull null
            }
            CuePointDto(
                id = "cue_$index",
                lng = cue.coordinate[0],
                lat = cue.coordinate[1],
                text = cue.text,
                symbol = cue.symbol,
                distanceKm = cue.distanceMeters / 1000.0
            )
        },
        geometry = this.geometry,
        stats = RouteStatsDto(
            distanceKm = distanceMeters / 1000.0,
            elevationUpM = elevationGainMeters ?: 0.0,
            elevationDownM = elevationGainMeters ?: 0.0,
            surfaceBreakdown = surfaceBreakdown
        ),
        createdAt = publishedAt.ifBlank { updatedAt }
    )
}

/**
 * The id comes from the share token argument rather than from the DTO. The profile falls back to
 * "gravel" when routeType is null, and the elevation values are passed through without a default.
 */
fun PublicSharedProjectDto.toTrackDto(shareToken: String): TrackDto {
    val geometry = geometry.features.firstOrNull()?.geometry
    val coordinates = geometry?.coordinates.orEmpty()
    val start = coordinates.firstOrNull()
    val end = coordinates.lastOrNull()
    return TrackDto(
        id = SHARED_TRACK_ID_PREFIX + shareToken,
        name = title,
        profile = routeType ?: "gravel",
        description = description,
        waypoints = if (start != null && end != null && start.size >= 2 && end.size >= 2) {
            listOf(
                WaypointDto(start[0], start[1], type = "start"),
                WaypointDto(end[0], end[1], type = "end")
            )
        } else {
            emptyList()
        },
        geometry = this.geometry,
        stats = RouteStatsDto(
            distanceKm = distanceMeters / 1000.0,
            elevationUpM = elevationGainMeters,
            elevationDownM = elevationGainMeters
        ),
        createdAt = createdAt
    )
}

/**
 * Only non-null, non-blank tags are kept, each under its snake_case key. An item with no usable
 * tags yields an empty map.
 */
fun MapContentOsmPoiTagsDto.toTagMap(): Map<String, String> = buildMap {
    ele?.takeIf { it.isNotBlank() }?.let { put("ele", it) }
    openingHours?.takeIf { it.isNotBlank() }?.let { put("opening_hours", it) }
    fee?.takeIf { it.isNotBlank() }?.let { put("fee", it) }
    drinkingWater?.takeIf { it.isNotBlank() }?.let { put("drinking_water", it) }
    website?.takeIf { it.isNotBlank() }?.let { put("website", it) }
    operator?.takeIf { it.isNotBlank() }?.let { put("operator", it) }
}

fun MapContentOsmPoiItemDto.toDomainPoi(): Poi? {
    if (coordinates.size < 2) return null
    // With no usable name, the subcategory becomes a label: "drinking_water" turns into "Drinking
    // water".
    val resolvedName = name?.takeIf { it.isNotBlank() } ?: subcategory.replace('_', ' ').replaceFirstChar { ch -> ch.uppercaseChar() }
    val tagMap = tags.toTagMap()
    return Poi(
        id = "osm_${category}_$osmId",
        name = resolvedName,
        type = mapOsmPoiToUserType(category, subcategory),
        lat = coordinates[1],
        lng = coordinates[0],
        description = formatOsmDescription(tagMap),
        scope = "global",
        visibility = "public",
        subcategory = subcategory,
        source = "osm",
        osmTags = tagMap
    )
}

/**
 * The server's poiId is kept as the id. The raw type goes through normalizePoiType, and the photo
 * list, author label and community flag are copied from the DTO.
 */
fun PublicCommunityPoiItemDto.toDomainPoi(): Poi? {
    if (coordinates.size < 2) return null
    return Poi(
        id = poiId,
        name = name,
        type = normalizePoiType(type),
        lat = coordinates[1],
        lng = coordinates[0],
        description = description,
        scope = "global",
        visibility = "public",
        source = "user",
        photos = photos,
        authorLabel = authorLabel,
        communityVerified = communityVerified
    )
}

fun PublicMapPhotoItemDto.toDomainPoi(): Poi? {
    if (coordinates.size < 2) return null
    // The name falls back from caption to altText to "Map Photo". The photo list prefers the
    // preview URL, then the full URL, and stays empty if both are blank.
    val resolvedName = caption?.takeIf { it.isNotBlank() } ?: altText?.takeIf { it.isNotBlank() } ?: "Map Photo"
    val resolvedPhotoUrl = previewUrl.takeIf { it.isNotBlank() } ?: fullUrl.takeIf { it.isNotBlank() }
    return Poi(
        id = "photo_$photoId",
        name = resolvedName,
        type = "sight",
        lat = coordinates[1],
        lng = coordinates[0],
        description = caption,
        scope = "global",
        visibility = "public",
        source = "user",
        photos = listOfNotNull(resolvedPhotoUrl),
        authorLabel = authorLabel
    )
}

package com.cyvedex.core.poi

import com.cyvedex.core.geo.precomputeCumulativeDistancesKm
import com.cyvedex.core.geo.snapToRoute
import java.util.Locale

/**
 * A point of interest or warning. It is bound to a route (routeId + kmAlongTrack) or to none
 * (routeId = null).
 */
data class Poi(
    val id: String,
    val name: String,
    val type: String,
    val lat: Double,
    val lng: Double,
    val description: String? = null,
    val routeId: String? = null,
    val scope: String = "track",
    val visibility: String = "private",
    val kmAlongTrack: Double? = null,
    val distanceOffTrackM: Double? = null,
    val subcategory: String? = null,
    val source: String = "user",
    val osmTags: Map<String, String> = emptyMap(),
    val photos: List<String> = emptyList(),
    val authorLabel: String? = null,
    val communityVerified: Boolean = false,
) {
    /** Semantic group of the canonical type; unlisted types land in SERVICES. */
    val category: PoiCategory
        get() = when (normalizePoiType(type)) {
            "rest", "camping", "shelter", "toilets", "hotel" -> PoiCategory.CAMP_REST
            "water", "ford", "drinkingWater", "beach" -> PoiCategory.WATER
            "cafe", "food", "shop" -> PoiCategory.FOOD
            "viewpoint", "summit", "ruins", "castle", "explore", "sight" -> PoiCategory.SIGHTS_VIEWS
            "danger", "hazard" -> PoiCategory.HAZARDS
            else -> PoiCategory.SERVICES
        }

    /** Null until the POI has been snapped to a route line. */
    val distanceKmFromLine: Double?
        get() = distanceOffTrackM?.let { it / 1000.0 }

    /** The OSM `name:<language>` tag when present, else [name]. */
    fun getLocalName(locale: Locale): String =
        osmTags["name:${locale.language}"]?.takeIf { it.isNotBlank() } ?: name
}

/**
 * Sets each POI's kmAlongTrack and distanceOffTrackM from its projection on the [coordinates]
 * line ([lng, lat] points) and orders the list along the line; positions stay as they are. A line
 * of fewer than two points leaves the list unchanged.
 */
fun snappedAndSortedAlongRoute(pois: List<Poi>, coordinates: List<List<Double>>): List<Poi> {
    if (coordinates.size < 2) return pois
    val distances = precomputeCumulativeDistancesKm(coordinates)
    return pois.map { poi ->
        val snap = snapToRoute(poi.lat, poi.lng, coordinates, precomputedDistancesKm = distances)
            ?: return@map poi
        poi.copy(kmAlongTrack = snap.coveredKm, distanceOffTrackM = snap.offRouteKm * 1000.0)
    }.sortedBy { it.kmAlongTrack ?: Double.MAX_VALUE }
}

@JvmName("snappedAndSortedAlongRouteOf")
fun List<Poi>.snappedAndSortedAlongRoute(coordinates: List<List<Double>>): List<Poi> =
    snappedAndSortedAlongRoute(this, coordinates)

/**
 * One line from OSM tags in a fixed order (elevation, hours, water, fee, operator, website),
 * joined with " · ". Blank tags are left out; nothing left gives null.
 */
fun formatOsmDescription(tags: Map<String, String>): String? =
    listOfNotNull(
        tags["ele"]?.takeIf { it.isNotBlank() }?.let { "${it}m" },
        tags["opening_hours"]?.takeIf { it.isNotBlank() }?.let { "Hours: $it" },
        tags["drinking_water"]?.takeIf { it.isNotBlank() }?.let { "Water: $it" },
        tags["fee"]?.takeIf { it.isNotBlank() }?.let { "Fee: $it" },
        tags["operator"]?.takeIf { it.isNotBlank() },
        tags["website"]?.takeIf { it.isNotBlank() },
    ).takeIf { it.isNotEmpty() }?.joinToString(" · ")

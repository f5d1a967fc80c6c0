/*
 * Translates POI type strings between camelCase user types, uppercase persisted names and OSM
 * subcategory tags, and supplies display labels. normalizePoiType is the hub: persisting,
 * labelling and the final OSM fallback all pass through it, so any type it does not recognise
 * becomes "general". The two private maps are hand-kept inverses, except for the generated anchor
 * type, which is stored as GENERAL.
 */
package com.cyvedex.core.poi

/**
 * normalizePoiType keeps this marker unchanged, but it is absent from USER_POI_TYPES and
 * POI_TYPE_LABELS, so it is labelled "General" and stored as "GENERAL".
 */
const val GENERATED_ANCHOR_POI_TYPE = "generatedAnchor"

val USER_POI_TYPES = listOf(
    "summit",
    "castle",
    "ruins",
    "viewpoint",
    "sight",
    "shop",
    "fuel",
    "cafe",
    "food",
    "shelter",
    "rest",
    "toilets",
    "camping",
    "hotel",
    "drinkingWater",
    "water",
    "beach",
    "ford",
    "repair",
    "railway",
    "busStop",
    "explore",
    "hazard",
    "danger",
    "general",
)

private val PERSISTED_TO_USER_TYPE = mapOf(
    "WATER" to "water",
    "FOOD" to "food",
    "HAZARD" to "hazard",
    "VIEWPOINT" to "viewpoint",
    "CAMPING" to "camping",
    "GENERAL" to "general",
    "SUMMIT" to "summit",
    "FORD" to "ford",
    "SHOP" to "shop",
    "CAFE" to "cafe",
    "SIGHT" to "sight",
    "HOTEL" to "hotel",
    "REST" to "rest",
    "RAILWAY" to "railway",
    "BUS_STOP" to "busStop",
    "DRINKING_WATER" to "drinkingWater",
    "EXPLORE" to "explore",
    "DANGER" to "danger",
    "REPAIR" to "repair",
    "SHELTER" to "shelter",
    "TOILETS" to "toilets",
    "FUEL" to "fuel",
    "BEACH" to "beach",
    "CASTLE" to "castle",
    "RUINS" to "ruins",
)

/**
 * Covers every USER_POI_TYPES entry plus the anchor type, which lets toPersistedPoiType use
 * getValue without a missing key. The anchor is stored as GENERAL, so it reads back as "general".
 */
private val USER_TO_PERSISTED_TYPE = mapOf(
    "water" to "WATER",
    "food" to "FOOD",
    "hazard" to "HAZARD",
    "viewpoint" to "VIEWPOINT",
    "camping" to "CAMPING",
    "general" to "GENERAL",
    "summit" to "SUMMIT",
    "ford" to "FORD",
    "shop" to "SHOP",
    "cafe" to "CAFE",
    "sight" to "SIGHT",
    "hotel" to "HOTEL",
    "rest" to "REST",
    "railway" to "RAILWAY",
    "busStop" to "BUS_STOP",
    "drinkingWater" to "DRINKING_WATER",
    "explore" to "EXPLORE",
    "danger" to "DANGER",
    "repair" to "REPAIR",
    "shelter" to "SHELTER",
    "toilets" to "TOILETS",
    "fuel" to "FUEL",
    "beach" to "BEACH",
    "castle" to "CASTLE",
    "ruins" to "RUINS",
    GENERATED_ANCHOR_POI_TYPE to "GENERAL",
)

fun normalizePoiType(type: String?): String {
    if (type == null) return "general"
    // This check comes before the list test because the anchor is not a user type and would
    // otherwise fall through to "general".
    if (type == GENERATED_ANCHOR_POI_TYPE) return type
    if (USER_POI_TYPES.contains(type)) return type
    // Case-insensitive fallback for persisted names: "bus_stop" uppercases to BUS_STOP and becomes
    // "busStop", and "Water" fails the exact, case-sensitive list check but maps through WATER to
    // "water".
    return PERSISTED_TO_USER_TYPE[type.uppercase()] ?: "general"
}

/**
 * normalizePoiType returns only the anchor type, a USER_POI_TYPES entry or a value of
 * PERSISTED_TO_USER_TYPE, and all of these are keys here, so getValue finds a match; null becomes
 * "GENERAL".
 */
fun String?.toPersistedPoiType(): String =
    USER_TO_PERSISTED_TYPE.getValue(normalizePoiType(this))

val POI_TYPE_LABELS = mapOf(
    "summit" to "Peak",
    "castle" to "Castle",
    "ruins" to "Ruins",
    "viewpoint" to "Viewpoint",
    "sight" to "Landmark",
    "shop" to "Shop",
    "fuel" to "Fuel",
    "cafe" to "Cafe",
    "food" to "Food",
    "shelter" to "Shelter",
    "rest" to "Picnic",
    "toilets" to "Toilet (WC)",
    "camping" to "Camping",
    "hotel" to "Hotel",
    "drinkingWater" to "Drinking water",
    "water" to "Spring",
    "beach" to "Beach",
    "ford" to "Crossing",
    "repair" to "Repair",
    "railway" to "Railway",
    "busStop" to "Bus stop",
    "explore" to "Question",
    "hazard" to "Hazard",
    "danger" to "Skull",
    "general" to "General",
)

/**
 * The "General" default is reached for the anchor type, which has no label entry.
 */
fun poiTypeLabel(type: String?): String =
    POI_TYPE_LABELS[normalizePoiType(type)] ?: "General"

/** OSM subcategory → user POI type. */
private val OSM_SUBCATEGORY_TO_USER_TYPE = mapOf(
    "drinking_water" to "drinkingWater",
    "water_well" to "drinkingWater",
    "water_point" to "drinkingWater",
    "spring" to "water",
    "waterfall" to "sight",
    "beach" to "beach",
    "swimming_area" to "beach",
    "ford" to "ford",
    "cafe" to "cafe",
    "ice_cream" to "cafe",
    "bakery" to "cafe",
    "restaurant" to "food",
    "fast_food" to "food",
    "pub" to "food",
    "bar" to "food",
    "biergarten" to "food",
    "food_court" to "food",
    "canteen" to "food",
    "convenience" to "shop",
    "supermarket" to "shop",
    "grocery" to "shop",
    "greengrocer" to "shop",
    "shop" to "shop",
    "fuel" to "fuel",
    "hotel" to "hotel",
    "guest_house" to "hotel",
    "hostel" to "hotel",
    "chalet" to "hotel",
    "motel" to "hotel",
    "alpine_hut" to "hotel",
    "wilderness_hut" to "hotel",
    "camp_site" to "camping",
    "caravan_site" to "camping",
    "firepit" to "camping",
    "shelter" to "shelter",
    "toilets" to "toilets",
    "picnic_site" to "rest",
    "bench" to "rest",
    "viewpoint" to "viewpoint",
    "peak" to "summit",
    "summit" to "summit",
    "volcano" to "summit",
    "saddle" to "summit",
    "castle" to "castle",
    "ruins" to "ruins",
    "historic_ruins" to "ruins",
    "building_ruins" to "ruins",
    "archaeological_site" to "ruins",
    "monument" to "sight",
    "memorial" to "sight",
    "attraction" to "sight",
    "tree" to "sight",
    "cave_entrance" to "sight",
    "rock" to "sight",
    "cliff" to "sight",
    "stone" to "sight",
    "arch" to "sight",
    "hot_spring" to "sight",
    "nature_reserve" to "sight",
    "bicycle_shop" to "repair",
    "bicycle_repair_station" to "repair",
    "compressed_air" to "repair",
    "bicycle_rental" to "repair",
    "bicycle_parking" to "repair",
    "train_station" to "railway",
    "train_platform" to "railway",
    "station" to "railway",
    "halt" to "railway",
    "ferry_terminal" to "railway",
    "platform" to "busStop",
    "bus_station" to "busStop",
    "bus_stop" to "busStop",
    "bus_platform" to "busStop",
)

/** Resolves by subcategory first, then by overlay category, falling back to "general". */
fun mapOsmPoiToUserType(category: String?, subcategory: String? = null): String {
    val rawSub = subcategory?.trim()
    val sub = rawSub?.lowercase()
    // A blank or whitespace-only subcategory is skipped, so the overlay category decides.
    if (!sub.isNullOrEmpty() && rawSub != null) {
        // The lowercased OSM lookup runs first, so " Bakery " gives "cafe". After that, the
        // trimmed text is tried as an exact user type and then as a persisted name.
        OSM_SUBCATEGORY_TO_USER_TYPE[sub]?.let { return it }
        if (USER_POI_TYPES.contains(rawSub)) return rawSub
        PERSISTED_TO_USER_TYPE[rawSub.uppercase()]?.let { return it }
    }
    // The overlay slug outranks generic normalisation, so category "water" resolves to WATER's
    // default "drinkingWater" rather than "water". For example, ("food", "unknown") ends here with
    // "cafe".
    val overlay = OsmOverlayCategory.fromSlug(category)
    if (overlay != null) return overlay.defaultPoiType
    val normalized = normalizePoiType(category)
    // Filters out the anchor type, which normalizePoiType passes through, so null or unmatched
    // categories end as "general".
    return if (USER_POI_TYPES.contains(normalized)) normalized else "general"
}

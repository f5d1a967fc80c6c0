/*
 * Defines the fixed set of map overlay categories, each with a slug, display label, hex colour,
 * zoom threshold and the user POI type it defaults to. fromSlug resolves loose slug text to an
 * entry, and mapOsmPoiToUserType uses it as a fallback when the subcategory gives no match.
 */
package com.cyvedex.core.poi

/**
 * Categories for the OSM overlay.
 */
enum class OsmOverlayCategory(
    val slug: String,
    val label: String,
    val colorHex: String,
    val minZoom: Int,
    /** Default user POI type for this category. */
    val defaultPoiType: String,
) {
    /**
     * Each defaultPoiType here is an entry of USER_POI_TYPES, so the overlay fallback always
     * yields a known user type.
     */
    WATER("water", "Water", "#0EA5E9", 11, "drinkingWater"),
    BEACH("beach", "Lakes & Beaches", "#06B6D4", 11, "beach"),
    FOOD("food", "Coffee & Cafes", "#F59E0B", 11, "cafe"),
    RESTAURANT("restaurant", "Food & Dining", "#EA580C", 11, "food"),
    SHOP("shop", "Shops", "#F97316", 11, "shop"),
    FUEL("fuel", "Gas Stations", "#64748B", 11, "fuel"),
    LODGING("lodging", "Hotels & Stays", "#6366F1", 11, "hotel"),
    CAMPING("camping", "Camping", "#10B981", 11, "camping"),
    SHELTER("shelter", "Shelters", "#14B8A6", 11, "shelter"),
    TOILETS("toilets", "Toilets (WC)", "#0D9488", 11, "toilets"),
    PICNIC("picnic", "Rest & Picnic", "#84CC16", 11, "rest"),
    NATURE("nature", "Natural Sights", "#22C55E", 10, "sight"),
    VIEWPOINT("viewpoint", "Viewpoints", "#8B5CF6", 9, "viewpoint"),
    PEAK("peak", "Peaks", "#A855F7", 9, "summit"),
    MONUMENT("monument", "Sights & Castles", "#D946EF", 9, "sight"),
    RUINS("ruins", "Ruins", "#9333EA", 10, "ruins"),
    BIKE("bike", "Bike Service", "#EC4899", 11, "repair"),
    TRANSIT("transit", "Train & Bus", "#3B82F6", 11, "railway"),
    ;

    companion object {
        private val bySlug = entries.associateBy { it.slug }

        /**
         * Trims and lowercases before the lookup, so " Water " finds WATER, while null or unknown
         * slugs give null.
         */
        fun fromSlug(slug: String?): OsmOverlayCategory? = bySlug[slug?.trim()?.lowercase()]
    }
}

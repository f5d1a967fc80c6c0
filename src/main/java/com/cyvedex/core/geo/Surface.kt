/*
 * Maps OpenStreetMap surface tag values onto the fixed category set in SURFACE_TYPES.
 * normalizeOsmSurface keeps only the first semicolon-separated entry, then trims and lowercases
 * it. It returns that entry directly when it is already a category, otherwise looks it up in the
 * alias table, and returns unknown for null, blank or unlisted input.
 */
package com.cyvedex.core.geo

val SURFACE_TYPES = setOf(
    "asphalt", "concrete", "paved", "gravel", "sand", "ground", "dirt", "unpaved", "unknown",
)

/**
 * Lookups use the lowercased, trimmed tag, so keys must be lowercase to ever match.
 */
private val OSM_SURFACE_ALIASES = mapOf(
    "asphalt:lanes" to "asphalt",
    "chipseal" to "asphalt",
    "tar" to "asphalt",
    "concrete:lanes" to "concrete",
    "concrete:plates" to "concrete",
    "cement" to "concrete",
    "paved:lanes" to "paved",
    "paving_stones" to "paved",
    "paving_stones:lanes" to "paved",
    "paving_stones:30" to "paved",
    "bricks" to "paved",
    "brick" to "paved",
    "sett" to "paved",
    "cobblestone" to "paved",
    "unhewn_cobblestone" to "paved",
    "cobblestone:flattened" to "paved",
    "wood" to "paved",
    "metal" to "paved",
    "metal_grid" to "paved",
    "fine_gravel" to "gravel",
    "compacted" to "gravel",
    "pebblestone" to "gravel",
    "crushed_limestone" to "gravel",
    "grit" to "gravel",
    "shingle" to "gravel",
    "earth" to "ground",
    "soil" to "ground",
    "mud" to "dirt",
    "clay" to "dirt",
    "dirt/sand" to "dirt",
    "grass" to "unpaved",
    "grass_paver" to "unpaved",
    "turf" to "unpaved",
    "woodchips" to "unpaved",
    "bark" to "unpaved",
    "rock" to "unpaved",
    "stone" to "unpaved",
    "rocks" to "unpaved",
    "scree" to "unpaved",
)

fun normalizeOsmSurface(value: String?): String {
    if (value == null) return "unknown"
    // For " Paving_Stones;asphalt" this yields "paving_stones", which maps to paved; later entries
    // are ignored.
    val first = value.split(';').firstOrNull()?.trim()?.lowercase().orEmpty()
    if (first.isEmpty()) return "unknown"
    if (first in SURFACE_TYPES) return first
    return OSM_SURFACE_ALIASES[first] ?: "unknown"
}

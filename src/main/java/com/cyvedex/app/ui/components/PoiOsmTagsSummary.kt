package com.cyvedex.app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * This list's order sets the display order, whatever the map's own order.
 */
private val OSM_DISPLAY_TAG_KEYS =
  listOf(
    "opening_hours" to "Hours",
    "drinking_water" to "Drinking water",
    "ele" to "Elevation",
    "fee" to "Fee",
    "operator" to "Operator",
    "website" to "Website",
  )

/**
 * Renders allow-listed OSM tags from [osmTags] in a fixed key order.
 *
 * Omits keys that are absent or blank. Elevation values without an `m` suffix get a trailing ` m`.
 *
 * @param osmTags OSM tag map keyed by tag name
 */
@Composable
fun PoiOsmTagsSummary(osmTags: Map<String, String>) {
  if (osmTags.isEmpty()) return

  for ((key, label) in OSM_DISPLAY_TAG_KEYS) {
    // Absent or blank values skip the whole row.
    val value = osmTags[key]?.takeIf { it.isNotBlank() } ?: continue
    // Adds a unit only when missing: "1200" becomes "Elevation: 1200 m", while "1200m" stays as
    // is.
    val displayValue = if (key == "ele" && !value.endsWith("m")) "$value m" else value
    Text(
      text = "$label: $displayValue",
      style = MaterialTheme.typography.bodySmall,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }
}

/*
 * Holds optional descriptive fields for a track, defaulting to null or empty.
 */
package com.cyvedex.core.gpx

data class GpxMetadata(
    val name: String? = null,
    val description: String? = null,
    val collectionNames: List<String> = emptyList(),
    val colorHex: String? = null,
    val profile: String? = null,
)

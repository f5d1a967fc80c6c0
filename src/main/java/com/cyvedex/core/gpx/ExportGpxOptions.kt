/*
 * Holds optional fields for a GPX export, with null or empty defaults.
 */
package com.cyvedex.core.gpx

data class ExportGpxOptions(
    val name: String? = null,
    val creator: String? = null,
    val description: String? = null,
    val collectionNames: List<String> = emptyList(),
    val colorHex: String? = null,
    val profile: String? = null,
)

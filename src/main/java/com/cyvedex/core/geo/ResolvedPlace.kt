/*
 * Pairs a search query with its resolved longitude, latitude and display name.
 */
package com.cyvedex.core.geo

data class ResolvedPlace(
    val query: String,
    val lng: Double,
    val lat: Double,
    val displayName: String,
)

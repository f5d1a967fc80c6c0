/*
 * Describes an offline country pack by its id, labels and bounding box.
 */
package com.cyvedex.data.repo

data class OfflineCountryPackSpec(
    val id: String,
    val name: String,
    val subtitle: String,
    val minLng: Double,
    val minLat: Double,
    val maxLng: Double,
    val maxLat: Double,
)

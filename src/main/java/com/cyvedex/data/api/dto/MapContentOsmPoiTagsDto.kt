/*
 * Decodes a point of interest's optional string tags, mapping snake_case JSON keys to camelCase
 * properties through SerialName.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object lacking any of these keys still decodes.
 */
@Serializable
data class MapContentOsmPoiTagsDto(
    val ele: String? = null,
    @SerialName("opening_hours")
    val openingHours: String? = null,
    val fee: String? = null,
    @SerialName("drinking_water")
    val drinkingWater: String? = null,
    val website: String? = null,
    val operator: String? = null,
)

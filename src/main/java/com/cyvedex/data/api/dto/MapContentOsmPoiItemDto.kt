/*
 * Serializable record of one OSM point of interest; when the input omits them, name becomes null
 * and tags a default-constructed MapContentOsmPoiTagsDto.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class MapContentOsmPoiItemDto(
    val osmId: Long,
    val category: String,
    val subcategory: String,
    val name: String? = null,
    val coordinates: List<Double>,
    val tags: MapContentOsmPoiTagsDto = MapContentOsmPoiTagsDto()
)

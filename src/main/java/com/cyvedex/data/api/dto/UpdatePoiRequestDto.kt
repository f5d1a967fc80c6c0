/*
 * Holds the optional fields of a Poi update request and is serialized with kotlinx.serialization.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a caller can build it by setting only some fields.
 */
@Serializable
data class UpdatePoiRequestDto(
    val name: String? = null,
    val type: String? = null,
    val coordinates: LngLatDto? = null,
    val description: String? = null,
    val scope: String? = null,
    val visibility: String? = null,
    val routeId: String? = null,
)

package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Every field is optional and reads as null when absent. */
@Serializable
data class GeocodingPropertiesDto(
    val name: String? = null,
    val street: String? = null,
    val housenumber: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
)

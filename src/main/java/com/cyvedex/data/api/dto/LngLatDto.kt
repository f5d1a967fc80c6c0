package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** A point as longitude and latitude; both fields are required. */
@Serializable
data class LngLatDto(
    val lng: Double,
    val lat: Double,
)

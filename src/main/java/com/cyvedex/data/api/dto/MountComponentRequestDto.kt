/*
 * Serializable body naming which component to mount on which bike.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class MountComponentRequestDto(
    val componentId: String,
    val bikeId: String
)

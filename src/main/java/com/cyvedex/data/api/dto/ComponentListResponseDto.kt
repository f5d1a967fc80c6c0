package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Response body holding a list of components. */
@Serializable
data class ComponentListResponseDto(val items: List<ComponentDto>)

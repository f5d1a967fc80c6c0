package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Тело запроса на снятие компонента. */
@Serializable
data class UnmountComponentRequestDto(
    val componentId: String,
)

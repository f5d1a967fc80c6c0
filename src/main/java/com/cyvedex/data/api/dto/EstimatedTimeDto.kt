/*
 * Serializable time estimate that carries base, penalty and total minutes as three separate
 * doubles.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class EstimatedTimeDto(
    val baseMin: Double,
    val penaltyMin: Double,
    val totalMin: Double,
)

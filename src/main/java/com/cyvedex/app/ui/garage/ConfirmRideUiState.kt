/*
 * Screen states for confirming a ride: loading, a failed load, a missing bike, or the bike form,
 * which also tracks submission progress and an inline error.
 */
package com.cyvedex.app.ui.garage

import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.BikeDto

sealed interface ConfirmRideUiState {
    data object Loading : ConfirmRideUiState

    data class Error(val error: UserError) : ConfirmRideUiState

    data class Form(
        val bike: BikeDto,
        val submitting: Boolean = false,
        val inlineError: UserError? = null,
    ) : ConfirmRideUiState

    data object BikeNotFound : ConfirmRideUiState
}

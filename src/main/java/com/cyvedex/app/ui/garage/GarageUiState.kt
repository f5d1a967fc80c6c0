/*
 * Models the garage screen as exactly one of three states: loading, loaded bikes with their
 * components, or a user-facing error.
 */
package com.cyvedex.app.ui.garage

import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.BikeDto
import com.cyvedex.data.api.dto.ComponentDto

sealed interface GarageUiState {
    data object Loading : GarageUiState

    data class Success(
        val bikes: List<BikeDto>,
        val components: List<ComponentDto>,
    ) : GarageUiState

    data class Error(
        val error: UserError,
    ) : GarageUiState
}

package com.cyvedex.app.ui.settings

import com.cyvedex.data.api.UserError
import com.cyvedex.data.repo.OfflineRegionInfo

/** UI state for the offline-regions screen — loading, the region list, or an error. */
sealed interface SettingsUiState {
    data object Loading : SettingsUiState

    /**
     * An empty regions list is still Success; Loading carries no data at all.
     */
    data class Success(
        val regions: List<OfflineRegionInfo>,
    ) : SettingsUiState

    data class Error(
        val error: UserError,
    ) : SettingsUiState
}

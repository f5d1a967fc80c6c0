/*
 * Models what the UI can show for an offline download: idle, progress percent, completion, an
 * error message, or an over-budget tile estimate.
 */
package com.cyvedex.app.ui.route

/**
 * Sealed, so a when over these states can cover all six cases without an else branch.
 */
sealed interface OfflineDownloadUiState {
    data object Idle : OfflineDownloadUiState
    data class Downloading(val percent: Int) : OfflineDownloadUiState
    data object Completed : OfflineDownloadUiState
    data object Success : OfflineDownloadUiState
    data class Error(val message: String) : OfflineDownloadUiState
    data class BudgetExceeded(val estimatedTiles: Int) : OfflineDownloadUiState
}

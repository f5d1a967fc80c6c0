/*
 * Covers three download outcomes: a region id, a tile estimate over budget, or an error message.
 */
package com.cyvedex.data.offline

sealed interface OfflineDownloadResult {
    data class Success(val regionId: Long) : OfflineDownloadResult
    data class BudgetExceeded(val estimatedTiles: Int) : OfflineDownloadResult
    data class Error(val message: String) : OfflineDownloadResult
}

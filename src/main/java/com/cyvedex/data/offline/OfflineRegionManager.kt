/*
 * Declares suspending operations for offline regions: listing them, deleting one, and downloading
 * a route corridor from coordinates and a style URL, with optional percent progress.
 */
package com.cyvedex.data.offline

/**
 * Менеджер оффлайн-регионов для маршрутов.
 */
interface OfflineRegionManager {

    suspend fun listRegions(): List<OfflineRegionSummary>

    suspend fun deleteRegion(regionId: Long)

    suspend fun downloadRouteCorridor(
        trackId: String,
        trackName: String,
        coordinates: List<List<Double>>,
        styleUrl: String,
        onProgress: (percent: Int) -> Unit = {},
    ): OfflineDownloadResult
}

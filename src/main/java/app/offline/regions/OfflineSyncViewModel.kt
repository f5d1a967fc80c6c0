/*
 * Exposes offline-region and sync state to the UI as read-only StateFlows backed by private
 * mutable flows. loadRegions sets Loading, fills the download-status list and then fetches
 * regions, while refreshRegion updates one region before reloading them. runSyncOperation either
 * runs the given action or calls the prerequisite, then records completion in syncDone or a
 * failure in loading.
 */
package app.offline.regions

import androidx.lifecycle.ViewModel
import app.data.repo.AccountDeletionApi
import app.data.repo.FavoriteSource
import app.data.repo.OfflinePackRepository
import app.map4.ToastOrLinkAction
import app.map5.toErrorState
import app.ui.TextSizeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OfflineSyncViewModel(
    private val authRepository: FavoriteSource,
    private val offlineRegionRepository: OfflinePackRepository,
    private val prerequisite: AccountDeletionApi?
) : ViewModel() {

    private val mutableRegions = MutableStateFlow<RegionsState>(RegionsState.Loading)
    val regions: StateFlow<RegionsState> = mutableRegions

    private val mutableDownloadState = MutableStateFlow<List<Any>>(emptyList())
    val downloadState: StateFlow<List<Any>> = mutableDownloadState

    private val mutableProgress = MutableStateFlow<Any>(o9.v_2.a)
    val progress: StateFlow<Any> = mutableProgress

    private val mutableError = MutableStateFlow<TextSizeHolder?>(null)
    val error: StateFlow<TextSizeHolder?> = mutableError

    private val mutableSyncDone = MutableStateFlow(false)
    val syncDone: StateFlow<Boolean> = mutableSyncDone

    private val mutableLoading = MutableStateFlow<TextSizeHolder?>(null)
    val loading: StateFlow<TextSizeHolder?> = mutableLoading

    /**
     * Clears the repository cache before raising syncDone, so the cache is already cleared when
     * the flag turns true.
     */
    private fun setSyncComplete() {
        authRepository.clearCache()
        mutableSyncDone.value = true
    }

    /** Calls [prerequisite] when present, otherwise runs [operation]; then marks sync done. */
    suspend fun runSyncOperation(operation: ToastOrLinkAction) {
        // Clears any earlier failure so that a stale error does not outlive a new attempt.
        mutableLoading.value = null
        // The operation also runs instead of the prerequisite whenever authRepository reports it
        // is syncing.
        if (prerequisite == null || authRepository.isSyncing()) {
            operation.invoke()
            setSyncComplete()
            return
        }
        try {
            prerequisite.deleteAccount()
            setSyncComplete()
        } catch (ex: Exception) {
            ex.message
            // On failure syncDone stays unchanged and the error state goes to the loading flow,
            // not to error.
            mutableLoading.value = toErrorState(ex)
        }
    }

    /** Updates the given region, then reloads the regions list. */
    suspend fun refreshRegion(regionId: Long) {
        try {
            offlineRegionRepository.updateRoute(regionId)
            // loadRegions catches its own fetch failures, so this handler mainly covers
            // updateRoute, and a failed update skips the reload.
            loadRegions()
        } catch (ex: Exception) {
            ex.message
            mutableRegions.value = RegionsState.Failed(toErrorState(ex))
        }
    }

    suspend fun loadRegions() {
        mutableRegions.value = RegionsState.Loading
        // A failed status lookup is not fatal: the download state falls back to an empty list and
        // region fetching still proceeds.
        val statusResult = runCatching { offlineRegionRepository.regionStatuses() }
        mutableDownloadState.value = statusResult.getOrDefault(emptyList())
        try {
            val regions = offlineRegionRepository.fetchRegions()
            mutableRegions.value = RegionsState.Loaded(regions)
        } catch (ex: Exception) {
            ex.message
            mutableRegions.value = RegionsState.Failed(toErrorState(ex))
        }
    }
}

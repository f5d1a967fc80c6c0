/*
 * Drives a settings screen by exposing offline regions, offline country packs, in-progress pack
 * downloads, errors and a sign-out flag as StateFlows for the UI to observe. Public actions launch
 * coroutines in viewModelScope, and several delegate to internal suspend versions that can be
 * awaited directly. Each pack action finishes by re-reading pack statuses from the repository, and
 * deleting a region reruns the full load. Account deletion either calls the account repository and
 * signs out only on success, or runs a caller-supplied fallback and then signs out.
 */
package com.cyvedex.app.ui.settings

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.repo.AccountRepository
import com.cyvedex.data.repo.AuthRepository
import com.cyvedex.data.repo.OfflineCountryPackSpec
import com.cyvedex.data.repo.OfflineCountryPackStatus
import com.cyvedex.data.repo.OfflineRegionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val authRepository: AuthRepository,
    private val offlineRegionRepository: OfflineRegionRepository,
    private val accountRepository: AccountRepository? = null,
) : ViewModel() {

    private val _state = MutableStateFlow<SettingsUiState>(SettingsUiState.Loading)
    val state: StateFlow<SettingsUiState> = _state

    private val _countryPacks = MutableStateFlow<List<OfflineCountryPackStatus>>(emptyList())
    val countryPacks: StateFlow<List<OfflineCountryPackStatus>> = _countryPacks

    private val _downloadingCountryPackIds = MutableStateFlow<Set<String>>(emptySet())
    val downloadingCountryPackIds: StateFlow<Set<String>> = _downloadingCountryPackIds

    private val _countryPackError = MutableStateFlow<String?>(null)
    val countryPackError: StateFlow<String?> = _countryPackError

    private val _signedOut = MutableStateFlow(false)
    val signedOut: StateFlow<Boolean> = _signedOut

    /** Surfaced when an account-delete attempt fails on the API side. */
    private val _deleteError = MutableStateFlow<UserError?>(null)
    val deleteError: StateFlow<UserError?> = _deleteError

    fun clearDeleteError() {
        _deleteError.value = null
    }

    fun clearCountryPackError() {
        _countryPackError.value = null
    }

    fun load() {
        viewModelScope.launch {
            loadInternal()
        }
    }

    internal suspend fun loadInternal() {
        _state.value = SettingsUiState.Loading
        // A failure to list pack statuses becomes an empty list, so only a failure of listRegions
        // can put the screen into Error.
        _countryPacks.value = runCatching { offlineRegionRepository.listCountryPackStatuses() }.getOrDefault(emptyList())
        try {
            val regions = offlineRegionRepository.listRegions()
            _state.value = SettingsUiState.Success(regions)
        } catch (e: Exception) {
            Log.e("SettingsViewModel", "load failed: ${e.message}", e)
            _state.value = SettingsUiState.Error(e.toUserError())
        }
    }

    fun downloadCountryPack(spec: OfflineCountryPackSpec) {
        // A repeat request is ignored while the same id is still in the set, so one spec downloads
        // at most once at a time.
        if (spec.id in _downloadingCountryPackIds.value) return
        _countryPackError.value = null
        // A new set replaces the old one so the StateFlow emits. For example, {"a"} + "b" gives
        // {"a","b"}.
        _downloadingCountryPackIds.value = _downloadingCountryPackIds.value + spec.id
        viewModelScope.launch {
            try {
                val file = offlineRegionRepository.downloadCountryPack(spec)
                // Statuses are refreshed even when no file came back, and that null result is what
                // triggers the error message below.
                _countryPacks.value = runCatching { offlineRegionRepository.listCountryPackStatuses() }.getOrDefault(emptyList())
                if (file == null) {
                    _countryPackError.value = "Could not download ${spec.name} offline pack. Please check your connection and try again."
                }
            } finally {
                // The id is removed in finally, so it also leaves the set on an exception or
                // cancellation and the pack can be requested again.
                _downloadingCountryPackIds.value = _downloadingCountryPackIds.value - spec.id
            }
        }
    }

    fun deleteCountryPack(specId: String) {
        viewModelScope.launch {
            // A failed delete is ignored, and the list is re-read either way, so the UI shows
            // whatever the repository now reports.
            runCatching { offlineRegionRepository.deleteCountryPack(specId) }
            _countryPacks.value = runCatching { offlineRegionRepository.listCountryPackStatuses() }.getOrDefault(emptyList())
        }
    }

    fun deleteRegion(regionId: Long) {
        viewModelScope.launch {
            deleteRegionInternal(regionId)
        }
    }

    /**
     * Only a failure of deleteRegion reaches this catch, because loadInternal handles its own
     * failures.
     */
    internal suspend fun deleteRegionInternal(regionId: Long) {
        try {
            offlineRegionRepository.deleteRegion(regionId)
            loadInternal() // reload the list
        } catch (e: Exception) {
            Log.e("SettingsViewModel", "deleteRegion failed: ${e.message}", e)
            _state.value = SettingsUiState.Error(e.toUserError())
        }
    }

    /**
     * Delete the account on the API server, then sign out locally.
     *
     * If the API delete fails, the error is surfaced via [deleteError] so the UI
     * can show it. The user is not signed out.
     *
     * [onFallbackWeb] is called instead of a direct API call when
     * `accountRepository == null` or dev auth is active, followed by a local sign-out.
     */
    fun deleteAccount(onFallbackWeb: () -> Unit = {}) {
        viewModelScope.launch {
            deleteAccountInternal(onFallbackWeb)
        }
    }

    internal suspend fun deleteAccountInternal(onFallbackWeb: () -> Unit = {}) {
        _deleteError.value = null // clear any previous error before starting
        // The API path is taken only when a repository was supplied and dev auth is off. If the
        // API call fails, signOut is skipped and the user stays signed in.
        if (accountRepository != null && !authRepository.isDevAuth()) {
            try {
                accountRepository.deleteAccount()
                signOut()
            } catch (e: Exception) {
                Log.w("SettingsViewModel", "deleteAccount failed: ${e.message}", e)
                _deleteError.value = e.toUserError()
            }
        } else {
            // No account repository or dev auth: use the fallback.
            onFallbackWeb()
            signOut()
        }
    }

    fun signOut() {
        authRepository.signOut()
        // Nothing in this class resets this flag to false.
        _signedOut.value = true
    }
}

/*
 * Keeps the answer from AiRepository.getAccess in a StateFlow, fetched on an IO scope. Null means
 * unknown or failed, so load fetches only then. After reset, the next load asks again.
 */
package com.cyvedex.app.ui.build.ai

import com.cyvedex.data.repo.AiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AiAccessStore(private val aiRepository: AiRepository) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _hasAccess = MutableStateFlow<Boolean?>(null)
    val hasAccess: StateFlow<Boolean?> = _hasAccess

    fun load() {
        if (_hasAccess.value != null) return
        scope.launch {
            _hasAccess.value = runCatching { aiRepository.getAccess() }.getOrNull()
        }
    }

    fun reset() {
        _hasAccess.value = null
    }
}

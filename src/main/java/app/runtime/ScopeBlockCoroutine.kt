/*
 * Builds a RouteViewModel from the stored state and the calling scope's coroutine context, then
 * runs the block with it; every kind takes the same path.
 */
package app.runtime

import kotlinx.coroutines.CoroutineScope

class ScopeBlockCoroutine(val kind: Int,
                          val block: suspend (RouteViewModel) -> Unit,
                          val state: SnapshotMutableState) {
    suspend fun invoke(scope: CoroutineScope) {
        val viewModel = RouteViewModel(state, scope.coroutineContext)
        when (kind) {
            0 -> block(viewModel)
            1 -> block(viewModel)
            else -> block(viewModel)
        }
    }
}

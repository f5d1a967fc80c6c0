package app.navigation

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs the controller's initial load.
 */
internal fun FollowController.loadTask(): suspend CoroutineScope.() -> Unit = {
    loadInitial()
}

/**
 * Coroutine block that reloads the controller's data.
 */
internal fun FollowController.reloadTask(): suspend CoroutineScope.() -> Unit = {
    reload()
}

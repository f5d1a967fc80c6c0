/*
 * Copies a route for the user, choosing the repository call by the id's prefix, and reports the
 * new id or a user error through callbacks.
 */
package com.cyvedex.app.ui.route

import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.toUserError

import java.util.concurrent.CancellationException

internal suspend fun RouteViewModel.cloneTrackAndReport(
    targetId: String,
    onCloned: (String) -> Unit,
    onError: (UserError) -> Unit,
) {
    try {
        val clonedId = when {
            // For example, "discover:abc" saves a public copy of abc and reports its trackId.
            targetId.startsWith("discover:") ->
                tracksRepository.savePublicRouteCopy(
                    targetId.removePrefix("discover:"),
                ).trackId
            targetId.startsWith("shared:") ->
                tracksRepository.saveSharedRoute(
                    targetId.removePrefix("shared:"),
                ).projectId
            else -> tracksRepository.cloneTrack(targetId).id
        }
        onCloned(clonedId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError(e.toUserError())
    }
}

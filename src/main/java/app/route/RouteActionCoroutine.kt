/*
 * Maps a numeric kind to one of six fixed snackbar texts and suspends until that snackbar is
 * dismissed.
 */
package app.route

import androidx.compose.material3.SnackbarHostState

// Shows one of the route screen's fixed snackbar messages, picked by kind.
internal class RouteActionCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val kind: Int,
) {
    suspend fun run() {
        // Kinds 0 to 4 pick specific messages; any other value, negatives included, falls through
        // to the revoke-failure text.
        when (kind) {
            0 -> snackbarHostState.showSnackbar("Failed to save route")
            1 -> snackbarHostState.showSnackbar("Failed to create share link")
            2 -> snackbarHostState.showSnackbar("Route direction reversed")
            3 -> snackbarHostState.showSnackbar("Link copied to clipboard")
            4 -> snackbarHostState.showSnackbar("Share link revoked")
            else -> snackbarHostState.showSnackbar("Failed to revoke share link")
        }
    }
}

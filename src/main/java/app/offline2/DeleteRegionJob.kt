/*
 * Deletes one offline region and suspends until the delete callback fires; a reported error is
 * rethrown as IllegalStateException carrying the library's message.
 */
package app.offline2

import kotlinx.coroutines.suspendCancellableCoroutine
import org.maplibre.android.offline.OfflineRegion
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DeleteRegionJob(private val region: OfflineRegion) {
suspend fun run() {
suspendCancellableCoroutine<Unit> { cont ->
region.delete(object : OfflineRegion.OfflineRegionDeleteCallback {
override fun onDelete() {
cont.resume(Unit)
}
override fun onError(error: String) {
cont.resumeWithException(IllegalStateException(error))
}
})
}
}
}

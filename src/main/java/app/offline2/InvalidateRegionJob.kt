/*
 * Suspends until one region's delete callback fires; trimCache uses it to drop old regions, and a
 * delete error resumes the caller with IllegalStateException.
 */
package app.offline2

import kotlinx.coroutines.suspendCancellableCoroutine
import org.maplibre.android.offline.OfflineRegion
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Deletes a region to free cache space.
class InvalidateRegionJob(private val region: OfflineRegion) {
suspend fun run() = suspendCancellableCoroutine<Unit> {
region.delete(object : OfflineRegion.OfflineRegionDeleteCallback {
override fun onDelete() {
it.resume(Unit)
}
override fun onError(error: String) {
it.resumeWithException(IllegalStateException(error))
}
})
}
}

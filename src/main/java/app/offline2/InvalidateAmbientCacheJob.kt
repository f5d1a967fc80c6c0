/*
 * Suspends until the offline manager has listed its regions and then invalidated the ambient
 * cache; invalidation is requested only after listing succeeds. An error from either step resumes
 * the caller with an IllegalStateException holding the message, so a listing failure means the
 * cache is never invalidated.
 */
package app.offline2

import kotlinx.coroutines.suspendCancellableCoroutine
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class InvalidateAmbientCacheJob(private val manager: OfflineCacheManager) {

 suspend fun run() = suspendCancellableCoroutine<Unit> { cont ->
  val manager = manager
  manager.offlineManager.value.listOfflineRegions(object :
   OfflineManager.ListOfflineRegionsCallback {
   override fun onList(regions: Array<OfflineRegion>) {
    manager.offlineManager.value.invalidateAmbientCache(object : OfflineManager.FileSourceCallback {
     override fun onSuccess() {
      cont.resume(Unit)
     }

     override fun onError(message: String) {
      cont.resumeWithException(IllegalStateException(message))
     }
    })
   }

   override fun onError(error: String) {
    cont.resumeWithException(IllegalStateException(error))
   }
  })
 }
}

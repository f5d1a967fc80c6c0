/*
 * Wraps the callback-based region listing in a suspend call that returns the regions array or
 * throws IllegalStateException with the error text. The shown callers run it on the main
 * dispatcher.
 */
package app.offline2

import kotlinx.coroutines.suspendCancellableCoroutine
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ListRegionsJob(private val manager: OfflineCacheManager) {

 suspend fun run(): Array<OfflineRegion> = suspendCancellableCoroutine {
  manager.offlineManager.value.listOfflineRegions(object :
   OfflineManager.ListOfflineRegionsCallback {
   override fun onList(regions: Array<OfflineRegion>) {
    it.resume(regions)
   }

   override fun onError(error: String) {
    it.resumeWithException(IllegalStateException(error))
   }
  })
 }
}

/*
 * Creates an offline region and suspends until its download completes, fails, hits the tile limit,
 * or the caller is cancelled. The region goes into the shared holder as soon as it exists, so
 * whoever cancels this job can still stop it. One finished flag guards the cancellation handler
 * and every callback, so the continuation resumes at most once. Each ending path detaches the
 * observer and sets the region inactive.
 */
package app.offline2

import kotlinx.coroutines.suspendCancellableCoroutine
import offlinemodel.OfflineCacheResult
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionError
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class CreateRegionJob(
private val manager: OfflineCacheManager,
private val definition: OfflineTilePyramidRegionDefinition,
private val metadata: RegionMetadata,
private val createdRegion: Ref.ObjectRef<OfflineRegion?>,
private val callback: (Int) -> Unit
) {
suspend fun run(): OfflineCacheResult = suspendCancellableCoroutine { cont ->
var lastProgress: Int? = null
// Set by whichever ending path runs first; every other path checks it and returns without acting.
var finished = false
// Stop an unfinished download when the caller is cancelled.
cont.invokeOnCancellation {
if (!finished) {
finished = true
createdRegion.element?.let { region ->
region.setObserver(null)
region.setDownloadState(OfflineRegion.STATE_INACTIVE)
}
}
}
val offlineManager = manager.offlineManager.value
val metadataBytes = RegionMetadataCodec.encodeMetadata(metadata)
offlineManager.createOfflineRegion(
definition,
metadataBytes,
object : OfflineManager.CreateOfflineRegionCallback {
override fun onCreate(region: OfflineRegion) {
createdRegion.element = region
// If cancellation came before creation, the region is still stored in the holder but its download
// is never started.
if (finished) return
region.setObserver(object : OfflineRegion.OfflineRegionObserver {
override fun onStatusChanged(status: OfflineRegionStatus) {
if (finished) return
val required = status.requiredResourceCount
// Integer percent of completed resources: 37 of 120 gives 3700 / 120 = 30; zero required resources
// reports 0.
val progress = if (required > 0) (status.completedResourceCount * 100 / required).toInt() else 0
if (progress != lastProgress) {
lastProgress = progress
callback(progress)
}
if (status.isComplete) {
finished = true
region.setObserver(null)
region.setDownloadState(OfflineRegion.STATE_INACTIVE)
// Sent on completion even if the last computed percent was already 100, so listeners may see 100
// twice.
callback(100)
cont.resume(OfflineCacheResult.Success(region.id))
}
}
override fun onError(error: OfflineRegionError) {
if (finished) return
finished = true
region.setObserver(null)
region.setDownloadState(OfflineRegion.STATE_INACTIVE)
cont.resume(OfflineCacheResult.Failure(error.message))
}
override fun mapboxTileCountLimitExceeded(limit: Long) {
if (finished) return
finished = true
region.setObserver(null)
region.setDownloadState(OfflineRegion.STATE_INACTIVE)
cont.resume(OfflineCacheResult.TooManyTiles(limit.toInt()))
}
})
region.setDownloadState(OfflineRegion.STATE_ACTIVE)
}
override fun onError(error: String) {
if (finished) return
finished = true
cont.resume(OfflineCacheResult.Failure(error))
}
}
)
}
}

/*
 * Runs region creation and download under a 15-second limit. A timeout becomes either a result for
 * a region that was already created or a failure when no region exists.
 */
package app.offline2

import kotlinx.coroutines.withTimeoutOrNull
import offlinemodel.OfflineCacheResult
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition
import kotlin.jvm.internal.Ref

class DownloadRegionJob(
private val callback: (Int) -> Unit,
private val manager: OfflineCacheManager,
private val definition: OfflineTilePyramidRegionDefinition,
private val metadata: RegionMetadata
) {
suspend fun run(): OfflineCacheResult {
// Shared with the creation job so the region it creates stays reachable here after the timeout
// cancels that job.
val createdRegion = Ref.ObjectRef<OfflineRegion?>()
val result = withTimeoutOrNull(15000L) {
CreateRegionJob(manager, definition, metadata, createdRegion, callback).run()
}
if (result != null) {
return result
}
// A region that was created before the timeout is stopped and reported as done.
val region = createdRegion.element
if (region != null) {
region.setObserver(null)
region.setDownloadState(OfflineRegion.STATE_INACTIVE)
callback(100)
return OfflineCacheResult.Success(region.id)
}
return OfflineCacheResult.Failure("Offline download timed out")
}
}

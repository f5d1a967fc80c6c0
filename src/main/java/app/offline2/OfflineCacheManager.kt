/*
 * Plans and runs offline map downloads and keeps stored regions within tile and byte limits.
 * downloadRegion turns points into a padded bounding box, picks a zoom from tile estimates, trims
 * older regions, chooses a style source and hands the definition to the download job on the main
 * dispatcher. deleteRegion and trimCache list stored regions first, then delete through
 * single-region jobs.
 */
package app.offline2

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapstyle.MapStyles
import offlinemodel.OfflineCacheResult
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition
import tilemath.estimateTiles

class OfflineCacheManager(context: Context) {
val context = context
/**
 * Created on first use, so the offline manager is fetched only when a job needs it.
 */
val offlineManager = lazy { OfflineManager.getInstance(this.context) }
suspend fun downloadRegion(
regionKey: String,
regionName: String,
coordinates: ArrayList<List<Double>>,
styleUrl: String,
progressCallback: (Int) -> Unit
): OfflineCacheResult {
if (coordinates.isEmpty()) {
throw IllegalArgumentException("coordinates must not be empty")
}
var minLat = Double.POSITIVE_INFINITY
var minLng = Double.POSITIVE_INFINITY
var maxLat = Double.NEGATIVE_INFINITY
var maxLng = Double.NEGATIVE_INFINITY
// Each point is [longitude, latitude].
for (point in coordinates) {
val lng = point[0]
val lat = point[1]
minLat = Math.min(minLat, lat)
minLng = Math.min(minLng, lng)
maxLat = Math.max(maxLat, lat)
maxLng = Math.max(maxLng, lng)
}
// A point containing NaN leaves the bounds NaN, and these checks then fail with
// IllegalArgumentException.
require(minLat <= maxLat) { "minLat must be <= maxLat" }
require(minLng <= maxLng) { "minLng must be <= maxLng" }
// Pad the box by about 2 km on each side, clamped to the Web Mercator range.
val kmPerDegreeLng = Math.cos(Math.toRadians((minLat + maxLat) / 2.0)) * 111.31944444444444
// At latitude 60° a degree of longitude spans about 55.66 km, so the padding is about 0.0359°;
// near the poles the latitude padding is used instead to avoid dividing by almost zero.
val lngPadding = if (kmPerDegreeLng > 0.001) 2.0 / kmPerDegreeLng else 0.017966313162819714
val boundingBox = BoundingBox(
Math.max(minLat - 0.017966313162819714, -85.05112877980659),
Math.max(minLng - lngPadding, -180.0),
Math.min(maxLat + 0.017966313162819714, 85.05112877980659),
Math.min(maxLng + lngPadding, 180.0)
)
// Prefer the highest zoom with at most 300 tiles, then the highest zoom within the limit.
var selected: Pair<Int, TileEstimate>? = null
for (zoom in 14 downTo 11) {
val estimate = estimateTiles(boundingBox, zoom)
if (estimate.count <= 300) {
selected = zoom to estimate
break
}
}
if (selected == null) {
for (zoom in 14 downTo 11) {
val estimate = estimateTiles(boundingBox, zoom)
if (estimate.withinLimit) {
selected = zoom to estimate
break
}
}
}
// If neither pass chose a zoom, zoom 11 is used, and since its estimate already failed the limit
// check it is rejected below as too many tiles.
val (maxZoom, estimate) = selected ?: (11 to estimateTiles(boundingBox, 11))
val tileCount = estimate.count
if (!estimate.withinLimit) {
return OfflineCacheResult.TooManyTiles(tileCount)
}
try {
trimCache(tileCount)
} catch (e: CancellationException) {
throw e
} catch (e: Exception) {
// Trimming is best effort; the download goes on.
}
val bounds = LatLngBounds.Builder()
.includes(listOf(LatLng(boundingBox.south, boundingBox.west), LatLng(boundingBox.north, boundingBox.east)))
.build()
val stylePath = "styles/${MapStyles.current.id}.json"
val hasBundledStyle = runCatching {
context.assets.open(stylePath).close()
true
}.getOrDefault(false)
// The bundled file for the current style wins; otherwise a URL that is not http or https falls
// back to the bundled osm style.
val mapStyle = if (hasBundledStyle) {
"asset://$stylePath"
} else if (!styleUrl.startsWith("http://") && !styleUrl.startsWith("https://")) {
"asset://styles/osm.json"
} else {
styleUrl
}
val definition = OfflineTilePyramidRegionDefinition(
mapStyle,
bounds,
8.0,
maxZoom.toDouble(),
Math.min(context.resources.displayMetrics.density, 2.0f).coerceAtLeast(1.0f),
false
)
val metadata = RegionMetadata(regionKey, regionName, System.currentTimeMillis(), tileCount, null)
return withContext(Dispatchers.Main.immediate) {
DownloadRegionJob(progressCallback, this@OfflineCacheManager, definition, metadata).run()
}
}
suspend fun deleteRegion(regionId: Long) {
val regions = withContext(Dispatchers.Main.immediate) { ListRegionsJob(this@OfflineCacheManager).run() }
// An unknown id throws IllegalArgumentException before anything is deleted.
val region = regions.firstOrNull { it.id == regionId } ?: throw IllegalArgumentException("Region not found")
withContext(Dispatchers.Main.immediate) { DeleteRegionJob(region).run() }
}
suspend fun trimCache(incomingTileCount: Int) {
val regions = withContext(Dispatchers.Main.immediate) { ListRegionsJob(this@OfflineCacheManager).run() }
// Regions with a blank key are never counted or deleted; the rest are ordered oldest first, and a
// missing size counts as zero bytes.
val entries = regions
.map { it to RegionMetadataCodec.decodeRegionInfo(it.id, it.metadata) }
.filter { it.second.regionKey.isNotBlank() }
.sortedBy { it.second.createdAt }
var totalTiles = entries.sumOf { it.second.tileCount }
var totalBytes = entries.sumOf { it.second.sizeBytes ?: 0L }
// Delete regions in order until the tile count and size fit the limits.
for ((region, info) in entries) {
// Example with bytes under the limit: 9800 stored tiles plus 300 incoming exceed 10000, so the
// oldest 500-tile region is deleted; 9300 plus 300 then fits and the loop returns.
if (totalTiles + incomingTileCount <= 10000L && totalBytes <= 524288000L) {
return
}
try {
withContext(Dispatchers.Main.immediate) { InvalidateRegionJob(region).run() }
// Totals drop only after a successful delete, so a region that failed to delete keeps counting
// against the limits.
totalTiles -= info.tileCount
totalBytes -= info.sizeBytes ?: 0L
} catch (e: CancellationException) {
throw e
} catch (e: Exception) {
// A region that fails to delete is skipped.
}
}
}
}

package com.cyvedex.data.offline

import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.repo.offlineRouterJson
import java.io.File
import kotlinx.serialization.builtins.ListSerializer

/**
 * Offline routing and POI lookup on a downloaded `.pack` file. The app's native router is used when
 * its library loads; otherwise the pack is read by [PackBinaryReader].
 */
object NativeRouterBridge {

    @JvmStatic
    val loaded: Boolean = runCatching { System.loadLibrary("cyvedex_router") }.isSuccess

    @JvmStatic
    external fun routeOfflineJson(nodeFilePath: String, waypointsJson: String, profile: String): String?

    /**
     * Returns route JSON ([RoutingResponseDto]) for the waypoints JSON, or null when no route can be
     * produced. A blank or failing native result falls back to routing on the pack file.
     */
    fun tryRouteOffline(nodeFilePath: String, waypointsJson: String, profile: String): String? {
        if (loaded) {
            runCatching { routeOfflineJson(nodeFilePath, waypointsJson, profile) }.getOrNull()
                ?.takeIf { it.isNotBlank() }
                ?.let { return it }
        }
        return runCatching {
            val waypoints = offlineRouterJson.decodeFromString(ListSerializer(WaypointDto.serializer()), waypointsJson)
            val route = PackBinaryReader.routeInPack(File(nodeFilePath), waypoints, profile) ?: return null
            offlineRouterJson.encodeToString(RoutingResponseDto.serializer(), route)
        }.getOrNull()
    }

    /** POIs of the comma-separated categories inside the bbox, read from the pack file. */
    fun tryQueryPoisOffline(
        nodeFilePath: String,
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
        categoriesCsv: String,
        limit: Int,
    ): List<Poi> = PackBinaryReader.queryPoisInBbox(
        packFile = File(nodeFilePath),
        minLng = minLng,
        minLat = minLat,
        maxLng = maxLng,
        maxLat = maxLat,
        categories = categoriesCsv.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet(),
        limit = limit,
    )
}

@file:JvmName("OfflineRegionRepositoryKt")

package com.cyvedex.data.repo

internal const val ALL_OSM_CATEGORIES_CSV =
    "water,beach,food,restaurant,shop,fuel,lodging,camping,shelter,toilets,picnic,nature,viewpoint,peak,monument,ruins,bike,transit"
/**
 * Average bytes per map tile, used by toRegionInfos to estimate a region's size.
 */
internal const val AVG_TILE_BYTES = 25000L
internal const val DEFAULT_SUBPACK_BUFFER_KM = 4.0
internal const val OFFLINE_DIR = "offline_routes"
internal const val OFFLINE_PACKS_DIR = "offline_packs"
internal const val SUBPACK_BBOX_MARGIN_DEG = 0.04
/**
 * 90 seconds.
 */
internal const val SUBPACK_REQUEST_TIMEOUT_MS = 90000L

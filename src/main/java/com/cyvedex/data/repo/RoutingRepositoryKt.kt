package com.cyvedex.data.repo

import kotlinx.serialization.json.Json

/** Разбор данных офлайн-движка: неизвестные ключи игнорируются, null не пишутся явно. */
internal val offlineRouterJson = Json {
    ignoreUnknownKeys = true
    // Null properties are omitted when encoding; absent nullable fields decode as null.
    explicitNulls = false
}

internal const val CONNECTOR_CUE_THRESHOLD_METERS = 300.0

internal const val MAX_SNAP_DISTANCE_KM = 25.0

internal const val MIN_WAYPOINT_TURN_DEG = 28.0

internal const val ENDPOINT_TOLERANCE_METERS = 10.0

internal const val STEPS_PER_LEG = 10

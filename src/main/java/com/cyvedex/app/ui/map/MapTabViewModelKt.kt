package com.cyvedex.app.ui.map

internal const val DISCOVER_ROUTES_LIMIT = 30

/** Центр карты по умолчанию. */
internal const val DEFAULT_CENTER_LAT = 53.9
/**
 * With the 0.16° bbox delta, the default box spans 27.40–27.72 longitude.
 */
internal const val DEFAULT_CENTER_LNG = 27.5600

/** Смещение границ bbox от центра в градусах для OSM-запроса. */
private const val OSM_BBOX_DELTA_DEG = 0.16

/** Если камера сдвинулась дальше — подгружаем POI для новой области. */
internal const val CAMERA_MOVE_REFRESH_THRESHOLD_DEG = 0.015

package com.cyvedex.app.ui.build.ai

import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.data.api.dto.AiRouteEditWaypointDto
import com.cyvedex.data.api.dto.WaypointDto

const val AI_WAYPOINT_MAX = 100

/** Запасной центр карты (Минск). */
private val MAP_CENTER_FALLBACK = GeoPoint(lng = 27.56, lat = 53.90)

/** Поэлементное равенство waypoint-снимка редактора и живого списка вейпоинтов: сравниваются
 *  только `lng`/`lat`. */
fun sameWaypoints(current: List<WaypointDto>, snapshot: List<AiRouteEditWaypointDto>): Boolean =
    current.size == snapshot.size &&
        current.zip(snapshot).all { (dto, snap) -> dto.lng == snap.lng && dto.lat == snap.lat }

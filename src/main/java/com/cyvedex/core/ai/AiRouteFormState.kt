package com.cyvedex.core.ai

import com.cyvedex.core.geo.GeoPoint

/** Выбор формы в карточке ИИ: тип обхода, длина, интересы, точки старта и финиша. */
data class AiRouteFormState(
    val routeType: String = "loop",
    val distanceKm: Int = 50,
    val interests: List<String> = listOf("sights"),
    /** Свободное текстовое описание маршрута. */
    val freeText: String = "",
    /** Точка старта. */
    val startPoint: GeoPoint? = null,
    /** Точка финиша. */
    val finishPoint: GeoPoint? = null,
)

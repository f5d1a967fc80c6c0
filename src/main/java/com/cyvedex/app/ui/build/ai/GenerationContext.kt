package com.cyvedex.app.ui.build.ai

import com.cyvedex.core.geo.GeoPoint

/**
 * Снимок контекста на момент генерации: точка Старта, точка Финиша, центр карты и seed превью.
 */
data class GenerationContext(
    val startPoint: GeoPoint?,
    val finishPoint: GeoPoint?,
    val mapCenter: GeoPoint,
    val previewSeed: Int,
)

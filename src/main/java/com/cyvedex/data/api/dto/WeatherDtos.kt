package com.cyvedex.data.api.dto

/** Проверяет, задан ли цвет сегмента одним из ветровых значений. */
fun RouteForecastSegmentDto.isWindSegmentColor(): Boolean =
    color in setOf("tailwind", "headwind", "crosswind", "calm")

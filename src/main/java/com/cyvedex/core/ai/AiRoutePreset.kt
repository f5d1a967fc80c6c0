package com.cyvedex.core.ai

/** Шаблон из генератора ИИ: подставляет в [AiRouteFormState] типичные параметры обхода. */
data class AiRoutePreset(
    val id: String,
    val label: String,
    /** Код активности пресета. */
    val activity: String? = null,
    val form: AiRouteFormState,
)

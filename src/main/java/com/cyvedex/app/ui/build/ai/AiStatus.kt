package com.cyvedex.app.ui.build.ai

/** Фаза AI-планировщика. */
enum class AiStatus {
    /** Ожидание. */
    Idle,
    /** Запрос в полёте. */
    Thinking,
    /** Применение результата. */
    Applying,
}

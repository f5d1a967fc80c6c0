package com.cyvedex.data.repo

/**
 * Причина, по которой не удалось получить актуальные данные о треках.
 */
enum class TracksFailureCause {
    /** Нет связи. */
    OFFLINE,

    /** Сессия истекла. */
    AUTH_EXPIRED,

    /** Ошибка сервера. */
    SERVER_ERROR,
}

package com.cyvedex.app.ui.weather

/** Why a forecast request failed. */
enum class WeatherErrorKind {
    /**
     * Reordering entries changes their ordinal values and natural ordering.
     */
    HORIZON,
    DISABLED,
    RATE_LIMITED,
    SERVER,
    NETWORK,
}

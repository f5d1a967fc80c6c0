/*
 * Marks whether a forecast request is idle, loading or has failed.
 */
package com.cyvedex.app.ui.weather

enum class WeatherStatus { IDLE, LOADING, ERROR }

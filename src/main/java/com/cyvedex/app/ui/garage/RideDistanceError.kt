/*
 * Names the three reasons a ride distance can be rejected.
 */
package com.cyvedex.app.ui.garage

enum class RideDistanceError { INVALID, TOO_LONG, ABNORMAL }

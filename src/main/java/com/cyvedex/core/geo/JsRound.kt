package com.cyvedex.core.geo

import kotlin.math.floor

/**
 * ECMAScript-style `Math.round`: round half toward +Infinity.
 */
fun jsRound(value: Double): Double = floor(0.5 + value)

package com.cyvedex.core.geo

import kotlin.math.floor

/**
 * ECMAScript-style `Math.round`: round half toward +Infinity.
 */
fun Double.jsRound(): Double = floor(0.5 + this)

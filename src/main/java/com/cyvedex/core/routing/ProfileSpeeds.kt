/*
 * Per-profile speed in km/h and minutes added per 100 m climbed.
 */
package com.cyvedex.core.routing

data class ProfileSpeeds(val baseKmh: Int, val penaltyMinPer100m: Int)

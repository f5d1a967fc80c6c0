/*
 * Generic holder pairing a primary and a secondary value of one type.
 */
package com.cyvedex.core.geo

data class UpcomingCues<T>(val primary: T, val secondary: T)

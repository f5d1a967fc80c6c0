package com.cyvedex.core.ai

/**
 * AI-parsed local edit: shorten a route by a distance delta, to a target length
 * or by a fraction of its length.
 */
sealed interface LocalRouteShortenSpec {
    /**
     * Every variant carries this flag, so callers can read it without matching on the subtype.
     */
    val openRing: Boolean
    data class DeltaKm(val reduceByKm: Double, override val openRing: Boolean = false) : LocalRouteShortenSpec
    data class TargetKm(val targetKm: Double, override val openRing: Boolean = false) : LocalRouteShortenSpec
    data class Fraction(val ratio: Double, override val openRing: Boolean = false) : LocalRouteShortenSpec
}

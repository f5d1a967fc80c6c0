/*
 * Deterministic seeded generator returning doubles in [0, 1). Each next() advances the Int state,
 * which wraps on overflow, then mixes it.
 */
package com.cyvedex.core.geo

// ─── Seeded PRNG (mulberry32), deterministic ───

internal class Mulberry32(seed: Int) {
    private var state: Int = seed

    fun next(): Double {
        var t = state + 0x6D2B79F5
        state = t
        t = (t xor (t ushr 15)) * (t or 1)
        t = t xor (t + ((t xor (t ushr 7)) * (t or 0x3d)))
        val u = ((t xor (t ushr 14)).toLong() and 0xFFFF_FFFFL)
        return u.toDouble() / 4294967296.0
    }
}

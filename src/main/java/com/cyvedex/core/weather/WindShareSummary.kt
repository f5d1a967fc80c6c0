/*
 * Groups three distances in kilometres, split into headwind, tailwind and crosswind shares.
 */
package com.cyvedex.core.weather

data class WindShareSummary(
    val headwindKm: Double,
    val tailwindKm: Double,
    val crosswindKm: Double,
)

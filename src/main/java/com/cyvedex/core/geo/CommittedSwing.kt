package com.cyvedex.core.geo

/** Elevation swing in meters, upward and downward. */
internal data class CommittedSwing(
    val upM: Double,
    val downM: Double,
)

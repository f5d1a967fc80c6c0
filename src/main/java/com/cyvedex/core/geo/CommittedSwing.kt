package com.cyvedex.core.geo

/** Elevation swing in meters, upward and downward. */
private data class CommittedSwing(
    val upM: Double,
    val downM: Double,
)

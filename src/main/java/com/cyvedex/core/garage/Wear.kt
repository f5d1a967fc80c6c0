package com.cyvedex.core.garage

private const val WARNING_THRESHOLD = 75.0
private const val CRITICAL_THRESHOLD = 90.0
private const val PERCENT = 100.0

/** Map a 0–100+ wear percentage to [WearStatus] (warning at 75%, critical at 90%). */
fun wearStatus(percent: Double): WearStatus = when {
    // Both checks use >=, so CRITICAL must be tested first. For example, 95% is CRITICAL, not
    // WARNING.
    percent >= CRITICAL_THRESHOLD -> WearStatus.CRITICAL
    percent >= WARNING_THRESHOLD -> WearStatus.WARNING
    else -> WearStatus.OK
}

/**
 * Wear percentage for the more-worn of the distance and time axes — whichever
 * is closer to (or past) its limit wins. A lifespan of `0` means that axis has
 * no limit and contributes nothing (0%).
 */
fun computeWearPercent(
    currentLifespanKm: Double,
    maxLifespanKm: Double,
    currentLifespanHours: Double,
    maxLifespanHours: Double,
): Double {
    val kmPercent = ratioPercent(currentLifespanKm, maxLifespanKm)
    val hoursPercent = ratioPercent(currentLifespanHours, maxLifespanHours)
    // Example: 600 of 1000 km (60%) and 45 of 50 h (90%) gives 90.
    return maxOf(kmPercent, hoursPercent)
}

/**
 * True when any configured service interval has been reached on either axis.
 * An interval of `0` means "no interval on this axis" and never triggers.
 */
fun isServiceDue(
    currentServiceKm: Double,
    serviceIntervalKm: Double,
    currentServiceHours: Double,
    serviceIntervalHours: Double,
): Boolean {
    // The interval > 0 guard matters: with a 0 interval, any non-negative count would compare as
    // due.
    val kmDue = serviceIntervalKm > 0 && currentServiceKm >= serviceIntervalKm
    val hoursDue = serviceIntervalHours > 0 && currentServiceHours >= serviceIntervalHours
    return kmDue || hoursDue
}

/**
 * A zero or negative max gives 0 instead of dividing by it, which would give Infinity or NaN.
 */
private fun ratioPercent(current: Double, max: Double): Double =
    if (max > 0) (current / max) * PERCENT else 0.0

/**
 * "Now" gear health. Prefer the server's [serverWearPercent]; fall back to the
 * local axis-max estimate only when it's absent.
 */
fun wearPercentOrLocal(
    serverWearPercent: Double?,
    currentLifespanKm: Double,
    maxLifespanKm: Double,
    currentLifespanHours: Double,
    maxLifespanHours: Double,
): Double = serverWearPercent
    ?: computeWearPercent(currentLifespanKm, maxLifespanKm, currentLifespanHours, maxLifespanHours)

/**
 * "Service due" flag. Prefer the server's verdict; fall back to the local
 * per-axis threshold compare when it's absent (same fallback as
 * [wearPercentOrLocal]).
 */
fun serviceDueOrLocal(
    serverServiceDue: Boolean?,
    currentServiceKm: Double,
    serviceIntervalKm: Double,
    currentServiceHours: Double,
    serviceIntervalHours: Double,
): Boolean = serverServiceDue
    ?: isServiceDue(currentServiceKm, serviceIntervalKm, currentServiceHours, serviceIntervalHours)

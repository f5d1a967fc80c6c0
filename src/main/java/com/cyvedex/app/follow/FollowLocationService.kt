package com.cyvedex.app.follow

private const val FOLLOW_NOTIFICATION_ID = 1
private const val UPDATE_INTERVAL_MS = 1000L
/**
 * Equal to UPDATE_INTERVAL_MS, so fixes never arrive faster than once per second.
 */
private const val FASTEST_UPDATE_INTERVAL_MS = 1000L
/** Max wait before batched GPS delivery when the screen is on. */
private const val BATCH_MAX_DELAY_SCREEN_ON_MS = 1_000L
/** Max wait before batched GPS delivery when the screen is off. */
private const val BATCH_MAX_DELAY_SCREEN_OFF_MS = 15_000L
/** Renewal interval for the wake lock (5 min). */
private const val WAKE_LOCK_RENEWAL_INTERVAL_MS = 5 * 60 * 1000L
/** Wake lock timeout (10 min). */
private const val WAKE_LOCK_TIMEOUT_MS = 10 * 60 * 1000L
/** Distance to the next turn, in meters, used as the turn-approach threshold. */
private const val TURN_APPROACH_THRESHOLD_METERS = 250
/** Max wait before batched GPS delivery while the device is stationary. */
const val BATCH_MAX_DELAY_STATIONARY_MS = 5_000L
/** Speed below which the device is considered stationary (m/s). */
const val STATIONARY_SPEED_MPS = 0.5f
/** Time threshold (60 s) used for stationary detection. */
const val STATIONARY_THRESHOLD_MS = 60_000L

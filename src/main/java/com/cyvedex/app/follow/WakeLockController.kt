package com.cyvedex.app.follow

interface WakeLockController {
    /**
     * WakeOnTurnHelper also schedules its own release after timeoutMs.
     */
    fun acquire(timeoutMs: Long)

    fun release()

    fun isHeld(): Boolean
}

/*
 * Stores a single bike id in app-private shared preferences so it survives restarts; reads return
 * null until the first write.
 */
package com.cyvedex.app.ui.garage

import android.content.Context
import android.content.SharedPreferences

/**
 * Remembers the last bike a ride was logged to, between sessions.
 */
class RideLogStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getLastBikeId(): String? = prefs.getString(KEY_LAST_BIKE_ID, null)

    fun setLastBikeId(bikeId: String) {
        // apply() saves in the background and reports no result or failure.
        prefs.edit().putString(KEY_LAST_BIKE_ID, bikeId).apply()
    }

    private companion object {
        const val PREFS_NAME = "cyvedex_ride_log"
        const val KEY_LAST_BIKE_ID = "last_bike_id"
    }
}

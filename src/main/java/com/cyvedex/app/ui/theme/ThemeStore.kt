package com.cyvedex.app.ui.theme

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * SharedPreferences-backed [ThemePreference] store. The flow seeds from disk
 * on construction and updates synchronously on every [set] call (apply() runs
 * async but the in-memory value flips immediately, so the UI doesn't lag
 * behind a tap).
 */
class ThemeStore(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * load() reads prefs, so prefs must be declared above; property initializers run in order.
     */
    private val _preference = MutableStateFlow(load())

    val preference: StateFlow<ThemePreference> = _preference

    fun set(preference: ThemePreference) {
        // apply() writes to disk asynchronously and gives no failure result; the in-memory value
        // below is updated regardless.
        prefs.edit()
            .putString(
                KEY_MODE,
                when (preference) {
                    ThemePreference.DAY -> VALUE_DAY
                    ThemePreference.NIGHT -> VALUE_NIGHT
                    ThemePreference.AUTO -> VALUE_AUTO
                },
            )
            .apply()
        // StateFlow drops equal values, so setting the current preference again emits nothing.
        _preference.value = preference
    }

    private fun load(): ThemePreference = when (prefs.getString(KEY_MODE, null)) {
        VALUE_DAY -> ThemePreference.DAY
        VALUE_AUTO -> ThemePreference.AUTO
        // Default night. NIGHT also covers a first launch and any
        // unrecognised value.
        VALUE_NIGHT, null -> ThemePreference.NIGHT
        else -> ThemePreference.NIGHT
    }

    private companion object {
        /**
         * These strings are the on-disk format; renaming any of them makes previously stored
         * choices load as NIGHT.
         */
        const val PREFS_NAME = "cyvedex_theme"
        const val KEY_MODE = "mode"
        const val VALUE_DAY = "day"
        const val VALUE_NIGHT = "night"
        const val VALUE_AUTO = "auto"
    }
}

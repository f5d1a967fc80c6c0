/*
 * Keeps the current routing profile in a StateFlow and writes it to SharedPreferences only when it
 * is not direct and isBikeProfile() holds. On construction, a stored direct or pedestrian value is
 * replaced by normalizeRoutingProfile(null).
 */
package com.cyvedex.app.ui.build

import android.content.Context
import android.content.SharedPreferences

import com.cyvedex.core.routing.PEDESTRIAN_PROFILE_IDS
import com.cyvedex.core.routing.isBikeProfile
import com.cyvedex.core.routing.normalizeRoutingProfile

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Хранит последний выбранный велосипедный профиль маршрутизации.
 * Профиль `direct` и пешеходные профили не сохраняются и при загрузке заменяются профилем по умолчанию.
 */
class RoutingProfileStore(
    private val prefs: SharedPreferences,
) {
    /**
     * load() runs while the object is constructed, so the flow starts from the persisted value
     * before any set call.
     */
    private val _profile = MutableStateFlow(load())
    val profile: StateFlow<String> = _profile

    constructor(context: Context) : this(
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE),
    )

    fun set(profile: String) {
        val normalized = normalizeRoutingProfile(profile)
        // Other profiles still reach the flow below, but the last saved bike profile stays in
        // prefs.
        if (normalized != DIRECT_PROFILE && normalized.isBikeProfile()) {
            prefs.edit().putString(KEY_PROFILE, normalized).apply()
        }
        _profile.value = normalized
    }

    private fun load(): String {
        val stored = prefs.getString(KEY_PROFILE, null)
        // A missing key yields null, which normalizeRoutingProfile also receives.
        return if (stored == DIRECT_PROFILE || stored in PEDESTRIAN_PROFILE_IDS) {
            normalizeRoutingProfile(null)
        } else {
            normalizeRoutingProfile(stored)
        }
    }

    private companion object {
        const val PREFS_NAME = "cyvedex_routing_profile"
        const val KEY_PROFILE = "last_routing_profile"
        const val DIRECT_PROFILE = "direct"
    }
}

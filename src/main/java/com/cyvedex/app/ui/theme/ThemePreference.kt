package com.cyvedex.app.ui.theme

/**
 * User-facing theme preference.
 *
 *   - [DAY]   always light
 *   - [NIGHT] always dark
 *   - [AUTO]  follow the system dark mode
 *
 * [ThemeStore] persists the choice and falls back to [NIGHT] when nothing
 * has been stored yet.
 */
enum class ThemePreference { DAY, NIGHT, AUTO }

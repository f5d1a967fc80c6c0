/*
 * Lists the five content filters the Library screen can switch between.
 */
package com.cyvedex.app.ui.library

enum class LibraryFilterMode { ALL, COMMUNITY, FAVORITES, OFFLINE, TRASH }

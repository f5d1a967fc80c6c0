package com.cyvedex.app.ui.library

/**
 * Single-slot handoff of a pending [LibraryFilterMode] to the Library screen.
 * @Volatile makes a write from one thread visible to the reading thread.
 */
object LibraryFilterStore {
    /**
     * Null means nothing pending; a newer write replaces an unread one.
     */
    @Volatile
    var pendingMode: LibraryFilterMode? = null
}

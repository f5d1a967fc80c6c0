/*
 * Syncs a bubble's repository and refreshes the favorites source it provides.
 */
package app.coroutines

object DelayedTaskA {

    suspend fun syncRepository(bubble: Bubble) = bubble.repository.sync()

    suspend fun refreshFavorites(bubble: Bubble) {
        val favorites = bubble.favoriteSource()
        favorites.refresh()
    }
}

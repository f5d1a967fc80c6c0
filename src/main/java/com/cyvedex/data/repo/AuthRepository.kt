package com.cyvedex.data.repo

import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    /**
     * A StateFlow, so new collectors get the current sign-in state at once.
     */
    val isSignedIn: StateFlow<Boolean>

    fun isDevAuth(): Boolean

    fun getCurrentUserEmail(): String?

    fun getCurrentDisplayName(): String?

    suspend fun signInWithGoogle(idToken: String): Result<Unit>

    suspend fun getIdToken(forceRefresh: Boolean = false): String?

    /** The token without forcing a refresh, as the API client's token provider needs it. */
    suspend fun getCachedIdToken(): String? = getIdToken(forceRefresh = false)

    fun signOut()

}

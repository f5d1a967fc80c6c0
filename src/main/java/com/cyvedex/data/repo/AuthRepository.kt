package com.cyvedex.data.repo

import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    /**
     * A StateFlow, so new collectors get the current sign-in state at once.
     */
    val isSignedIn: StateFlow<Boolean>

    val isDevAuth: Boolean

    val currentUserEmail: String?

    val currentDisplayName: String?

    suspend fun signInWithGoogle(idToken: String): Result<Unit>

    suspend fun getIdToken(): String?

    fun signOut()

}

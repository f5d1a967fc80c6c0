/*
 * Implements AuthRepository around one fixed token, with signed-in state held in a single
 * StateFlow. Sign-in sets that state, sign-out clears it, and the email and name getters return
 * fixed values only while it is true.
 */
package com.cyvedex.data.repo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DevAuthRepository(
    private val devAuthToken: String,
) : AuthRepository {

    /**
     * Starts signed in only when the token contains non-whitespace text.
     */
    private val _isSignedIn = MutableStateFlow(devAuthToken.isNotBlank())
    override val isSignedIn: StateFlow<Boolean> = _isSignedIn.asStateFlow()
    private val isDevAuth: Boolean = true

    override fun isDevAuth(): Boolean = isDevAuth
    override fun getCurrentUserEmail(): String? = if (_isSignedIn.value) "developer@local" else null
    override fun getCurrentDisplayName(): String? = if (_isSignedIn.value) "Dev User" else null

    /**
     * The idToken is ignored, and sign-in always succeeds.
     */
    override suspend fun signInWithGoogle(idToken: String): Result<Unit> {
        _isSignedIn.value = true
        return Result.success(Unit)
    }

    override fun signOut() {
        _isSignedIn.value = false
    }

    /**
     * Returns the same token whatever forceRefresh is, or null when the token is blank.
     */
    override suspend fun getIdToken(forceRefresh: Boolean): String? = devAuthToken.ifBlank { null }
}

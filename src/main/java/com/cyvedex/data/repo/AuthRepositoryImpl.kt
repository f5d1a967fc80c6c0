/*
 * Tracks sign-in from two sources: a Firebase user, and a developer token kept in shared
 * preferences when a context is supplied. isSignedIn is true while either source is present. The
 * Firebase auth-state listener recomputes it, and the sign-in and sign-out methods set it
 * directly. When a developer token is present, getIdToken returns it instead of a Firebase ID
 * token.
 */
package com.cyvedex.data.repo

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

class AuthRepositoryImpl(
    private val firebaseAuth: FirebaseAuth,
    private val devAuthToken: String,
    context: Context? = null,
) : AuthRepository {

    private val prefs: SharedPreferences? =
        context?.getSharedPreferences("cyvedex_auth", Context.MODE_PRIVATE)

    /**
     * A stored blank value counts as absent, so devToken is either null or non-blank.
     */
    private var devToken: String? = prefs?.getString("dev_token", null)?.takeIf { it.isNotBlank() }

    private val _isSignedIn = MutableStateFlow(
        firebaseAuth.currentUser != null || devToken != null,
    )
    override val isSignedIn: StateFlow<Boolean> = _isSignedIn.asStateFlow()

    init {
        // The developer token is included here so that a Firebase state change with no user does
        // not mark a developer session as signed out.
        firebaseAuth.addAuthStateListener { auth ->
            _isSignedIn.value = auth.currentUser != null || devToken != null
        }
    }

    override fun isDevAuth(): Boolean = devToken != null

    override fun getCurrentUserEmail(): String? {
        val user = firebaseAuth.currentUser
        // The placeholder is used whenever the Firebase user or its email is null while a
        // developer token is set.
        return user?.email ?: if (devToken != null) "developer@local" else null
    }

    override fun getCurrentDisplayName(): String? {
        val user = firebaseAuth.currentUser
        return user?.displayName ?: if (devToken != null) "Dev User" else null
    }

    override suspend fun signInWithGoogle(idToken: String): Result<Unit> {
        // A blank ID token signs in with the configured developer token, if any.
        if (idToken.isBlank()) {
            return if (devAuthToken.isNotBlank()) {
                devToken = devAuthToken
                prefs?.edit()?.putString("dev_token", devAuthToken)?.apply()
                _isSignedIn.value = true
                Result.success(Unit)
            } else {
                Result.failure(IllegalArgumentException("ID token cannot be blank"))
            }
        }
        return try {
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            firebaseAuth.signInWithCredential(credential).await()
            // Clearing the developer token makes getIdToken return the Firebase token from now on.
            devToken = null
            prefs?.edit()?.remove("dev_token")?.apply()
            _isSignedIn.value = true
            Result.success(Unit)
        } catch (e: Exception) {
            // Errors from credential creation or from the awaited sign-in are returned as failures
            // instead of being thrown.
            Result.failure(e)
        }
    }

    override fun signOut() {
        devToken = null
        prefs?.edit()?.remove("dev_token")?.apply()
        firebaseAuth.signOut()
        _isSignedIn.value = false
    }

    override suspend fun getIdToken(forceRefresh: Boolean): String? {
        devToken?.let { return it }
        // Returns null when there is no user, or when fetching the token fails.
        return runCatching {
            firebaseAuth.currentUser?.getIdToken(forceRefresh)?.await()?.token
        }.getOrNull()
    }
}

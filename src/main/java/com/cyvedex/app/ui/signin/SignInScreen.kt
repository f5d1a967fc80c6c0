/*
 * Shows the sign-in screen and runs sign-in, turning each outcome into either the onSignedIn
 * callback or an on-screen error message. A tap launches a coroutine that sets the loading flag,
 * clears the previous error, awaits a Result from signInWithGoogle or directly from
 * AuthRepository, then clears the flag. The Google path asks Credential Manager for a Google ID
 * token, using findActivity to supply an Activity context, and hands that token to AuthRepository.
 * Credential errors are sorted into SignInFailure cases, which signInFailureText maps to string
 * resources.
 */
package com.cyvedex.app.ui.signin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.cyvedex.app.BuildConfig
import com.cyvedex.app.R
import com.cyvedex.app.ui.components.userErrorText
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.repo.AuthRepository
import kotlinx.coroutines.launch

/** The first screen for an unauthenticated user: a Google sign-in button, plus a dev sign-in button. */
@Composable
fun SignInScreen(
    authRepository: AuthRepository,
    onSignedIn: () -> Unit,
) {
    // Coroutines launched from this scope are cancelled when the screen leaves composition, so an
    // in-flight sign-in stops with it.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    var isLoading by remember { mutableStateOf(false) }
    // Null means no message is shown; each new attempt resets it to null before awaiting its
    // result.
    var error by remember { mutableStateOf<SignInFailure?>(null) }

    // The dev button below is drawn only when this flag is true.
    val devSignInAvailable = "dev-token".isNotBlank()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = stringResource(R.string.signin_subtitle),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(bottom = 32.dp),
        )

        error?.let {
            Text(
                text = signInFailureText(it),
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(bottom = 12.dp),
            )
        }

        if (devSignInAvailable) {
            TextButton(
                onClick = {
                    scope.launch {
                        isLoading = true
                        // Clearing here hides the message from the previous attempt while the new
                        // one runs.
                        error = null
                        // This path skips Credential Manager entirely and passes an empty token
                        // straight to the repository.
                        val result = authRepository.signInWithGoogle("")
                        // The flag is cleared before either callback runs, so it is reset on
                        // success as well as failure.
                        isLoading = false
                        result.onSuccess { onSignedIn() }
                        // Every failure here is wrapped as Other, so the Cancelled, NoAccount and
                        // Unavailable messages never appear from this button.
                        result.onFailure { error = SignInFailure.Other(it.toUserError()) }
                    }
                },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.tertiary,
                ),
                modifier = Modifier.padding(bottom = 12.dp),
            ) {
                Text(stringResource(R.string.signin_dev_build_prefix, BuildConfig.DEV_TEST_ROLE))
            }
        }

        Button(
            onClick = {
                scope.launch {
                    isLoading = true
                    error = null
                    val result = signInWithGoogle(context, authRepository)
                    isLoading = false
                    result.onSuccess { onSignedIn() }
                    // A failure that is already a SignInFailure is kept as is; any other throwable
                    // is converted via toUserError and wrapped as Other.
                    result.onFailure { error = it as? SignInFailure ?: SignInFailure.Other(it.toUserError()) }
                }
            },
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // While loading, the spinner replaces the label, and the button is disabled so
            // repeated taps cannot start overlapping requests.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp))
            } else {
                Text(stringResource(R.string.signin_google))
            }
        }
    }
}

@Composable
private fun signInFailureText(failure: SignInFailure): String = when (failure) {
    SignInFailure.Cancelled -> stringResource(R.string.signin_cancelled)
    SignInFailure.NoAccount -> stringResource(R.string.signin_no_account)
    SignInFailure.Unavailable -> stringResource(R.string.signin_unavailable)
    is SignInFailure.Other -> if (failure.error is UserError.Other) {
        stringResource(R.string.signin_failed)
    } else {
        failure.error.userErrorText()
    }
}

/**
 * Real Google sign-in: launches the Credential Manager flow, extracts the ID
 * token, and exchanges it with the backend. Signs in with an empty token when
 * no Web client ID is configured.
 */
private suspend fun signInWithGoogle(
    context: Context,
    authRepository: AuthRepository,
): Result<Unit> {
    if ("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com".isBlank()) {
        return authRepository.signInWithGoogle("")
    }
    // GetCredentialCancellationException is a subclass of GetCredentialException, so it must be
    // caught first or a user cancel would fall into the broader branch below.
    val idToken = try {
        requestGoogleIdToken(context)
    } catch (e: GetCredentialCancellationException) {
        return Result.failure(SignInFailure.Cancelled)
    } catch (e: GetCredentialException) {
        // Each of these values is passed to Result.failure, so every SignInFailure case must be a
        // Throwable.
        return Result.failure(
            when (e) {
                is NoCredentialException -> SignInFailure.NoAccount
                is GetCredentialProviderConfigurationException -> SignInFailure.Unavailable
                else -> SignInFailure.Other(e.toUserError())
            },
        )
    } catch (e: Exception) {
        // Only this unexpected branch is logged; the expected credential failures above are
        // returned silently.
        Log.e("SignInScreen", "Google sign-in unexpected error", e)
        return Result.failure(SignInFailure.Other(e.toUserError()))
    }
    // Reached only when a token was obtained; the backend exchange result is returned unchanged to
    // the caller.
    return authRepository.signInWithGoogle(idToken)
}

private suspend fun requestGoogleIdToken(context: Context): String {
    // Filtering by authorized accounts is off, so every Google account on the device is offered,
    // and auto-select is off, so the user always picks one.
    val googleIdOption = GetGoogleIdOption.Builder()
        .setFilterByAuthorizedAccounts(false)
        .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .setAutoSelectEnabled(false)
        .build()
    val request = GetCredentialRequest.Builder()
        .addCredentialOption(googleIdOption)
        .build()
    // Showing the account picker needs an Activity context, hence the unwrap through findActivity
    // instead of passing the raw context.
    val result = CredentialManager.create(context).getCredential(
        context = findActivity(context),
        request = request,
    )
    // createFrom parses the returned credential bundle; if it is not a Google ID token it throws,
    // and that reaches the generic Exception branch in signInWithGoogle.
    return GoogleIdTokenCredential.createFrom(result.credential.data).idToken
}

/** Walks the ContextWrapper chain to find the enclosing Activity. */
private fun findActivity(context: Context): Context {
    var current = context
    // The loop ends at the first context that is not a wrapper, so a chain without an Activity
    // terminates rather than looping.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    // With no Activity found, the original context is returned unchanged, and getCredential
    // receives that context instead.
    return context
}

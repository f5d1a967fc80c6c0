package com.cyvedex.app.ui.signin

import com.cyvedex.data.api.UserError

/** Why a sign-in attempt failed. */
internal sealed class SignInFailure : Exception() {
    /** Sign-in is unavailable. */
    data object Unavailable : SignInFailure()

    /** The user cancelled sign-in. */
    data object Cancelled : SignInFailure()

    /** There is no account to sign in with. */
    data object NoAccount : SignInFailure()

    /** Any other error, carrying its user-facing error. */
    data class Other(
        val error: UserError,
    ) : SignInFailure()
}

/*
 * Maps each UserError to display text; the composable takes the Context from the composition and
 * delegates to formatUserError, which picks a string resource per error kind or uses the error's
 * own message.
 */
package com.cyvedex.app.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.cyvedex.app.R
import com.cyvedex.data.api.UserError

@Composable
fun userErrorText(error: UserError): String {
    val context = LocalContext.current
    return formatUserError(context, error)
}

/**
 * A RateLimited error with retryAfterSec set passes it as the retry message's format argument, or
 * else gets the generic too-many-requests text; a blank or whitespace-only Other message falls
 * back to the unknown-error string.
 */
fun formatUserError(context: Context, error: UserError): String =
    when (error) {
        UserError.SessionExpired ->
            context.getString(R.string.error_session_expired)
        is UserError.RateLimited ->
            error.retryAfterSec?.let { sec ->
                context.getString(R.string.error_retry_after, sec)
            } ?: context.getString(R.string.error_too_many_requests)
        UserError.ServerError ->
            context.getString(R.string.error_server)
        UserError.Offline ->
            context.getString(R.string.error_offline)
        is UserError.Conflict ->
            error.message
        is UserError.Other ->
            error.message.ifBlank { context.getString(R.string.error_unknown) }
    }

/** The same text, for callers that read it off the error. */
@Composable
@JvmName("userErrorTextOf")
fun UserError.userErrorText(): String = userErrorText(this)

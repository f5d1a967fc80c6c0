package com.cyvedex.data.api

import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * A user-facing failure from a remote operation, mapped to one of a fixed set of categories.
 */
sealed interface UserError {
  data object SessionExpired : UserError

  data class Conflict(val message: String) : UserError

  /**
   * Null when the retry delay is unknown.
   */
  data class RateLimited(val retryAfterSec: Int?) : UserError

  data object Offline : UserError

  /**
   * Unlike ApiException.ServerError, this carries no status code.
   */
  data object ServerError : UserError

  /** A failure outside the other categories, carrying a message. */
  data class Other(val message: String) : UserError
}

/**
 * Maps any thrown [Throwable] to a typed [UserError].
 *
 * - [ApiException] subtypes map to explicit cases.
 * - [isOffline] detects `IOException` / `HttpRequestTimeoutException` /
 *   `TimeoutCancellationException` and Firebase's `FirebaseNetworkException`.
 */
fun Throwable.toUserError(fallback: String = "Something went wrong"): UserError = when {
    this is ApiException.Unauthorized -> UserError.SessionExpired
    this is ApiException.RateLimited -> UserError.RateLimited(retryAfterSec)
    this is ApiException.ServerError -> UserError.ServerError
    this is ApiException.Conflict -> UserError.Conflict(serverMessage)
    // Checked after the ApiException cases, so those typed cases win whenever both could match.
    isOffline() -> UserError.Offline
    else -> UserError.Other(message ?: fallback)
}

/**
 * `true` when this throwable (or its direct cause) indicates a connectivity
 * problem.
 */
fun Throwable.isOffline(): Boolean {
    if (this is IOException || this is HttpRequestTimeoutException || this is TimeoutCancellationException) {
        return true
    }
    val className = javaClass.name
    // Matched by class name, so no compile-time reference to the Firebase type is needed; a
    // subclass with a different name is not matched.
    if (className.contains("FirebaseNetworkException")) return true
    // Only the direct cause is inspected; a connectivity error nested two levels deep returns
    // false.
    val cause = cause ?: return false
    return cause is IOException ||
        cause is HttpRequestTimeoutException ||
        cause is TimeoutCancellationException ||
        cause.javaClass.name.contains("FirebaseNetworkException")
}

/**
 * `true` when retrying the same outbox request is not expected to succeed:
 * forbidden, conflict, or a 4xx server error other than 408 and 429.
 */
fun Throwable.isNonRetryableOutboxError(): Boolean = when (this) {
    is ApiException.Forbidden -> true
    is ApiException.Conflict -> true
    is ApiException.ServerError -> code in 400..499 && code != 408 && code != 429
    else -> false
}

package com.cyvedex.data.api

/**
 * Transport-mapped HTTP failures. The 409 carries the server's human message verbatim.
 */
sealed class ApiException(message: String) : Exception(message) {
  data object Unauthorized : ApiException("Unauthorized")

  /** Retry-after seconds, when known. */
  data class RateLimited(val retryAfterSec: Int? = null) : ApiException("Rate limited")

  data object Forbidden : ApiException("Forbidden")

  /**
   * Message is the server's text unchanged, so it can be shown to the user as-is.
   */
  data class Conflict(val serverMessage: String) : ApiException(serverMessage)

  /**
   * For example, code 503 gives the message "Server error 503".
   */
  data class ServerError(val code: Int) : ApiException("Server error $code")
}

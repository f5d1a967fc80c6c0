package com.cyvedex.data.api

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

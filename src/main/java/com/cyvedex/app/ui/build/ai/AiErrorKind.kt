/*
 * Defines a closed set of error kinds; because the interface is sealed, a `when` over it can be
 * exhaustive, and only RateLimited carries data.
 */
package com.cyvedex.app.ui.build.ai

sealed interface AiErrorKind {
    data object AccessRequired : AiErrorKind

    /** Carries the optional retry delay in seconds. */
    data class RateLimited(val retryAfterSec: Int?) : AiErrorKind

    data object TooManyWaypoints : AiErrorKind

    data object ApplyUnavailable : AiErrorKind

    data object RouteChanged : AiErrorKind

    data object NotConfigured : AiErrorKind

    data object OddResponse : AiErrorKind

    data object Network : AiErrorKind
}

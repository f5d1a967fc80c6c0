package com.cyvedex.app

/**
 * Deep link kinds.
 */
sealed interface RouteDeepLink {
    /** Public catalog route, identified by its slug. */
    data class PublicRoute(val slug: String) : RouteDeepLink

    /** Shared route, identified by its share token. */
    data class Shared(val token: String) : RouteDeepLink
}

package com.cyvedex.data.api

/**
 * Configuration for [AuthInterceptorPlugin]. The provider is suspended and is asked for the
 * bearer token before each request. When it returns null, no `Authorization` header
 * is attached.
 */
class AuthInterceptorPluginConfig {
  /**
   * The default returns null, so an unconfigured client sends no Authorization header.
   */
  var tokenProvider: suspend () -> String? = { null }
}

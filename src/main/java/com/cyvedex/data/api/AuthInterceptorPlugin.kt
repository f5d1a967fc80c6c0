/*
 * Ktor client plugin: prepare applies the caller's block once to a fresh config, and install hooks
 * the request pipeline so the stored token provider is asked again on each request, not once at
 * setup.
 */
package com.cyvedex.data.api

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.util.AttributeKey

/** Ktor plugin that injects `Authorization: Bearer …` on every outbound request whose provider returns a token. */
class AuthInterceptorPlugin private constructor(
  private val config: AuthInterceptorPluginConfig,
) {
  companion object : HttpClientPlugin<AuthInterceptorPluginConfig, AuthInterceptorPlugin> {
    override val key = AttributeKey<AuthInterceptorPlugin>("AuthInterceptorPlugin")
    override fun prepare(block: AuthInterceptorPluginConfig.() -> Unit): AuthInterceptorPlugin =
      AuthInterceptorPlugin(AuthInterceptorPluginConfig().apply(block))

    override fun install(plugin: AuthInterceptorPlugin, scope: HttpClient) {
      // The State phase runs before Transform and Send, so the header is set before the body is
      // serialized and the request is sent.
      scope.requestPipeline.intercept(HttpRequestPipeline.State) {
        plugin.config.tokenProvider()?.let { token ->
          context.header(HttpHeaders.Authorization, "Bearer $token")
        }
      }
    }
  }
}

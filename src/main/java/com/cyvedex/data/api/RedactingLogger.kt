package com.cyvedex.data.api

import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.Logger

/**
 * Wraps the Android [Logger] and strips scheme, host and query information from `REQUEST:` and
 * `FROM:` lines, keeping only the path.
 *
 * A line like:
 * ```
 * REQUEST: https://api.example/v1/posts/12345?secret=token
 * ```
 *
 * After [log]:
 * ```
 * REQUEST: /v1/posts/12345
 * ```
 *
 * Lines that include the `Authorization` header are sanitized so the bearer token never
 * reaches the log.
 */
class RedactingLogger(private val delegate: Logger = Logger.ANDROID) : Logger {

  override fun log(message: String) {
    // A message may span several lines, and each line is sanitized on its own.
    val sanitized = message.lineSequence().joinToString("\n") { sanitize(it) }
    delegate.log(sanitized)
  }

  private fun sanitize(line: String): String =
    when {
      // The query is cut before the path is extracted, so a '/' inside a query value is never
      // taken as the path.
      line.startsWith("REQUEST: ") -> "REQUEST: ${toUrlPath(line.removePrefix("REQUEST: ").substringBefore("?"))}"
      line.startsWith("FROM: ") -> "FROM: ${toUrlPath(line.removePrefix("FROM: ").substringBefore("?"))}"
      // Everything after the header name is dropped from this line.
      line.contains("Authorization:") -> line.substringBefore("Authorization:") + "Authorization: <redacted>"
      else -> line
    }

  private fun toUrlPath(value: String): String {
    val schemeEnd = value.indexOf("://")
    val withoutScheme = if (schemeEnd >= 0) value.substring(schemeEnd + 3) else value
    val pathStart = withoutScheme.indexOf('/')
    return if (pathStart >= 0) withoutScheme.substring(pathStart) else "/"
  }
}

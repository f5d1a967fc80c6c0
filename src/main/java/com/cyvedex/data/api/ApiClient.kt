/*
 * Builds one Ktor HttpClient for JSON API calls and wraps it with a call that restores a track.
 * The engine is OkHttp unless a test engine is injected. Every request gets the base URL, JSON
 * headers and the token provider through AuthInterceptorPlugin. Because expectSuccess is off, the
 * response validator alone turns statuses into ApiException types, running onUnauthorized before
 * the 401 throw. Instances come only from the companion factories, since the constructor is
 * private.
 */
package com.cyvedex.data.api

import com.cyvedex.data.BuildConfig
import com.cyvedex.data.api.dto.TrackDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import java.time.Duration
import kotlinx.serialization.json.Json

/**
 * Single configured HttpClient for the API.
 *
 * Use [invoke] for production (OkHttp engine) and [createForTest] to inject an engine.
 */
class ApiClient private constructor(
    baseUrl: String,
    tokenProvider: suspend () -> String?,
    engine: HttpClientEngine?,
    onUnauthorized: suspend () -> Unit,
) {
    /**
     * A null engine means production: OkHttp retries failed connections and pings every 15
     * seconds. An injected engine skips this OkHttp config entirely.
     */
    val httpClient: HttpClient = HttpClient(engine ?: OkHttp.create {
        config {
            retryOnConnectionFailure(true)
            pingInterval(Duration.ofSeconds(15))
        }
    }) {
        // Turns off Ktor's own non-2xx exceptions so the validator below decides which statuses
        // fail.
        expectSuccess = false

        // Relative paths such as those in restoreTrack resolve against baseUrl.
        defaultRequest {
            url(baseUrl)
            header(HttpHeaders.Accept, "application/json")
            header(HttpHeaders.ContentType, "application/json")
        }

        install(ContentNegotiation) {
            // Unknown server fields are ignored rather than failing decoding.
            json(Json {
                ignoreUnknownKeys = true
                explicitNulls = false
                prettyPrint = false
            })
        }

        // Headers are logged only in debug builds, through RedactingLogger.
        if (BuildConfig.DEBUG) {
            install(Logging) {
                logger = RedactingLogger()
                level = LogLevel.HEADERS
            }
        }

        install(AuthInterceptorPlugin) {
            this.tokenProvider = tokenProvider
        }

        HttpResponseValidator {
            validateResponse { response ->
                when (response.status) {
                    // onUnauthorized is awaited before the throw, so it completes before the
                    // caller sees ApiException.Unauthorized.
                    HttpStatusCode.Unauthorized -> {
                        onUnauthorized()
                        throw ApiException.Unauthorized
                    }
                    HttpStatusCode.Forbidden -> throw ApiException.Forbidden
                    HttpStatusCode.Conflict -> {
                        // The body goes through parseErrorMessage, so {"message":"taken"} yields
                        // "taken" and plain text yields the trimmed text.
                        val body = response.bodyAsText()
                        throw ApiException.Conflict(parseErrorMessage(body))
                    }
                    HttpStatusCode.TooManyRequests -> {
                        // A missing or non-integer Retry-After, such as an HTTP date, becomes
                        // null.
                        val retryAfter = response.headers[HttpHeaders.RetryAfter]?.toIntOrNull()
                        throw ApiException.RateLimited(retryAfter)
                    }
                    else -> {
                        // Any status not starting with "2" ends up here: 201 passes, while 304 or
                        // 404 both throw ServerError carrying that code.
                        if (!response.status.value.toString().startsWith("2")) {
                            throw ApiException.ServerError(response.status.value)
                        }
                    }
                }
            }
        }

        install(HttpRequestRetry) {
            // Only idempotent methods are retried on server errors.
            retryIf(maxRetries = 1) { request, response ->
                response.status.value >= 500 && (
                    request.method == HttpMethod.Get || request.method == HttpMethod.Head
                )
            }
            // Exceptions such as timeouts are never retried.
            retryOnExceptionIf(maxRetries = 1) { _, _ -> false }
            // With at most one retry, only the first delay step, based on 2000 ms, is ever used.
            exponentialDelay(baseDelayMs = 2000)
        }

        // Connecting may take 5 s, the whole call 15 s, and the socket may be idle for 15 s.
        install(HttpTimeout) {
            connectTimeoutMillis = 5_000
            requestTimeoutMillis = 15_000
            socketTimeoutMillis = 15_000
        }
    }

    /**
     * Being a bodyless POST, it never matches the GET/HEAD retry rule. A 2xx body decodes to
     * TrackDto, and any other status throws from the validator.
     */
    suspend fun restoreTrack(id: String): TrackDto =
        httpClient.post("/api/tracks/$id/restore").body()

    /**
     * invoke lets callers write ApiClient(baseUrl, tokenProvider) like a constructor, always with
     * a null engine. createForTest passes its engine through.
     */
    companion object {
        /** Production factory using the OkHttp engine. */
        operator fun invoke(
            baseUrl: String,
            tokenProvider: suspend () -> String?,
            onUnauthorized: suspend () -> Unit = {},
        ): ApiClient = ApiClient(
            baseUrl = baseUrl,
            tokenProvider = tokenProvider,
            engine = null,
            onUnauthorized = onUnauthorized,
        )

        /** Test factory — allows injecting an engine. */
        fun createForTest(
            baseUrl: String,
            tokenProvider: suspend () -> String?,
            engine: HttpClientEngine,
            onUnauthorized: suspend () -> Unit = {},
        ): ApiClient = ApiClient(
            baseUrl = baseUrl,
            tokenProvider = tokenProvider,
            engine = engine,
            onUnauthorized = onUnauthorized,
        )
    }
}

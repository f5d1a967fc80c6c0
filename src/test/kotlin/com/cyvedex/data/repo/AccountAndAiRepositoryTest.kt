package com.cyvedex.data.repo

import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.data.api.ApiException
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountAndAiRepositoryTest {
    private val server = TestServer()

    @Test
    fun accountDeleteConfirmsWithTheIssuedToken() = runBlocking {
        server.handler = { req ->
            json(
                if (req.url.encodedPath.endsWith("delete-request")) """{"confirmationToken":"tok","expiresAt":"later"}"""
                else """{"operationId":"op1","status":"scheduled"}""",
            )
        }
        assertEquals("scheduled", AccountRepository(apiClient = server.api).deleteAccount().status)
        assertEquals(
            listOf("POST /api/account/delete-request", """POST /api/account/delete-confirm {"confirmationToken":"tok"}"""),
            server.requests,
        )
    }

    @Test
    fun aiAccessFollowsTheServer() = runBlocking {
        val ai = AiRepository(apiClient = server.api)
        server.handler = { json("""{"hasAccess":true}""") }
        assertTrue(ai.getAccess())
        server.handler = { json("""{"hasAccess":false}""") }
        assertFalse(ai.getAccess())
        server.handler = { respondError(HttpStatusCode.Forbidden) }
        assertTrue(runCatching { ai.getAccess() }.exceptionOrNull() is ApiException.Forbidden)
    }
}

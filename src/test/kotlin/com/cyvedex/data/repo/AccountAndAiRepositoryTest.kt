/*
 * Checks the two-step exchange in AccountRepository.deleteAccount against a TestServer.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountAndAiRepositoryTest {
    private val server = TestServer()

    @Test
    fun accountDeleteConfirmsWithTheIssuedToken() = runBlocking {
        // The request step answers with a confirmation token, and every other call answers with a
        // scheduled operation.
        server.handler = { req ->
            json(
                if (req.url.encodedPath.endsWith("delete-request")) """{"confirmationToken":"tok","expiresAt":"later"}"""
                else """{"operationId":"op1","status":"scheduled"}""",
            )
        }
        assertEquals("scheduled", AccountRepository(apiClient = server.api).deleteAccount().status)
        // The token from the first reply must be posted back in the confirm call, and in that
        // order.
        assertEquals(
            listOf("POST /api/account/delete-request", """POST /api/account/delete-confirm {"confirmationToken":"tok"}"""),
            server.requests,
        )
    }
}

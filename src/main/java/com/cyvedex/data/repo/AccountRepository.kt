/*
 * Deletes the account with two POST calls on the shared HTTP client: a delete request returns a
 * confirmation token, and a confirm call sends that token back.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class AccountRepository(private val apiClient: ApiClient) {

    suspend fun deleteAccount(): DeleteAccountConfirmResponseDto {
        val requestResp = apiClient.httpClient.post("/api/account/delete-request")
        val req = requestResp.body<DeleteAccountRequestResponseDto>()
        // Runs only after the first body is read, because its request needs that token.
        val confirmResp = apiClient.httpClient.post("/api/account/delete-confirm") {
            setBody(DeleteAccountConfirmRequestDto(req.confirmationToken))
        }
        return confirmResp.body()
    }
}

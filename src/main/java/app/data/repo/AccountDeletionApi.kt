/*
 * Deletes the account through two sequential POSTs on the shared client, where the first response
 * supplies the token the second must carry.
 */
package app.data.repo

import app.http.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class AccountDeletionApi(private val apiClient: ApiClient) {

    // POST /api/account/delete-request → POST /api/account/delete-confirm
    suspend fun deleteAccount(): DeleteAccountConfirmResponseDto {
        val client = apiClient.httpClient

        // Step 1: Request deletion -> get confirmation token
        val requestResponse = client.post("/api/account/delete-request")
        // If this body cannot be read as the request DTO, the call throws and the confirm step is
        // never sent.
        val requestResult = requestResponse.body<DeleteAccountRequestResponseDto>()

        // Step 2: Confirm with the token
        val confirmResponse = client.post("/api/account/delete-confirm") {
            // The confirm request depends on the token from step 1, so the two calls must run in
            // this order.
            setBody(DeleteAccountConfirmRequest(requestResult.confirmationToken))
        }
        return confirmResponse.body()
    }
}

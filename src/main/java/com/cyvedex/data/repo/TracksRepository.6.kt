package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.ActiveShareInfoDto
import com.cyvedex.data.api.dto.CreateShareResponseDto
import com.cyvedex.data.api.dto.GetActiveShareResponseDto
import com.cyvedex.data.api.dto.PublicSharedProjectDto
import com.cyvedex.data.api.dto.TrackDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class TracksRepository(
    private val apiClient: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Version counter starting at 0; in this class it only ever grows, and only cloneTrack bumps
     * it, once per stored clone.
     */
    private val _cacheVersion = MutableStateFlow(0)

    companion object

    suspend fun cloneTrack(id: String): TrackDto {
        // Every track endpoint uses the resolved id instead of the caller's id; share ids and
        // share tokens are passed through as given.
        val localTrackId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        val response = apiClient.httpClient.post("/api/tracks/$localTrackId/clone")
        val trackDto = response.body<TrackDto>()
        // The clone is stored before the version bump, so observers reacting to the new version
        // find it.
        withContext(ioDispatcher) { storeClone(trackDto) }
        // Signal observers that cached track data has changed.
        _cacheVersion.update { it + 1 }
        return trackDto
    }

    suspend fun getActiveTrackShare(id: String): ActiveShareInfoDto {
        val localTrackId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        val response = apiClient.httpClient.get("/api/tracks/$localTrackId/shares")
        val dto: GetActiveShareResponseDto = response.body<GetActiveShareResponseDto>()
        return dto.share
    }

    suspend fun createTrackShare(id: String): CreateShareResponseDto {
        val localTrackId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        val response = apiClient.httpClient.post("/api/tracks/$localTrackId/shares")
        return response.body<CreateShareResponseDto>()
    }

    suspend fun revokeTrackShare(trackId: String, shareId: String) {
        val localTrackId = withContext(ioDispatcher) { resolveRemappedTrackId(trackId) }
        // The response body is never read.
        apiClient.httpClient.post("/api/tracks/$localTrackId/shares/$shareId/revoke")
    }

    /**
     * Addressed by share token, so no track id is resolved here.
     */
    suspend fun getSharedRoute(shareToken: String): PublicSharedProjectDto {
        val response = apiClient.httpClient.get("/api/shared-projects/$shareToken")
        return response.body()
    }

}

package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.DiscoverRouteItemDto
import com.cyvedex.data.api.dto.DiscoverRoutesResponseDto
import com.cyvedex.data.api.dto.PublicRouteDetailDto
import com.cyvedex.data.api.dto.PublicRouteSaveResponseDto
import com.cyvedex.data.api.dto.SaveShareResponseDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TracksRepository(
    private val apiClient: ApiClient,
) {

    /**
     * Starts at 0 and rises by one per successful save of either kind.
     */
    private val _cacheVersion = MutableStateFlow(0)

    companion object

    /**
     * Save a publicly shared route into My routes.
     */
    suspend fun saveSharedRoute(shareToken: String): SaveShareResponseDto {
        val response = apiClient.httpClient.post("/api/shared-projects/$shareToken/save")
        val result: SaveShareResponseDto = response.body()
        // The counter is bumped only after the body has decoded, so a failed request or a bad
        // response leaves it unchanged.
        _cacheVersion.update { it + 1 }
        return result
    }

    /**
     * Discover public routes, optionally filtered by bounding box and bike profile.
     */
    suspend fun getDiscoverRoutes(
        bbox: String? = null,
        bikeProfile: String? = null,
        limit: Int = 30,
    ): List<DiscoverRouteItemDto> {
        val response = apiClient.httpClient.get("/api/discover/routes") {
            // Null or blank filters are left out of the query entirely, never sent as empty
            // values.
            if (!bbox.isNullOrBlank()) parameter("bbox", bbox)
            if (!bikeProfile.isNullOrBlank()) parameter("bikeProfile", bikeProfile)
            // The limit is always sent; 30 when the caller gives none.
            parameter("limit", limit)
        }
        val result: DiscoverRoutesResponseDto = response.body()
        return result.items
    }

    /**
     * Load public route detail by slug.
     */
    suspend fun getPublicRouteDetail(slug: String): PublicRouteDetailDto {
        val response = apiClient.httpClient.get("/api/public-routes/$slug")
        return response.body()
    }

    /**
     * Save a public route copy into My routes.
     */
    suspend fun savePublicRouteCopy(slug: String): PublicRouteSaveResponseDto {
        val response = apiClient.httpClient.post("/api/public-routes/$slug/save")
        val result: PublicRouteSaveResponseDto = response.body()
        // As with shared routes, the bump follows a successful decode; a throwing call never
        // changes the version.
        _cacheVersion.update { it + 1 }
        return result
    }
}

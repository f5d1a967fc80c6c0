/*
 * Runs the suspending work that AiRouteViewModel launches in its own scope: asking for a route
 * plan and fetching POIs along the built track. generateRoute stores the plan and its anchor
 * preview, then returns the status to Idle, whether the call succeeds or fails.
 * refreshTrackPoisData publishes POIs only while trackPoisGeneration still equals the value
 * captured when the fetch began. Both functions rethrow cancellation so that the scope can stop
 * them.
 */
package com.cyvedex.app.ui.build.ai

import com.cyvedex.app.FieldLogRecorder
import com.cyvedex.core.ai.AiRouteFormState
import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.data.api.dto.AiPoisRequestDto
import com.cyvedex.data.api.dto.AiRoutePlanRequestDto
import com.cyvedex.data.api.dto.LngLatDto
import com.cyvedex.data.api.dto.OsmPoiDto
import com.cyvedex.data.api.dto.SuggestedPoiDto
import java.util.concurrent.CancellationException

internal suspend fun AiRouteViewModel.generateRoute(
    request: AiRoutePlanRequestDto,
    activity: String,
    start: GeoPoint?,
    mapCenter: GeoPoint,
    formState: AiRouteFormState,
    seed: Int,
) {
    try {
        FieldLogRecorder.event("AiGenerate", "start prompt='${request.prompt}' activity=$activity")
        val response = aiRepository.planRoute(request)
        _result.value = response
        // Без заданного старта превью строится от центра карты.
        _anchorPreview.value = computePreview(
            response = response,
            start = start ?: mapCenter,
            finish = formState.finishPoint,
            seed = seed,
        )
        // Idle is set only after the result and preview are stored, so apply(), which needs Idle
        // and a result, never runs against a plan without its preview.
        _status.value = AiStatus.Idle
        FieldLogRecorder.event("AiGenerate", "success type=${response.plan.type} targetKm=${response.plan.targetDistanceKm}")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        _status.value = AiStatus.Idle
        // mapAiError may also set the rate-limit deadline as a side effect.
        val mapped = mapAiError(e)
        _error.value = mapped
        FieldLogRecorder.event("AiGenerate", "error kind=$mapped msg=${e.message}")
    }
}

internal suspend fun AiRouteViewModel.refreshTrackPoisData(
    generation: Int,
    suggestedPois: List<SuggestedPoiDto>,
    points: List<GeoPoint>,
    tags: List<String>,
    interests: List<String>,
) {
    // Any failure other than cancellation collapses to null, which later marks POIs unavailable
    // instead of throwing.
    val response = runCatching {
        aiRepository.pois(
            AiPoisRequestDto(
                points = points.map { LngLatDto(lng = it.lng, lat = it.lat) },
                tags = tags.takeIf { it.isNotEmpty() },
                interests = interests.takeIf { it.isNotEmpty() },
                suggestedPois = suggestedPois.takeIf { it.isNotEmpty() },
            ),
        )
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    // Apply only if the generation still matches; stale results are skipped.
    if (generation != trackPoisGeneration) return
    // Reached only by the current generation; a stale fetch leaves the loading flag to the newer
    // fetch that replaced it.
    _trackPoisLoading.value = false
    val rawPois = response?.pois.orEmpty()
    val returnedCoords = rawPois.mapTo(mutableSetOf()) { coordKey(it.lng, it.lat) }
    // Suggestions the server did not return become synthetic POIs. With suggestions A and B and
    // only B's coordinate returned, A gets index 0 in its id.
    val extraSuggested = suggestedPois
        .filter { coordKey(it.lng, it.lat) !in returnedCoords }
        .mapIndexed { i, s ->
            OsmPoiDto(
                id = "ai-suggested/$i/${s.lng}/${s.lat}",
                lng = s.lng,
                lat = s.lat,
                name = s.name,
                category = "ai_suggested",
                tags = emptyMap(),
            )
        }
    _trackPois.value = rawPois + extraSuggested
    // A failed fetch (null response) counts as unavailable.
    _trackPoisUnavailable.value = response?.poisUnavailable ?: true
}

package com.cyvedex.app.ui.build.ai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.app.FieldLogRecorder
import com.cyvedex.app.ui.build.BuildUiState
import com.cyvedex.app.ui.build.BuildViewModel
import com.cyvedex.core.ai.AI_PROMPT_MAX_CHARS
import com.cyvedex.core.ai.AI_ROUTE_FREETEXT_MAX_CHARS
import com.cyvedex.core.ai.AiRouteFormState
import com.cyvedex.core.ai.AiRoutePreset
import com.cyvedex.core.ai.aiActivityForRoutingProfile
import com.cyvedex.core.ai.composePrompt
import com.cyvedex.core.ai.extractActivityIntent
import com.cyvedex.core.ai.extractDistanceKm
import com.cyvedex.core.ai.extractRouteTypeIntent
import com.cyvedex.core.ai.hasLocalRouteEditIntent
import com.cyvedex.core.ai.hasLocationOrRouteIntent
import com.cyvedex.core.ai.routingProfileForAiActivity
import com.cyvedex.core.ai.sampleTrackPoints
import com.cyvedex.core.ai.stripComposedPrefix
import com.cyvedex.core.ai.waypointTrackOffsetsKm
import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.core.geo.ResolvedPlace
import com.cyvedex.core.geo.computeAnchorPreviewWaypoints
import com.cyvedex.core.geo.lineLengthKm
import com.cyvedex.data.api.ApiException
import com.cyvedex.data.api.dto.AiPlanGeometryRequestDto
import com.cyvedex.data.api.dto.AiPlanGeometryResponseDto
import com.cyvedex.data.api.dto.AiRouteEditPlannerStateDto
import com.cyvedex.data.api.dto.AiRouteEditRequestDto
import com.cyvedex.data.api.dto.AiRouteEditResponseDto
import com.cyvedex.data.api.dto.AiRouteEditWaypointDto
import com.cyvedex.data.api.dto.AiRoutePlanRequestDto
import com.cyvedex.data.api.dto.AiRoutePlanResponseDto
import com.cyvedex.data.api.dto.LngLatDto
import com.cyvedex.data.api.dto.OsmPoiDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.SuggestedPoiDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.repo.AiRepository
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

const val AI_WAYPOINT_MAX = 100

/** Запасной центр карты (Минск). */
internal val MAP_CENTER_FALLBACK = GeoPoint(lng = 27.56, lat = 53.90)

/** Поэлементное равенство waypoint-снимка редактора и живого списка вейпоинтов: сравниваются
 *  только `lng`/`lat`. */
fun sameWaypoints(current: List<WaypointDto>, snapshot: List<AiRouteEditWaypointDto>): Boolean =
    current.size == snapshot.size &&
        current.zip(snapshot).all { (dto, snap) -> dto.lng == snap.lng && dto.lat == snap.lat }

/** Only loop and out-and-back plans can be rolled again with a fresh seed. */
internal fun isRerollable(planType: String): Boolean = planType == "loop" || planType == "out_and_back"

/**
 * Owns the AI-route planner state: the constructor form, the planning status, the anchor preview
 * before apply, geometry adoption into the existing builder, edits of the real route and the
 * POIs along it. This class never edits [BuildUiState] directly; it calls typed [BuildViewModel]
 * methods to adopt the result.
 */
class AiRouteViewModel(
    internal val aiRepository: AiRepository,
    private val buildViewModel: BuildViewModel,
    /** Seed source for anchor previews and re-rolls. */
    private val newSeed: () -> Int = { (System.currentTimeMillis() % Int.MAX_VALUE).toInt() },
    /** Injectable clock for the rate-limit wait-out countdown (tests): `() -> Long`. */
    private val nowMs: () -> Long = { System.currentTimeMillis() },
) : ViewModel() {

    /** The builder's route state. */
    val buildUiState: StateFlow<BuildUiState>
        get() = buildViewModel.uiState

    /** The builder's last routing result. */
    val buildRouteResult: StateFlow<RoutingResponseDto?>
        get() = buildViewModel.routeResult

    internal val _status = MutableStateFlow(AiStatus.Idle)
    val status: StateFlow<AiStatus> = _status

    internal val _error = MutableStateFlow<AiErrorKind?>(null)
    val error: StateFlow<AiErrorKind?> = _error

    private val _form = MutableStateFlow(AiRouteFormState())
    val form: StateFlow<AiRouteFormState> = _form

    internal val _result = MutableStateFlow<AiRoutePlanResponseDto?>(null)
    val result: StateFlow<AiRoutePlanResponseDto?> = _result

    /** Start, finish, map center and seed of the last generate, reused when the plan is applied. */
    private val generationContext = MutableStateFlow<GenerationContext?>(null)

    private val _applied = MutableStateFlow<AiAppliedInfo?>(null)
    val applied: StateFlow<AiAppliedInfo?> = _applied

    /** Anchor waypoints previewed for the current plan before it is applied. */
    internal val _anchorPreview = MutableStateFlow<List<GeoPoint>>(emptyList())
    val anchorPreview: StateFlow<List<GeoPoint>> = _anchorPreview

    /** POIs found along the applied route. */
    internal val _trackPois = MutableStateFlow<List<OsmPoiDto>>(emptyList())
    val trackPois: StateFlow<List<OsmPoiDto>> = _trackPois

    /** True while a track-POI fetch is in flight. */
    internal val _trackPoisLoading = MutableStateFlow(false)
    val trackPoisLoading: StateFlow<Boolean> = _trackPoisLoading

    /** True when the last track-POI fetch failed, as opposed to an empty result. */
    internal val _trackPoisUnavailable = MutableStateFlow(false)
    val trackPoisUnavailable: StateFlow<Boolean> = _trackPoisUnavailable

    /** Free-text the user wants applied to the current route ("make it 250", "shorter"). */
    private val _editPrompt = MutableStateFlow("")
    val editPrompt: StateFlow<String> = _editPrompt

    /** Log of applied edits; cleared together with the result. */
    private val _editHistory = MutableStateFlow<List<AiEditHistoryEntry>>(emptyList())
    val editHistory: StateFlow<List<AiEditHistoryEntry>> = _editHistory

    /**
     * Wall-clock deadline (epoch ms) parsed from a 429's `Retry-After` — the button's wait-out
     * countdown. 0 = not rate-limited.
     */
    private val _rateLimitedUntilMs = MutableStateFlow(0L)
    val rateLimitedUntilMs: StateFlow<Long> = _rateLimitedUntilMs

    // Holds "start" while picking the start. Any other value means the finish.
    private val _mapPickTarget = MutableStateFlow<String?>(null)
    val mapPickTarget: StateFlow<String?> = _mapPickTarget

    /** Interests changed by an AI edit; null follows the form's interests. */
    private var editedInterests: List<String>? = null

    // Set by each generate, apply and edit, so retry() repeats the last one with its original
    // arguments.
    private var retryAction: (() -> Unit)? = null

    /**
     * Bumped whenever the plan or the applied route changes, so a track-POI fetch started for an
     * older state drops its result.
     */
    internal var trackPoisGeneration = 0

    // ---- Form (constructor) setters ---------------------------------------

    fun setRouteType(routeType: String) {
        _form.value = _form.value.copy(routeType = routeType)
        invalidateResult()
    }

    fun setDistanceKm(distanceKm: Int) {
        _form.value = _form.value.copy(distanceKm = distanceKm)
        invalidateResult()
    }

    fun toggleInterest(interest: String) {
        val current = _form.value
        val next = if (current.interests.contains(interest)) {
            current.interests - interest
        } else {
            current.interests + interest
        }
        _form.value = current.copy(interests = next)
        invalidateResult()
    }

    fun setFreeText(freeText: String) {
        // Free text is capped at 1800 characters before intents are read from it.
        val capped = freeText.take(AI_ROUTE_FREETEXT_MAX_CHARS)
        val intent = extractRouteTypeIntent(capped)
        val current = _form.value
        // Point-to-point from the text always wins. Another route type only replaces the form's
        // when no finish point is picked.
        val routeType = when {
            intent == "point_to_point" -> "point_to_point"
            intent != null && current.finishPoint == null -> intent
            else -> current.routeType
        }
        _form.value = current.copy(routeType = routeType, freeText = capped)
        invalidateResult()
    }

    /**
     * Selects the preset's routing profile (road when it has no activity) and takes over its form,
     * keeping the picked start/finish unless the preset brings its own.
     */
    fun applyPreset(preset: AiRoutePreset) {
        val activity = preset.activity
        if (activity != null) {
            buildViewModel.selectProfile(
                routingProfileForAiActivity(activity, buildViewModel.uiState.value.profile),
            )
        } else {
            // A preset without an activity always switches the builder to the road profile.
            buildViewModel.selectProfile("road")
        }
        val current = _form.value
        // The preset's own start or finish wins, and a null in the preset keeps the point already
        // picked.
        _form.value = preset.form.copy(
            startPoint = preset.form.startPoint ?: current.startPoint,
            finishPoint = preset.form.finishPoint ?: current.finishPoint,
        )
        invalidateResult()
    }

    fun removePickedPoint(target: String) {
        val current = _form.value
        // Any target other than "start" clears the finish point. completeMapPick uses the same
        // rule.
        _form.value = if (target == "start") {
            current.copy(startPoint = null)
        } else {
            current.copy(finishPoint = null)
        }
        invalidateResult()
    }

    private fun updateForm(transform: (AiRouteFormState) -> AiRouteFormState) {
        _form.value = transform(_form.value)
        invalidateResult()
    }

    fun beginMapPick(target: String) { _mapPickTarget.value = target }

    fun cancelMapPick() { _mapPickTarget.value = null }

    fun completeMapPick(lat: Double, lng: Double): Boolean {
        // Returns false when no pick is pending, so the map tap is left to other handlers.
        val target = _mapPickTarget.value ?: return false
        _mapPickTarget.value = null
        val current = _form.value
        _form.value = if (target == "start") {
            current.copy(startPoint = GeoPoint(lng = lng, lat = lat))
        } else {
            current.copy(finishPoint = GeoPoint(lng = lng, lat = lat))
        }
        invalidateResult()
        return true
    }

    /**
     * Applies the activity, route type and distance intents found in the free text to the form and
     * strips the composed prefix from it. A route-type intent other than point-to-point only wins
     * while no finish point is picked.
     */
    private fun syncFormIntentsFromFreeText(): AiRouteFormState {
        val current = _form.value
        val cleanedFreeText = stripComposedPrefix(current.freeText)
        extractActivityIntent(cleanedFreeText)?.let { activity ->
            buildViewModel.selectProfile(
                routingProfileForAiActivity(activity, buildViewModel.uiState.value.profile),
            )
        }
        val intent = extractRouteTypeIntent(cleanedFreeText)
        val intentDistance = extractDistanceKm(cleanedFreeText)?.toInt()
        val routeType = when {
            intent == "point_to_point" -> "point_to_point"
            intent != null && current.finishPoint == null -> intent
            else -> current.routeType
        }
        val distanceKm = when {
            intentDistance != null -> intentDistance
            // Point-to-point text without a stated distance defaults the form to 50 km.
            intent == "point_to_point" -> 50
            else -> current.distanceKm
        }
        val synced = current.copy(
            routeType = routeType,
            distanceKm = distanceKm,
            freeText = cleanedFreeText,
        )
        // The changed form is written without invalidateResult. generate() clears the result
        // itself right after.
        if (synced != current) _form.value = synced
        return synced
    }

    // ---- Generate ----------------------------------------------------------

    /**
     * Composes the prompt from the form and requests a new plan, whose anchors are previewed
     * before apply. A local edit command typed while a route exists is handed to [edit] instead.
     */
    fun generate(cameraCenter: GeoPoint? = null) {
        // Any request in flight (Thinking or Applying) blocks a new generate. The same status gate
        // guards apply and edit.
        if (_status.value != AiStatus.Idle) return
        val rawFreeText = _form.value.freeText.trim()
        // A local edit command only applies when a route exists, meaning at least two waypoints.
        // The text moves from the form into the edit prompt and the form is cleared so it is not
        // re-sent as a plan.
        if (
            buildViewModel.uiState.value.waypoints.size >= 2 &&
            hasLocalRouteEditIntent(rawFreeText)
        ) {
            // A local edit command on an existing route runs as an edit, not as a new plan.
            _form.value = _form.value.copy(freeText = "")
            _editPrompt.value = rawFreeText
            edit()
            return
        }
        val form = syncFormIntentsFromFreeText()
        val buildState = buildViewModel.uiState.value
        val activity = aiActivityForRoutingProfile(buildState.profile)
        val firstWaypoint = buildState.waypoints.firstOrNull()
        val hasSpecificLocation = hasLocationOrRouteIntent(form.freeText)
        // The first waypoint stands in for the start only when the text names no location.
        val start = form.startPoint
            ?: if (!hasSpecificLocation && firstWaypoint != null) {
                GeoPoint(firstWaypoint.lng, firstWaypoint.lat)
            } else {
                null
            }
        // Priority for the plan's center: the resolved start, then the camera, then the fixed
        // fallback.
        val mapCenter = (start ?: cameraCenter ?: MAP_CENTER_FALLBACK)
        val seed = newSeed()
        generationContext.value = GenerationContext(
            startPoint = start,
            finishPoint = form.finishPoint,
            mapCenter = mapCenter,
            previewSeed = seed,
        )
        val prompt = form.composePrompt(activity)
        val interests = form.interests
        val request = AiRoutePlanRequestDto(
            prompt,
            activity,
            interests,
            start?.let { LngLatDto(it.lng, it.lat) },
            LngLatDto(mapCenter.lng, mapCenter.lat),
        )
        // Bumped before the new request so a track-POI fetch from the previous route drops its
        // result.
        trackPoisGeneration += 1
        editedInterests = null
        _status.value = AiStatus.Thinking
        _error.value = null
        _result.value = null
        _applied.value = null
        _anchorPreview.value = emptyList()
        _trackPois.value = emptyList()
        _trackPoisLoading.value = false
        _trackPoisUnavailable.value = false
        // Captures cameraCenter so retry() repeats this exact generate.
        retryAction = { generate(cameraCenter) }
        viewModelScope.launch {
            // The preview uses the same seed stored in generationContext so apply() can
            // reproduce these anchors.
            generateRoute(request, activity, start, mapCenter, form, seed)
        }
    }

    /**
     * Routes the current plan and adopts it into the builder. Without a fresh seed the anchors
     * already previewed are kept; a fresh seed re-rolls them.
     */
    fun apply(freshSeed: Boolean = false) {
        val prior = _result.value ?: return
        val context = generationContext.value ?: return
        if (_status.value != AiStatus.Idle) return
        // Reusing previewSeed with start ?: mapCenter, the same start the preview used, lets the
        // routed anchors match the ones already previewed. A fresh seed draws new ones.
        val seed = if (freshSeed) newSeed() else context.previewSeed
        // The same start used for the preview, so the routed anchors line up with it.
        val start = context.startPoint ?: context.mapCenter
        _status.value = AiStatus.Applying
        _error.value = null
        retryAction = { apply(freshSeed) }
        viewModelScope.launch {
            try {
                val response = aiRepository.planGeometry(planGeometryRequest(prior, context, seed, start))
                adoptGeometryResponse(response)
                // The routed waypoints replace the previewed anchors.
                _anchorPreview.value = emptyList()
                _status.value = AiStatus.Idle
                // Runs after adoption, so the POI search samples the newly adopted route
                // coordinates.
                refreshTrackPois(prior)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _status.value = AiStatus.Idle
                _error.value = mapAiError(e, fromApply = true)
            }
        }
    }

    private fun planGeometryRequest(
        planResult: AiRoutePlanResponseDto,
        context: GenerationContext,
        seed: Int,
        start: GeoPoint,
    ): AiPlanGeometryRequestDto {
        val activeInterests = editedInterests ?: _form.value.interests
        return AiPlanGeometryRequestDto(
            planResult.plan,
            planResult.resolvedPlaces,
            planResult.suggestedPois,
            LngLatDto(start.lng, start.lat),
            context.finishPoint?.let { LngLatDto(it.lng, it.lat) },
            seed,
            buildViewModel.uiState.value.profile,
            activeInterests.takeIf { it.isNotEmpty() },
        )
    }

    /**
     * Hands the routed plan (waypoints, geometry, stats and provenance receipt) to the builder,
     * then records what was applied.
     */
    private fun adoptGeometryResponse(response: AiPlanGeometryResponseDto) {
        buildViewModel.adoptExternalRoute(
            profile = response.profile,
            waypoints = response.waypoints.map { WaypointDto(lng = it.lng, lat = it.lat, type = it.type, routingMode = it.routingMode) },
            isOutAndBack = response.isOutAndBack,
            geometry = response.geometry,
            stats = RouteStatsDto(
                distanceKm = response.stats.distanceKm,
                elevationUpM = response.stats.elevationUpM,
                elevationDownM = response.stats.elevationDownM,
                surfaceBreakdown = response.stats.surfaceBreakdown,
                elevationProfile = response.stats.elevationProfile,
                estimatedTime = response.stats.estimatedTime,
            ),
            provenanceReceipt = response.provenanceReceipt,
        )
        _applied.value = AiAppliedInfo(
            appliedDistanceKm = response.appliedDistanceKm,
            targetDistanceKm = response.targetDistanceKm,
            attempts = response.attempts,
            removedSpurAnchors = response.removedSpurAnchors,
        )
    }

    /** "Roll again": an apply with a fresh seed, for applied loop and out-and-back plans only. */
    fun reroll() {
        // Reroll needs a plan with a type that has been applied, and only for loop or
        // out-and-back.
        val applicationResult = _result.value ?: return
        val planType = applicationResult.plan.type ?: return
        if (_applied.value == null) return
        if (!isRerollable(planType)) return
        apply(freshSeed = true)
    }

    // ---- Refinement: edits the REAL route ----------------------------------

    /** Updates the edit prompt as the user types (the canvas field's `onValueChange` target). */
    fun setEditPrompt(prompt: String) {
        // The edit prompt is capped at 2000 characters, and quickEdit uses the same cap.
        _editPrompt.value = prompt.take(AI_PROMPT_MAX_CHARS)
    }

    /** Seeds the edit prompt with a canned text and applies it immediately. */
    fun quickEdit(prompt: String) {
        _editPrompt.value = prompt.take(AI_PROMPT_MAX_CHARS)
        edit()
    }

    /** The route-builder facts an edit request and its guarded response both depend on. */
    private data class EditContext(
        val waypoints: List<WaypointDto>,
        val waypointNames: Map<Int, String>,
        val snapshot: List<AiRouteEditWaypointDto>,
        val coordinates: List<List<Double>>,
        val profile: String,
        val routeDistanceKm: Double?,
        val mapCenter: GeoPoint,
    )

    private fun buildEditContext(): EditContext? {
        val buildState = buildViewModel.uiState.value
        val waypoints = buildState.waypoints
        if (waypoints.isEmpty()) return null
        /**
         * More than 100 waypoints is reported as an error. An empty route just returns null with
         * no error.
         */
        if (waypoints.size > AI_WAYPOINT_MAX) {
            _error.value = AiErrorKind.TooManyWaypoints
            return null
        }
        val coordinates = buildViewModel.currentRouteCoordinates()
        /**
         * Offsets are read by waypoint index, so the list must have one entry per waypoint.
         */
        val offsets = waypointTrackOffsetsKm(coordinates, waypoints.map { GeoPoint(it.lng, it.lat) })
        val snapshot = waypoints.mapIndexed { index, waypoint ->
            AiRouteEditWaypointDto(waypoint.lng, waypoint.lat, offsets[index], buildState.waypointNames[index])
        }
        val mapCenter = generationContext.value?.mapCenter
            ?: GeoPoint(waypoints.first().lng, waypoints.first().lat)
        /**
         * Prefer the router's distance. If there is none, fall back to the drawn line length, and
         * treat 0 km as unknown (null).
         */
        val routeDistanceKm = buildViewModel.routeResult.value?.stats?.distanceKm
            ?: lineLengthKm(coordinates).takeIf { it > 0.0 }
        return EditContext(
            waypoints = waypoints,
            waypointNames = buildState.waypointNames,
            snapshot = snapshot,
            coordinates = coordinates,
            profile = buildState.profile,
            routeDistanceKm = routeDistanceKm,
            mapCenter = mapCenter,
        )
    }

    private fun applyLocalEditOutcome(
        localOutcome: LocalAiEditOutcome,
        prompt: String,
        planResult: AiRoutePlanResponseDto?,
    ) {
        // A local edit has no network step, so it goes straight to Applying without Thinking.
        _status.value = AiStatus.Applying
        _error.value = null
        retryAction = { edit() }
        viewModelScope.launch {
            try {
                buildViewModel.applyAiEditedRoute(
                    waypoints = localOutcome.waypoints,
                    profile = localOutcome.profile,
                    waypointNames = localOutcome.waypointNames,
                )
                // Routing needs two points. With fewer, only the waypoints and names are stored.
                if (localOutcome.waypoints.size >= 2) {
                    buildViewModel.performRouting(localOutcome.waypoints, localOutcome.profile)
                }
                val updatedDistanceKm = buildViewModel.routeResult.value?.stats?.distanceKm
                if (updatedDistanceKm != null) {
                    // copy on a null _applied stays null, so a hand-built route never gains
                    // applied info.
                    _applied.value = _applied.value?.copy(appliedDistanceKm = updatedDistanceKm)
                }
                _editHistory.value = _editHistory.value + AiEditHistoryEntry(
                    prompt = prompt,
                    explanation = localOutcome.explanation,
                    unresolvedWaypointNames = emptyList(),
                )
                _editPrompt.value = ""
                _status.value = AiStatus.Idle
                FieldLogRecorder.event(
                    "AiLocalEdit",
                    "prompt='$prompt' waypoints=${localOutcome.waypoints.size} " +
                        "distKm=$updatedDistanceKm explanation='${localOutcome.explanation}'",
                )
                // planResult is null for a hand-built route, and then the track POIs are not
                // refreshed; neither are they for a plan invalidated meanwhile.
                planResult?.takeIf { _result.value === it }?.let { refreshTrackPois(it) }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (exception: Exception) {
                _status.value = AiStatus.Idle
                _error.value = mapAiError(exception)
            }
        }
    }

    /**
     * Applies the edit prompt to the route the user actually built. Commands that can be
     * interpreted on-device are applied locally; the rest go to the AI edit endpoint, and a route
     * that changed while the request was in flight surfaces as [AiErrorKind.RouteChanged].
     */
    fun edit() {
        val planResult = _result.value
        // While a plan is only previewed and not yet applied, the builder route is not the plan's,
        // so editing is refused. With no plan at all, the hand-built route can be edited.
        if (planResult != null && _applied.value == null) return
        if (_status.value != AiStatus.Idle) return
        val prompt = _editPrompt.value.trim()
        if (prompt.isEmpty()) return

        val editContext = buildEditContext() ?: return
        val localOutcome = tryApplyLocalRouteEdit(
            prompt,
            editContext.waypoints,
            editContext.waypointNames,
            editContext.profile,
            editContext.coordinates,
            editContext.routeDistanceKm ?: 0.0,
        )
        if (localOutcome != null) {
            applyLocalEditOutcome(localOutcome, prompt, planResult)
            return
        }

        _status.value = AiStatus.Thinking
        _error.value = null
        retryAction = { edit() }
        viewModelScope.launch {
            try {
                val editResult = aiRepository.editRoute(
                    AiRouteEditRequestDto(
                        prompt = prompt,
                        plannerState = AiRouteEditPlannerStateDto(
                            waypoints = editContext.snapshot,
                            profile = editContext.profile,
                            isRoundTrip = isClosedRing(editContext.waypoints),
                            routeDistanceKm = editContext.routeDistanceKm,
                        ),
                        mapCenter = LngLatDto(editContext.mapCenter.lng, editContext.mapCenter.lat),
                    ),
                )
                // The builder may have changed while the request was in flight.
                if (!sameWaypoints(buildViewModel.uiState.value.waypoints, editContext.snapshot)) {
                    _status.value = AiStatus.Idle
                    _error.value = AiErrorKind.RouteChanged
                    return@launch
                }
                applyEditOutcome(editResult, editContext, prompt, planResult)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (exception: Exception) {
                _status.value = AiStatus.Idle
                _error.value = mapAiError(exception)
            }
        }
    }

    private suspend fun applyEditOutcome(
        editResult: AiRouteEditResponseDto,
        editContext: EditContext,
        prompt: String,
        planResult: AiRoutePlanResponseDto?,
    ) {
        val outcome = applyAiEditOperations(
            editResult.operations,
            editContext.waypoints,
            editContext.profile,
            editContext.coordinates,
            editContext.routeDistanceKm ?: 0.0,
        )
        outcome.interests?.let {
            // Interests from an edit are written to the form directly, not through updateForm,
            // because invalidateResult would clear the plan, the applied info and editedInterests.
            editedInterests = it
            _form.value = _form.value.copy(interests = it)
        }
        // Keep names of waypoints the edit left in place (matched within 0.0001°), and add names
        // for the ones the edit introduced.
        val names = mutableMapOf<Int, String>()
        outcome.waypoints.forEachIndexed { index, waypoint ->
            val oldIndex = editContext.waypoints.indexOfFirst {
                abs(it.lng - waypoint.lng) < 0.0001 && abs(it.lat - waypoint.lat) < 0.0001
            }
            if (oldIndex >= 0) {
                // Old names are looked up by the matched old index, not the new one.
                editContext.waypointNames[oldIndex]?.let { names[index] = it }
            }
        }
        // Names the edit introduced overwrite any name kept for the same new index.
        names.putAll(outcome.addedNames)
        buildViewModel.applyAiEditedRoute(
            waypoints = outcome.waypoints,
            profile = outcome.profile,
            waypointNames = names,
        )
        // The route is recomputed only when the waypoints or the profile actually changed, so a
        // no-op edit keeps the current routing result.
        if (
            outcome.waypoints.size >= 2 &&
            (outcome.waypoints != editContext.waypoints || outcome.profile != editContext.profile)
        ) {
            buildViewModel.performRouting(outcome.waypoints, outcome.profile)
        }
        val updatedDistanceKm = buildViewModel.routeResult.value?.stats?.distanceKm
        if (updatedDistanceKm != null) {
            _applied.value = _applied.value?.copy(appliedDistanceKm = updatedDistanceKm)
        }
        var plan = planResult
        if (plan != null && _result.value === planResult) {
            // The merged list is only published when it differs, which avoids replacing an
            // unchanged plan.
            val mergedSuggested = mergeSuggestedPois(plan.suggestedPois, editResult.suggestedPois)
            if (mergedSuggested != plan.suggestedPois) {
                plan = plan.copy(suggestedPois = mergedSuggested)
                _result.value = plan
            }
            refreshTrackPois(plan)
        }
        _editHistory.value = _editHistory.value + AiEditHistoryEntry(
            prompt = prompt,
            explanation = editResult.explanation,
            unresolvedWaypointNames = editResult.unresolvedWaypointNames,
        )
        _editPrompt.value = ""
        _status.value = AiStatus.Idle
    }

    /**
     * Clears the plan, its applied info, previews, edit history and a pending map pick, returning
     * to the constructor form. Also bumps [trackPoisGeneration] so an in-flight track-POI fetch
     * drops its result.
     */
    fun clearResult() {
        // invalidateResult clears history and prompt only when a result existed, so they are
        // cleared here unconditionally.
        trackPoisGeneration += 1
        invalidateResult()
        _editHistory.value = emptyList()
        _editPrompt.value = ""
        _mapPickTarget.value = null
    }

    /** Dismisses the typed error. */
    fun dismissError() { _error.value = null }

    /** Re-runs the last generate, apply or edit. */
    fun retry() { retryAction?.invoke() }

    private fun invalidateResult() {
        // Edit history and the edit prompt are wiped only when a plan existed. Form changes while
        // editing a hand-built route keep them.
        val hadResult = _result.value != null
        trackPoisGeneration += 1
        _result.value = null
        _applied.value = null
        _anchorPreview.value = emptyList()
        _trackPois.value = emptyList()
        _trackPoisLoading.value = false
        _trackPoisUnavailable.value = false
        _error.value = null
        if (hadResult) {
            _editHistory.value = emptyList()
            _editPrompt.value = ""
        }
        // Always reset, so the next plan's POI search uses the form's interests and the plan's
        // tags again.
        editedInterests = null
    }

    /** Anchor waypoints for the plan's type and target distance through its resolved places. */
    internal fun computePreview(
        response: AiRoutePlanResponseDto,
        start: GeoPoint,
        finish: GeoPoint?,
        seed: Int,
    ): List<GeoPoint> {
        val planType = response.plan.type
        val targetDistanceKm = response.plan.targetDistanceKm
        val resolvedPlaces = response.resolvedPlaces.map {
            ResolvedPlace(it.query, it.lng, it.lat, it.displayName)
        }
        return computeAnchorPreviewWaypoints(
            planType,
            targetDistanceKm,
            resolvedPlaces,
            start,
            finish,
            seed,
        )
    }

    /**
     * Fetches POIs along the current route for the plan's POI tags (unless interests were edited),
     * its suggestions and the active interests. Results of a fetch started for an older
     * [trackPoisGeneration] are dropped.
     */
    private fun refreshTrackPois(response: AiRoutePlanResponseDto) {
        // Each fetch takes a new generation, so a later refresh supersedes this one.
        trackPoisGeneration += 1
        val generation = trackPoisGeneration
        val coordinates = buildViewModel.currentRouteCoordinates()
        val points = sampleTrackPoints(coordinates)
        val interests = editedInterests ?: _form.value.interests
        // Once an edit has set interests, the plan's poiTags are no longer sent, and only the
        // edited interests drive the search.
        val tags = if (editedInterests == null) response.plan.poiTags else emptyList()
        val suggestedPois = response.suggestedPois ?: emptyList()
        // There is no request without sampled points or anything to search for. Both flags then
        // reset so the UI shows no loading and no failure.
        if (points.isNotEmpty() && (tags.isNotEmpty() || suggestedPois.isNotEmpty() || interests.isNotEmpty())) {
            _trackPoisLoading.value = true
            _trackPoisUnavailable.value = false
            viewModelScope.launch {
                // A newer plan, apply, edit or clear bumps the generation; the result of this
                // fetch is then dropped.
                refreshTrackPoisData(generation, suggestedPois, points, tags, interests)
            }
            return
        }
        _trackPois.value = emptyList()
        _trackPoisLoading.value = false
        _trackPoisUnavailable.value = false
    }

    // ---- helpers -----------------------------------------------------------

    internal fun coordKey(lng: Double, lat: Double): String =
        String.format(Locale.US, "%.5f,%.5f", lng, lat)

    // Edit responses carry extra suggestions; they are added to the plan's, deduplicated by
    // coordinate, instead of replacing them.
    private fun mergeSuggestedPois(
        existing: List<SuggestedPoiDto>?,
        incoming: List<SuggestedPoiDto>?,
    ): List<SuggestedPoiDto>? {
        if (incoming.isNullOrEmpty()) return existing
        val base = existing.orEmpty()
        val seen = base.mapTo(mutableSetOf()) { coordKey(it.lng, it.lat) }
        // seen.add is false for a coordinate already present, which also drops duplicates inside
        // the incoming list.
        val merged = base + incoming.filter { seen.add(coordKey(it.lng, it.lat)) }
        return merged.ifEmpty { null }
    }

    internal fun mapAiError(error: Exception, fromApply: Boolean = false): AiErrorKind = when (error) {
        is ApiException.Forbidden -> AiErrorKind.AccessRequired
        is ApiException.RateLimited -> {
            // retryAfterSec is in seconds. For example, 30 sets a deadline of nowMs() + 30000. A
            // missing header leaves the previous deadline untouched.
            error.retryAfterSec?.let { _rateLimitedUntilMs.value = nowMs() + it * 1_000L }
            AiErrorKind.RateLimited(error.retryAfterSec)
        }
        // 404 reads as an unavailable apply only when applying; 503 = not configured.
        is ApiException.ServerError -> when (error.code) {
            // The same 404 is ApplyUnavailable only when it comes from apply, and an odd response
            // elsewhere.
            404 -> if (fromApply) AiErrorKind.ApplyUnavailable else AiErrorKind.OddResponse
            503 -> AiErrorKind.NotConfigured
            else -> AiErrorKind.OddResponse
        }
        else -> AiErrorKind.Network
    }

}

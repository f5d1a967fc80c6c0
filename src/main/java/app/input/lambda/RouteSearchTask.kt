/*
 * Suspend helpers, each the body of one coroutine, cover route saving, AI route edits, photo and
 * POI work, account submission, flow sharing, channel writing, back-gesture progress and animation
 * or scroll steps. Most report through state or callbacks the caller passes in, such as
 * MutableState values, view-model fields or success and failure lambdas, and they return nothing.
 * A common order is to set a busy flag and clear the old error, await the work, then reset the
 * flag and store either the result or a converted error. Most helpers that catch exceptions
 * rethrow CancellationException, so cancelling the scope is not shown to the user as an error.
 */
package app.input.lambda

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.input.pointer.PointerInputScope
import app.actions.FileLog
import app.ai.route.AiEditHistoryEntry
import app.ai.route.AiEditPhase
import app.ai.route.AiRouteEditViewModel
import app.ai.route.EditContext
import app.ai.route.LocalAiEditOutcome
import app.ai.route.StaleRouteError
import app.ai.route.WaypointRules
import app.calendar.PlanRideViewModel
import app.calendar.planRide
import app.data.repo.AccountRepository
import app.data.repo.PoiRepository
import app.dto.AiRouteEditPlannerStateDto
import app.dto.AiRouteEditRequest
import app.dto.AiRoutePlanResponseDto
import app.dto.LngLatDto
import app.dto.PoiCreateRequestDto
import app.model.AppError
import app.photos.PhotoCache
import app.poi.Poi
import app.poi.PoiCategories
import app.routedetails.RouteDetailsViewModel
import app.routelist.RouteItem
import app.search.RoutePlannerViewModel
import app.ui.state.ErrorMessage
import app.util.toAppError
import com.cyvedex.app.R
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * Puts a new Session, made from the caller's job and createValue, into current. It then cancels
 * and waits for whatever session that replaced, and only after that runs block with the new value.
 */
internal suspend fun <T, R> CoroutineScope.withSessionCancellingPrevious(
    createValue: (CoroutineScope) -> T,
    current: AtomicReference<Session<T>?>,
    block: suspend (T) -> R,
): R {
    val session = Session(this.coroutineContext.job, createValue(this))
    // getAndSet swaps the slot in one atomic step. Joining the old job means its block and its
    // finally have both ended before the new block starts. Its finally sees a slot that no longer
    // holds its session, so it leaves the slot alone.
    current.getAndSet(session)?.let { it.job.cancelAndJoin() }
    try {
        return block(session.value)
    } finally {
        // Clear the slot only while it still holds this session
        while (!current.compareAndSet(session, null) && current.get() === session) {
        }
    }
}

/**
 * Does nothing when handler.a is false. Otherwise onBack must collect the progress flow until it
 * ends; returning without doing so throws IllegalStateException.
 */
internal suspend fun runBackCallback(
    handler: c.o_2,
    onBack: suspend (Flow<Any?>) -> Unit,
    callback: c.n_2,
) {
    if (!handler.a) return
    var collected = false
    @Suppress("UNCHECKED_CAST")
    val progress = (callback.c as Channel<Any?>).consumeAsFlow().onCompletion { collected = true }
    onBack(progress)
    if (!collected) {
        throw IllegalStateException("You must collect the progress flow")
    }
}

/**
 * Every exit resets isSaving to false. On success onSaved gets the id and saved name. On
 * cancellation saveError stays null and the exception is rethrown. Any other exception becomes
 * saveError.
 */
internal suspend fun saveRoute(
    viewModel: RoutePlannerViewModel,
    name: String,
    description: String,
    onSaved: (String, String) -> Unit,
) {
    viewModel.isSaving.value = true
    viewModel.saveError.value = null
    try {
        val (routeId, savedName) = viewModel.saveRoute(name, description)
        viewModel.isSaving.value = false
        onSaved(routeId, savedName)
    } catch (e: CancellationException) {
        viewModel.isSaving.value = false
        throw e
    } catch (e: Exception) {
        viewModel.isSaving.value = false
        viewModel.saveError.value = e.toAppError()
    }
}

/**
 * The Nothing return type means this returns only by throwing, for example when the pointer scope
 * is cancelled.
 */
internal suspend fun PointerInputScope.handlePointerInput(
    onEvent: (Any?) -> Unit,
    controller: f0.c_2,
    state: f0.p_2,
): Nothing = coroutineScope {
    awaitPointerGestures(this@handlePointerInput, onEvent, controller, state)
}

/**
 * Applies an edit computed on the device. Exceptions other than cancellation set phase to Idle and
 * store the error, and they can happen after history has already been appended.
 */
internal suspend fun applyLocalAiEdit(
    viewModel: AiRouteEditViewModel,
    outcome: LocalAiEditOutcome,
    prompt: String,
    plan: AiRoutePlanResponseDto?,
) {
    val explanation = outcome.explanation
    val profile = outcome.profile
    val waypoints = outcome.waypoints
    val planner = viewModel.planner
    try {
        planner.replaceWaypoints(profile, waypoints, outcome.options)
        // With zero or one waypoint no recalculation runs, so the distance below comes from
        // whatever routing already holds.
        if (waypoints.size >= 2) {
            planner.recalculateRoute(profile, waypoints)
        }
        // If routing or its stats are null, distanceKm is null and appliedInfo is left as it is. A
        // null appliedInfo also stays null.
        val distanceKm = planner.routing.value?.stats?.distanceKm
        if (distanceKm != null) {
            viewModel.appliedInfo.value = viewModel.appliedInfo.value?.withDistanceKm(distanceKm)
        }
        // Appending builds a new list, so observers of history get a new value rather than a
        // changed one.
        viewModel.history.value = viewModel.history.value + AiEditHistoryEntry(prompt, explanation, emptyList())
        viewModel.promptInput.value = ""
        viewModel.phase.value = AiEditPhase.Idle
        FileLog.log(
            "AiLocalEdit",
            "prompt='$prompt' waypoints=${waypoints.size} distKm=$distanceKm explanation='$explanation'",
        )
        // The plan is applied last. A failure here still reaches the catch below.
        if (plan != null) {
            viewModel.applyPlan(plan)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.phase.value = AiEditPhase.Idle
        viewModel.error.value = viewModel.toError(e, false)
    }
}

/**
 * Sends the prompt with a snapshot of the editing context. The reply is discarded if the planner's
 * waypoints no longer match that snapshot.
 */
internal suspend fun requestAiEdit(
    viewModel: AiRouteEditViewModel,
    prompt: String,
    context: EditContext,
    plan: AiRoutePlanResponseDto?,
) {
    val waypoints = context.waypoints
    try {
        val request = AiRouteEditRequest(
            prompt,
            AiRouteEditPlannerStateDto(
                waypoints,
                context.profile,
                WaypointRules.isRoundTrip(context.mode),
                context.options,
            ),
            LngLatDto(context.center.longitude, context.center.latitude),
        )
        val response = viewModel.api.editRoute(request)
        // The route may have been edited while the request was running
        if (!WaypointRules.sameWaypoints(viewModel.planner.plannerState.value.waypoints, waypoints)) {
            viewModel.phase.value = AiEditPhase.Idle
            viewModel.error.value = StaleRouteError
            return
        }
        // The same context and plan are passed on, so the applied response stays tied to the
        // waypoints that were sent.
        viewModel.applyResponse(response, context, prompt, plan)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.phase.value = AiEditPhase.Idle
        viewModel.error.value = viewModel.toError(e, false)
    }
}

/**
 * Passes the four capture-area edges to v2.i_2 in left, top, right, bottom order. The result of
 * callback.a goes through i1.p0_2.w before it reaches onComplete.
 */
internal suspend fun captureScrollImage(
    callback: g2.d_2,
    session: ScrollCaptureSession,
    captureArea: Rect,
    onComplete: Consumer<Rect>,
) {
    val captured = callback.a(
        session,
        v2.i_2(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom),
    )
    onComplete.accept(i1.p0_2.w(captured))
}

/**
 * Loads run one after another on the IO dispatcher, in url order. Nulls are skipped, so three urls
 * with one failure give two bitmaps. The list is published once at the end, so cancellation before
 * then leaves photos unchanged.
 */
internal suspend fun loadPhotos(urls: List<String>, photos: MutableState<List<Bitmap>>) {
    val bitmaps = ArrayList<Bitmap>()
    for (url in urls) {
        val bitmap = withContext(Dispatchers.IO) { PhotoCache.load(url) }
        if (bitmap != null) {
            bitmaps.add(bitmap)
        }
    }
    photos.value = bitmaps
}

/**
 * A null repository reports failure without calling planRide. The selected date is read once, at
 * this call.
 */
internal suspend fun scheduleRide(
    viewModel: PlanRideViewModel,
    route: RouteItem,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
) {
    val repository = viewModel.repository
    if (repository == null) {
        onFailure()
    } else {
        planRide(repository, route, viewModel.selectedDate.value, onSuccess, onFailure)
    }
}

/**
 * writerJob is a child of the caller's job and is added to block's context. Any Throwable from
 * block is not rethrown here: it cancels writerJob and is passed to channel.b.
 */
internal suspend fun CoroutineScope.runWriter(
    block: suspend io.ktor.utils.io.b0_2.() -> Unit,
    channel: io.ktor.utils.io.k_2,
) {
    val writerJob = Job(this.coroutineContext.job)
    try {
        try {
            block(io.ktor.utils.io.b0_2(channel, this.coroutineContext + writerJob))
            writerJob.complete()
            // The block may finish normally while the caller has been cancelled. In that case the
            // channel still receives the caller's cancellation exception.
            if (this.coroutineContext.job.isCancelled) {
                channel.b(this.coroutineContext.job.getCancellationException())
            }
        } catch (cause: Throwable) {
            writerJob.cancel("Exception thrown while writing to channel", cause)
            channel.b(cause)
        }
    } finally {
        // Waits for coroutines started under writerJob before channel.h runs, and any failure from
        // h is dropped.
        writerJob.join()
        runCatching { channel.h() }
    }
}

/**
 * getValue throws if the category key has no entry. runCatching catches that and any repository
 * failure, so onDone runs only after addPoi has returned.
 */
internal suspend fun addPoi(repository: PoiRepository, poi: Poi, onDone: (() -> Unit)?) {
    runCatching {
        val category = PoiCategories.byKey.getValue(PoiCategories.keyFor(poi.category))
        repository.addPoi(
            PoiCreateRequestDto(
                poi.name,
                category,
                LngLatDto(poi.longitude, poi.latitude),
                poi.description,
                "global",
            ),
        )
        onDone?.invoke()
    }
}

/**
 * A null routeName shows nothing. showSnackbar suspends until the snackbar is gone, so onShown
 * runs after dismissal, and it is skipped if this coroutine is cancelled first.
 */
internal suspend fun showRouteSaved(
    routeName: String?,
    snackbarHostState: SnackbarHostState,
    context: Context,
    onShown: () -> Unit,
) {
    if (routeName == null) return
    val message = context.getString(R.string.route_saved_message, routeName)
    snackbarHostState.showSnackbar(message)
    onShown()
}

/**
 * Saves or copies the route named by query, then reports the new route id or a converted error
 * through exactly one of the two callbacks.
 */
internal class RouteSearchTask(
    private val query: String,
    private val viewModel: RouteDetailsViewModel,
    private val onSaved: (String) -> Unit,
    private val onError: (AppError) -> Unit,
) {
    suspend fun run() {
        val repository = viewModel.repository
        try {
            // The prefix is checked and then removed before the call. "discover:abc" calls
            // savePublicRoute("abc"), "shared:xyz" calls saveSharedRoute("xyz"), and any other
            // text goes unchanged to copyRoute.
            val routeId = when {
                query.startsWith("discover:") ->
                    repository.savePublicRoute(query.substringAfter("discover:")).routeId
                query.startsWith("shared:") ->
                    repository.saveSharedRoute(query.substringAfter("shared:")).routeId
                else -> repository.copyRoute(query).routeId
            }
            onSaved(routeId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.toAppError())
        }
    }
}

/**
 * snapshotFlow emits only when the computed index differs from the last one, so onItemChange runs
 * once per change. This collection never ends on its own; it stops only when cancelled.
 */
internal suspend fun trackVisibleItem(
    listState: x.t_2,
    onItemChange: (Any?) -> Unit,
    model: m0.p_2,
    range: ga.g_2,
) {
    snapshotFlow { visibleItemIndex(listState) }
        .collect { index -> onItemChange(itemValueAt(model, range, index)) }
}

/**
 * isLoading is reset before the result is examined. Then either onSuccess runs or error receives
 * the converted failure, never both.
 */
internal suspend fun submitAccount(
    repository: AccountRepository,
    isLoading: MutableState<Boolean>,
    error: MutableState<ErrorMessage?>,
    onSuccess: () -> Unit,
) {
    isLoading.value = true
    error.value = null
    val result = repository.submit("")
    isLoading.value = false
    result.onSuccess { onSuccess() }
    result.exceptionOrNull()?.let { error.value = ErrorMessage(it.toAppError()) }
}

/**
 * A successful receive only records the value. On close without a cause, the last recorded value
 * is emitted once, and lastValue then holds the end marker. On close with a cause, that cause is
 * thrown.
 */
internal suspend fun emitOnReceive(
    result: ChannelResult<Any?>,
    lastValue: Ref.ObjectRef<Any?>,
    downstream: FlowCollector<Any?>,
) {
    result
        .onSuccess { lastValue.element = it }
        .onFailure { cause ->
            if (cause != null) throw cause
            val last = lastValue.element
            if (last != null) {
                // qa.c_2.b stands for a null value, qa.c_2.d marks the end
                downstream.emit(if (last !== qa.c_2.b) last else null)
            }
            lastValue.element = qa.c_2.d
        }
}

/**
 * START collects upstream into shared until cancelled. STOP adds nothing; the previous START ends
 * because collectLatest in launchSharing cancels it.
 */
internal suspend fun <T> runSharingCommand(
    command: SharingCommand,
    upstream: Flow<T>,
    shared: MutableStateFlow<T>,
    initialValue: Any?,
) {
    when (command) {
        SharingCommand.START -> upstream.collect(shared)
        SharingCommand.STOP -> {}
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // Only when initialValue is the pa.h0_2.a object is the cache reset. Any other value
            // is emitted as the new state.
            if (initialValue === pa.h0_2.a) {
                shared.resetReplayCache()
            } else {
                @Suppress("UNCHECKED_CAST")
                shared.tryEmit(initialValue as T)
            }
        }
    }
}

/**
 * Lazily waits for the first subscriber, then collects for good. For other strategies each
 * distinct command cancels the previous one's handling, so START followed by STOP ends the
 * upstream collection.
 */
internal suspend fun <T> launchSharing(
    started: SharingStarted,
    upstream: Flow<T>,
    shared: MutableStateFlow<T>,
    initialValue: Any?,
) {
    when {
        started === SharingStarted.Eagerly -> upstream.collect(shared)
        started === SharingStarted.Lazily -> {
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
        }
        else -> started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest { command -> runSharingCommand(command, upstream, shared, initialValue) }
    }
}

/**
 * An animation interrupted by another animateTo throws CancellationException, so the listener is
 * called only when this one finishes. It is read after the animation, so the newest listener gets
 * the final value.
 */
internal suspend fun <T, V : AnimationVector> animateToTarget(
    targetValue: T,
    animatable: Animatable<T, V>,
    animationSpec: State<AnimationSpec<T>>,
    listener: State<((T) -> Unit)?>,
) {
    if (targetValue == animatable.targetValue) return
    animatable.animateTo(targetValue, animationSpec.value)
    listener.value?.invoke(animatable.value)
}

internal suspend fun CoroutineScope.runInfiniteTransition(
    toolingOverride: MutableState<*>,
    transition: q.h0_2,
) {
    // Starting at 1f keeps the pause below from running before the first frame reports a scale.
    var durationScale = 1f
    while (true) {
        withInfiniteAnimationFrameNanos { frameTimeNanos ->
            durationScale = onTransitionFrame(transition, toolingOverride, frameTimeNanos, this@runInfiniteTransition)
        }
        // Animations are switched off: wait until the scale becomes positive again
        if (durationScale == 0f) {
            // A context without MotionDurationScale counts as 1f, which passes the check at once.
            // The loop has no exit and ends only by cancellation.
            snapshotFlow { this@runInfiniteTransition.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f }
                .first { it > 0f }
        }
    }
}

internal suspend fun CoroutineScope.seekToTarget(
    state: q.x0_2,
    targetState: q4.k_2,
    transition: q.o1_2,
) {
    // When state.c.value differs from targetState, finishing is handed to q.n0_2.a, and only if
    // state.e is non-null. Otherwise the remaining fraction animates down to 0.
    if (state.c.value != targetState) {
        val current = state.e
        if (current != null) {
            q.n0_2.a(state.o) { finishSeek(current, state, targetState) }
        }
    } else {
        // For example, 300_000_000 gives 300 ms. With a fraction of 0.4 the tween lasts 120 ms and
        // passes every value to updateSeekFraction.
        val durationMillis = (transition.l.value as Number).toLong() / 1_000_000
        val fraction = state.l.floatValue
        animate(
            fraction,
            0f,
            0f,
            tween((state.l.floatValue * durationMillis).toInt()),
        ) { value, _ -> updateSeekFraction(this@seekToTarget, state, targetState, value) }
    }
}

/**
 * node.z is true only while this runs. node.u.D is called only after node.s.e returns normally.
 * The finally passes the cancellation, or null for a normal return or another exception, to
 * node.u.p and clears node.x.
 */
internal suspend fun CoroutineScope.launchBringIntoView(
    node: t.j_2,
    viewport: t.b2_2,
    request: t.d_2,
) {
    val animationJob = this.coroutineContext.job
    var cancellation: CancellationException? = null
    try {
        node.z = true
        node.s.e(MutatePriority.Default) { bringIntoView(viewport, node, request, animationJob) }
        node.u.D()
    } catch (e: CancellationException) {
        cancellation = e
        throw e
    } finally {
        node.z = false
        node.u.p(cancellation)
        node.x = false
    }
}

/*
 * Wraps many unrelated coroutine bodies in one suspend function object and picks one by an integer
 * kind: pointer gestures, view-model submit and load, HTTP engine calls and response checks,
 * snackbar auto-dismiss, flow forwarding, body streaming and popup tracking. The constructor fixes
 * the kind and up to two captured values. On each call, invoke casts first, second and the
 * receiver to the types that branch expects, so a kind paired with the wrong arguments fails at
 * the cast. Most branches return Unit; kind 3 returns the engine's result, and the default branch
 * either returns Unit for a success status or throws.
 */
package app.route

import android.os.Build
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import app.action.QueryAction
import app.cache.BodyCopyTask
import app.callback.SubmitProgressListener
import app.coroutines.runGestureLoop
import app.drag.DragStartCallback
import app.editor.DragOffsetCallback
import app.editor.DragStateCallback
import app.errors.SaveBodyAbandonedException
import app.event.RouteEvent
import app.flow.ChannelSource
import app.flow.OperatorSource
import app.gesture.DragTargetCallback
import app.gesture.detectDrag
import app.http.StreamingBody
import app.input.DelegatingCollector
import app.input.GestureBlock
import app.material.PressLambda
import app.material.SnackbarEntry
import app.material.TapLambda
import app.model.RouteRequest
import app.motion.DragEndCallback
import app.network.ApiMessageException
import app.network.ForbiddenException
import app.network.HttpStatusException
import app.network.RateLimitException
import app.network.UnauthorizedException
import app.pointer.PointerHandler
import app.popup.PopupHostLayout
import app.result.SubmitError
import app.result.SubmitHttpError
import app.result.SubmitSuccess
import app.scroll.DragSessionBlock
import app.search.SearchController
import app.ui.StateCollector
import app.sync.RouteSync
import app.text.SelectionCallback
import app.ui.AndroidAccessibility
import app.ui.DragCancelCallback
import app.ui.ForwardingCollector
import app.util.toUiError
import app.velocity.PointerVelocityTracker
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import app.http.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writeFully
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The meaning of first, second and the invoke receiver depends entirely on kind; a branch may
 * ignore any of them.
 */
class HttpSuspendLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Used when a branch needs only one captured value; first is left null, so this form suits
     * only branches that never read first.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second)

    @OptIn(InternalAPI::class)
    override suspend fun invoke(receiver: Any?): Any? {
        // Any kind not listed, including negative values and values above 24, falls to the default
        // branch and is treated as an HTTP response check.
        when (kind) {
            0 -> {
                val scope = receiver as PointerInputScope
                // The offset and dragging refs are shared by both callbacks, so a change made in
                // one is seen by the other for the rest of the drag.
                val offset = Ref.FloatRef()
                val dragging = Ref.BooleanRef()
                detectDrag(
                    scope,
                    DragOffsetCallback(offset, dragging, 2),
                    DragStateCallback(offset, dragging, second, 8),
                )
            }
            1 -> {
                val viewModel = first as RouteViewModel
                val submitState = viewModel.submitState
                // The state becomes progress 0 before the request starts, so observers see
                // activity even if the first progress callback is late.
                submitState.value = SubmitProgress(0)
                try {
                    val result = viewModel.repository.submit(
                        second as RouteRequest,
                        SubmitProgressListener(viewModel, 18),
                    )
                    submitState.value = when (result) {
                        is SubmitSuccess -> SubmitDone
                        is SubmitHttpError -> SubmitFailedWithCode(result.code)
                        is SubmitError -> SubmitFailedWithMessage(result.message)
                    }
                } catch (e: CancellationException) {
                    // On cancellation the state is reset to idle and the exception is rethrown so
                    // cancellation still propagates. Other failures are not caught here and leave
                    // the last progress value in place.
                    submitState.value = SubmitIdle
                    throw e
                }
            }
            2 -> {
                val viewModel = first as RouteViewModel
                val selectedIds = viewModel.selectedIds
                val routeState = viewModel.routeState
                routeState.value = RouteLoading
                try {
                    val loaded = viewModel.load(second as String)
                    routeState.value = loaded
                    if (selectedIds.value.isNotEmpty()) {
                        // The current selection is applied again after new data arrives, so ids
                        // chosen before the reload stay selected; an empty set skips this.
                        viewModel.applySelection(selectedIds.value)
                    }
                } catch (e: CancellationException) {
                    // This catch must come before the Exception catch, since CancellationException
                    // is an Exception; otherwise a cancelled load would show up as
                    // RouteLoadFailed.
                    throw e
                } catch (e: Exception) {
                    routeState.value = RouteLoadFailed(toUiError(e))
                }
            }
            3 -> {
                val engine = first as HttpClientEngine
                val job = engine.coroutineContext[Job]
                // An engine whose context has no Job, or whose Job is no longer active, is treated
                // as closed, and nothing is sent.
                if (job == null || !job.isActive) {
                    throw ClientEngineClosedException()
                }
                return engine.execute(second as HttpRequestData)
            }
            4 -> {
                (first as MutableInteractionSource).interactions.collect(ForwardingCollector(second, 5))
            }
            5 -> {
                (receiver as PointerInputScope).detectTapGestures(
                    onPress = PressLambda(second, null, 1),
                    onTap = TapLambda(second, 2),
                )
            }
            6 -> {
                // A null entry means no snackbar is showing, so the branch returns at once without
                // waiting.
                val data = first as SnackbarEntry? ?: return Unit
                val visuals = data.visuals
                val duration = visuals.duration
                val hasAction = visuals.actionLabel != null
                val accessibility = second
                // The timeout starts at Long.MAX_VALUE, and only the branches below lower it. On
                // SDK below 29, with an action and touch exploration on, it stays at that value
                // and the snackbar waits until dismissed some other way.
                var timeout = Long.MAX_VALUE
                val original = when (duration) {
                    SnackbarDuration.Indefinite -> Long.MAX_VALUE
                    SnackbarDuration.Long -> 10000L
                    SnackbarDuration.Short -> 4000L
                }
                if (accessibility != null) {
                    val manager = (accessibility as AndroidAccessibility).manager
                    if (original < Int.MAX_VALUE) {
                        // Content flags: icons and text, plus controls when there is an action.
                        var flags = 3
                        if (hasAction) {
                            flags = 7
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            // For example, a Long snackbar with an action asks the manager for a
                            // timeout for 10000 ms with flags 7. If the manager answers
                            // Int.MAX_VALUE, the timeout stays unbounded.
                            val recommended = manager.getRecommendedTimeoutMillis(original.toInt(), flags)
                            if (recommended != Int.MAX_VALUE) {
                                timeout = recommended.toLong()
                            }
                        } else if (!hasAction || !manager.isTouchExplorationEnabled) {
                            timeout = original
                        }
                    } else {
                        // Indefinite durations are not below Int.MAX_VALUE, so they skip the
                        // manager query and keep Long.MAX_VALUE.
                        timeout = original
                    }
                } else {
                    // With no accessibility service the plain duration applies, for example 4000
                    // ms for Short.
                    timeout = original
                }
                delay(timeout)
                val continuation = data.continuation
                // The entry is resumed only while its continuation is still active, so an entry
                // already dismissed or acted on is not resumed a second time.
                if (continuation.isActive) {
                    continuation.resume(SnackbarResult.Dismissed)
                }
            }
            7 -> {
                val search = second as SearchController
                val scope = receiver as CoroutineScope
                // The 400 ms debounce emits only after typing pauses: queries at 0, 100 and 300 ms
                // produce one emission near 700 ms. collectLatest then cancels a running action
                // when a newer query arrives.
                search.queries.debounce(400L).collectLatest(QueryAction(search, scope, null, 19))
            }
            8 -> {
                val scope = receiver as WriterScope
                (second as StreamingBody).writer.invoke(scope.channel)
            }
            9 -> {
                (first as RouteSync).handle(second as RouteEvent)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (first as Flow<Any?>).collect(StateCollector(second, 1))
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (second as Flow<Any?>).collect(ForwardingCollector(receiver as ProducerScope<*>, 6))
            }
            12 -> {
                val collector = receiver as FlowCollector<*>
                val flag = Ref.BooleanRef()
                @Suppress("UNCHECKED_CAST")
                (second as SharedFlow<Any?>).collect(DelegatingCollector(5, flag, collector))
            }
            13 -> {
                val scope = receiver as WriterScope
                // The ref must already hold a BodyCopyTask when this runs; a null element throws
                // here.
                val task = (second as Ref.ObjectRef<*>).element!! as BodyCopyTask
                // A writer still running is cancelled first, so the body is taken only from the
                // saved response rather than from the live channel.
                if (!task.writerJob.job.isCompleted) {
                    task.writerJob.channel.cancel(SaveBodyAbandonedException("Save body abandoned"))
                }
                val body = task.savedResponse.await()
                // The whole saved body is written in one call, which suspends until the target
                // channel has taken every byte.
                scope.channel.writeFully(body)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (second as ChannelSource).collectTo(receiver as ProducerScope<Any?>)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                (second as OperatorSource).flowCollect(receiver as FlowCollector<Any?>)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (second as FlowCollector<Any?>).emit(receiver)
            }
            17 -> {
                (first as MutableInteractionSource).emit(second as Interaction)
            }
            18 -> {
                (first as MutableInteractionSource).emit(second as Interaction)
            }
            19 -> {
                (second as PointerHandler).handle(receiver as PointerInputScope)
            }
            20 -> {
                runGestureLoop(receiver as PointerInputScope, GestureBlock(second, null, 1))
            }
            21 -> {
                runGestureLoop(
                    receiver as PointerInputScope,
                    GestureBlock(SelectionCallback(second, 10), null, 2),
                )
            }
            22 -> {
                val scope = receiver as PointerInputScope
                val tracker = PointerVelocityTracker()
                val target = second
                coroutineScope(
                    DragSessionBlock(
                        target,
                        scope,
                        DragStartCallback(5, target, tracker),
                        DragEndCallback(20, tracker, target),
                        DragTargetCallback(target, 0),
                        DragTargetCallback(target, 1),
                        DragCancelCallback(15, tracker, target),
                        null,
                        3,
                    )
                )
            }
            23 -> {
                // A fresh list is made on each call, so interactions tracked by one collection
                // never carry over to the next.
                val interactions = ArrayList<Any?>()
                (first as MutableInteractionSource).interactions.collect(
                    DelegatingCollector(6, interactions, second)
                )
            }
            24 -> {
                val scope = receiver as CoroutineScope
                val popup = second as PopupHostLayout
                // The loop runs until the scope is cancelled and checks the popup's position once
                // per frame.
                while (scope.isActive) {
                    // An infinite animation policy in the context is not supported here.
                    if (coroutineContext[InfiniteAnimationPolicy] != null) {
                        throw ClassCastException()
                    }
                    // Waiting for the next frame limits the position check to one per frame
                    // instead of spinning.
                    coroutineContext.monotonicFrameClock.withFrameNanos { }
                    val location = popup.locationOnScreen
                    // The old coordinates are copied out first because getLocationOnScreen
                    // overwrites the same array.
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.composeView.getLocationOnScreen(location)
                    if (oldX != location[0] || oldY != location[1]) {
                        // The position is updated only when x or y actually changed, so a popup
                        // that stays still triggers no relayout.
                        popup.updatePosition()
                    }
                }
            }
            else -> {
                val response = receiver as HttpResponse
                val status = response.status
                if (status == HttpStatusCode.Unauthorized) {
                    @Suppress("UNCHECKED_CAST")
                    (second as suspend () -> Any?).invoke()
                    throw UnauthorizedException
                }
                if (status == HttpStatusCode.Forbidden) {
                    throw ForbiddenException
                }
                // Every status other than 400 is settled without reading the body; only 400 goes
                // on to parse an error message.
                if (status != HttpStatusCode.BadRequest) {
                    if (status == HttpStatusCode.TooManyRequests) {
                        val retryAfter = response.headers["Retry-After"]
                        // A numeric Retry-After such as "30" gives 30; a missing header, or one in
                        // HTTP-date form, gives null.
                        throw RateLimitException(retryAfter?.toIntOrNull())
                    }
                    // Success is decided by the leading digit of the code: 204 returns Unit, while
                    // 404 or 500 throws with that code.
                    if (!response.status.value.toString().startsWith("2")) {
                        throw HttpStatusException(response.status.value)
                    }
                    return Unit
                }
                var text = response.bodyAsText(Charsets.UTF_8).trim()
                // Prefer the "message" field of a JSON error body over the raw text.
                val message = runCatching {
                    // Any parse failure, a body that is not an object, or a "message" that is not
                    // a primitive gives null, and the trimmed raw text is kept.
                    Json.parseToJsonElement(text).jsonObject["message"]?.jsonPrimitive?.content
                }.getOrNull()
                // A blank message, such as "   ", also falls back to the raw text, so the
                // exception never carries an empty explanation from the JSON.
                if (message != null && !message.isBlank()) {
                    text = message
                }
                throw ApiMessageException(text)
            }
        }
        // Reached by every branch that does not return or throw earlier.
        return Unit
    }
}

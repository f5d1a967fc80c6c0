/*
 * Groups suspend helpers that act only on the object passed in. They collect flows into given
 * collectors, select and animate between two map screens, and close HTTP clients once an engine's
 * job ends. Others fill a channel buffer from a source and drive scroll, tap, drag and pointer
 * nodes. SuspendTaskA holds no fields, so the functions share no state and need no call order.
 */
package app.coroutines

import app.cache.CacheCleaner
import app.drag.DragDetection
import app.background.MultiStepSuspendLambda
import app.frames.FrameCallback
import app.frames.FrameClocks
import app.gestures.DragNode
import app.gestures.FrameAction
import app.gestures.InputPriority
import app.gestures.ScrollNode
import app.gestures.TapNode
import app.http.HttpEngine
import app.input.PointerInputNode
import app.interaction.InteractionCollector
import app.io.SourceChannel
import app.jobs.JobHolder
import app.map.MapScreenState
import app.map3.MapScreens
import app.actions.MapTaskLambda
import app.offline.regions.OfflineSyncViewModel
import app.scroll.ScrollAnimator
import app.search.RouteViewModel2
import app.sync.SyncWorker
import app.tasks.ScopedTask
import app.track2.InitContinuation
import app.tracks.TracksViewModel
import app.ui.PreventUserInputLambda
import app.ui.ResolvedPlaceSerializer
import io.ktor.utils.io.n_2
import io.ktor.utils.io.x_2
import java.io.EOFException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

object SuspendTaskA {

    suspend fun collectRepositoryState(bubble: Bubble) {
        val state = bubble.repository.stateFlow()
        state.collect(ResolvedPlaceSerializer(bubble, 1))
    }

    suspend fun runScoped(holder: JobHolder) {
        // coroutineScope returns only after the ScopedTask block and every child it launches
        // finish, and a failing child cancels the rest and rethrows here.
        coroutineScope(ScopedTask(holder, null, 20))
    }

    suspend fun collectLatestUpdates(viewModel: OfflineSyncViewModel) {
        // debounce drops values followed by another within 500 ms, and collectLatest cancels a
        // running handler when a newer value arrives, so only the last value of a burst is fully
        // handled.
        val updates = viewModel.updates.debounce(500L)
        updates.collectLatest(MultiStepSuspendLambda(viewModel, null, 12))
    }

    suspend fun refreshRoutes(viewModel: RouteViewModel2) {
        viewModel.refresh()
    }

    suspend fun collectFavoriteCount(viewModel: TracksViewModel) {
        val favorites = viewModel.favorites
        val lastCount = Ref.IntRef()
        // The ref is seeded with the current count before collection starts, so the collector
        // already holds it when the first emission arrives.
        lastCount.element = favorites.count.value
        val count = favorites.count
        count.collect(InitContinuation(1, lastCount, viewModel))
    }

    suspend fun settleMapScreen(state: MapScreenState) {
        // The selection is read only after this call, so autoSwitch affects which screen the end
        // target is built from.
        if (state.autoSwitch) {
            state.screens.select(1)
        }
        val screens = state.screens
        val end = screens.target(if (screens.selection.current() == 0) {
            screens.first
        } else {
            screens.second
        })
        val mutex = screens.mutex
        val task = MapTaskLambda(screens, end, null, 1)
        coroutineScope(PreventUserInputLambda(InputPriority.PreventUserInput, mutex, task))
    }

    suspend fun animateToSelection(screens: MapScreens) {
        val selection = screens.selection
        // Nothing to animate when the current value already matches the selected target.
        if ((selection.current() != 0 || MapScreens.normalize(screens.animatable.valueState.value) != MapScreens.normalize(screens.first)) &&
            (selection.current() != 1 || MapScreens.normalize(screens.animatable.valueState.value) != MapScreens.normalize(screens.second))) {
            // Any selection other than 0 uses the second screen, and values other than 0 or 1
            // always pass the check above. Example: selection 0 with a value that doesn't
            // normalize to first animates toward target(first).
            val end = if (selection.current() == 0) {
                screens.target(screens.first)
            } else {
                screens.target(screens.second)
            }
            val mutex = screens.mutex
            val task = MapTaskLambda(screens, end, null, 0)
            coroutineScope(PreventUserInputLambda(InputPriority.PreventUserInput, mutex, task))
        }
    }

    suspend fun closeClientsWhenDone(engine: HttpEngine) {
        val clients = engine.clientCache
        try {
            // The !! throws if the context has no Job, and the finally block still shuts the
            // clients down then, as it does when the join is cancelled.
            val requestJob = engine.coroutineContext[Job]!!
            requestJob.join()
        } finally {
            // Releases pooled connections and dispatcher threads once the engine job ends.
            for ((_, client) in clients) {
                client.connectionPool.evictAll()
                client.dispatcher.executorService.shutdown()
            }
        }
    }

    suspend fun awaitChannelContent(channel: n_2) = channel.f(1)

    fun fillBuffer(channel: SourceChannel, min: Int) {
        val source = channel.source
        val buffer = channel.buffer
        var result = 0L
        // result starts at 0 so the loop is entered, and each pass resets it to -1 so an
        // EOFException counts as end of input. Example: with min 8 and 3 buffered bytes, a read of
        // 5 reaches 8 and exits with result 5, leaving everything open.
        while (buffer.size < min && result >= 0L) {
            result = -1L
            try {
                result = source.readAtMostTo(buffer, Long.MAX_VALUE)
            } catch (e: EOFException) {
                // End of input leaves the result at -1.
            }
        }
        // Only an exhausted source closes the source and completes the channel job, and a buffer
        // that already met min skips this because result stays 0.
        if (result == -1L) {
            source.close()
            channel.job.complete()
            channel.closed = x_2(null)
        }
    }

    suspend fun syncWorker(worker: SyncWorker) {
        worker.sync()
    }

    suspend fun cleanCache(cleaner: CacheCleaner) {
        cleaner.clean()
    }

    suspend fun afterFrameDelay(onFrame: (Long) -> Any?): Any? {
        // Suspends for 16 ms, then calls onFrame with the current System.nanoTime value and
        // returns its result.
        delay(16L)
        return onFrame(System.nanoTime())
    }

    suspend fun settleScroll(animator: ScrollAnimator) {
        ScrollAnimator.settle(animator)
    }

    suspend fun collectInteractions(node: TapNode) {
        val first = Ref.IntRef()
        val second = Ref.IntRef()
        val third = Ref.IntRef()
        val events = node.interactions.events
        events.collect(InteractionCollector(first, second, third, node, 3))
    }

    suspend fun detectDrag(node: DragNode) {
        DragDetection.detect(node, null)
    }

    suspend fun processScrollRequests(node: ScrollNode) {
        // Waits for each request, then runs one frame update while a target is attached.
        while (true) {
            node.requests?.receive()
            if (node.scrollTarget != null) {
                // After the frame the target is read again with a safe call, so a target cleared
                // during the wait is skipped.
                FrameClocks.clock(coroutineContext).awaitFrame(FrameCallback(0, FrameAction))
                node.scrollTarget?.update()
            }
        }
    }

    suspend fun runPointerInput(node: PointerInputNode) {
        node.block.invoke(node)
    }
}

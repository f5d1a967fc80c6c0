/*
 * Runs one of several suspend actions chosen by kind, with each kind casting the captured scope,
 * block and target to the types it needs. The cases cover flow collection, transition updates
 * under a mutex, interaction emission, back-stack seeking, and drag, scroll and press gestures.
 * Kind 8 builds a kind 7 block and runs it through MutexMutateLambda, so the dragging flag is
 * managed by the inner block. Any kind outside 0 to 11 takes the press branch.
 */
package app.runtime

import app.adapters.ScopeAdapter
import app.geometry.Offset
import app.gesture.DragDelegate
import app.gesture.DragScope
import app.gesture.GestureHandler
import app.gesture.GestureNode
import app.gesture.PressScope
import app.gesture.ScrollDelegate
import app.gesture.ScrollScope
import app.interaction.Interaction
import app.interaction.InteractionSource
import app.material.DragReceiver
import app.mutation.MutatePriority
import app.mutex.MutexMutateLambda
import app.navigation.BackStackEntry
import app.pointer.PointerInputChange
import app.route.HttpSuspendLambda
import app.transition.TransitionCallbacks
import app.transition.TransitionGlobals
import app.transition.TransitionState
import app.values.ValueSource
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext

// Each kind is a separate suspend block; the fields hold the values it captured.
class RuntimeSuspendBlock(
    val kind: Int,
    var scope: Any?,
    var block: Any?,
    val target: Any?
) {
    suspend fun invoke(scope: Any?) {
        // Kinds 5, 6, 8 and the press branch read the scope field; the other kinds use the scope
        // argument.
        when (kind) {
            0 -> {
                val holder = scope as CoroutineScope
                val runner = block as ScopedRunner
                runner.runIn(holder, target as RunnerTarget)
            }
            1 -> {
                val flow = target as Flow<Any?>
                val context = block as CoroutineContext
                val vm = scope as RouteViewModel
                // With an empty context the flow is collected in the current coroutine; otherwise
                // collection runs through withContext.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateCollector(vm, 0))
                } else {
                    withContext(context, HttpSuspendLambda(flow, vm, null, 10))
                }
            }
            2 -> {
                val source = target as ValueSource
                val transition = source as TransitionState
                // The read observation is registered before the mutex is taken.
                TransitionGlobals.snapshotObserver.value.observeReads(transition, TransitionCallbacks.ON_STATE_CHANGED, transition.onChanged)
                val mutex = transition.mutex
                mutex.lock()
                // Under the lock, the current value is stored and any pending continuation is
                // resumed once, then cleared so it cannot be resumed again.
                try {
                    transition.currentValue = source.currentValue()
                    transition.pendingContinuation?.resumeWith(Result.success(source.currentValue()))
                    transition.pendingContinuation = null
                } finally {
                    mutex.unlock(null)
                }
            }
            3 -> {
                val holder = scope as CoroutineScope
                val collector = block as FlowCollector<Any?>
                // produceImpl starts the producer in the holder scope, and emitAll forwards each
                // element until the channel closes.
                val channel = (target as ChannelFlow<Any?>).produceImpl(holder)
                collector.emitAll(channel)
            }
            4 -> {
                val holder = scope as CoroutineScope
                val merge = block as pa.k_2
                merge.c(holder, target as FlowCollector<Any?>)
            }
            5 -> {
                val source = this.scope as InteractionSource
                source.emit(block as Interaction)
                (target as DisposableHandle?)?.dispose()
            }
            6 -> {
                val backStack = block as State
                // The entry below the top of the back stack.
                val entry = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as BackStackEntry
                val transition = this.scope as TransitionState
                val progress = (target as FloatState).floatValue()
                transition.seekTo(progress, entry)
            }
            7 -> {
                val dragging = (block as GestureNode).isDragging
                val dragScope = scope as DragScope
                dragging.value = true
                // The dragging flag is true only while the action runs; it is reset whether the
                // action returns or throws, and the throwable is rethrown.
                try {
                    val action = target as suspend (DragScope) -> Unit
                    action(dragScope)
                } catch (t: Throwable) {
                    dragging.value = false
                    throw t
                }
                dragging.value = false
            }
            8 -> {
                val node = this.scope as GestureNode
                val mutex = node.mutatorMutex
                val dragScope = node.dragScope
                val priority = block as MutatePriority
                // The inner block has no scope field because the drag scope arrives as its invoke
                // argument.
                val inner = RuntimeSuspendBlock(7, null, node, target)
                coroutineScope(MutexMutateLambda(priority, mutex, inner, dragScope, null))
            }
            9 -> {
                val receiver = scope as DragReceiver
                val handler = block as GestureHandler
                handler.invoke(ScopeAdapter(21, receiver, target as DragDelegate))
            }
            10 -> {
                val scrollScope = scope as ScrollScope
                val handler = block as GestureHandler
                handler.invoke(ScopeAdapter(22, scrollScope, target as ScrollDelegate))
            }
            11 -> {
                val dragScope = scope as DragScope
                val delegate = block as ScrollDelegate
                // The drag scope is stored on the delegate before the action receives the
                // delegate's scrollScope.
                delegate.currentScope = dragScope
                val action = target as suspend (ScrollScope) -> Unit
                action(delegate.scrollScope)
            }
            else -> {
                val action = this.scope as suspend (PressScope, Offset) -> Unit
                val pressScope = block as PressScope
                // The pointer's position is wrapped in an Offset for the press action.
                val position = (target as PointerInputChange).position
                action(pressScope, Offset(position))
            }
        }
    }
}

/*
 * Carries the captured values of several different suspending jobs in one class. Each constructor
 * stores its arguments in subject and first to fourth and sets kind, and invoke casts those fields
 * back according to kind. Kind 0 keeps a job that follows the animation scale running beside a
 * call on recomposer.a, then tears both down in a finally block. Kind 1 deletes an item and prunes
 * it from the loaded UI state, kind 2 drains a channel and launches work per value, and any other
 * kind builds a gesture loop over pointerScope. The fields never change, so one instance always
 * runs the same branch.
 */
package app.ui

import android.view.View
import data.ItemRepository
import items.ItemsLoaded
import items.ItemsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Item

/**
 * Suspending block whose work is picked by [kind].
 */
class AttachCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Chooses the branch in invoke: the first constructor fixes it at 0, the third at 3, and the
     * general constructor takes it from the caller.
     */
    val kind: Int
    /**
     * Only the first and third constructors set this. The general constructor leaves it null, so
     * that constructor suits the branches that read only first to fourth, which are kinds 1 and 2.
     */
    val subject: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        durationScaleRef: Ref.ObjectRef<*>,
        recomposer: p0.q1_2,
        lifecycleOwner: androidx.lifecycle.u_2,
        observer: x3_2,
        view: View,
        completion: Continuation<*>?,
    ) {
        kind = 0
        subject = durationScaleRef
        first = recomposer
        second = lifecycleOwner
        third = observer
        fourth = view
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        subject = null
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        pointerScope: u1.d0_2,
        pressHandler: Function3<*, *, *, *>,
        firstListener: Function1<*, *>,
        secondListener: Function1<*, *>,
        thirdListener: Function1<*, *>,
        completion: Continuation<*>?,
    ) {
        kind = 3
        subject = pointerScope
        first = pressHandler
        second = firstListener
        third = secondListener
        fourth = thirdListener
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val observer = third as x3_2
                val lifecycleOwner = second as androidx.lifecycle.u_2
                // Declared outside try so the finally block can cancel whatever was launched. It
                // stays null when no duration scale was captured, and job?.cancel then does
                // nothing.
                var job: Job? = null
                try {
                    val durationScale = (subject as Ref.ObjectRef<*>).element as m2_2?
                    if (durationScale != null) {
                        // Follow the system animation scale while attached
                        val scaleFlow = a4_2.a((fourth as View).context.applicationContext)
                        // The current value is applied synchronously before launching, so it is in
                        // place even before the launched coroutine first runs.
                        val floatValue = (scaleFlow.value as Number).toFloat()
                        durationScale.a.i(floatValue)
                        job = scope.launch(
                            block = a0.g_2(scaleFlow, durationScale, null, 3) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        job = null
                    }
                    val recomposer = first as p0.q1_2
                    val recomposeLoop = p0.p1_2(recomposer, null)
                    val frameClock = p0.d_2.J(coroutineContext)
                    // Suspends until the block run on recomposer.a finishes. The finally block
                    // runs only once it returns, throws or is cancelled.
                    withContext(
                        recomposer.a,
                        c9.h(recomposer, recomposeLoop, frameClock, null) as suspend CoroutineScope.() -> Any?
                    )
                } finally {
                    // Runs on every exit, cancellation included, so the launched job ends together
                    // with this block.
                    job?.cancel(null)
                    lifecycleOwner.i().f(observer)
                }
            }
            1 -> {
                // The UI list changes only after repository.delete returns. If delete throws,
                // runCatching swallows the error and the state is left as it was.
                val repository = first as ItemRepository
                val itemId = second as String
                val extra = third as String
                val viewModel = fourth as ItemsViewModel
                // Failures are ignored
                runCatching {
                    repository.delete(itemId, extra)
                    val value = viewModel.uiState.value
                    // States other than ItemsLoaded are left alone. Example: ids a, b, b, c with
                    // itemId b give a new list of a and c, because every matching entry is
                    // filtered out.
                    if (value is ItemsLoaded) {
                        val state = viewModel.uiState
                        val list = ArrayList<Item>()
                        for (item in value.items) {
                            if (item.id != itemId) {
                                list.add(item)
                            }
                        }
                        state.value = value.copy(items = list)
                    }
                }
            }
            2 -> {
                // Example: with r1, r2 and r3 queued, the first pass receives r1, tryReceive
                // yields r2, so r2 is launched and r1 dropped. The next pass receives r3. At most
                // one value is skipped per pass.
                val channel = first as Channel<*>
                // Runs until the channel is closed.
                for (received in channel) {
                    // Prefer a newer value that is already waiting
                    val latest = channel.tryReceive().getOrNull() ?: received
                    // The launched block is a child of scope and is not awaited, so blocks for
                    // successive values may run at once.
                    scope.launch(
                        block = b1.s_2(
                            latest, second as q.c_2, third as p0.v0_2, fourth as p0.v0_2, null, 18
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            else -> {
                // Reached for kind 3 and for any kind above it. The loop gets the caller's scope,
                // the press handler, the three listeners and a t.t0_2 built from the same
                // pointerScope, and is then handed with pointerScope to j0.b_2.P.
                val pointerScope = subject as u1.d0_2
                val pressScope = t.t0_2(pointerScope)
                val gestureLoop = t.w1_2(
                    scope,
                    first as Function3<*, *, *, *>,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    pressScope,
                    null
                )
                j0.b_2.P(pointerScope, gestureLoop)
            }
        }
    }
}

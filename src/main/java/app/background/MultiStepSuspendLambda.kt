/*
 * Holds thirty suspend bodies in one class, and caseIndex picks which body runs. 0 to 28 each have
 * their own body, and any other index falls through to the final fetch body. Calling invoke goes
 * through create, which builds a fresh instance, and then runs invokeSuspend from step 0. Before
 * each suspending call a body stores the step to resume at in label and returns
 * COROUTINE_SUSPENDED. When resumed, invokeSuspend runs again with the call's result, and label
 * picks where to continue. Case 13 is the exception: label holds a merge mode instead of a step,
 * and that body never suspends.
 */
package app.background

import android.content.Context
import android.location.Location
import android.view.View
import app.animate.FloatAnimation
import app.animate.MotionSpec
import app.animation.AnimatedItem
import app.build.BuildRouteViewModel
import app.build.RouteRequest
import app.compose.InputSessionOwner
import app.compose.InputSessions
import app.compose.ValueCollector
import app.compose.ViewCompositionContexts
import app.cursor.BlinkFrameAction
import app.cursor.CursorBlinker
import app.cursor.CursorNode
import app.cursor.InputFieldState
import app.data.AppContainer
import app.drag.GestureScopeBlock
import app.gesture.GestureCallback
import app.input.PointerGestures
import app.list.ListController
import app.message.MessageHostState
import app.modifier.CancelHandler
import app.modifier.ModifierElement
import app.navigation.NavigationController
import app.node.NodeTraversal
import app.pointer.EventCollector
import app.pointer.PointerEventHandler
import app.press.GestureHandler
import app.recompose.StatePredicate
import app.rides.CountCollector
import app.rides.RidesViewModel
import app.route.RouteEvent
import app.route.RouteItem
import app.route.RouteQuery
import app.route.RoutesPage
import app.runtime.CompositionRecomposer
import app.runtime.FrameCallback
import app.runtime.FrameClocks
import app.runtime.LongStateHolder
import app.runtime.StateHolder
import app.scroll.ScrollHost
import app.sheet.SheetController
import app.sync.RideSyncService
import app.sync.RouteRepository
import app.tap.TapGestureDetector
import app.text.InputSession
import app.timer.PreferenceBinding
import app.touch.PointerScope
import app.tracks.TracksViewModel
import app.waypoints.WaypointsViewModel
import com.cyvedex.app.R
import com.cyvedex.app.CyvedexApplication
import com.cyvedex.app.follow.FollowLocationService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Suspend lambdas of several call sites, selected by [caseIndex].
 * [label] is the state machine step; for case 13 it carries the merge mode instead.
 */
class MultiStepSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in both create and invokeSuspend, so the same index must mean the same
     * body in both places; create maps any index it does not list to 29, which invokeSuspend
     * handles in its else branch.
     */
    val caseIndex: Int
    /**
     * Mutable because create fills it in after construction for the cases that take the invoke's
     * first argument, and case 17 overwrites it with its target flow so the value survives a
     * suspension.
     */
    var receiver: Any? = null
    /**
     * 0 on the first run; each body sets it just before a suspending call so that the next
     * invokeSuspend resumes at the right step, and an unexpected value reaches the
     * IllegalStateException branch.
     */
    var label = 0
    /**
     * Fixed input captured when the lambda is built and copied unchanged into each instance that
     * create makes.
     */
    val argument: Any?

    constructor(
        repository: RouteRepository,
        mode: Int,
        page: RoutesPage,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Stores the mode in label, so create must pass label back through this constructor for
        // case 13; a fresh instance from the general constructors would start at 0 and always
        // replace.
        this.caseIndex = 13
        this.receiver = repository
        this.label = mode
        this.argument = page
    }

    /**
     * General form where both inputs are known when the lambda is built; create uses it for cases
     * whose receiver does not come from invoke.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves receiver null; create assigns the invoke's first argument to it right after
     * construction for cases 1, 4, 5, 10, 12, 17, 20, 21 and 27.
     */
    constructor(
        argument: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Builds a new instance for each invoke, so label and receiver changes made by one run never
     * leak into the next; value is only used by the cases that set it as receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Cases listed with a single constructor call keep the captured receiver and ignore value;
        // the block cases replace the receiver with value.
        val result = when (caseIndex) {
            0 -> MultiStepSuspendLambda(receiver, argument, continuation, 0)
            1 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 1)
                mySL.receiver = value
                mySL
            }
            2 -> MultiStepSuspendLambda(receiver, argument, continuation, 2)
            3 -> MultiStepSuspendLambda(receiver, argument, continuation, 3)
            4 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 4)
                mySL.receiver = value
                mySL
            }
            5 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 5)
                mySL.receiver = value
                mySL
            }
            6 -> MultiStepSuspendLambda(receiver, argument, continuation, 6)
            7 -> MultiStepSuspendLambda(receiver, argument, continuation, 7)
            8 -> MultiStepSuspendLambda(receiver, argument, continuation, 8)
            9 -> MultiStepSuspendLambda(receiver, argument, continuation, 9)
            10 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 10)
                mySL.receiver = value
                mySL
            }
            11 -> MultiStepSuspendLambda(receiver, argument, continuation, 11)
            12 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 12)
                mySL.receiver = value
                mySL
            }
            // Rebuilds case 13 through its own constructor so the mode in label is kept and not
            // reset to step 0.
            13 -> MultiStepSuspendLambda(receiver as RouteRepository, label, argument as RoutesPage, continuation)
            14 -> MultiStepSuspendLambda(receiver, argument, continuation, 14)
            15 -> MultiStepSuspendLambda(receiver, argument, continuation, 15)
            16 -> MultiStepSuspendLambda(receiver, argument, continuation, 16)
            17 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 17)
                mySL.receiver = value
                mySL
            }
            18 -> MultiStepSuspendLambda(receiver, argument, continuation, 18)
            19 -> MultiStepSuspendLambda(receiver, argument, continuation, 19)
            20 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 20)
                mySL.receiver = value
                mySL
            }
            21 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 21)
                mySL.receiver = value
                mySL
            }
            22 -> MultiStepSuspendLambda(receiver, argument, continuation, 22)
            23 -> MultiStepSuspendLambda(receiver, argument, continuation, 23)
            24 -> MultiStepSuspendLambda(receiver, argument, continuation, 24)
            25 -> MultiStepSuspendLambda(receiver, argument, continuation, 25)
            26 -> MultiStepSuspendLambda(receiver, argument, continuation, 26)
            27 -> {
                val mySL = MultiStepSuspendLambda(argument, continuation, 27)
                mySL.receiver = value
                mySL
            }
            28 -> MultiStepSuspendLambda(receiver, argument, continuation, 28)
            else -> MultiStepSuspendLambda(receiver, argument, continuation, 29)
        }
        return result
    }

    /**
     * p2 must be a Continuation or the cast throws; starting with a successful Unit result lets
     * each body's step-0 getOrThrow pass, and the return is either the body's value or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // Asks the nearest RevealParent ancestor to reveal this node within the bounds in
                // argument; nothing happens if the node is detached.
                val node = receiver as RevealNode
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (node.isAttached) {
                            var parent: RevealParent? = null
                            // When the inner node is detached, parent stays null and the reveal is
                            // skipped even though the outer node is attached.
                            if (node.node.isAttached) {
                                parent = NodeTraversal.findAncestor(node, RevealNode.TRAVERSE_KEY) as RevealParent?
                                if (parent == null) {
                                    // Falls back to a default parent built from the node itself,
                                    // so an attached node with no RevealParent ancestor is still
                                    // revealed.
                                    parent = DefaultRevealParent(node)
                                }
                            }
                            if (parent != null) {
                                val coordinates = NodeTraversal.requireCoordinates(node)
                                label = 1
                                // label is already 1, so a suspended revealChild resumes at the
                                // step that only rethrows failures before returning Unit.
                                if (parent.revealChild(coordinates, argument as RevealBounds, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // scope is the invoke's first argument, kept only so the cancellation
                        // handler can receive it.
                        val scope = receiver
                        val owner = argument as InputSessionOwner
                        // Set before the continuation is built so that resuming it, or its
                        // cancellation, lands in step 1.
                        label = 1
                        // Wraps the intercepted continuation of this lambda; initCancellability
                        // must run before a cancellation handler is registered.
                        val cancellable = CancellableContinuationImpl<Any?>(this.intercepted(), 1)
                        cancellable.initCancellability()
                        val inputService = owner.inputService
                        val platformService = inputService.platformService
                        platformService.startInput()
                        val session = InputSession(inputService, platformService)
                        // The new session is published through currentSession before this
                        // coroutine suspends, so other code can see it while the coroutine waits.
                        inputService.currentSession.set(session)
                        // The handler gets both scope and owner so that cancelling this coroutine
                        // can take the session down.
                        cancellable.invokeOnCancellation(CancelHandler(4, scope, owner))
                        if (cancellable.getResult() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The input session only ends through cancellation.
                throw KotlinNothingValueException()
            }

            2 -> {
                val recomposer = receiver as CompositionRecomposer
                val view = argument as View
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            label = 1
                            // Suspends until stateFlow emits a value that StatePredicate accepts,
                            // then falls through to the cleanup below.
                            if (recomposer.stateFlow.first(StatePredicate(2, null, 3), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // On failure or cancellation, the view tag is cleared only while it
                            // still points at this recomposer, so a context set later by another
                            // recomposer is kept, and the error is then rethrown.
                            if (ViewCompositionContexts.get(view) === recomposer) {
                                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            throw e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        if (ViewCompositionContexts.get(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs the same conditional clearing after a normal finish, so all three exits
                // leave the view without a stale reference to this recomposer.
                if (ViewCompositionContexts.get(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = receiver as Flow<Any?>
                        // Every value the flow emits goes to ValueCollector together with
                        // argument.
                        val collector = ValueCollector(argument, 0)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only if collect returns, and then the body throws rather than returning
                // Unit.
                throw KotlinNothingValueException()
            }

            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The invoke's first argument becomes receiver but is not used here; only
                        // the application in argument matters.
                        val application = argument as CyvedexApplication
                        // Any Throwable from the container lookup or from sync is caught, so every
                        // failure path still ends with Unit.
                        try {
                            val syncRepository = (application.container.value as AppContainer).syncRepository()
                            label = 1
                            if (syncRepository.sync(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // failures of the start-up sync are ignored
                        }
                    }
                    // A sync that failed after suspending comes back here as a failed result and
                    // is swallowed in the same way.
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // failures of the start-up sync are ignored
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Here receiver is the RouteEvent taken from invoke, and argument is the
                        // container that processes it.
                        if (AppContainer.processUpdate(argument as AppContainer, receiver as RouteEvent, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Wraps argument in a callback, which the tap detector runs on the
                        // receiver's pointer scope.
                        val callback = GestureCallback(argument, 1)
                        label = 1
                        if (TapGestureDetector.detect(receiver as PointerScope, null, callback, this, 7) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            7 -> {
                val controller = argument as NavigationController
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A missing service ends the body with Unit straight away, and no
                        // collection starts.
                        val service = (receiver as StateHolder).value as FollowLocationService? ?: return Unit
                        // The current location is pushed first so the controller has a position
                        // before locationUpdates emits anything.
                        val location = service.locationTracker.location.value as Location?
                        if (location != null) {
                            controller.updateLocation(location)
                        }
                        val collector = ValueCollector(controller, 2)
                        label = 1
                        // Each update is forwarded to the controller; if collect returns, the body
                        // throws below instead of returning.
                        if (service.locationUpdates.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val service = (receiver as StateHolder).value as FollowLocationService? ?: return Unit
                        // Without a session, a StateFlow holding false is collected: it gives the
                        // collector false once and never completes, so the coroutine waits until
                        // it is cancelled.
                        val activeFlow: Flow<Any?> = service.session?.activeFlow ?: MutableStateFlow(false)
                        val collector = ValueCollector(argument, 3)
                        label = 1
                        if (activeFlow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = receiver as NavigationController
                        label = 1
                        // argument must be a Location; the body returns Unit only after centerOn
                        // finishes.
                        if (controller.centerOn(argument as Location, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Built from argument and handed to forEachGesture, which runs it on the
                        // receiver's pointer scope.
                        val handler = GestureHandler(argument, null, 0)
                        label = 1
                        if (PointerGestures.forEachGesture(receiver as PointerScope, handler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val host = receiver as MessageHostState
                        // Formats the cap-reached string resource with 25 as its argument, so
                        // argument must be a Context.
                        val message = (argument as Context).getString(R.string.build_waypoint_cap_reached, 25)
                        label = 1
                        // Returns Unit only after show finishes, so whoever waits on this
                        // coroutine waits for the message call too.
                        if (MessageHostState.show(host, message, null, null, this, 14) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            12 -> {
                val model = argument as BuildRouteViewModel
                // Read before the step dispatch because both early exits write to it.
                val loading = model.loading
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val request = receiver as RouteRequest
                        val points = request.points
                        val profile = request.profile
                        // Fewer than two points clears the route and error and stops loading; for
                        // example, a request with one point leaves route null without calling
                        // buildRoute.
                        if (points.size >= 2) {
                            // Uses list equality, so a new request with the same points and
                            // profile as the last build only clears loading and does not rebuild.
                            if (points == model.lastPoints && profile == model.lastProfile) {
                                loading.value = false
                            } else {
                                // On the build path this body leaves loading alone; its value
                                // after the build depends on buildRoute.
                                label = 1
                                if (model.buildRoute(profile, points, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        } else {
                            loading.value = false
                            model.route.value = null
                            model.routeError.value = null
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            13 -> {
                // Has no step dispatch, because it never suspends and label here holds the mode.
                result.getOrThrow()
                val repository = receiver as RouteRepository
                val lock = repository.lock
                val mode = label
                val page = argument as RoutesPage
                // Both the assignment and the publish happen under the repository lock, so another
                // holder of the lock never sees routes updated without the matching publish.
                synchronized(lock) {
                    val routes: List<Any?>
                    // Mode 0 replaces the list with the page; any other mode merges.
                    if (mode == 0) {
                        routes = page.items
                    } else {
                        // Append the page, keeping the first item for each id.
                        val merged = (repository.routes as Collection<Any?>) + (page.items as Iterable<Any?>)
                        // Existing items come before page items, so with existing [a(1), b(2)] and
                        // page [b'(2), c(3)] the result is [a, b, c] and b' is dropped.
                        val seenIds = HashSet<Any?>()
                        val unique = ArrayList<Any?>()
                        for (item in merged) {
                            if (seenIds.add((item as RouteItem).id)) {
                                unique.add(item)
                            }
                        }
                        routes = unique
                    }
                    repository.routes = routes
                    repository.publish(routes)
                }
                return Unit
            }

            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Waits for one frame from the frame clock of this coroutine's context
                        // before reading changes; a resume at step 1 then falls through to the
                        // code below.
                        if (FrameClocks.of(context).awaitFrame(FrameCallback(0, BlinkFrameAction.INSTANCE), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // If there is no changes flow, the body ends with Unit after that single frame.
                val changes = (receiver as InputFieldState).changes() ?: return Unit
                val collector = ValueCollector(argument, 4)
                // Step 2 marks the collection, and resuming there means collect ended, which
                // throws below.
                label = 2
                if (changes.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                throw KotlinNothingValueException()
            }

            15 -> {
                val cursor = argument as CursorBlinker
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Cancels the previous blinker and waits for it to finish, so two blink
                        // loops never write alpha at the same time.
                        val previousJob = receiver as Job?
                        if (previousJob != null) {
                            label = 1
                            previousJob.cancel(null)
                            if (previousJob.join(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    // Resuming at step 2 means the visible half-period has passed; the cursor is
                    // hidden and the second delay starts.
                    2 -> try {
                        result.getOrThrow()
                        cursor.alpha.set(0.0f)
                        label = 3
                        if (delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // A failure or cancellation during a delay hides the cursor before
                        // rethrowing, so the cursor never stays visible after the blinker stops.
                        cursor.alpha.set(0.0f)
                        throw e
                    }
                    // Resuming at step 3 ends a hidden half-period, and control falls into the
                    // loop, which shows the cursor again.
                    3 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        cursor.alpha.set(0.0f)
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Blink every 500 ms; the cursor is hidden when the loop ends.
                try {
                    // One full blink takes 1000 ms: visible for 500 ms, then hidden for 500 ms.
                    while (true) {
                        cursor.alpha.set(1.0f)
                        label = 2
                        if (delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        cursor.alpha.set(0.0f)
                        label = 3
                        if (delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    cursor.alpha.set(0.0f)
                    throw e
                }
            }

            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Hands the cursor node and modifier element to InputSessions.start; if
                        // that call ever returns, the body throws below.
                        if (InputSessions.start(receiver as CursorNode, argument as ModifierElement, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            17 -> {
                val target: MutableStateFlow<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // In this case argument holds the binding, and receiver starts as the
                        // invoke's first argument.
                        val binding = argument as PreferenceBinding
                        target = binding.state
                        var loaded: Any?
                        try {
                            val source = binding.source
                            // The target flow is stored in receiver before suspending, because
                            // step 1 has no other way to reach it.
                            receiver = target
                            label = 1
                            loaded = source.read(this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // A value that is not a Boolean throws inside the try and becomes
                            // null, just like a failed read.
                            loaded = loaded as Boolean
                        } catch (e: Throwable) {
                            loaded = null
                        }
                        value = loaded
                    }
                    1 -> {
                        target = receiver as MutableStateFlow<Any?>
                        value = try {
                            // A read that suspended and then failed, or gave a non-Boolean, also
                            // becomes null.
                            result.getOrThrow() as Boolean
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The flow always receives something: the Boolean that was read, or null on any
                // failure.
                target.value = value
                return Unit
            }

            18 -> {
                val clock = receiver as LongStateHolder
                when (label) {
                    // Step 0 does not refresh the clock, so the first check uses whatever value it
                    // already holds.
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        clock.set(System.currentTimeMillis())
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Tick once a second until the target time is reached.
                while (true) {
                    // The target is read again on every pass, so changes to it take effect.
                    // Example: a target 2500 ms ahead gives three one-second waits, and the clock
                    // reaches about 3000 ms before the body returns.
                    if (clock.get() >= ((argument as StateHolder).value as Number).toLong()) {
                        return Unit
                    }
                    label = 1
                    if (delay(1000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    clock.set(System.currentTimeMillis())
                }
            }

            19 -> {
                val sheet = receiver as SheetController
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animation = sheet.offsetAnimation
                        label = 1
                        // Animates by minus the current offset, which brings the offset to zero;
                        // for example, an offset of 120 animates by −120.
                        if (animation.animateBy(0.0f - animation.offset, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Hides the sheet and runs the callback only after the animation finishes; if the
                // animation throws, neither happens.
                sheet.visibility.visible.value = false
                (argument as Runnable).run()
                return Unit
            }

            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Built from argument and run by awaitEvents on the receiver's pointer
                        // scope.
                        val handler = PointerEventHandler(argument, null, 0)
                        label = 1
                        if ((receiver as PointerScope).awaitEvents(handler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Runs the gesture block in a child scope, so any coroutines it launches
                        // finish before this body returns.
                        if (coroutineScope(GestureScopeBlock(receiver as PointerScope, argument, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // argument must be a one-argument function, and the controller applies it
                        // in update.
                        if ((receiver as ListController).update(argument as Function1<Any?, Any?>, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Passes the function in argument to runAction and returns Unit once it
                        // finishes.
                        if ((receiver as WaypointsViewModel).runAction(argument as Function1<Any?, Any?>, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Asks the waypoints model to select the RouteItem given in argument.
                        if ((receiver as WaypointsViewModel).select(argument as RouteItem, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            25 -> {
                val service = receiver as RideSyncService
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Seeded with the counter's current value and passed to the collector as a
                        // mutable holder it can read and update.
                        val lastCount = Ref.IntRef()
                        lastCount.element = (service.counter.value as Number).toInt()
                        val counter = service.counter
                        val collector = CountCollector(lastCount, argument as RidesViewModel, 1)
                        label = 1
                        // Collects the counter for as long as the coroutine lives; if collect
                        // returns, the body throws below.
                        if (counter.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = receiver as RidesViewModel
                        // Only the item's id is passed on to openRide.
                        val rideId = (argument as RouteItem).id
                        label = 1
                        if (viewModel.openRide(rideId, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val host = argument as ScrollHost
                        val events = host.events
                        // Built from the host and the invoke's first argument, and it receives
                        // each event from the host.
                        val collector = EventCollector(3, host, receiver)
                        label = 1
                        if (events.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animation = (receiver as AnimatedItem).animation as FloatAnimation
                        label = 1
                        // Animates the item's value to 0 with the MotionSpec from argument, and
                        // the body returns Unit only when that call finishes.
                        if (FloatAnimation.animateTo(animation, 0.0f, argument as MotionSpec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = (receiver as TracksViewModel).repository
                        label = 1
                        // Unlike the other cases, this returns what fetch returns, so the lambda's
                        // result is the fetched value; a suspended fetch resumes at step 1, which
                        // returns the resumed value.
                        return repository.fetch(argument as RouteQuery, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}

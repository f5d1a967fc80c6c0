/*
 * Runs one of fifteen coroutine bodies selected by kind, among them streaming a flow to a byte
 * channel, keeping a text input session, scrolling a cursor into view, route sharing calls, a
 * track export, running a recomposer, seeking a transition, predictive back, drag and tap
 * handling. Each instance holds its inputs in four capture fields plus a receiver. invoke builds a
 * fresh instance through create with the same captures and the scope argument, then starts it with
 * invokeSuspend. label records where a suspended body resumes. Bodies that suspend more than once
 * also park their locals in firstCapture, secondCapture and receiver.
 */
package app.codec

import android.content.Context
import android.location.Location
import backstack.NavBackStackEntry
import io.stream.BufferedContent
import io.stream.ContentReader
import buffers.Buffer
import buffers.Source
import buffers.Sources
import callbacks.DragLambda
import callbacks.ObserverHandle
import chain.EndOfChain
import channels.PressChannel
import collections.ListHelpers
import continuations.Continuation
import coroutines.CompletableDeferredImpl
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import coroutines.Job
import data.TrackExport
import app.dto.CreateShareResponseDto
import dto.ShareDto
import errors.AppError
import errors.UnknownAppError
import exceptions.NothingValueException
import flow.Flow
import foundation.BringIntoViewRequester
import foundation.CallbackBlock
import foundation.LaunchedBlock
import functions.Function0
import functions.Function1
import functions.Function2
import functions.Function3
import geometry.Rect
import gestures.DragScope
import gestures.GestureHandler
import gestures.GestureNode
import gestures.GestureOptions
import gestures.PressGestureScopeImpl
import gestures.TapGestureBlock
import gestures.TapGestureDefaults
import handwriting.HandwritingSettings
import inputmethod.InputConnectionFactory
import inputmethod.InputMethodManagerImpl
import inputmethod.TextInputNode
import inputmethod.TextInputSession
import inputmethod.TextInputState
import interaction.InteractionSource
import intrinsics.CoroutineSingletons
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.w_2
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlinbase.Result
import kotlinbase.ResultFailure
import kotlinbase.Unit
import app.navigation.ActionLambda
import app.navigation.FollowController
import map.MapViewModel
import app.navigation.NavCallback
import app.navigation.StateLambda
import math.MathHelpers
import messages.ErrorMessages
import navigation.NavigatorState
import orderedset.Links
import orderedset.PersistentOrderedSet
import immutable.PersistentSet
import platformview.InputSessionScope
import platformview.TapCallback
import pointer.PointerInputScope
import route.ErrorCallback
import route.RouteViewModel
import runtime.ControlledComposition
import runtime.FrameClock
import runtime.MutableFloatState
import app.runtime.MutableState
import runtime.Recomposer
import runtime.RecomposerInfoImpl
import runtime.RecomposerState
import runtime.RecompositionBlock
import runtime.RunnerLambda
import runtime.RuntimeHelpers
import animation.AnimationVector1D
import animation.SeekableTransitionState
import animation.SeekingAnimationState
import animation.Transition
import serialization.KSerializer
import snapshots.SnapshotLambdas
import snapshots.Snapshots
import strings.TextChecks
import support.ResultSupport
import support.SuspendSupport
import sync.Mutex
import text.TextRange
import textcontrol.TextFieldController
import textfield.PressHandler
import textfield.TextFieldCollector
import textfield.TextFieldLambda
import textfield.TextFieldSessions
import app.track2.TextFieldState
import textfield.TextLayoutResultProxy
import textfield.TextSizes
import textinput.ImeOptions
import textinput.OffsetMapping
import textinput.TextFieldValue
import textinput.TextInputService
import tracking.TrackingState
import uilambdas.ObserverLambda

/**
 * Suspend lambda shared by several coroutine bodies; [kind] picks the body that runs,
 * and each body keeps its captured values in the fields below.
 */
class CoroutineBlock : SuspendLambda, Function2 {
    /**
     * Resume point of the current body. 0 means a fresh start and each suspending call sets it
     * first. A body that is resumed with a label it does not handle throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set once by a constructor and read by create, invoke and invokeSuspend to pick a body. Kinds
     * 0 to 13 have their own branches. 14, which only the pointer-scope constructor sets, falls
     * into the else branches.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because kinds 10 and 11 reuse it to save a mutex, a state or a packet across a
     * suspension. They clear it to null once the value is no longer needed.
     */
    @JvmField
    var secondCapture: Any? = null

    /**
     * Mutable because kinds 9, 10 and 11 overwrite it before suspending, with the observer handle,
     * the mutex and the buffer respectively, and read it back on resume.
     */
    @JvmField
    var firstCapture: Any? = null

    /**
     * Read-only after construction; each kind reads it back with a cast to the type its
     * constructor received.
     */
    @JvmField
    val thirdCapture: Any?

    @JvmField
    val fourthCapture: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Builds a kind 0 block. The converter, the flow value, the serializer and the charset land in
     * the slots that invokeSuspend kind 0 and create read back.
     */
    constructor(
        converter: FlowConverter,
        value: Any?,
        serializer: KSerializer,
        charset: Charset,
        completion: Continuation?,
    ) : super(2, completion) {
        kind = 0
        secondCapture = converter
        firstCapture = value
        thirdCapture = serializer
        fourthCapture = charset
    }

    /**
     * Copies the body into a buffer while forwarding every packet to the writer channel,
     * then completes the pending bytes with the whole content.
     */
    private fun readAndForward(result: Any?): Any? {
        // Both come from the kind 11 constructor. content.bytes ends either completed with the
        // gathered bytes or failed with the cause passed to fail.
        val content = fourthCapture as BufferedContent
        val reader = thirdCapture as ContentReader
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        // Fails the pending bytes with the error before rethrowing it.
        fun fail(cause: Throwable): Nothing {
            (content.bytes as CompletableDeferredImpl).completeExceptionally(cause)
            throw cause
        }

        // These locals are rebuilt from the fields on every resume. step then chooses where the
        // loop below continues.
        val buffer: Buffer
        val writerScope: WriterScope
        var packet: Source? = null
        var readResult: Any? = null
        var step: Int
        // Maps the resume point to a loop step. For example, a resume at label 3 that succeeds
        // continues at step 3, which issues the flush call. A failure of type Exception jumps to
        // step 4, and any other Throwable fails the pending bytes.
        when (label) {
            0 -> {
                // Fresh start: an empty buffer collects every packet read, and the loop begins by
                // waiting for content.
                ResultSupport.throwOnFailure(result)
                writerScope = receiver as WriterScope
                buffer = Buffer()
                step = 0
            }
            // Resumed after awaitContent, so the next step reads what arrived.
            1 -> {
                buffer = firstCapture as Buffer
                writerScope = receiver as WriterScope
                try {
                    ResultSupport.throwOnFailure(result)
                } catch (cause: Throwable) {
                    fail(cause)
                }
                step = 1
            }
            // Resumed after the read call; its result is the packet, and step 2 forwards it.
            2 -> {
                buffer = firstCapture as Buffer
                writerScope = receiver as WriterScope
                try {
                    ResultSupport.throwOnFailure(result)
                } catch (cause: Throwable) {
                    fail(cause)
                }
                readResult = result
                step = 2
            }
            3 -> {
                packet = secondCapture as Source?
                buffer = firstCapture as Buffer
                writerScope = receiver as WriterScope
                step = try {
                    ResultSupport.throwOnFailure(result)
                    3
                } catch (ignored: Exception) {
                    4
                } catch (cause: Throwable) {
                    fail(cause)
                }
            }
            // Resumed after the explicit flush. On success or on an Exception, the loop moves on
            // to buffering the saved packet.
            4 -> {
                packet = secondCapture as Source?
                buffer = firstCapture as Buffer
                writerScope = receiver as WriterScope
                step = try {
                    ResultSupport.throwOnFailure(result)
                    5
                } catch (ignored: Exception) {
                    4
                } catch (cause: Throwable) {
                    fail(cause)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Steps run in this order: 0 waits for data, 1 reads a packet, 2 hands it to the writer, 3
        // flushes, and 4 and 5 lead to the buffering code after the when, which returns to step 0.
        while (true) {
            when (step) {
                0 -> {
                    try {
                        val channel = reader.channel
                        if (!channel.isClosedForRead) {
                            // Waits only when nothing is readable yet. If bytes are already
                            // buffered, the read starts at once.
                            if (channel.readBuffer.buffer.size.toInt() == 0) {
                                // Saves the writer scope and buffer before suspending so that the
                                // label 1 branch can restore them.
                                receiver = writerScope
                                firstCapture = buffer
                                secondCapture = null
                                label = 1
                                if (channel.awaitContent(1, this) === suspended) {
                                    return suspended
                                }
                            }
                            step = 1
                            continue
                        }
                        // The channel is closed for read. A close cause fails the pending bytes. A
                        // clean close completes them with everything gathered in buffer.
                        val cause = channel.closedCause
                        if (cause != null) {
                            throw cause
                        }
                        (content.bytes as CompletableDeferredImpl).complete(Sources.readByteArray(buffer, -1))
                        return Unit.INSTANCE
                    } catch (cause: Throwable) {
                        fail(cause)
                    }
                }
                1 -> {
                    try {
                        val channel = reader.channel
                        // The read asks for the byte count currently held in the channel's read
                        // buffer. The returned value is treated as the packet.
                        val available = channel.readBuffer.buffer.size.toInt()
                        receiver = writerScope
                        firstCapture = buffer
                        secondCapture = null
                        label = 2
                        // label 2 is set beforehand, so a suspended read resumes in the branch
                        // that takes the packet from result.
                        readResult = w_2.h(channel, available, this)
                        if (readResult === suspended) {
                            return suspended
                        }
                        step = 2
                        continue
                    } catch (cause: Throwable) {
                        fail(cause)
                    }
                }
                2 -> {
                    try {
                        val readPacket = readResult as Source
                        packet = readPacket
                        try {
                            val channel = writerScope.channel as ByteChannel
                            // A closed writer only stops the forwarding; the packet is still buffered.
                            if (!channel.isClosedForWrite) {
                                // The writer gets the peeked view, not readPacket itself, so
                                // readPacket can still be moved into buffer at the end of the
                                // loop.
                                val peeked = readPacket.peek()
                                receiver = writerScope
                                firstCapture = buffer
                                secondCapture = readPacket
                                label = 3
                                channel.writeBuffer.transferFrom(peeked)
                                // A result other than the suspension marker is replaced by Unit,
                                // so only a real suspension returns early.
                                var flushResult = w_2.e(channel, this)
                                if (flushResult !== suspended) {
                                    flushResult = Unit.INSTANCE
                                }
                                if (flushResult === suspended) {
                                    return suspended
                                }
                                step = 3
                                continue
                            }
                        } catch (ignored: Exception) {
                            // An Exception while forwarding skips the flush and goes straight to
                            // buffering; the packet is kept for the final content.
                            step = 5
                            continue
                        }
                    } catch (cause: Throwable) {
                        fail(cause)
                    }
                }
                // Flushes the writer channel. label 4 makes a resume continue at buffering.
                3 -> {
                    try {
                        val channel = writerScope.channel
                        receiver = writerScope
                        firstCapture = buffer
                        secondCapture = packet
                        label = 4
                        if ((channel as ByteChannel).flush(this) === suspended) {
                            return suspended
                        }
                        step = 5
                    } catch (ignored: Exception) {
                        // A failed flush is tolerated: step 4 only routes to step 5, so the packet
                        // is still buffered.
                        step = 4
                    } catch (cause: Throwable) {
                        fail(cause)
                    }
                    continue
                }
                4 -> {
                    step = 5
                    continue
                }
                else -> {
                }
            }
            // Every step that falls out of the when ends here. For example, packets of 3 and 5
            // bytes leave an 8-byte buffer, which step 0 completes once the channel closes without
            // a cause.
            try {
                buffer.transferFrom(packet)
                step = 0
            } catch (cause: Throwable) {
                fail(cause)
            }
        }
    }

    /**
     * Copies this instance's captures into a new block of the same kind. Kinds 0, 3, 5, 6, 9, 11,
     * 12, 13 and 14 take value as their new receiver. Kinds 1, 2, 4, 7 and 8 keep the receiver
     * they were built with and ignore value. Kind 10 passes its receiver along as the transition
     * target.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (kind) {
            0 -> {
                // The constructor arguments follow the kind 0 constructor's field order, so
                // secondCapture goes first as the converter.
                val block = CoroutineBlock(
                    secondCapture as FlowConverter,
                    firstCapture,
                    thirdCapture as KSerializer,
                    fourthCapture as Charset,
                    completion,
                )
                block.receiver = value
                return block
            }
            // The snapshot state, service, controller and options keep their slots, so the new
            // block's invokeSuspend finds them where it expects.
            1 -> return CoroutineBlock(
                receiver as TextFieldState?,
                firstCapture as MutableState?,
                secondCapture as TextInputService?,
                thirdCapture as TextFieldController?,
                fourthCapture as ImeOptions?,
                completion,
                1,
            )
            2 -> return CoroutineBlock(
                receiver as BringIntoViewRequester?,
                firstCapture as TextFieldValue?,
                secondCapture as TextFieldState?,
                thirdCapture as TextLayoutResultProxy?,
                fourthCapture as OffsetMapping?,
                completion,
                2,
            )
            3 -> {
                val block = CoroutineBlock(
                    firstCapture as PressChannel?,
                    secondCapture as MutableState?,
                    thirdCapture as InteractionSource?,
                    fourthCapture as MutableState?,
                    completion,
                    3,
                )
                block.receiver = value
                return block
            }
            4 -> return CoroutineBlock(
                receiver as MapViewModel?,
                firstCapture as Location?,
                secondCapture as TrackingState?,
                thirdCapture as FollowController?,
                fourthCapture as NavCallback?,
                completion,
                4,
            )
            5 -> {
                val block = CoroutineBlock(
                    firstCapture as InputSessionScope?,
                    secondCapture as Function1?,
                    thirdCapture as TextInputNode?,
                    fourthCapture as TextInputState?,
                    completion,
                    5,
                )
                block.receiver = value
                return block
            }
            6 -> {
                val block = CoroutineBlock(
                    firstCapture as RouteViewModel?,
                    secondCapture as Function1?,
                    thirdCapture as String?,
                    fourthCapture as Function1?,
                    completion,
                    6,
                )
                block.receiver = value
                return block
            }
            7 -> return CoroutineBlock(
                receiver as RouteViewModel?,
                firstCapture as String?,
                secondCapture as String?,
                thirdCapture as ActionLambda?,
                fourthCapture as ErrorCallback?,
                completion,
                7,
            )
            8 -> return CoroutineBlock(
                receiver as Context?,
                firstCapture as TrackExport?,
                secondCapture as MutableState?,
                thirdCapture as MutableState?,
                fourthCapture as Function0?,
                completion,
                8,
            )
            // Kind 9 keeps the recomposer, block and clock. The scope passed to invoke becomes the
            // receiver from which the runner job is taken.
            9 -> {
                val block = CoroutineBlock(
                    secondCapture as Recomposer,
                    thirdCapture as RecompositionBlock,
                    fourthCapture as FrameClock,
                    completion,
                )
                block.receiver = value
                return block
            }
            // The target state travels in receiver, and the kind 10 constructor puts it back
            // there.
            10 -> return CoroutineBlock(
                thirdCapture as SeekableTransitionState,
                receiver,
                fourthCapture as Transition,
                completion,
            )
            11 -> {
                // Only the reader and the content are copied. Buffer and packet fields start
                // empty, which readAndForward needs at label 0.
                val block = CoroutineBlock(thirdCapture as ContentReader, fourthCapture as BufferedContent, completion)
                block.receiver = value
                return block
            }
            12 -> {
                val block = CoroutineBlock(
                    firstCapture as NavigatorState?,
                    secondCapture as MutableState?,
                    thirdCapture as MutableFloatState?,
                    fourthCapture as MutableState?,
                    completion,
                    12,
                )
                block.receiver = value
                return block
            }
            13 -> {
                val block = CoroutineBlock(
                    firstCapture as GestureHandler?,
                    secondCapture as GestureNode?,
                    thirdCapture as GestureOptions?,
                    fourthCapture as Job?,
                    completion,
                    13,
                )
                block.receiver = value
                return block
            }
            else -> {
                // Any kind not listed is rebuilt as the pointer-scope block, which the constructor
                // marks as kind 14.
                val block = CoroutineBlock(
                    firstCapture as PointerInputScope,
                    secondCapture as Function3,
                    thirdCapture as Function1,
                    fourthCapture as PressGestureScopeImpl,
                    completion,
                )
                block.receiver = value
                return block
            }
        }
    }

    /**
     * Casts p1 to the scope type the kind expects and builds a fresh block with it. Unit is passed
     * as the initial result, so label 0 sees no failure.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 receives the byte write channel as its receiver.
            0 -> (create(p1 as ByteWriteChannel?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            1 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            2 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            3 -> (create(p1 as PointerInputScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            4 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            5 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            6 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            7 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            8 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            9 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            10 -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            11 -> (create(p1 as WriterScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            12 -> (create(p1 as Flow?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            13 -> (create(p1 as DragScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
            else -> (create(p1 as CoroutineScope?, p2 as Continuation) as CoroutineBlock).invokeSuspend(Unit.INSTANCE)
        }
    }

    /**
     * Runs the body selected by kind. Each body returns the suspension marker while it waits and
     * Unit once it is done. Kind 5 is the exception: it ends by throwing.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Writes the captured flow to the receiver channel through FlowConverter.writeFlow.
            // This is its only suspension point.
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val channel = receiver as ByteWriteChannel?
                    val converter = secondCapture as FlowConverter
                    val flow = firstCapture as Flow
                    val serializer = thirdCapture as KSerializer
                    val charset = fourthCapture as Charset?
                    label = 1
                    if (FlowConverter.writeFlow(converter, flow, serializer, charset, channel, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            // Collects a snapshot flow over the first captured state, feeding changes to a
            // collector built from the session inputs. The session of the receiver state is closed
            // after a normal end, after a failure while starting and after a failure delivered on
            // resume.
            1 -> {
                val state = receiver as TextFieldState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // A failed resume still closes the session before the error propagates.
                        TextFieldSessions.closeSession(state)
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    try {
                        val changes = RuntimeHelpers.snapshotFlow(TextFieldLambda(firstCapture as MutableState, 0))
                        val collector = TextFieldCollector(
                            state,
                            secondCapture as TextInputService,
                            thirdCapture as TextFieldController,
                            fourthCapture as ImeOptions,
                            0,
                        )
                        label = 1
                        if (changes.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        TextFieldSessions.closeSession(state)
                        throw e
                    }
                }
                // Reached after the collection ends, whether it returned at once or was resumed
                // successfully.
                TextFieldSessions.closeSession(state)
                return Unit.INSTANCE
            }
            // Scrolls the cursor end of the selection into view through the captured requester.
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val requester = receiver as BringIntoViewRequester
                    val value = firstCapture as TextFieldValue
                    val textDelegate = (secondCapture as TextFieldState).textDelegate
                    val layoutResult = (thirdCapture as TextLayoutResultProxy).value
                    val offsetMapping = fourthCapture as OffsetMapping
                    label = 1
                    // The maximum of the selection, which is the selection end, is mapped to the
                    // displayed text.
                    val offset = offsetMapping.originalToTransformed(TextRange.getMax(value.selection))
                    val rect: Rect
                    // Uses the box at the offset when a character exists there. At the end of the
                    // text it uses the last character's box: for "abc" with the cursor at 3, that
                    // is the box of index 2. A zero offset past the end means empty text.
                    if (offset < layoutResult.layoutInput.text.text.length) {
                        rect = layoutResult.getBoundingBox(offset)
                    } else if (offset != 0) {
                        rect = layoutResult.getBoundingBox(offset - 1)
                    } else {
                        // Empty text: a one pixel wide rect as high as a default line.
                        val size = TextSizes.computeSizeForDefaultText(
                            textDelegate.style,
                            textDelegate.density,
                            textDelegate.fontFamilyResolver,
                        )
                        // Only the low 32 bits of the packed size are used, as the height. A low
                        // part of 40 gives Rect(0, 0, 1, 40).
                        rect = Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (requester.bringIntoView(rect, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            // Builds a press handler over the channel, the state and the interaction source, and a
            // tap callback over the fourth state. It then runs a kind 14 block inside
            // coroutineScope; that block has no completion until coroutineScope invokes it.
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as PointerInputScope
                    val onPress = PressHandler(
                        firstCapture as PressChannel,
                        secondCapture as MutableState,
                        thirdCapture as InteractionSource,
                        null,
                    )
                    val onTap = TapCallback(fourthCapture as MutableState, 1)
                    label = 1
                    val noPressGesture = TapGestureDefaults.noPressGesture
                    // The press scope wraps the same pointer scope that the kind 14 block waits
                    // on.
                    val pressScope = PressGestureScopeImpl(scope)
                    val scopeResult = CoroutineBuilders.coroutineScope(
                        CoroutineBlock(scope, onPress, onTap, pressScope, null),
                        this,
                    )
                    if (scopeResult === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            // Delegates the location update to the view model with the tracking state, the follow
            // controller and the navigation callback.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val viewModel = receiver as MapViewModel
                    val location = firstCapture as Location
                    val trackingState = secondCapture as TrackingState
                    val followController = thirdCapture as FollowController
                    val navCallback = fourthCapture as NavCallback
                    label = 1
                    if (viewModel.updateLocation(location, trackingState, followController, navCallback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            // Opens a text input session on the scope's view and keeps it on node.session while
            // the input method runs.
            5 -> {
                val node = thirdCapture as TextInputNode
                val sessionScope = firstCapture as InputSessionScope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    // The same manager serves the session and the optional handwriting job
                    // launched below.
                    val inputMethodManager = InputMethodManagerImpl(sessionScope.view)
                    val session = TextInputSession(
                        sessionScope.view,
                        InputConnectionFactory(fourthCapture as TextInputState),
                        inputMethodManager,
                    )
                    // The handwriting job is launched in the receiver scope, so it only starts
                    // when the flag is on.
                    if (HandwritingSettings.enabled) {
                        CoroutineBuilders.launch(scope, null, null, LaunchedBlock(node, inputMethodManager, null, 14), 3)
                    }
                    // The optional callback sees the session before the input method starts.
                    val onSessionStarted = secondCapture as Function1?
                    if (onSessionStarted != null) {
                        onSessionStarted.invoke(session)
                    }
                    // Set before startInputMethod and cleared on every failure path and after it
                    // returns.
                    node.session = session
                    try {
                        label = 1
                        if (sessionScope.startInputMethod(session, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        node.session = null
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        node.session = null
                        throw e
                    }
                }
                // The input method session never returns normally.
                node.session = null
                throw NothingValueException()
            }
            // Shares a route. It reuses an existing share with a non-blank URL, or else creates
            // one. Both outcomes store the id and URL and pass the URL to onSuccess. Errors other
            // than cancellation go to the error callback as a message.
            6 -> {
                val onSuccess = secondCapture as Function1
                val routeId = thirdCapture as String
                val viewModel = firstCapture as RouteViewModel
                // These view model members are re-read on every resume, so they can't go stale
                // across suspensions.
                val shareUrl = viewModel.shareUrl
                val shareId = viewModel.shareId
                val repository = viewModel.repository
                val loading = viewModel.loading
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Valid resume points are 0 at the start, 1 after findShare and 2 after
                // createShare.
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The loading flag is raised only on the first entry. Every exit below lowers it
                // again.
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                    loading.updateState(null, true)
                }
                try {
                    val created: Any?
                    if (label == 2) {
                        ResultSupport.throwOnFailure(result)
                        created = result
                    } else {
                        // Any failure while looking up an existing share falls back to creating one.
                        val found: Any? = try {
                            if (label == 0) {
                                label = 1
                                val lookup = repository.findShare(routeId, this)
                                if (lookup === suspended) {
                                    return suspended
                                }
                                lookup as ShareDto?
                            } else {
                                ResultSupport.throwOnFailure(result)
                                result as ShareDto?
                            }
                        } catch (e: Throwable) {
                            ResultSupport.createFailure(e)
                        }
                        // A failed lookup counts as no share. A null or blank URL also counts as
                        // missing, so a share with URL "  " leads to createShare.
                        val share = (if (found is ResultFailure) null else found) as ShareDto?
                        var url = share?.url
                        if (url == null || TextChecks.isBlank(url)) {
                            url = null
                        }
                        // Only an existing share with a usable URL ends the work here without a
                        // network creation.
                        if (share != null && url != null) {
                            shareId.value = share.id
                            shareUrl.updateState(null, url)
                            loading.updateState(null, false)
                            onSuccess.invoke(url)
                            return Unit.INSTANCE
                        }
                        // label 2 routes a suspended creation back to the branch above that reads
                        // result as the response.
                        label = 2
                        val response = repository.createShare(routeId, this)
                        if (response === suspended) {
                            return suspended
                        }
                        created = response
                    }
                    val response = created as CreateShareResponseDto
                    shareId.value = response.id
                    shareUrl.value = response.url
                    loading.updateState(null, false)
                    onSuccess.invoke(response.url)
                    return Unit.INSTANCE
                } catch (e: CancellationException) {
                    loading.updateState(null, false)
                    throw e
                } catch (e: Exception) {
                    loading.updateState(null, false)
                    (fourthCapture as Function1).invoke(ErrorMessages.messageOf(e))
                    return Unit.INSTANCE
                }
            }
            // Deletes the share for the route and key. On success it clears the stored id and URL,
            // lowers loading and runs the action. On failure it lowers loading and reports the
            // message.
            7 -> {
                val viewModel = receiver as RouteViewModel
                val loading = viewModel.loading
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                    loading.updateState(null, true)
                }
                try {
                    if (label == 0) {
                        val repository = viewModel.repository
                        val routeId = firstCapture as String
                        val shareKey = secondCapture as String
                        label = 1
                        if (repository.deleteShare(routeId, shareKey, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                    }
                    // Cleared only after deleteShare returned without throwing.
                    viewModel.shareId.value = null
                    viewModel.shareUrl.value = null
                    loading.updateState(null, false)
                    (thirdCapture as ActionLambda).invoke()
                    return Unit.INSTANCE
                } catch (e: CancellationException) {
                    loading.updateState(null, false)
                    throw e
                } catch (e: Exception) {
                    loading.updateState(null, false)
                    (fourthCapture as ErrorCallback).invoke(ErrorMessages.messageOf(e))
                    return Unit.INSTANCE
                }
            }
            // Exports the track and publishes progress and failure through the captured states.
            8 -> {
                val errorState = thirdCapture as MutableState
                val loadingState = secondCapture as MutableState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                    // A resumed export delivers a Result wrapper, whose value can be a success or
                    // a failure.
                    outcome = (result as Result).value
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The error from a previous run is cleared before the new export starts.
                    loadingState.value = true
                    errorState.value = null
                    val context = receiver as Context
                    val export = firstCapture as TrackExport
                    label = 1
                    outcome = SuspendSupport.export(context, export, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Loading is lowered before either callback, so the UI sees it off in both
                // outcomes.
                loadingState.value = false
                val onDone = fourthCapture as Function0
                // onDone runs only for a successful outcome. A failure is stored as an AppError,
                // and any other Throwable is wrapped into UnknownAppError with its message.
                if (outcome !is ResultFailure) {
                    onDone.invoke()
                }
                val error = Result.exceptionOrNull(outcome)
                if (error != null) {
                    errorState.value = (error as? AppError) ?: UnknownAppError(ErrorMessages.messageOf(error))
                }
                return Unit.INSTANCE
            }
            // Runs the recomposer's loop for the lifetime of the receiver scope. It registers the
            // recomposer and a snapshot apply observer first, and releases both through finish on
            // every exit.
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

                // Releases the apply observer and the runner job, then unregisters the recomposer.
                fun finish(handle: ObserverHandle, job: Job) {
                    // The handle is disposed before the recomposer state is touched.
                    handle.dispose()
                    val recomposer = secondCapture as Recomposer
                    synchronized(recomposer.stateLock) {
                        // The runner job is cleared only when it is still this body's job, so a
                        // job that replaced it is left alone.
                        if (recomposer.runnerJob === job) {
                            recomposer.runnerJob = null
                        }
                        recomposer.deriveStateLocked()
                    }
                    val runningRecomposers = Recomposer.runningRecomposers
                    RecomposerInfoImpl.removeRunning((secondCapture as Recomposer).recomposerInfo)
                }

                val runnerJob: Job
                val unregisterHandle: ObserverHandle
                if (label == 0) {
                    ResultSupport.throwOnFailure(result)
                    // The job of the receiver scope becomes the recomposer's runner job.
                    runnerJob = CoroutineBuilders.job((receiver as CoroutineScope).coroutineContext)
                    val recomposer = secondCapture as Recomposer
                    // Under the state lock, a stored close cause is rethrown, a state at or below
                    // ShuttingDown is rejected and a second runner is refused. Only then is the
                    // job recorded.
                    synchronized(recomposer.stateLock) {
                        val closeCause = recomposer.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = runnerJob
                        recomposer.deriveStateLocked()
                    }
                    val observer = ObserverLambda(secondCapture as Recomposer, 15)
                    val threadSnapshot = Snapshots.threadSnapshot
                    // The global snapshot is advanced before the observer is added to
                    // applyObservers. That list is replaced by a copy with the observer appended,
                    // under the snapshot lock.
                    Snapshots.advanceGlobalSnapshot(SnapshotLambdas.emptyLambda)
                    synchronized(Snapshots.lock) {
                        Snapshots.applyObservers = ListHelpers.plusElement(Snapshots.applyObservers as Collection<*>, observer)
                    }
                    unregisterHandle = ObserverHandle(observer, 9)
                    val runningRecomposers = Recomposer.runningRecomposers
                    val info = (secondCapture as Recomposer).recomposerInfo
                    // Appends the recomposer info to the running set unless it is already there.
                    var current: PersistentSet
                    var updated: PersistentOrderedSet
                    // Retries until the compare-and-set succeeds, and stops early when the info is
                    // already present. Each entry maps to Links(previous, next), with EndOfChain
                    // at both ends. Adding B to {A} yields A: (end, B), B: (A, end), first A, last
                    // B.
                    do {
                        val running = Recomposer.runningRecomposers
                        current = running.value as PersistentSet
                        updated = current as PersistentOrderedSet
                        val endOfChain = EndOfChain.INSTANCE
                        val map = updated.hashMap
                        if (!map.containsKey(info)) {
                            if (updated.isEmpty()) {
                                val newMap = map.put(info, Links(endOfChain, endOfChain))
                                updated = PersistentOrderedSet(info, info, newMap)
                            } else {
                                val last = updated.lastElement
                                val lastLinks = map.get(last)!! as Links
                                val newMap = map.put(last, Links(lastLinks.previous, info)).put(info, Links(last, endOfChain))
                                updated = PersistentOrderedSet(updated.firstElement, info, newMap)
                            }
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    // Every known composition is invalidated before the runner starts, so the
                    // first frames recompose everything. The job and the handle are saved in
                    // receiver and firstCapture for the resume at label 1.
                    val runResult = try {
                        val knownRecomposer = secondCapture as Recomposer
                        val compositions = synchronized(knownRecomposer.stateLock) {
                            knownRecomposer.knownCompositionsLocked()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            (compositions[index] as ControlledComposition).invalidateAll()
                        }
                        val runner = RunnerLambda(thirdCapture as RecompositionBlock, fourthCapture as FrameClock, null, 0)
                        receiver = runnerJob
                        firstCapture = unregisterHandle
                        label = 1
                        CoroutineBuilders.coroutineScope(runner, this)
                    } catch (e: Throwable) {
                        // A failure before or while starting the runner still releases the
                        // observer and the job.
                        finish(unregisterHandle, runnerJob)
                        throw e
                    }
                    if (runResult === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Restores what was saved before the suspension so that finish can release it.
                    unregisterHandle = firstCapture as ObserverHandle
                    runnerJob = receiver as Job
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        finish(unregisterHandle, runnerJob)
                        throw e
                    }
                }
                finish(unregisterHandle, runnerJob)
                return Unit.INSTANCE
            }
            // Moves the seekable transition to the receiver target. It resets progress if the
            // target changed, waits for composition and frames, animates the fraction to the end,
            // and finally commits the target and resets the fraction to 0.
            10 -> {
                val target1 = SeekableTransitionState.Target1
                val done = Unit.INSTANCE
                val transition = fourthCapture as Transition
                var initialVelocity = SeekableTransitionState.ZeroVelocity
                val targetState = receiver
                val state = thirdCapture as SeekableTransitionState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                lateinit var mutex: Mutex
                lateinit var lockedState: SeekableTransitionState
                var stage: Int
                when (label) {
                    0 -> {
                        ResultSupport.throwOnFailure(result)
                        val previousTarget = state.targetStateHolder.value
                        // A new target ends the running animation, rewinds the fraction and the
                        // play time to 0, and makes the old target the current state.
                        if (targetState!! != previousTarget) {
                            SeekableTransitionState.endCurrentAnimation(state)
                            state.updateFraction(0.0f)
                            transition.updateTarget(targetState)
                            transition.setPlayTimeNanos(0L)
                            state.setCurrentState(previousTarget)
                            state.targetStateHolder.value = targetState
                        }
                        // The mutex and the state are parked in the capture fields so that a
                        // resume at label 1 can restore them.
                        mutex = state.compositionMutex
                        firstCapture = mutex
                        secondCapture = state
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        lockedState = state
                        stage = 1
                    }
                    1 -> {
                        lockedState = secondCapture as SeekableTransitionState
                        mutex = firstCapture as Mutex
                        ResultSupport.throwOnFailure(result)
                        stage = 1
                    }
                    2 -> {
                        ResultSupport.throwOnFailure(result)
                        stage = 2
                    }
                    3 -> {
                        ResultSupport.throwOnFailure(result)
                        stage = 3
                    }
                    4 -> {
                        ResultSupport.throwOnFailure(result)
                        stage = 4
                    }
                    5 -> {
                        ResultSupport.throwOnFailure(result)
                        state.updateFraction(0.0f)
                        return done
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reads the composed target while holding the mutex and releases it in a finally
                // block, so a failing read still unlocks.
                if (stage == 1) {
                    val composedTarget = try {
                        lockedState.composedTargetState
                    } finally {
                        mutex.unlock(null)
                    }
                    // If composition already shows the target, frame waiting and the animation run
                    // are skipped. Otherwise it waits for one frame: the first-frame lambda when
                    // no frame time exists yet, else doOneFrame.
                    if (targetState!! == composedTarget) {
                        stage = 3
                    } else {
                        firstCapture = null
                        secondCapture = null
                        label = 2
                        var frameResult: Any?
                        if (state.lastFrameTimeNanos == Long.MIN_VALUE) {
                            val firstFrame = state.firstFrameLambda
                            frameResult = RuntimeHelpers.frameClock(context).withFrameNanos(firstFrame, this)
                            if (frameResult !== suspended) {
                                frameResult = done
                            }
                        } else {
                            frameResult = state.doOneFrame(this)
                            if (frameResult !== suspended) {
                                frameResult = done
                            }
                        }
                        if (frameResult === suspended) {
                            return suspended
                        }
                        stage = 2
                    }
                }
                // Runs the transition's animations before checking whether the target was reached.
                if (stage == 2) {
                    label = 3
                    if (SeekableTransitionState.runAnimations(state, this) === suspended) {
                        return suspended
                    }
                    stage = 3
                }
                // Stops if the current state already equals the target. Below a full fraction, it
                // prepares a seeking animation from the current fraction before animating to the
                // target.
                if (stage == 3) {
                    val currentStateHolder = state.currentStateHolder
                    val fraction = state.fractionHolder
                    if (currentStateHolder.value == targetState) {
                        return done
                    }
                    if (fraction.floatValue < 1.0f) {
                        var animation = state.currentAnimation
                        if (animation == null || animation.animationSpec != null) {
                            if (animation != null && animation.animationSpec != null) {
                                // Carries the velocity of the running spec over into the new
                                // seeking animation.
                                val previousVelocity = animation.initialVelocity
                                initialVelocity = animation.animationSpec.getVelocityFromNanos(
                                    animation.progressNanos,
                                    animation.start,
                                    target1,
                                    previousVelocity ?: initialVelocity,
                                ) as AnimationVector1D
                            } else if (animation != null && animation.progressNanos != 0L) {
                                val durationNanos = animation.durationNanos
                                val seconds =
                                    (if (durationNanos == Long.MIN_VALUE) state.totalDurationNanos else durationNanos) / 1.0E9f
                                if (!(seconds <= 0.0f)) {
                                    initialVelocity = AnimationVector1D(1.0f / seconds)
                                }
                            }
                            // A new seeking animation is created when none is running.
                            if (animation == null) {
                                animation = SeekingAnimationState()
                            }
                            val start = animation.start
                            animation.animationSpec = null
                            animation.isComplete = false
                            animation.value = fraction.floatValue
                            start.set(0, fraction.floatValue)
                            val duration = state.totalDurationNanos
                            animation.durationNanos = duration
                            animation.progressNanos = 0L
                            animation.initialVelocity = initialVelocity
                            // The remaining duration scales with the fraction left. With a
                            // fraction of 0.25 and 400_000_000 ns in total, it is 300_000_000 ns.
                            animation.animationSpecDuration = MathHelpers.roundToLong((1.0 - fraction.floatValue) * duration)
                            state.currentAnimation = animation
                        }
                    }
                    firstCapture = null
                    secondCapture = null
                    label = 4
                    if (SeekableTransitionState.animateToTarget(state, this) === suspended) {
                        return suspended
                    }
                }
                // The target is committed before the final animations run. A resume at label 5
                // also resets the fraction to 0.
                state.setCurrentState(targetState)
                label = 5
                if (SeekableTransitionState.finishAnimations(state, this) === suspended) {
                    return suspended
                }
                state.updateFraction(0.0f)
                return done
            }
            11 -> return readAndForward(result)
            // Handles a predictive back gesture. It prepares the top two back stack entries, lets
            // the collector update progress while back events arrive, and pops the top entry with
            // a transition once the flow completes.
            12 -> {
                val progress = thirdCapture as MutableFloatState
                val inPredictiveBack = fourthCapture as MutableState
                val navigatorState = firstCapture as NavigatorState
                val backStack = secondCapture as MutableState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Only resume point 1 is valid, and it restores the top entry saved in receiver.
                val resuming = label != 0
                if (resuming && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var entry: NavBackStackEntry? = null
                lateinit var backEvents: Flow
                if (resuming) {
                    entry = receiver as NavBackStackEntry?
                } else {
                    ResultSupport.throwOnFailure(result)
                    backEvents = receiver as Flow
                    // With one entry or fewer, nothing is prepared and entry stays null.
                    if ((backStack.value as List<*>).size > 1) {
                        progress.floatValue = 0.0f
                        // The top entry and the one below it are both prepared, so each can take
                        // part in the transition.
                        entry = ListHelpers.lastItem(backStack.value as List<*>) as NavBackStackEntry
                        navigatorState.prepareForTransition(entry)
                        val entries = backStack.value as List<*>
                        navigatorState.prepareForTransition(entries[entries.size - 2] as NavBackStackEntry)
                    }
                }
                // A cancelled back gesture only leaves the predictive back state.
                try {
                    if (resuming) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        val collector = StateLambda(backStack, inPredictiveBack, progress)
                        // The top entry is saved in receiver so that the pop after resuming uses
                        // it.
                        receiver = entry
                        label = 1
                        if (backEvents.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    // The back stack size is checked again after collection, before leaving the
                    // predictive state and popping.
                    if ((backStack.value as List<*>).size > 1) {
                        inPredictiveBack.value = false
                        navigatorState.popWithTransition(entry!!, false)
                    }
                } catch (e: CancellationException) {
                    if ((backStack.value as List<*>).size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                return Unit.INSTANCE
            }
            // Runs a drag on the handler with a config derived from the node and the options. Drag
            // deltas go through a lambda holding the node, the job and the drag scope.
            13 -> {
                val options = thirdCapture as GestureOptions
                val node = secondCapture as GestureNode
                val handler = firstCapture as GestureHandler
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as DragScope
                    // The config is set before drag starts, so the handler runs with the current
                    // node options.
                    handler.config = GestureNode.createConfig(node, options)
                    val onDrag = DragLambda(node, fourthCapture as Job, scope, 15)
                    val onEnd = CallbackBlock(node, handler, options, 7)
                    label = 1
                    if (handler.drag(onDrag, onEnd, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            else -> {
                // Kind 14: waits for each gesture on the pointer scope and runs a tap gesture
                // block for it. The block holds the receiver scope, both callbacks and the press
                // scope.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val pointerScope = firstCapture as PointerInputScope
                    val gestureBlock = TapGestureBlock(
                        scope,
                        secondCapture as Function3,
                        thirdCapture as Function1,
                        fourthCapture as PressGestureScopeImpl,
                        null,
                    )
                    label = 1
                    // awaitEachGesture receives the pointer scope and the gesture block built
                    // above.
                    if (SuspendSupport.awaitEachGesture(pointerScope, gestureBlock, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
        }
    }

    /**
     * Generic constructor for the kinds whose create passes a receiver explicitly. The arguments
     * go into the fields in the order given.
     */
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Generic constructor for the kinds whose receiver comes later from create's value. receiver
     * stays null until then.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Kind 9 leaves firstCapture and receiver empty; invokeSuspend fills them before suspending.
     */
    constructor(
        recomposer: Recomposer,
        block: RecompositionBlock,
        frameClock: FrameClock,
        completion: Continuation?,
    ) : super(2, completion) {
        kind = 9
        secondCapture = recomposer
        thirdCapture = block
        fourthCapture = frameClock
    }

    /**
     * The target state goes into receiver, which kind 10 reads back as targetState.
     */
    constructor(
        state: SeekableTransitionState,
        targetState: Any?,
        transition: Transition,
        completion: Continuation?,
    ) : super(2, completion) {
        kind = 10
        thirdCapture = state
        receiver = targetState
        fourthCapture = transition
    }

    /**
     * Kind 11 starts with no buffer or packet; readAndForward creates the buffer at label 0.
     */
    constructor(reader: ContentReader, content: BufferedContent, completion: Continuation?) : super(2, completion) {
        kind = 11
        thirdCapture = reader
        fourthCapture = content
    }

    /**
     * Used by kind 3 with a null completion and by create for the default kind. Both paths mark it
     * as kind 14.
     */
    constructor(
        pointerScope: PointerInputScope,
        onPress: Function3,
        onTap: Function1,
        pressScope: PressGestureScopeImpl,
        completion: Continuation?,
    ) : super(2, completion) {
        kind = 14
        firstCapture = pointerScope
        secondCapture = onPress
        thirdCapture = onTap
        fourthCapture = pressScope
    }
}

/*
 * Bundles many small callbacks into one single-argument function class. Each instance holds an
 * integer variant and two captured values. invoke casts the argument and the captures to the types
 * that variant expects and runs one branch. The branches place a target, register lifecycle and
 * component callbacks, tear down text-input connections and frame callbacks, handle keys, pointers
 * and the context menu of a text field, set semantics, restore date-selection state, scale a
 * sheet, and draw several things. Instances share no state; branches change state only through the
 * objects they captured, and captures or an argument of an unexpected type fail at the first cast.
 */
package app.input.lambda

import android.content.Context
import android.os.Build
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import app.accessibility.AccessibilityApi33
import app.accessibility.AccessibilityStateListener
import app.accessibility.ConsumedInsetsHolder
import app.animation.AnimatedFloat
import app.compat.ListenerAdapters
import app.compose.ComposableLambdaHolder
import app.contextmenu.MenuScope
import app.contextmenu.MenuState
import app.data.repo.JsonConfigBlock
import app.drawing.DrawOps
import app.focus.FocusController
import app.geometry.OffsetValue
import app.geometry.SizeValue
import app.gesture.SelectionGestureHandler
import app.graphics.ColorValue
import app.graphics.GraphicsLayerNode
import app.graphics.LayerBlockNode
import app.graphics.LayerScope
import app.graphics.LayerUtils
import app.graphics.ShapeOutline
import app.insets.CombinedInsets
import app.insets.ModifierScope
import app.insets.PaddingValuesHolder
import app.interaction.InteractionHolder
import app.jobs.ScopeHolder
import app.keys.KeyEventBox
import app.keys.KeyEventTypes
import app.lambda.ActionCommand
import app.lambda.LambdaDispatcher
import app.lambda.NodeDrawScope
import app.layout.ComposeCanvasUtils
import app.layout.CoordinateUtils
import app.layout.Coordinates
import app.layout.DrawTarget
import app.material.ClockColors
import app.material.ClockMath
import app.material.ClockState
import app.material.ColorStateHolder
import app.material.DateSelectionState
import app.material.FieldPaddings
import app.material.FunctionAdapter
import app.material.SelectableDateFilter
import app.material.SheetScaleMath
import app.material.SheetStateHolder
import app.math.SizeMath
import app.offsets.OffsetFactory
import app.pointer.PointerChange
import app.runtime.ComposeNodeScope
import app.runtime.MutableState
import app.selection.SelectionCallbackAdapter
import app.selection.TextFieldController
import app.semantics.LabeledAction
import app.semantics.SemanticsKeys
import app.semantics.SemanticsProps
import app.semantics.SemanticsReceiver
import app.sizes.SizeConversions
import app.textinput.RecordingConnection
import app.textinput.TextValue
import app.textrange.TextRangeUtils
import app.textservice.TextInputHost
import app.tokens.ClockTokens
import app.track2.ClipboardAction
import app.track2.InputMode
import app.track2.KeyEventUtils
import app.track2.TextFieldState
import app.transform.ClipTransform
import app.ui.ActionHolder
import app.ui.ChoreographerHolder
import app.ui.ChoreographerRegistry
import app.ui.ClipboardHost
import app.ui.ComponentCallbackRegistration
import app.ui.ComponentConfigCallback
import app.ui.ConfigCallbacks
import app.ui.FrameCallbackEntry
import app.ui.ImeCallbackRegistration
import app.ui.KeyboardHandleImpl
import app.ui.LifecycleObserverHolder
import app.ui.LifecycleOwnerEvent
import app.ui.OwnerHolder
import app.ui.SnapshotObserverHandle
import app.ui.ValueSupplier
import app.unit.LayoutDir
import app.unit.SizeBox
import app.util.CanvasStateUtils
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Single-argument function whose behaviour is chosen by [variant];
 * [first] and [second] are the captured values.
 */
class DispatchLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns Unit for branches that only cause effects, a Boolean for the key handlers (variants
     * 9 and 10), an empty string for the regex-match variant, and a new object for the factory
     * branches. Any variant not listed, negative values included, falls to the outline-drawing
     * else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            // Places the draw target at the origin with the z-index held by the second capture;
            // the argument is the placement scope.
            0 -> {
                (arg as ComposeCanvasUtils).place(first as DrawTarget, 0, 0, (second as LayerIndexNode).zIndex)
                return Unit
            }
            1 -> {
                arg as ComposeNodeScope
                // The callbacks are registered on the application context, while the returned
                // registration, tagged 0, carries the original context and the same callbacks
                // object.
                val context = (first as Context).applicationContext
                context.registerComponentCallbacks(second as ConfigCallbacks)
                return ComponentCallbackRegistration(0, first as Context, second as ConfigCallbacks)
            }
            // Same as variant 1 for a different callback type; the registration is tagged 1
            // instead of 0.
            2 -> {
                arg as ComposeNodeScope
                val context = (first as Context).applicationContext
                context.registerComponentCallbacks(second as ComponentConfigCallback)
                return ComponentCallbackRegistration(1, first as Context, second as ComponentConfigCallback)
            }
            3 -> {
                arg as ScopeHolder
                val inputHost = first as TextInputHost
                val ownerHolder = second as OwnerHolder
                // Builds a dispatcher over the owner holder with tag 5 and wraps it with the input
                // host in a new handle, which is the result; the scope argument is only
                // type-checked.
                val dispatcher = LambdaDispatcher(ownerHolder, 5)
                val snapshotObserverHandle = SnapshotObserverHandle(inputHost, dispatcher)
                return snapshotObserverHandle
            }
            // Teardown of a handle built by variant 3. Under the handle's lock it is marked
            // disposed, every still-reachable connection that has a delegate has that delegate
            // released and cleared, and the list is emptied. Only after that is the owner's input
            // session released, outside the lock.
            4 -> {
                arg as Throwable?
                val snapshotObserverHandle = first as SnapshotObserverHandle
                synchronized(snapshotObserverHandle.lock) {
                    snapshotObserverHandle.disposed = true
                    val connections = snapshotObserverHandle.connections
                    val size = connections.size
                    // The do-while reads at least one element, so the size check guards the empty
                    // list; cleared weak references are skipped.
                    if (size > 0) {
                        val content = connections.content
                        var i = 0
                        do {
                            val connection = (content[i] as WeakReference<*>).get() as RecordingConnection?
                            if (connection != null) {
                                val delegate = connection.delegate
                                if (delegate != null) {
                                    connection.release(delegate)
                                    // Clearing the delegate after release means a later pass over
                                    // the same connection finds null and does not release it a
                                    // second time.
                                    connection.delegate = null
                                }
                            }
                        } while (++i < size)
                    }
                    // Clearing inside the same lock keeps the disposed flag and the emptied list
                    // changing together for any code that also synchronizes on this lock.
                    snapshotObserverHandle.connections.clear()
                }
                val ownerHolder = second as OwnerHolder
                ownerHolder.inputHost.session.release()
                return Unit
            }
            // Cancellation handler that removes the frame callback entry from the registry under
            // the registry lock; the throwable argument is ignored.
            5 -> {
                arg as Throwable?
                val choreographerRegistry = first as ChoreographerRegistry
                val frameCallbackEntry = second as FrameCallbackEntry
                synchronized(choreographerRegistry.lock) {
                    choreographerRegistry.frameCallbacks.remove(frameCallbackEntry)
                }
                return Unit
            }
            // Another cancellation path, which removes the entry directly from the Android
            // Choreographer held by the first capture.
            6 -> {
                arg as Throwable?
                ((first as ChoreographerHolder).choreographer as Choreographer).removeFrameCallback(second as FrameCallbackEntry)
                return Unit
            }
            7 -> {
                // Does nothing once the holder is disposed. Otherwise it always stores the newest
                // content first. On the first call the holder registers itself as an observer of
                // the owner's lifecycle. On later calls the content is set at once, but only if
                // the lifecycle is at least CREATED.
                val lifecycleOwnerEvent = arg as LifecycleOwnerEvent
                val content = second as Function2<*, *, *>
                val lifecycleObserverHolder = first as LifecycleObserverHolder
                if (!lifecycleObserverHolder.disposed) {
                    val lifecycle = lifecycleOwnerEvent.owner.lifecycleRegistry()
                    lifecycleObserverHolder.lastContent = content
                    if (lifecycleObserverHolder.addedToLifecycle == null) {
                        lifecycleObserverHolder.addedToLifecycle = lifecycle
                        lifecycle.a(lifecycleObserverHolder)
                    } else if (lifecycle.c.isAtLeast(Lifecycle.State.CREATED)) {
                        // Example: a later call while the lifecycle is STARTED sets the content
                        // now, while the same call in INITIALIZED only records lastContent.
                        val composition = lifecycleObserverHolder.original
                        val composable = ImeCallbackRegistration(lifecycleObserverHolder, content, 1)
                        composition.setContent(ComposableLambdaHolder(-2000640158, composable, true))
                    }
                }
                return Unit
            }
            8 -> {
                // The change callback runs only when the new value differs by equals from the
                // captured one, so reporting an identical value again is a no-op. A null capture
                // counts as different from any new value.
                val newValue = arg as TextValue
                if (first as TextValue? != newValue) {
                    @Suppress("UNCHECKED_CAST")
                    val onValueChange = second as Function1<Any?, Any?>
                    onValueChange.invoke(newValue)
                }
                return Unit
            }
            9 -> {
                val keyEvent: KeyEvent = (arg as KeyEventBox).nativeEvent
                val textFieldState = first as TextFieldState
                val handled: Boolean
                // Acts only while the field is in selection mode, on this one key code, and for
                // the event type KeyEventTypes reports as 1. In that case it clears the selection
                // and consumes the event; every other case returns false so the event travels on.
                if (textFieldState.handleState() == InputMode.Selection && keyEvent.keyCode == 4) {
                    if (KeyEventTypes.typeOf(keyEvent) == 1) {
                        (second as TextFieldController).clearSelection(null)
                        handled = true
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            10 -> {
                val keyEvent: KeyEvent = (arg as KeyEventBox).nativeEvent
                val focusController = first as FocusController
                val inputDevice: InputDevice? = keyEvent.device
                // Stays false for keys that match nothing, so the caller can pass the event on.
                var handled = false
                // Arrow keys move focus and the centre key shows the keyboard, for real keyboard key-down events only.
                if (inputDevice != null && inputDevice.supportsSource(513) && !inputDevice.isVirtual &&
                    KeyEventTypes.typeOf(keyEvent) == 2 && keyEvent.source != 257
                ) {
                    // Each direction key asks the focus controller to move focus with its own
                    // direction code, and the result tells whether that move succeeded.
                    if (KeyEventUtils.isKey(19, keyEvent)) {
                        handled = (focusController as androidx.compose.ui.focus.b_2).d(5)
                    } else if (KeyEventUtils.isKey(20, keyEvent)) {
                        handled = (focusController as androidx.compose.ui.focus.b_2).d(6)
                    } else if (KeyEventUtils.isKey(21, keyEvent)) {
                        handled = (focusController as androidx.compose.ui.focus.b_2).d(3)
                    } else if (KeyEventUtils.isKey(22, keyEvent)) {
                        handled = (focusController as androidx.compose.ui.focus.b_2).d(4)
                    } else if (KeyEventUtils.isKey(23, keyEvent)) {
                        // The centre key counts as handled even when no keyboard handle exists.
                        val keyboard = (second as TextFieldState).keyboard
                        if (keyboard != null) {
                            (keyboard as KeyboardHandleImpl).show()
                        }
                        handled = true
                    }
                }
                return handled
            }
            11 -> {
                arg as ComposeNodeScope
                // Factory for a registration tagged 2 over a mutable state and an interaction
                // holder; the scope argument is only type-checked.
                return ComponentCallbackRegistration(2, first as MutableState, second as InteractionHolder)
            }
            12 -> {
                // Used as a regex replacement transform. It records the start of the first match
                // while the start ref is still -1, records the exclusive end of the latest match,
                // and replaces each match with an empty string. Example: matches at 2..4 and 7..8
                // leave start 2 and end 9.
                val match = arg as MatchResult
                val start = first as Ref.IntRef
                if (start.element == -1) {
                    start.element = match.range.first
                }
                (second as Ref.IntRef).element = match.range.last + 1
                return ""
            }
            13 -> {
                val change = arg as PointerChange
                val gestureHandler = first as SelectionGestureHandler
                // Moves the selection to the pointer only when the manager is enabled, the text is
                // non-empty and a layout result exists. The change is consumed only in that case,
                // so otherwise other handlers still see it.
                val position = change.position
                val adjustment = second as ActionHolder
                val manager = gestureHandler.manager as TextFieldController
                val consumed: Boolean
                if (manager.isEnabled() && manager.currentValue().annotated.text.length != 0 &&
                    manager.state?.layoutResult() != null
                ) {
                    // The false flag and the adjustment from the second capture go straight
                    // through to updateSelection.
                    gestureHandler.updateSelection(manager.currentValue(), position, false, adjustment)
                    consumed = true
                } else {
                    consumed = false
                }
                if (consumed) {
                    change.consume()
                }
                return Unit
            }
            14 -> {
                // Builds four menu items in the order cut, copy, paste, select all. Each item gets
                // a callback tagged 0 to 3 over the same menu state and manager.
                val menuScope = arg as MenuScope
                val manager = first as TextFieldController
                val editableState = manager.editableState
                val collapsed = TextRangeUtils.isCollapsed(manager.currentValue().selection)
                val menuState = second as MenuState
                val cut = ClipboardAction.Cut
                // Cut needs a non-empty selection and an editable field; copy needs only a
                // non-empty selection.
                val cutEnabled = !collapsed && (editableState.value as Boolean)
                MenuScope.item(menuScope, ActionCommand(cut, 4), cutEnabled, SelectionCallbackAdapter(menuState, manager, 0))
                val copy = ClipboardAction.Copy
                MenuScope.item(menuScope, ActionCommand(copy, 4), !collapsed, SelectionCallbackAdapter(menuState, manager, 1))
                val paste = ClipboardAction.Paste
                val pasteEnabled: Boolean
                // Paste needs an editable field, a clipboard host and a primary clip whose
                // description has a text MIME type. A missing clipboard or description disables
                // it.
                if (editableState.value as Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val description = (clipboard as ClipboardHost).clipboardManager.primaryClipDescription
                        pasteEnabled = if (description != null) description.hasMimeType("text/*") else false
                    } else {
                        pasteEnabled = false
                    }
                } else {
                    pasteEnabled = false
                }
                MenuScope.item(menuScope, ActionCommand(paste, 4), pasteEnabled, SelectionCallbackAdapter(menuState, manager, 2))
                val selectAll = ClipboardAction.SelectAll
                // Select all is disabled only when the selection already spans as many characters
                // as the text. Example: a 5-character text with selection 0..5 has length 5, so
                // the item is disabled.
                val selectAllEnabled =
                    TextRangeUtils.length(manager.currentValue().selection) != manager.currentValue().annotated.text.length
                MenuScope.item(menuScope, ActionCommand(selectAll, 4), selectAllEnabled, SelectionCallbackAdapter(menuState, manager, 3))
                return Unit
            }
            15 -> {
                // Maps an index to the config block's result for that list element; an index
                // outside the list throws.
                val index = (arg as Number).toInt()
                val configBlock = first as JsonConfigBlock
                val list = second as List<*>
                return configBlock.invoke(list[index])
            }
            16 -> {
                // Places the target with the layer block of the layer-block node; variant 17 does
                // the same with a graphics layer node.
                ComposeCanvasUtils.placeWithLayer(arg as ComposeCanvasUtils, first as DrawTarget, (second as LayerBlockNode).layerBlock)
                return Unit
            }
            17 -> {
                ComposeCanvasUtils.placeWithLayer(arg as ComposeCanvasUtils, first as DrawTarget, (second as GraphicsLayerNode).layerBlock)
                return Unit
            }
            18 -> {
                // Same index lookup as variant 15.
                val index = (arg as Number).toInt()
                val jsonConfigBlock = first as JsonConfigBlock
                val list = second as List<*>
                return jsonConfigBlock.invoke(list[index])
            }
            19 -> {
                val receiver = arg as SemanticsReceiver
                // A null capture is joined as the text "null"; for example null and "Open" give
                // "null, Open".
                SemanticsProps.setDescription(receiver, (first as String?) + ", " + (second as String?))
                return Unit
            }
            20 -> {
                // Restores date selection from a five-element list in this order: selected millis,
                // displayed millis, range start, range end, mode. The first two may be null, and
                // the rest must be non-null Ints. Example: [null, null, 1900, 2100, 0] gives the
                // range 1900..2100.
                val list = arg as List<*>
                val selectedMillis = list[0] as Long?
                val displayedMillis = list[1] as Long?
                val rangeStart = list[2] as Int
                val rangeEnd = list[3] as Int
                // IntRange includes both ends.
                val range = IntRange(rangeStart, rangeEnd)
                val mode = list[4] as Int
                return DateSelectionState(
                    selectedMillis,
                    displayedMillis,
                    range,
                    mode,
                    first as SelectableDateFilter,
                    second as Locale
                )
            }
            21 -> {
                val layerScope = arg as LayerScope
                // Scaling is skipped while the drag offset or the layer height is NaN, or while
                // the height is 0, which keeps the origin ratio below from dividing by zero.
                val offset = (first as SheetStateHolder).draggable.offsetState.current()
                val height = SizeValue.height(layerScope.size)
                if (!java.lang.Float.isNaN(offset) &&
                    !java.lang.Float.isNaN(height) &&
                    height != 0.0f
                ) {
                    val fraction = ((second as AnimatedFloat).currentValue() as Number).toFloat()
                    layerScope.applyScaleX(SheetScaleMath.horizontalScale(layerScope, fraction))
                    layerScope.applyScaleY(SheetScaleMath.verticalScale(layerScope, fraction))
                    // The vertical origin is (offset + height) / height, a fraction of the layer
                    // height, and the horizontal origin stays at 0.5. Example: offset 100 and
                    // height 400 give 1.25, which lies below the bottom edge.
                    layerScope.applyTransformOrigin(LayerUtils.transformOrigin(0.5f, (offset + height) / height))
                }
                return Unit
            }
            22 -> {
                val receiver = arg as SemanticsReceiver
                // Sets priority 1 and the description, then a click action with a null label that
                // runs the captured function through an adapter.
                SemanticsProps.setPriority(receiver, 1.0f)
                SemanticsProps.setDescription(receiver, first as String)
                val function0 = second as Function0<*>
                receiver.set(SemanticsKeys.clickAction, LabeledAction(null, FunctionAdapter(function0, 1)))
                return Unit
            }
            23 -> {
                val drawScope = arg as NodeDrawScope
                // Clips drawing to a band around the label only when the label width is positive;
                // otherwise the content is drawn without a clip.
                val labelSize = ((first as ValueSupplier).get() as SizeValue).packed
                val labelWidth = SizeValue.width(labelSize)
                if (labelWidth > 0.0f) {
                    // The start offset is the start padding for the layout direction minus the
                    // inner padding. It may be negative and is clamped to 0 wherever it serves as
                    // an edge.
                    val innerPadding = drawScope.toPx(FieldPaddings.innerPadding)
                    val canvasScope = drawScope.canvasScope
                    val startOffset =
                        drawScope.toPx((second as PaddingValuesHolder).startPadding(drawScope.layoutDirection)) - innerPadding
                    // Left-to-right example: label width 40, start padding 16 and inner padding 4
                    // give start offset 12, a right edge of 4*2 + 40 + 12 = 60 and a left edge of
                    // 12.
                    var right = innerPadding * 2f + (labelWidth + startOffset)
                    val left = when (drawScope.layoutDirection) {
                        LayoutDir.Rtl -> SizeValue.width(canvasScope.size()) - right
                        else -> if (startOffset < 0.0f) 0.0f else startOffset
                    }
                    // Right-to-left mirrors the band against the canvas width; with width 200 and
                    // the numbers above, left is 140 and right is 188.
                    right = when (drawScope.layoutDirection) {
                        LayoutDir.Rtl -> SizeValue.width(canvasScope.size()) - (if (!(startOffset < 0.0f)) startOffset else 0.0f)
                        else -> right
                    }
                    val labelHeight = SizeValue.height(labelSize)
                    // The band is centred vertically on y = 0, with half the label height above
                    // and half below.
                    val top = -labelHeight / 2f
                    val bottom = labelHeight / 2f
                    val drawingContext = canvasScope.drawContext
                    val previousSize = drawingContext.currentSize()
                    // The canvas is saved before clipping and restored in finally with the
                    // previous size, so the clip is undone even if drawing the content throws.
                    drawingContext.canvas().save()
                    try {
                        // Clip to the label bounds while the content is drawn.
                        (drawingContext.transform as ClipTransform).clipRect(left, top, right, bottom, 0)
                        drawScope.drawContent()
                    } finally {
                        CanvasStateUtils.restore(drawingContext, previousSize)
                    }
                } else {
                    drawScope.drawContent()
                }
                return Unit
            }
            24 -> {
                val insets = arg as ModifierScope
                val insetsHolder = first as ConsumedInsetsHolder
                val consumed = second as ModifierScope
                // Publishes the consumed insets from the capture combined with the incoming insets
                // as the new state value.
                insetsHolder.insetsState.value = CombinedInsets(consumed, insets)
                return Unit
            }
            25 -> {
                val coordinates = arg as Coordinates
                val parentSizeState = first as MutableState
                // Stores the parent's size, or packed 0 when there is no parent, and the top-left
                // of this node's bounds, each as a new state value.
                val parentCoordinates = coordinates.parent()
                parentSizeState.value =
                    SizeBox(if (parentCoordinates != null) SizeConversions.fromIntSize(parentCoordinates.sizePacked()) else 0L)
                val offsetState = second as MutableState
                val topLeft = CoordinateUtils.bounds(coordinates).topLeft()
                offsetState.value = OffsetValue(topLeft)
                return Unit
            }
            26 -> {
                val drawScope = arg as NodeDrawScope
                // The selector position is a packed Long with x in the high 32 bits and y in the
                // low 32 bits, each a float bit pattern. Both halves are converted to pixels to
                // form the handle centre.
                val clockState = first as ClockState
                val center = OffsetFactory.of(
                    drawScope.toPx(java.lang.Float.intBitsToFloat((ClockMath.selectorPosition(clockState) shr 32).toInt())),
                    drawScope.toPx(java.lang.Float.intBitsToFloat((ClockMath.selectorPosition(clockState) and 0xffffffffL).toInt()))
                )
                val handleRadius = drawScope.toPx(ClockTokens.handleSize) / 2f
                val colors = second as ClockColors
                val selectorColor = colors.selectorColor
                // Drawing order matters. The mask circle goes under the content, then come the
                // selector circle, the line from the canvas centre to the handle edge and the
                // centre dot. The overlay circle is drawn last, over the handle.
                DrawOps.drawCircle(drawScope, ColorValue.maskColor, handleRadius, center, 0, 56)
                drawScope.drawContent()
                DrawOps.drawCircle(drawScope, selectorColor, handleRadius, center, 11, 56)
                val trackWidth = drawScope.toPx(ClockTokens.trackWidth)
                // The line end is the selector centre moved handleRadius back against the current
                // animated angle, given in radians as Math.cos and Math.sin expect.
                val lineEnd = OffsetValue.plus(
                    center,
                    OffsetFactory.of(
                        Math.cos((clockState.angleAnim.currentValue() as Number).toFloat().toDouble()).toFloat() * -handleRadius,
                        Math.sin((clockState.angleAnim.currentValue() as Number).toFloat().toDouble()).toFloat() * -handleRadius
                    )
                )
                val canvasScope = drawScope.canvasScope
                // The line starts at the centre of the canvas and ends handleRadius short of the
                // selector centre.
                DrawOps.drawLine(drawScope, selectorColor, SizeMath.center(canvasScope.size()), lineEnd, trackWidth, 0, 240)
                DrawOps.drawCircle(
                    drawScope,
                    selectorColor,
                    drawScope.toPx(ClockTokens.centerSize) / 2f,
                    SizeMath.center(canvasScope.size()),
                    0,
                    120
                )
                DrawOps.drawCircle(drawScope, colors.overlayColor, handleRadius, center, 4, 56)
                return Unit
            }
            27 -> {
                // Only ON_RESUME does anything; every other event, and null, is ignored.
                if ((arg as Lifecycle.Event?) == Lifecycle.Event.ON_RESUME) {
                    val stateListener = first as AccessibilityStateListener
                    val accessibilityManager = second as AccessibilityManager
                    // Each listener's state is seeded from the manager's current value before the
                    // listener is added, so the state is correct without waiting for a change
                    // notification.
                    val isEnabled = accessibilityManager.isEnabled
                    stateListener.enabledState.value = isEnabled
                    accessibilityManager.addAccessibilityStateChangeListener(stateListener)
                    val touchListener = stateListener.touchExplorationListener
                    if (touchListener != null) {
                        val isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled
                        touchListener.enabledState.value = isTouchExplorationEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is attached only on API level 33 and above, and only
                    // if it exists.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = stateListener.servicesListener
                        if (servicesListener != null) {
                            val serviceState = AccessibilityStateListener.readServiceState(accessibilityManager)
                            servicesListener.state.value = serviceState
                            AccessibilityApi33.addListener(accessibilityManager, ListenerAdapters.wrap(servicesListener))
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Fallback for every other variant, which draws the outline with the colour
                // currently held in the colour reference.
                LayerUtils.drawOutline(
                    arg as DrawOps,
                    first as ShapeOutline,
                    ((second as ColorStateHolder).colorRef.get() as ColorValue).packed
                )
                return Unit
            }
        }
    }
}

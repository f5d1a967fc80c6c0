/*
 * Acts as a one-argument callback for an AndroidComposeView, with kind choosing what each call
 * does. Kind 0 turns a key event into a focus direction and first offers the move to the view's
 * focusOwner. For directions 1 and 2 it then falls back to Android's FocusFinder to look for a
 * view outside this one, and it returns a Boolean. Kind 1 runs a function on the thread of the
 * view's handler. Any other kind returns a new e1_2 built from the view, its textInputService and
 * the given scope.
 */
package app.ui

import android.graphics.Rect
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Callback bound to a compose view; [kind] picks whether it moves focus on key events,
 * runs an action on the view's thread or creates a text input session.
 */
class KeyEventHandler(val view: AndroidComposeView, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns a Boolean for kind 0, Unit for kind 1 and the created e1_2 for any other kind.
     */
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val nativeEvent: KeyEvent = (obj as s1.b_2).a
                val key = s1.c_2.A(nativeEvent)
                // Map navigation keys to a focus direction
                val focusDirection: g1.c_2? = if (s1.a_2.a(key, s1.a_2.h)) {
                    g1.c_2(if (nativeEvent.isShiftPressed) 2 else 1)
                } else if (s1.a_2.a(key, s1.a_2.f)) {
                    g1.c_2(4)
                } else if (s1.a_2.a(key, s1.a_2.e)) {
                    g1.c_2(3)
                } else if (s1.a_2.a(key, s1.a_2.c) || s1.a_2.a(key, s1.a_2.k)) {
                    g1.c_2(5)
                } else if (s1.a_2.a(key, s1.a_2.d) || s1.a_2.a(key, s1.a_2.l)) {
                    g1.c_2(6)
                } else if (s1.a_2.a(key, s1.a_2.g) || s1.a_2.a(key, s1.a_2.i) || s1.a_2.a(key, s1.a_2.m)) {
                    g1.c_2(7)
                } else if (s1.a_2.a(key, s1.a_2.b) || s1.a_2.a(key, s1.a_2.j)) {
                    g1.c_2(8)
                } else {
                    null
                }
                if (focusDirection != null) {
                    val direction = focusDirection.a
                    // Only events for which s1.c_2.C returns 2 are acted on. All others reach the
                    // final false, even when a direction was found.
                    if (s1.c_2.C(nativeEvent) == 2) {
                        val focusedRect = view.v()
                        val focusOwner = view.focusOwner
                        val movedOrCancelled: Boolean? = (focusOwner as androidx.compose.ui.focus.b_2)
                            .c(direction, focusedRect, t_2(focusDirection, 1))
                        // A null result counts like true, so the event is reported as handled and
                        // the fallback search below is skipped.
                        if (movedOrCancelled ?: true) {
                            return true
                        }
                        // Only one-dimensional moves wrap around to other views
                        if (!(direction == 1 || direction == 2)) {
                            return false
                        }
                        // Both conversions throw IllegalStateException instead of returning, so a
                        // direction without a mapping or a null focusedRect ends the handler with
                        // an exception.
                        val androidDirection = (g1.f_2.I(direction)
                            ?: throw IllegalStateException("Invalid focus direction")).toInt()
                        val androidRect: Rect = (if (focusedRect != null) i1.p0_2.v(focusedRect) else null)
                            ?: throw IllegalStateException("Invalid rect")
                        // Find the next focusable view that is not inside this one
                        var nextView: View? = view
                        // Starts from this view. Whenever FocusFinder returns one of the view's
                        // own descendants, the search restarts from that descendant. It stops at
                        // an outside view, at this view itself, or at null, which the top check
                        // catches after the continue.
                        search@ while (true) {
                            if (nextView == null) {
                                break
                            }
                            val finder = FocusFinder.getInstance()
                            val rootView = view.rootView
                            nextView = finder.findNextFocus(rootView as ViewGroup, nextView, androidDirection)
                            if (nextView == null) {
                                continue
                            }
                            if (nextView == view) {
                                break
                            }
                            var parent: ViewParent? = nextView.parent
                            while (parent != null) {
                                if (parent === view) {
                                    continue@search
                                }
                                parent = parent.parent
                            }
                            break
                        }
                        // Landing back on this view means no outside view was found, so it is
                        // treated as no result.
                        if (nextView == view) {
                            nextView = null
                        }
                        // Consumed only when g1.f_2.D returns true for the outside view. Otherwise
                        // the focusOwner is consulted again below.
                        if (nextView != null && g1.f_2.D(nextView, androidDirection, androidRect)) {
                            return true
                        }
                        // When focusOwner.a returns false, the event is still reported as handled.
                        // When it returns true, c is retried with a null rect, and its result
                        // decides, with null counting as true.
                        if (!(view.focusOwner as androidx.compose.ui.focus.b_2).a(direction, false, false)) {
                            return true
                        }
                        val found: Boolean? = (view.focusOwner as androidx.compose.ui.focus.b_2)
                            .c(direction, null, t_2(focusDirection, 0))
                        return found ?: true
                    }
                }
                false
            }
            1 -> {
                // If the view has no handler, the check compares null with Looper.myLooper(). That
                // is true only on a thread without a looper, which runs the action inline. On any
                // other thread the safe-call post is skipped, so the action does not run.
                val action = obj as Function0<*>
                // Run right away on the view's thread, otherwise post to its handler
                if (view.handler?.looper === Looper.myLooper()) {
                    action.invoke()
                } else {
                    view.handler?.post(y_2(action, 0))
                }
                Unit
            }
            else -> {
                // The new e1_2 is returned to the caller and not kept here, so each call creates a
                // separate one.
                val scope = obj as CoroutineScope
                e1_2(view, view.textInputService, scope)
            }
        }
    }
}

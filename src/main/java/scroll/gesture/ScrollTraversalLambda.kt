/*
 * Acts as one of three traversal callbacks chosen by kind, all sharing one BooleanRef. Kind 0
 * skips inactive subtrees and sets the flag on active ones; kind 1 ORs each node's check into the
 * flag and returns its negation; any other kind clears the flag and cancels traversal on a cancel
 * request.
 */
package scroll.gesture

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import input.ScrollableNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef
import modifier.Modifier2

// kind selects which traversal callback this instance acts as
class ScrollTraversalLambda(
    val state: BooleanRef,
    val kind: Int
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * This constructor ignores modifier and scope and always builds kind 0.
     */
    constructor(modifier: Modifier2, scope: TraversalScope, state: BooleanRef) : this(state, 0)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val active = (p1 as TraversalScope).isActive
                if (!active) {
                    return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
                state.element = true
                return TraverseDescendantsAction.ContinueTraversal
            }
            1 -> {
                val node = p1 as TraversableNode
                // Once the flag is true it stays true, and the node's property is read only while
                // the flag is false.
                val active = state.element || (node as ScrollableContainerNode).r
                state.element = active
                return !active
            }
            else -> {
                val cancel = (p1 as ScrollableNode).cancelRequested
                val result = if (cancel) {
                    state.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
                return result
            }
        }
    }
}

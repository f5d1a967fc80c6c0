/*
 * Wraps a layout node as a node of a semantics tree and answers queries over it: children, merged
 * configuration, merging parent and bounds. Children are found by walking the layout tree down to
 * the nearest live descendants whose nodes report has(8). A merging node gathers its non-merging
 * descendants and folds their properties into a copy of its own configuration. Fake nodes are
 * synthetic leaves with no children of their own. They point back to the node that created them
 * and borrow its coordinator.
 */
package app.semantics

import app.geometry.RectDp
import app.input.lambda.SemanticsOwner
import app.lambda.LayoutNode
import app.lambda.NodeCoordinator
import app.lambda.requireCoordinator
import app.layout.boundsInParent
import app.layout.requireOwner
import app.node.findFocusTarget
import app.node.resolveNodeState

class SemanticsNode(
    val owner: SemanticsOwner,
    val mergingEnabled: Boolean,
    val layoutNode: LayoutNode,
    val unmergedConfig: SemanticsConfiguration
) {
    val semanticsId: Int = layoutNode.id
    /**
     * Set by createFakeNode to the creating node; when it is set, getMergingParent returns it
     * before any tree search.
     */
    var fakeNodeParent: SemanticsNode? = null
    var isFake: Boolean = false

    /**
     * With phase false, a node that clears semantics has no children. A merging node returns its
     * nearest merging descendants and flattens the non-merging ones in between. Any other node
     * returns its direct semantics children.
     */
    fun getChildren(
        phase: Boolean = !mergingEnabled,
        invertedLayout: Boolean = false
    ): List<SemanticsNode> {
        if (!phase && unmergedConfig.isClearingSemantics) return emptyList()
        return if (isMerging()) {
            val result = ArrayList<SemanticsNode>()
            collectUnmergedNodes(result)
            result
        } else {
            getReplacedChildren(invertedLayout)
        }
    }

    /**
     * For semanticsId 5, a non-null key gives the fake node id 1_000_000_005 and a null key gives
     * 2_000_000_005. The block fills a fresh config that starts with merging and clearing off.
     */
    fun createFakeNode(
        key: EmptyFocusCallback?,
        block: (SemanticsConfiguration) -> Unit
    ): SemanticsNode {
        val config = SemanticsConfiguration()
        config.isMergingSemanticsOfDescendants = false
        config.isClearingSemantics = false
        block(config)
        val fakeOwner = FakeSemanticsOwner(block)
        // Fake nodes take an id offset from this node's own id.
        val layoutNode = LayoutNode(
            id = semanticsId + if (key != null) 1_000_000_000 else 2_000_000_000,
            main = true
        )
        val fakeNode = SemanticsNode(
            owner = fakeOwner,
            mergingEnabled = false,
            layoutNode = layoutNode,
            unmergedConfig = config
        )
        fakeNode.isFake = true
        fakeNode.fakeNodeParent = this
        return fakeNode
    }

    /**
     * Depth-first, in child order: a live child that has(8) becomes one entry and its subtree is
     * not searched, while other live children are searched through. Detached or deactivated
     * children are skipped together with their subtrees.
     */
    fun collectMergedNodes(source: LayoutNode, destination: ArrayList<SemanticsNode>) {
        val vector = source.children()
        val size = vector.size
        // The do-while below runs its body once before testing i < size, so an empty child list
        // must return here.
        if (size <= 0) return
        val items = vector.content
        var i = 0
        do {
            val child = items[i] as LayoutNode
            if (child.isAttached && !child.isDeactivated) {
                if (child.nodes.has(8)) {
                    destination.add(child.resolveNodeState(mergingEnabled))
                } else {
                    collectMergedNodes(child, destination)
                }
            }
            i++
        } while (i < size)
    }

    /**
     * A fake node uses its parent's coordinator, while a real node uses its focus target and falls
     * back to owner.
     */
    fun getCoordinator(): NodeCoordinator? {
        if (isFake) {
            return getMergingParent()?.getCoordinator()
        }
        val focusTarget = layoutNode.findFocusTarget()
        return (focusTarget ?: owner).requireCoordinator(8)
    }

    fun collectUnmergedNodes(destination: ArrayList<SemanticsNode>) {
        val children = getReplacedChildren(false)
        val size = children.size
        for (index in 0 until size) {
            val child = children[index]
            when {
                child.isMerging() -> destination.add(child)
                child.unmergedConfig.isClearingSemantics -> Unit
                else -> child.collectUnmergedNodes(destination)
            }
        }
    }

    /**
     * Both bounds methods return RectDp.Zero when there is no coordinator or its tail is detached.
     */
    fun getBoundsInRoot(): RectDp {
        val center = getCoordinator()
        return center?.takeIf { it.tail.isAttached }?.let { normalized ->
            normalized.requireOwner().boundsInRoot(normalized, clipBounds = true)
        } ?: RectDp.Zero
    }

    fun getBoundsInParent(): RectDp {
        val root = getCoordinator()
        return root?.takeIf { it.tail.isAttached }?.boundsInParent() ?: RectDp.Zero
    }

    /**
     * A non-merging node returns its own config object. A merging node gets a new config seeded
     * with its flags and properties and then merged with its children's properties.
     */
    fun getMergedConfig(): SemanticsConfiguration {
        return if (isMerging()) {
            SemanticsConfiguration().apply {
                isMergingSemanticsOfDescendants = unmergedConfig.isMergingSemanticsOfDescendants
                isClearingSemantics = unmergedConfig.isClearingSemantics
                properties.putAll(unmergedConfig.properties)
                mergeChildConfigs(this)
            }
        } else {
            unmergedConfig
        }
    }

    /**
     * If no fake parent is set and merging is enabled, this looks for the nearest ancestor that
     * merges descendants. If that search is not done or finds nothing, it takes the nearest
     * ancestor that has(8). The result is null when neither search finds an ancestor.
     */
    fun getMergingParent(): SemanticsNode? {
        fakeNodeParent?.let { return it }
        val node = layoutNode
        val candidate: LayoutNode? = (if (mergingEnabled) {
            var search: LayoutNode? = node.parent()
            var found: LayoutNode? = null
            while (search != null) {
                val config = search.semanticsConfiguration()
                if (config != null && config.isMergingSemanticsOfDescendants) {
                    found = search
                    break
                }
                search = search.parent()
            }
            found
        } else null) ?: run {
            var search: LayoutNode? = node.parent()
            while (search != null && !search.nodes.has(8)) {
                search = search.parent()
            }
            search
        }
        return candidate?.resolveNodeState(mergingEnabled)
    }

    fun isMerging(): Boolean = mergingEnabled && unmergedConfig.isMergingSemanticsOfDescendants

    /**
     * A node that clears semantics counts as childless here, because phase is passed as false.
     */
    fun hasNoMergedDescendants(): Boolean {
        return !isFake &&
            getChildren(false, true).isEmpty() &&
            generateSequence(layoutNode.parent()) { it.parent() }
                .find { it.semanticsConfiguration()?.isMergingSemanticsOfDescendants == true } == null
    }

    /**
     * Merging children are skipped entirely. A clearing child still adds its own properties, but
     * its early return keeps its descendants out. When a key's mergePolicy returns null, continue
     * leaves the target's entry unchanged.
     */
    fun mergeChildConfigs(target: SemanticsConfiguration) {
        if (unmergedConfig.isClearingSemantics) return
        val children = getReplacedChildren(false)
        val size = children.size
        for (index in 0 until size) {
            val child = children[index]
            if (child.isMerging()) continue
            val childConfig = child.unmergedConfig
            with(target.properties) {
                for ((key, value) in childConfig.properties) {
                    key as SemanticsPropertyKey<Any?>
                    this[key] = key.mergePolicy(this[key], value) ?: continue
                }
            }
            child.mergeChildConfigs(target)
        }
    }

    fun getReplacedChildren(invertedLayout: Boolean): List<SemanticsNode> {
        if (isFake) return emptyList()
        val result = ArrayList<SemanticsNode>()
        collectMergedNodes(layoutNode, result)
        // When invertedLayout is set and this node merges and has children, fakes are added: one
        // carrying ReplaceChildren at the end and one carrying the content description at index 0.
        if (invertedLayout) {
            val config = unmergedConfig
            val replaceCallback = config.properties.get(SemanticsProperties.ReplaceChildren) as EmptyFocusCallback?
            if (replaceCallback != null && config.isMergingSemanticsOfDescendants &&
                result.isNotEmpty()
            ) {
                result.add(createFakeNode(replaceCallback) { fakeConfig ->
                    fakeConfig.properties[SemanticsProperties.ReplaceChildren] = replaceCallback
                })
            }
            val contentDescription = SemanticsProperties.ContentDescription
            if (config.properties.containsKey(contentDescription) &&
                result.isNotEmpty() &&
                config.isMergingSemanticsOfDescendants
            ) {
                // Only the first label is kept; an empty list or a null first entry adds no fake
                // node.
                val label = (config.properties.get(contentDescription) as List<*>?)
                    ?.let { it.firstOrNull() as String? }
                label?.let {
                    result.add(0, createFakeNode(null) { fakeConfig ->
                        fakeConfig.properties[contentDescription] = listOf(it)
                    })
                }
            }
        }
        return result
    }
}

/*
 * Tracks the child composers and change sets registered with one nested composition context, and
 * forwards most other calls to the parent context of its own composer. Composers go into scopes,
 * and change sets go into scopeSets. Removing one composer, or clearing them all, strips each
 * composer's compositionData out of every registered set before the composer is dropped. kind,
 * skippable and forced are reported exactly as passed in.
 */
package app.runtime

import app.runtime.internal.ComposableLambda
import app.runtime.internal.PersistentLocalMap
import kotlin.coroutines.CoroutineContext

class CompositionContext(
    val composer: Composer,
    val kind: Int,
    val skippable: Boolean,
    val forced: Boolean,
    policy: StatePolicy
) : CompositionParent() {

    /**
     * Insertion-ordered set, so adding the same composer twice keeps one entry.
     */
    val scopes: LinkedHashSet<Composer> = LinkedHashSet()
    /**
     * Null until the first addSetChange; while null, removal only touches scopes.
     */
    var scopeSets: HashSet<MutableSet<Any?>>? = null
    val state: MutableState = ComposeRuntime.mutableStateOf(PersistentLocalMap.EMPTY, StatePolicy.REFERENTIAL)

    override fun addScope(scope: Composer) { scopes.add(scope) }

    override fun addSetChange(changes: MutableSet<Any?>) {
        // Creates the set lazily on the first call; later calls reuse it, so registering the same
        // set twice stores it once.
        val sets = scopeSets ?: HashSet<MutableSet<Any?>>().also { scopeSets = it }
        sets.add(changes)
    }

    override fun removeComposer(composer: Composer) {
        val sets = scopeSets
        if (sets != null) {
            // Clears this composer's data from every registered set first, so no set keeps an
            // entry for a composer that is no longer tracked.
            for (changes in sets) changes.remove(composer.compositionData)
        }
        scopes.remove(composer)
    }

    fun clearObservations() {
        // Does nothing when no composers are tracked; otherwise every composer's data is removed
        // from every set, then scopes is emptied while the sets stay registered.
        if (!scopes.isEmpty()) {
            val sets = scopeSets
            if (sets != null) {
                for (scope in scopes) {
                    for (changes in sets) changes.remove(scope.compositionData)
                }
            }
            scopes.clear()
        }
    }

    override fun slotState(): SlotTable {
        return state.value as SlotTable
    }

    override fun kindValue(): Int = kind
    override fun isSkippable(): Boolean = skippable
    override fun isForced(): Boolean = forced

    override fun hasInvalidations(): Boolean = composer.parentContext.hasInvalidations()

    override fun effectContext(): CoroutineContext = composer.parentContext.effectContext()

    override fun registerComposition(composition: Composition) {
        val composer = this.composer
        // Registers this context's own composition with the parent before the given one.
        composer.parentContext.registerComposition(composer.composition)
        composer.parentContext.registerComposition(composition)
    }

    /**
     * Counts nested contexts on the owning composer; each increment needs a matching decrement.
     */
    override fun incrementGroupCount() { composer.nestedContextCount++ }
    override fun decrementGroupCount() { composer.nestedContextCount-- }

    override fun composerDisposed(composition: Composition) {
        composer.parentContext.composerDisposed(composition)
    }

    override fun composeUnlinked(composition: Composition) {
        composer.parentContext.composeUnlinked(composition)
    }

    override fun composeInto(composition: Composition, content: ComposableLambda) {
        composer.parentContext.composeInto(composition, content)
    }
}

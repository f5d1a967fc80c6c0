/*
 * Links one recompose scope to its composition while it stays attached, together with its flag
 * bits, pending work, block and derived-state tracking. Invalidation goes through the composition,
 * and release detaches the scope so later invalidations are ignored.
 */
package app.runtime

import app.collection.DerivedState
import app.collection.Snapshot

class RecomposeScope(var composition: Composition?) {
    var flags: Int = 0
    var pendingWork: PendingWork? = null
    var block: Function2<Composer, Int, Unit>? = null
    var slot: Int = 0

    var derivedState: DerivedState? = null
    var snapshot: Snapshot? = null

    fun invalidate(caller: Any?): LoadQueryContinuation {
        val comp = composition
        // A released scope has no composition, so it returns IGNORED without calling anything.
        return comp?.invalidate(this, caller) ?: LoadQueryContinuation.IGNORED
    }

    /**
     * False when detached or when there is no pending work.
     */
    fun isInvalidated(): Boolean = composition != null && (pendingWork?.isActive() ?: false)

    fun setReading(value: Boolean) {
        // Only bit 32 changes: flags 5 becomes 37 when set and returns to 5 when cleared.
        flags = if (value) flags or 32 else flags and 32.inv()
    }

    fun setBlock(block: Function2<Composer, Int, Unit>) {
        this.block = block
    }

    fun release() {
        val comp = composition
        // Marks the composition before detaching from it.
        if (comp != null) comp.scopeReleased = true
        composition = null
        derivedState = null
        snapshot = null
    }

    companion object {
        fun derivedStateChanged(derived: AiPlanDto, snapshot: Snapshot): Boolean {
            // A missing policy falls back to STRUCTURAL; the result is true when the current
            // record's result and the snapshot's value are not equivalent.
            val policy = derived.policy ?: StatePolicy.STRUCTURAL
            return !policy.equivalent(derived.currentRecord().result, snapshot.get(derived))
        }
    }
}

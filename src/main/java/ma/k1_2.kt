/*
 * Abstract node tied to a job object through the lateinit job field, which must be assigned before
 * parent, a() or toString() are used. a() retries atomic updates until this node is swapped out of
 * the job's state for h0_2.j, or unlinked from the list that state exposes through c().
 */
package ma

abstract class k1_2 : ra.i_2(),
    r0_2, e1_2 {
    override val isActive: Boolean get() = true

    lateinit var job: s1_2

    open val parent: h1_2 get() = job

    override fun c(): v1_2? = null

    // Detaches this node from the job's state or unlinks it from the job's node list.
    override fun a() {
        val jobSupport = job
        while (true) {
            val stateUpdater = s1_2.a
            val state = stateUpdater.get(jobSupport)
            // When the state is not a k1_2 but has a non-null c(), this node is unlinked by moving
            // its next pointer to the successor's ra.n_2 wrapper.
            if (state !is k1_2) {
                if (state is e1_2 && state.c() != null) {
                    while (true) {
                        val nextUpdater = ra.i_2.a
                        val next = nextUpdater.get(this)
                        // A successor that is already an ra.n_2, or a self-link, leaves nothing to
                        // unlink.
                        if (next is ra.n_2) return
                        if (next === this) return
                        val nextNode = next as ra.i_2
                        val removedUpdater = ra.i_2.c
                        var removed = removedUpdater.get(nextNode) as ra.n_2?
                        if (removed == null) {
                            removed = ra.n_2(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.e()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // Another k1_2 holds the state, so the loop exits without changing anything.
            if (state !== this) break
            val emptyState = h0_2.j
            do {
                // Retries only while the state is still this node; if it changed, the outer loop
                // reads it again.
                if (stateUpdater.compareAndSet(jobSupport, state, emptyState)) return
            } while (stateUpdater.get(jobSupport) === state)
        }
    }

    override fun toString(): String = "${this::class.java.simpleName}@${h0_2.m(this)}[job@${h0_2.m(job)}]"

    abstract fun j(): Boolean

    abstract fun k(cause: Throwable)
}

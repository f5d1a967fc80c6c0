/*
 * Orders pairs by their second value in its natural ascending order.
 */
package com.cyvedex.data.offline

internal class PairSecondComparator<A : Any, B : Comparable<B>> : Comparator<Pair<A, B>> {
    override fun compare(
        a: Pair<A, B>,
        b: Pair<A, B>,
    ): Int = compareValues(a.second, b.second)
}

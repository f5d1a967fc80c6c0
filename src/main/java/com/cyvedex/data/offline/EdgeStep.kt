/*
 * Describes one step from tailNode to headNode, with its length, climb, descent and optional
 * explicit coordinates.
 */
package com.cyvedex.data.offline

@Suppress("LongParameterList")
internal data class EdgeStep(
    val tailNode: Int,
    val headNode: Int,
    val lengthCm: Long,
    val geomOffset: Int,
    val ascendDm: Int,
    val descendDm: Int,
    val customCoords: List<List<Double>>? = null,
)

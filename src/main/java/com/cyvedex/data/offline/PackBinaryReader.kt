package com.cyvedex.data.offline

private const val CONNECTOR_THRESHOLD_KM = 0.30

private const val MIN_EDGE_INTERIOR_ADVANTAGE_KM = 0.005

/**
 * Stored coordinates are degrees times this scale, so 12.3456789° is kept as the integer
 * 123456789.
 */
private const val COORD_SCALE = 1e7

private const val EDGE_SNAP_BBOX_DEG = 0.015

const val PACK_MAGIC_LE: Int = 0x4B505242 // "BRPK" as little-endian bytes

const val PACK_HEADER_SIZE: Int = 256

const val PACK_FORMAT_VERSION_V3: Int = 3

const val DEFAULT_NODE_REC_SIZE: Int = 28

const val DEFAULT_EDGE_REC_SIZE: Int = 24

const val POI_REC_SIZE: Int = 32

const val EDGE_SIG_SIZE: Int = 16

const val POI_NO_STRING_OFFSET = -1

private data class WaypointSnap(
    val nodeIdx: Int,
    val preStep: EdgeStep? = null,
    val postStep: EdgeStep? = null,
)

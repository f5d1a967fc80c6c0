package com.cyvedex.data.repo

/**
 * Process-wide mutable flag, not persisted; it starts as true again in each new process.
 */
object PoiConfig {
    /**
     * Whether to show global POIs on the map.
     */
    var showGlobalPoisOnMap: Boolean = true
}

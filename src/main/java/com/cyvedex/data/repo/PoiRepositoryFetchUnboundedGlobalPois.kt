/*
 * Requests global POIs with all four arguments null, and discards the result.
 */
package com.cyvedex.data.repo

suspend fun PoiRepository.fetchUnboundedGlobalPois() {
    getGlobalPois(null, null, null, null)
}

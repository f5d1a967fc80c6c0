/*
 * Applies persisted remaps before resolving so the lookup sees them, falling back to the input.
 */
package com.cyvedex.data.repo

fun PoiRepository.resolveRouteIdWithRemaps(routeId: String): String {
    applyPersistedRouteIdRemaps()
    return resolveRouteId(routeId) ?: routeId
}

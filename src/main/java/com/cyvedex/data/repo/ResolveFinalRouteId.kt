/*
 * Resolves a route id, keeping the input when resolveRouteId returns null.
 */
package com.cyvedex.data.repo

fun PoiRepository.resolveFinalRouteId(resolvedRouteId: String): String = resolveRouteId(resolvedRouteId) ?: resolvedRouteId

/*
 * Forwards a Poi and its resolved route id to evictLocalPoiFromOutbox.
 */
package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi

internal suspend fun PoiRepository.evictLocalPoi(
  target: Poi,
  resolvedRouteId: String,
) = evictLocalPoiFromOutbox(target, resolvedRouteId)

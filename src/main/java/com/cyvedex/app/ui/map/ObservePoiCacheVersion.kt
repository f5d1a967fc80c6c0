/*
 * Collects cacheVersion with a collector seeded with its current value, so only later changes
 * refresh global POIs.
 */
package com.cyvedex.app.ui.map

import com.cyvedex.data.repo.PoiRepository

internal suspend fun PoiRepository.observePoiCacheVersion(model: MapTabViewModel) {
    cacheVersion.collect(PoiCacheVersionCollector(cacheVersion.value, model))
}

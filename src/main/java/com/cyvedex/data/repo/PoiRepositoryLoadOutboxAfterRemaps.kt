/*
 * Applies the persisted route-id remaps first, then loads the outbox from disk and returns it.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreatePoiRequestDto

suspend fun PoiRepository.loadOutboxAfterRemaps(): List<CreatePoiRequestDto> {
    applyPersistedRouteIdRemaps()
    return loadOutboxFromDisk()
}

/*
 * Writes the remaining outbox requests to disk, passing them through saveOutboxToDisk.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreatePoiRequestDto

suspend fun PoiRepository.saveRemainingOutbox(remaining: List<CreatePoiRequestDto>) {
    saveOutboxToDisk(remaining)
}

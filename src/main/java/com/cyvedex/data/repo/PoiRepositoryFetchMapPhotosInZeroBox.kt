/*
 * Requests map photos for an all-zero box with zero counts, discarding the result.
 */
package com.cyvedex.data.repo

suspend fun PoiRepository.fetchMapPhotosInZeroBox() {
    getMapPhotosInBbox(0.0, 0.0, 0.0, 0.0, 0, 0)
}

/*
 * Requests community POIs for an all-zero box with zero counts, discarding the result.
 */
package com.cyvedex.data.repo

suspend fun PoiRepository.fetchCommunityPoisInZeroBox() {
    getCommunityPoisInBbox(0.0, 0.0, 0.0, 0.0, 0, 0)
}

package com.cyvedex.data.repo

suspend fun PoiRepository.fetchOsmPoisWithNoCategories() {
    // Passes no categories with an all-zero box and zero counts, and discards the result.
    getOsmPoisInBbox(0.0, 0.0, 0.0, 0.0, emptyList(), 0, 0)
}

package com.cyvedex.data.repo

suspend fun PoiRepository.getMapPhotosInBboxResume1() {
    // Calls with an all-zero box and zero counts, and discards the result.
    getMapPhotosInBbox(0.0, 0.0, 0.0, 0.0, 0, 0)
}

package com.cyvedex.data.repo

suspend fun PoiRepository.fetchRoutePoisForEmptyId() {
    // Passes an empty route id and discards the result.
    getRoutePois("")
}

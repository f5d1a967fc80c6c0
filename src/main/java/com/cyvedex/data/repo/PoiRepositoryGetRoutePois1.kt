package com.cyvedex.data.repo

suspend fun PoiRepository.getRoutePoisResume1() {
    // Passes an empty route id and discards the result.
    getRoutePois("")
}

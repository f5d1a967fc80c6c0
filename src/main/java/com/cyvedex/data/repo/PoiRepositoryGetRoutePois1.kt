package com.cyvedex.data.repo

suspend fun PoiRepository.getRoutePoisResume1() {
    // Passes a null route argument and discards the result.
    getRoutePois(null)
}

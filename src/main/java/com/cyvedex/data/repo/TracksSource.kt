package com.cyvedex.data.repo

/** Where the tracks list came from. */
enum class TracksSource { NETWORK, CACHE, OFFLINE, DEMO }

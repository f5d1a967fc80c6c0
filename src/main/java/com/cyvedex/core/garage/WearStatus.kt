package com.cyvedex.core.garage

/** Wear status bucket for a gear component. */
enum class WearStatus { OK, WARNING, CRITICAL }

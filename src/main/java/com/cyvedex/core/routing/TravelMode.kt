/*
 * Two movement modes; pedestrian profile ids map to WALKING, all others to CYCLING.
 */
package com.cyvedex.core.routing

enum class TravelMode { CYCLING, WALKING }

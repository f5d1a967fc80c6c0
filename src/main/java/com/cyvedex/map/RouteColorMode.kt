/*
 * Ways a route line can be colored, each with a display label.
 */
package com.cyvedex.map

enum class RouteColorMode(val label: String) {
    SURFACE("Surface"),
    GRADIENT("Gradient"),
    SOLID("Solid")
}

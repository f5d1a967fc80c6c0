/*
 * Fixed palette of six coarse POI groups, each with an id plus light and dark hex colours.
 */
package com.cyvedex.core.poi

enum class PoiCategory(val id: String, val colorHex: String, val darkColorHex: String) {
    WATER("water", "#00B0FF", "#0091EA"),
    FOOD("food", "#FF9100", "#FF6D00"),
    CAMP_REST("camp_rest", "#00C853", "#00A344"),
    SIGHTS_VIEWS("sights_views", "#7C4DFF", "#651FFF"),
    HAZARDS("hazards", "#FF1744", "#D50000"),
    SERVICES("services", "#607D8B", "#455A64"),
}

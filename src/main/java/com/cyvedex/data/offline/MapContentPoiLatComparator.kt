/*
 * Orders POI items by latitude ascending, comparing coordinates[1] as rounded E7 integers, so
 * latitudes that round alike compare equal.
 */
package com.cyvedex.data.offline

import com.cyvedex.data.api.dto.MapContentOsmPoiItemDto
import kotlin.math.roundToInt

internal class MapContentPoiLatComparator : Comparator<MapContentOsmPoiItemDto> {
    override fun compare(
        a: MapContentOsmPoiItemDto,
        b: MapContentOsmPoiItemDto,
    ): Int {
        val kA = (a.coordinates[1].toDouble() * 1e7).roundToInt()
        val kB = (b.coordinates[1].toDouble() * 1e7).roundToInt()
        return compareValues(kA, kB)
    }
}

/*
 * Shows a list of POIs as MapLibre symbols and sends symbol taps back to the matching POI through
 * the callback given at construction. Each setPois call deletes every symbol, then rebuilds them
 * all, picking each icon's image name, size and opacity from whether the POI is selected and
 * whether it is a track POI. The last list and selection are kept so refresh can replay them. Once
 * onDestroy has run, setPois and refresh do nothing.
 */
package com.cyvedex.map

import android.util.Log
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.poi.USER_POI_TYPES
import com.cyvedex.core.poi.normalizePoiType
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.plugins.annotation.OnSymbolClickListener
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions

class PoiMarkerManager(
    private val symbolManager: SymbolManager,
    private val onPoiClick: (Poi) -> Unit,
) {

    /**
     * Maps each symbol id from the latest rebuild to its POI, so the click listener can tell this
     * manager's symbols from others.
     */
    private val symbolToPoi = LinkedHashMap<Long, Poi>()
    private var lastPois: List<Poi> = emptyList()
    private var lastSelectedPoiId: String? = null
    private var isDestroyed = false

    init {
        symbolManager.addClickListener(
            OnSymbolClickListener { symbol ->
                val poi = symbolToPoi[symbol.id]
                // Returning true consumes the tap; false leaves symbols this manager doesn't know
                // for other listeners.
                if (poi != null) {
                    onPoiClick(poi)
                    true
                } else {
                    false
                }
            },
        )
    }

    fun setPois(pois: List<Poi>, selectedPoiId: String? = null) {
        if (isDestroyed) return
        // These are stored before the rebuild, so refresh can retry with the same input even if
        // this attempt throws.
        lastPois = pois
        lastSelectedPoiId = selectedPoiId

        try {
            // There is no diffing: the map is cleared with the symbols, so stale ids never resolve
            // to a POI.
            symbolManager.deleteAll()
            symbolToPoi.clear()
            // Track POIs and the selected POI are created last.
            val ordered = pois.sortedWith(
                compareBy<Poi> { it.isTrackPoi }
                    .thenBy { it.id == selectedPoiId },
            )
            // Ascending false-before-true gives: plain, selected plain, track, selected track.
            for (poi in ordered) {
                val selected = poi.id == selectedPoiId
                val trackPoi = poi.isTrackPoi
                val type = normalizePoiType(poi.type)
                // User POI types name their own badge, others use the category id, e.g.
                // "poi-track-badge-<token>-selected".
                val styleToken = if (type in USER_POI_TYPES) type else poi.category.id
                val base = if (trackPoi) "poi-track-badge" else "poi-badge"
                val imageName = if (selected) "$base-$styleToken-selected" else "$base-$styleToken"
                // The largest icon, 1.08, goes to a selected track POI, and the smallest, 0.9, to
                // an unselected plain POI.
                val size = when {
                    selected && trackPoi -> 1.08f
                    selected -> 1.05f
                    trackPoi -> 0.98f
                    else -> 0.9f
                }
                val opacity = if (selected || trackPoi) 1f else 0.88f

                val options = SymbolOptions()
                    .withLatLng(LatLng(poi.lat, poi.lng))
                    .withIconImage(imageName)
                    .withIconSize(size)
                    .withIconOpacity(opacity)

                val symbol = symbolManager.create(options)
                // Only symbols that were actually created are registered for clicks.
                if (symbol != null) {
                    symbolToPoi[symbol.id] = poi
                }
            }
        } catch (e: Throwable) {
            Log.w("PoiMarkerManager", "Error updating POI symbols: ${e.message}")
        }
    }

    fun refresh() {
        setPois(lastPois, lastSelectedPoiId)
    }

    fun onDestroy() {
        // Repeat calls return at once.
        if (isDestroyed) return
        isDestroyed = true
        try {
            symbolManager.deleteAll()
            symbolManager.onDestroy()
        } catch (e: Throwable) {
            Log.w("PoiMarkerManager", "Error destroying symbolManager: ${e.message}")
        }
        // Runs even when the manager's teardown threw, so no POI stays reachable.
        symbolToPoi.clear()
    }
}

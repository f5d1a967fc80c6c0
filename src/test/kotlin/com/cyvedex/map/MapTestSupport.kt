package com.cyvedex.map

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs what the main loop has queued, frames and delayed tasks included. */
internal fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

/** The map behind [view], once its style has loaded. */
internal fun readyMap(view: MapView): MapLibreMap {
    var map: MapLibreMap? = null
    view.getMapAsync { map = it }
    settle()
    return map!!
}

/** A map view made as the map screens make it, with a style loaded through [applyMapStyle]. */
internal class TestMap {
    val view: MapView = createTextureMapView(RuntimeEnvironment.getApplication())
    val map: MapLibreMap = readyMap(view)
    val style: Style

    init {
        var loaded: Style? = null
        applyMapStyle(map, "https://tiles.example/style.json") { loaded = it }
        settle()
        style = loaded!!
    }
}

/** A finger down and up at one spot. */
internal fun MapView.tap() {
    val down = SystemClock.uptimeMillis()
    val up = down + 10
    dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
    dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 100f, 100f, 0))
}

internal fun View.findMapView(): MapView? = when (this) {
    is MapView -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findMapView() }
    else -> null
}

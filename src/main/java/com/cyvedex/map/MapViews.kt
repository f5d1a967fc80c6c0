/*
 * Builds a texture-mode MapView with scroll, zoom, rotate, tilt, double-tap and quick-zoom
 * gestures enabled. The view also claims touch streams from its parent while a gesture is active.
 */
package com.cyvedex.map

import android.content.Context
import android.view.MotionEvent
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView

fun createTextureMapView(context: Context): MapView {
    val options = MapLibreMapOptions.createFromAttributes(context).apply {
        textureMode(true)
        scrollGesturesEnabled(true)
        zoomGesturesEnabled(true)
        rotateGesturesEnabled(true)
        tiltGesturesEnabled(true)
        doubleTapGesturesEnabled(true)
        quickZoomGesturesEnabled(true)
    }

    return object : MapView(context, options) {
        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            val action = ev?.actionMasked
            // Down, move or an extra pointer going down tells the parent not to intercept; up or
            // cancel hands control back. Other actions, such as ACTION_POINTER_UP, leave the
            // request unchanged.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_POINTER_DOWN) {
                parent?.requestDisallowInterceptTouchEvent(true)
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            return super.dispatchTouchEvent(ev)
        }
    }
}

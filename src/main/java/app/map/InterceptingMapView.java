/*
 * Each touch event first updates whether the parent may intercept, then always goes to the base
 * class's dispatchTouchEvent, whose result is returned.
 */
package app.map;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewParent;

/** Map view that keeps its parent from intercepting touches while a gesture is in progress. */
public final class InterceptingMapView extends org.maplibre.android.maps.h0_2 {
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Integer action;
        if (event != null) {
            action = event.getActionMasked();
        } else {
            action = null;
        }
        // Masked actions 0, 2 and 5 (down, move, pointer down) ask the parent not to intercept; 1
        // and 3 (up, cancel) lift that request; other actions and a null event leave it unchanged.
        if ((action == null || action.intValue() != 0) && (action == null || action.intValue() != 2)
                && (action == null || action.intValue() != 5)) {
            if (action != null && action.intValue() == 1 || action != null && action.intValue() == 3) {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        } else {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public InterceptingMapView(Context context, org.maplibre.android.maps.x_2 options) {
        super(context, options);
    }
}

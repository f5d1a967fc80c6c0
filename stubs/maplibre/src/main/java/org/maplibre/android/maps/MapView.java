// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Placeholder map view: a flat land colour with no tiles, lines or markers drawn. A drag pans the
 * camera, a tap or long press reaches the map's listeners (annotation managers among them).
 */
public class MapView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xFFE6E2D6;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final MapLibreMap map;
    private final MapLibreMapOptions options;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean panning;

    public MapView(Context context, MapLibreMapOptions options) {
        super(context);
        this.options = options;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(PLACEHOLDER_COLOR);
        map = new MapLibreMap(this);
    }

    /** The map is ready at once; the callback runs on the next main-loop turn, as the SDK's may. */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean start = !panning && options.scrollGestures
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                if (start || panning) map.panBy(lastX - event.getX(), lastY - event.getY(), start);
                panning |= start;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (panning) {
                    map.gestureEnded();
                } else {
                    boolean longPress = event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout();
                    map.tap(new PointF(event.getX(), event.getY()), longPress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

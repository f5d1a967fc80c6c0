// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.camera;

import org.maplibre.android.maps.MapLibreMap;

/** A camera change, resolved against the map's current camera and view size. */
public interface CameraUpdate {
    CameraPosition getCameraPosition(MapLibreMap map);
}

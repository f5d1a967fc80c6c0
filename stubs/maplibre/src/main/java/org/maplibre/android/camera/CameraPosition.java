// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;

/** Camera target, zoom, bearing, tilt and padding; a builder value left unset is -1 (or null). */
public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;
    public final double[] padding;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.padding = padding;
    }

    public static final class Builder {
        private LatLng target;
        private double zoom = -1;
        private double tilt = -1;
        private double bearing = -1;
        private double[] padding;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(double tilt) {
            this.tilt = tilt;
            return this;
        }

        /**
         * Stores the bearing as given; the SDK's builder wraps it into the range 0 up to 360
         * degrees. Here a negative bearing is later read as unset.
         */
        public Builder bearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder padding(double left, double top, double right, double bottom) {
            this.padding = new double[] {left, top, right, bottom};
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing, padding);
        }
    }
}

// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.maps;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

/** A map style and the images added to it by id. It loads without fetching or drawing anything. */
public class Style {
    private final Map<String, Bitmap> images = new HashMap<>();
    boolean fullyLoaded;

    Style(Builder builder) {
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    /** A style URL or JSON; there is nothing here to fetch or parse it. */
    public static class Builder {
        public Builder fromUri(String uri) {
            return this;
        }

        public Builder fromJson(String json) {
            return this;
        }
    }
}

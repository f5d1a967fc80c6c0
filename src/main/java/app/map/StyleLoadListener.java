/*
 * Forwards each loaded style, after the ba.l_2.g call, unchanged to onStyleLoaded; the callback's
 * result is ignored.
 */
package app.map;

public final class StyleLoadListener implements org.maplibre.android.maps.m0_2 {
    public final aa.c_2 onStyleLoaded;

    public StyleLoadListener(aa.c_2 onStyleLoaded) {
        this.onStyleLoaded = onStyleLoaded;
    }

    @Override
    public final void a(org.maplibre.android.maps.n0_2 style) {
        ba.l_2.g(style, "style");
        onStyleLoaded.invoke(style);
    }
}

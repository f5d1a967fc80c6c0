package app.map;

import android.content.Context;

import functions.Function1;
import lambdas.Checks;

/**
 * Every kind returns the same mapView whatever context is given. The context argument only goes
 * through the parameter check. The kind only tells instances apart.
 */
public final class MapContextCallback implements Function1 {
    public final int kind;
    public final org.maplibre.android.maps.h0_2 mapView;

    public MapContextCallback(org.maplibre.android.maps.h0_2 mapView, int kind) {
        this.kind = kind;
        this.mapView = mapView;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                Checks.checkParameter(context, "it");
                return this.mapView;
            case 1:
                Context context2 = (Context) obj;
                Checks.checkParameter(context2, "it");
                return this.mapView;
            case 2:
                Context context3 = (Context) obj;
                Checks.checkParameter(context3, "it");
                return this.mapView;
            default:
                Context context4 = (Context) obj;
                Checks.checkParameter(context4, "it");
                return this.mapView;
        }
    }
}

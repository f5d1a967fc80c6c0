/*
 * Forwards a clicked Poi to the handler the provider currently returns. The provider is called on
 * every click, so a changed handler takes effect at once, and a null handler drops the click.
 */
package app.map;

import app.poi.Poi;

public final class PoiClickForwarder implements aa.c_2 {
    public final aa.a_2 poiProvider;
    public final int kind;

    public PoiClickForwarder(aa.a_2 poiProvider, int i) {
        this.kind = i;
        this.poiProvider = poiProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Poi poi = (Poi) obj;
        // All three kinds run the same steps and every path returns unit, so kind has no effect on
        // the outcome.
        switch (i) {
            case 0:
                ba.l_2.g(poi, "poi");
                aa.c_2 function1 = (aa.c_2) this.poiProvider.invoke();
                if (function1 != null) {
                    function1.invoke(poi);
                }
                return n9.a0_2.a;
            case 1:
                ba.l_2.g(poi, "poi");
                aa.c_2 function12 = (aa.c_2) this.poiProvider.invoke();
                if (function12 != null) {
                    function12.invoke(poi);
                }
                return n9.a0_2.a;
            default:
                ba.l_2.g(poi, "poi");
                aa.c_2 function13 = (aa.c_2) this.poiProvider.invoke();
                if (function13 != null) {
                    function13.invoke(poi);
                }
                return n9.a0_2.a;
        }
    }
}

/*
 * Map-ready callback that passes the inverse of interactionsDisabled to map.b.d, so true there
 * sends false.
 */
package app.map;

public final class InteractionToggle implements org.maplibre.android.maps.j0_2 {
    public final boolean interactionsDisabled;

    public InteractionToggle(boolean interactionsDisabled) {
        this.interactionsDisabled = interactionsDisabled;
    }

    @Override
    public final void a(org.maplibre.android.maps.w_2 map) {
        map.b.d(!interactionsDisabled);
    }
}

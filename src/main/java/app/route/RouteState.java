/*
 * Holds separate track and POI state objects plus a replaceable map holder.
 */
package app.route;

public final class RouteState {

    public final i1.k_2 trackState;

    public final i1.k_2 poiState;

    public h1.d_2 mapHolder;

    public RouteState() {
        this.trackState = i1.p0_2.h();
        this.poiState = i1.p0_2.h();
    }
}

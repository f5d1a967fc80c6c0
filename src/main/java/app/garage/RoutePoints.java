/*
 * Wraps a list of points as a SurfaceAware route with no surface; getPoints returns the same list
 * it was given, not a copy.
 */
package app.garage;

import java.util.List;

import routing.geo.SurfaceAware;

public final class RoutePoints implements SurfaceAware {
    public final List points;

    public RoutePoints(List list) {
        this.points = list;
    }

    @Override
    public final List getPoints() {
        return this.points;
    }

    @Override
    public final String getSurface() {
        return null;
    }
}

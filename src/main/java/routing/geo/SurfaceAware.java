/*
 * Contract for types that expose a coordinate list and a surface label.
 */
package routing.geo;

import java.util.List;

public interface SurfaceAware {
    List getCoordinates();

    String getSurface();
}

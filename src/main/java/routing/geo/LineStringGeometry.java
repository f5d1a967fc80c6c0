/*
 * Line geometry made of a type tag and a coordinate list, compared and hashed over both fields.
 * The ArrayList constructor fixes the tag to the GeoJSON name "LineString".
 */
package routing.geo;

import ba.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LineStringGeometry {
    public final String type;
    public final List coordinates;

    public LineStringGeometry(String type, List coordinates) {
        Intrinsics.g(type, "type");
        Intrinsics.g(coordinates, "coordinates");
        this.type = type;
        // The list is kept as passed, so later changes by the caller change this geometry's
        // equality and hash.
        this.coordinates = coordinates;
    }

    /**
     * The one-argument form always sets the type to "LineString"; only the two-argument form lets
     * a caller choose another tag.
     */
    public LineStringGeometry(ArrayList coordinates) {
        this("LineString", coordinates);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineStringGeometry)) {
            return false;
        }
        LineStringGeometry lineStringGeometry = (LineStringGeometry) obj;
        return Intrinsics.areEqual(this.type, lineStringGeometry.type) && Intrinsics.areEqual(this.coordinates, lineStringGeometry.coordinates);
    }

    public final int hashCode() {
        // Type hash times 31 plus the list hash; the list's hash depends on element order, so
        // reversed coordinates usually hash differently.
        return this.coordinates.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "LineStringGeometry(type=" + this.type + ", coordinates=" + this.coordinates + ")";
    }
}

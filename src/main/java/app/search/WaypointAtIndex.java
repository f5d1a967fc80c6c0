/*
 * Waypoint kind that refers to an existing waypoint by its position. Equality and hash depend only
 * on index, so two instances with the same index are interchangeable.
 */
package app.search;

import app.support.CanvasUtils;

public final class WaypointAtIndex implements WaypointKind {
    public final int index;

    public WaypointAtIndex(int index) {
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaypointAtIndex)) {
            return false;
        }
        return this.index == ((WaypointAtIndex) obj).index;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return CanvasUtils.concat(this.index, "At(index=", ")");
    }
}

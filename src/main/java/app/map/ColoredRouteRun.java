/*
 * Immutable pairing of a list of route points with one color string, compared and hashed by both
 * fields.
 */
package app.map;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A contiguous run of route points with a single color.
 */
public final class ColoredRouteRun {
    public final List latLngs;

    public final String colorHex;

    public ColoredRouteRun(String colorHex, List latLngs) {
        // Both arguments are null-checked before any field is set; the constructor takes the color
        // first and the list second.
        Intrinsics.checkNotNullParameter(latLngs, "latLngs");
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        this.latLngs = latLngs;
        this.colorHex = colorHex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColoredRouteRun)) {
            return false;
        }
        ColoredRouteRun coloredRouteRun = (ColoredRouteRun) obj;
        return Intrinsics.areEqual(this.latLngs, coloredRouteRun.latLngs)
                && Intrinsics.areEqual(this.colorHex, coloredRouteRun.colorHex);
    }

    public final int hashCode() {
        // The list is stored by reference, not copied, so mutating it after this object is used as
        // a map key changes this hash.
        return this.colorHex.hashCode() + (this.latLngs.hashCode() * 31);
    }

    public final String toString() {
        return "ColoredRouteRun(latLngs=" + this.latLngs + ", colorHex=" + this.colorHex + ")";
    }
}

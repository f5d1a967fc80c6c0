/*
 * Holds a longitude/latitude bounding box as four doubles, with value-based equality, hashing and
 * text form.
 */
package app.navigation;

import app.logs.ComposeLogs;

public final class NavigationBbox {
    public final double minLng;
    public final double minLat;
    public final double maxLng;
    public final double maxLat;

    public NavigationBbox(double minLng, double minLat, double maxLng, double maxLat) {
        this.minLng = minLng;
        this.minLat = minLat;
        this.maxLng = maxLng;
        this.maxLat = maxLat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationBbox)) {
            return false;
        }
        NavigationBbox navigationBbox = (NavigationBbox) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike the ==
        // operator.
        if (Double.compare(this.minLng, navigationBbox.minLng) != 0) {
            return false;
        }
        if (Double.compare(this.minLat, navigationBbox.minLat) != 0) {
            return false;
        }
        if (Double.compare(this.maxLng, navigationBbox.maxLng) != 0) {
            return false;
        }
        return Double.compare(this.maxLat, navigationBbox.maxLat) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds minLng, minLat and maxLng in turn through ComposeLogs.hashStep with factor 31 and
        // adds maxLat last, so boxes that are equal hash equally.
        return Double.hashCode(this.maxLat) + ComposeLogs.hashStep(this.maxLng, ComposeLogs.hashStep(this.minLat, Double.hashCode(this.minLng) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Builds the text with ComposeLogs helpers in field order, ending with maxLat and a
        // closing parenthesis.
        StringBuilder v = ComposeLogs.startBuilder("NavigationBbox(minLng=", this.minLng, ", minLat=");
        v.append(this.minLat);
        ComposeLogs.appendDouble(v, ", maxLng=", this.maxLng, ", maxLat=");
        return v.append(this.maxLat).append(")").toString();
    }
}

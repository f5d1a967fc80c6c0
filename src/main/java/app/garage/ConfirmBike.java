/*
 * Holds a bike id and a distance in kilometres as an immutable value with field-by-field equality,
 * hashing and text form.
 */
package app.garage;

import internal.Intrinsics;

public final class ConfirmBike {
    public final String bikeId;
    public final double distanceKm;

    public ConfirmBike(String str, double d) {
        this.bikeId = str;
        this.distanceKm = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmBike)) {
            return false;
        }
        ConfirmBike confirmBike = (ConfirmBike) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Double.hashCode, so equal objects hash alike.
        return Intrinsics.areEqual(this.bikeId, confirmBike.bikeId) && Double.compare(this.distanceKm, confirmBike.distanceKm) == 0;
    }

    public final int hashCode() {
        // bikeId must be non-null here because its hashCode is called directly.
        return Double.hashCode(this.distanceKm) + (this.bikeId.hashCode() * 31);
    }

    public final String toString() {
        return "Confirm(bikeId=" + this.bikeId + ", distanceKm=" + this.distanceKm + ")";
    }
}

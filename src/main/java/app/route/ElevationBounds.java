/*
 * Immutable value holding the minimum, maximum and range of elevation, plus a maximum distance as
 * a float and a kilometre distance as a double. Equality, hashing and the text form are all built
 * from these five fields.
 */
package app.route;

import a3.a_2;

public final class ElevationBounds {

	public final float minElevation;

	public final float maxElevation;

	public final float elevationRange;

	public final float maxDistance;

	public final double maxDistanceKm;

	public ElevationBounds(float minElevation, float maxElevation, float elevationRange, float maxDistance, double maxDistanceKm) {
		this.minElevation = minElevation;
		this.maxElevation = maxElevation;
		this.elevationRange = elevationRange;
		this.maxDistance = maxDistance;
		this.maxDistanceKm = maxDistanceKm;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ElevationBounds)) {
			return false;
		}
		ElevationBounds elevationBounds = (ElevationBounds) obj;
		// Float.compare and Double.compare treat NaN as equal to NaN and tell 0.0f apart from
		// -0.0f, unlike ==.
		return Float.compare(this.minElevation, elevationBounds.minElevation) == 0 && Float.compare(this.maxElevation, elevationBounds.maxElevation) == 0 && Float.compare(this.elevationRange, elevationBounds.elevationRange) == 0 && Float.compare(this.maxDistance, elevationBounds.maxDistance) == 0 && Double.compare(this.maxDistanceKm, elevationBounds.maxDistanceKm) == 0;
	}

	@Override
	public final int hashCode() {
		// Starts from Float.hashCode(minElevation) * 31, folds in maxElevation, elevationRange and
		// maxDistance through nested a_2.c calls with 31, then adds
		// Double.hashCode(maxDistanceKm). It reads the same five fields as equals.
		return Double.hashCode(this.maxDistanceKm) + a_2.c(this.maxDistance, a_2.c(this.elevationRange, a_2.c(this.maxElevation, Float.hashCode(this.minElevation) * 31, 31), 31), 31);
	}

	@Override
	public final String toString() {
		return "ElevationBounds(minElevation=" + this.minElevation + ", maxElevation=" + this.maxElevation + ", elevationRange=" + this.elevationRange + ", maxDistance=" + this.maxDistance + ", maxDistanceKm=" + this.maxDistanceKm + ")";
	}
}

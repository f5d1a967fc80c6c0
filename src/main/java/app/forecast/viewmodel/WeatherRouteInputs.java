/*
 * Immutable value holder for a route's coordinates, elevation profile, distance in kilometres and
 * profile string. It provides equals, hashCode and toString based on all four fields.
 */
package app.forecast.viewmodel;

import java.util.List;

import app.util.ComposeLogs;

public final class WeatherRouteInputs {
    public final List coordinates;
    public final List elevationProfile;
    public final double distanceKm;
    public final String profile;

    public WeatherRouteInputs(List coordinates, List elevationProfile, double distanceKm, String profile) {
        // coordinates and profile are passed through ba.l_2.g with their names. elevationProfile
        // and distanceKm are not.
        ba.l_2.g(coordinates, "coordinates");
        ba.l_2.g(profile, "profile");
        this.coordinates = coordinates;
        this.elevationProfile = elevationProfile;
        this.distanceKm = distanceKm;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeatherRouteInputs)) return false;
        WeatherRouteInputs other = (WeatherRouteInputs) o;
        if (!ba.l_2.b(this.coordinates, other.coordinates)) return false;
        if (!ba.l_2.b(this.elevationProfile, other.elevationProfile)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.distanceKm, other.distanceKm) != 0) return false;
        if (!ba.l_2.b(this.profile, other.profile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with multiplier 31 in the same order equals checks them. profile's hash
        // is added last, with no further multiply.
        int result = this.coordinates.hashCode() * 31;
        int elevationResult = ComposeLogs.mixHashNullable(this.elevationProfile, result, 31);
        int distanceResult = ComposeLogs.mixHashDouble(this.distanceKm, elevationResult, 31);
        return this.profile.hashCode() + distanceResult;
    }

    @Override
    public final String toString() {
        return "WeatherRouteInputs(coordinates=" + this.coordinates + ", elevationProfile=" + this.elevationProfile + ", distanceKm=" + this.distanceKm + ", profile=" + this.profile + ")";
    }
}

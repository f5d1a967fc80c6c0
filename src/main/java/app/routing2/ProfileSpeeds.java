/*
 * Immutable value pairing a flat cruising speed with a per-climb time penalty; equality and
 * hashing cover both fields, so equal pairs are interchangeable as map values or set entries.
 */
package app.routing2;

/**
 * Cruising speed assumptions for one routing profile.
 */
public final class ProfileSpeeds {
    /** Flat-ground speed, in km/h. */
    public final int baseKmh;
    /** Extra minutes of ride time per 100 m of climbing. */
    public final int penaltyMinPer100m;

    public ProfileSpeeds(int baseKmh, int penaltyMinPer100m) {
        this.baseKmh = baseKmh;
        this.penaltyMinPer100m = penaltyMinPer100m;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProfileSpeeds) {
                ProfileSpeeds other = (ProfileSpeeds) o;
                // Both fields must match; a null or non-ProfileSpeeds argument falls through to
                // false.
                if (baseKmh == other.baseKmh && penaltyMinPer100m == other.penaltyMinPer100m) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so (22, 4) hashes to 22 * 31 + 4 = 686.
        int result = Integer.hashCode(baseKmh) * 31;
        return Integer.hashCode(penaltyMinPer100m) + result;
    }

    @Override
    public final String toString() {
        return "ProfileSpeeds(baseKmh=" + baseKmh + ", penaltyMinPer100m=" + penaltyMinPer100m + ")";
    }
}

/*
 * Immutable value that records a route's applied and target distance in kilometres together with
 * two integer counters, attempts and removedSpurAnchors. It provides value-based equality, a hash
 * code and a readable text form.
 */
package app.ai.route;

import p.z0_2;

public final class AiAppliedInfo {
    public final double appliedDistanceKm;
    public final double targetDistanceKm;
    public final int attempts;
    public final int removedSpurAnchors;

    public AiAppliedInfo(double appliedDistanceKm, double targetDistanceKm, int attempts, int removedSpurAnchors) {
        this.appliedDistanceKm = appliedDistanceKm;
        this.targetDistanceKm = targetDistanceKm;
        this.attempts = attempts;
        this.removedSpurAnchors = removedSpurAnchors;
    }

    /**
     * Copy-with helper that returns a new instance with the given applied distance and the other
     * three fields taken from info. Because info is dereferenced, a null info throws
     * NullPointerException.
     */
    public static AiAppliedInfo withAppliedDistanceKm(AiAppliedInfo info, double appliedDistanceKm) {
        return new AiAppliedInfo(appliedDistanceKm, info.targetDistanceKm, info.attempts, info.removedSpurAnchors);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AiAppliedInfo)) return false;
        AiAppliedInfo other = (AiAppliedInfo) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(appliedDistanceKm, other.appliedDistanceKm) != 0) return false;
        if (Double.compare(targetDistanceKm, other.targetDistanceKm) != 0) return false;
        if (attempts != other.attempts) return false;
        return removedSpurAnchors == other.removedSpurAnchors;
    }

    @Override
    public int hashCode() {
        // The running hash starts from the applied distance's hash times 31. Each later field goes
        // through a helper that takes the running hash and 31, and the last counter's hash is
        // added without a multiplier.
        int hash = Double.hashCode(appliedDistanceKm) * 31;
        hash = a3.a_2.b(targetDistanceKm, hash, 31);
        hash = z0_2.a(attempts, hash, 31);
        return Integer.hashCode(removedSpurAnchors) + hash;
    }

    @Override
    public String toString() {
        return "AiAppliedInfo(appliedDistanceKm=" + appliedDistanceKm + 
                ", targetDistanceKm=" + targetDistanceKm + 
                ", attempts=" + attempts + 
                ", removedSpurAnchors=" + removedSpurAnchors + ")";
    }
}

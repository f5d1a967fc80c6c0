package app.routing2;

/**
 * Estimated ride time for a route: flat speed plus ascent penalty.
 */
public final class EstimatedTime {
    /** Time attributable to distance at the flat {@link ProfileSpeeds#baseKmh}. */
    public final int baseMin;
    /** Extra time added for total ascent, in whole minutes. */
    public final int penaltyMin;
    /** {@code baseMin + penaltyMin}. */
    public final int totalMin;

    /**
     * No check ties totalMin to baseMin + penaltyMin. Callers such as RoutingProfiles.estimateTime
     * must pass the sum themselves.
     */
    public EstimatedTime(int baseMin, int penaltyMin, int totalMin) {
        this.baseMin = baseMin;
        this.penaltyMin = penaltyMin;
        this.totalMin = totalMin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EstimatedTime)) {
            return false;
        }
        EstimatedTime other = (EstimatedTime) o;
        if (baseMin != other.baseMin) {
            return false;
        }
        if (penaltyMin != other.penaltyMin) {
            return false;
        }
        return totalMin == other.totalMin;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. For example, (1, 2, 3) gives
        // (1*31 + 2)*31 + 3 = 1026.
        int result = Integer.hashCode(baseMin) * 31;
        result = (Integer.hashCode(penaltyMin) + result) * 31;
        return Integer.hashCode(totalMin) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EstimatedTime(baseMin=").append(baseMin)
                .append(", penaltyMin=").append(penaltyMin)
                .append(", totalMin=").append(totalMin)
                .append(")").toString();
    }
}

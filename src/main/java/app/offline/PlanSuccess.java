/*
 * Plan outcome for a successful plan that holds the region id. Equality and hashing use only that
 * id.
 */
package app.offline;

public final class PlanSuccess implements PlanOutcome {
    public final long regionId;

    public PlanSuccess(long j) {
        this.regionId = j;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanSuccess)) return false;
        return this.regionId == ((PlanSuccess) other).regionId;
    }

    public final int hashCode() {
        return Long.hashCode(this.regionId);
    }

    public final String toString() {
        // Prints as Success, not with the class name.
        return "Success(regionId=" + this.regionId + ")";
    }
}

/*
 * Three integers behind an effort score: base points, a climb penalty and a climb count, with
 * plain int equality and a matching hash.
 */
package routing.geo;

import p.CanvasUtils;

public final class ScoreBreakdown {
    public final int basePoints;
    public final int climbPenalty;
    public final int climbsCount;

    /**
     * Values are stored as given, with no check on sign or on how they relate to one another.
     */
    public ScoreBreakdown(int basePoints, int climbPenalty, int climbsCount) {
        this.basePoints = basePoints;
        this.climbPenalty = climbPenalty;
        this.climbsCount = climbsCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreBreakdown)) {
            return false;
        }
        ScoreBreakdown scoreBreakdown = (ScoreBreakdown) obj;
        return this.basePoints == scoreBreakdown.basePoints && this.climbPenalty == scoreBreakdown.climbPenalty && this.climbsCount == scoreBreakdown.climbsCount;
    }

    public final int hashCode() {
        // Folds basePoints, then climbPenalty, with the multiplier 31 and adds climbsCount last,
        // so swapping base points and penalty usually changes the hash.
        return Integer.hashCode(this.climbsCount) + CanvasUtils.hashInt(this.climbPenalty, Integer.hashCode(this.basePoints) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = CanvasUtils.startBuilder("ScoreBreakdown(basePoints=", this.basePoints, ", climbPenalty=", this.climbPenalty, ", climbsCount=");
        builder.append(this.climbsCount);
        builder.append(")");
        return builder.toString();
    }
}

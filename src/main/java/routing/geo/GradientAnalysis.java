/*
 * Immutable summary of a route's gradients: average and maximum gradient, the climb segments, the
 * shares of flat, climbing and descending ground, a difficulty label, an integer effort score and
 * its ScoreBreakdown. Equality and hashing cover all nine fields in constructor order. The segment
 * list is typed Object in the field, and getClimbSegments casts it back to List.
 */
package routing.geo;

import a3.ComposeLogs;
import ba.Intrinsics;
import p.CanvasUtils;

import java.util.List;

public final class GradientAnalysis {
    public final double avgGradientPct;
    public final double maxGradientPct;
    /**
     * Declared as Object, but the only constructor accepts a List, so the cast in getClimbSegments
     * succeeds for every instance built here.
     */
    public final Object climbSegments;
    /**
     * flatPct, climbPct and descentPct are stored as given, with no check that they fall within
     * any range or add up to any total.
     */
    public final double flatPct;
    public final double climbPct;
    public final double descentPct;
    public final String difficulty;
    public final int effortScore;
    public final ScoreBreakdown scoreBreakdown;

    public GradientAnalysis(double avgGradientPct, double maxGradientPct, List climbSegments, double flatPct, double climbPct, double descentPct, String difficulty, int effortScore, ScoreBreakdown scoreBreakdown) {
        Intrinsics.g(difficulty, "difficulty");
        Intrinsics.g(scoreBreakdown, "scoreBreakdown");
        this.avgGradientPct = avgGradientPct;
        this.maxGradientPct = maxGradientPct;
        this.climbSegments = climbSegments;
        this.flatPct = flatPct;
        this.climbPct = climbPct;
        this.descentPct = descentPct;
        this.difficulty = difficulty;
        this.effortScore = effortScore;
        this.scoreBreakdown = scoreBreakdown;
    }

    /**
     * Returns the same list object the constructor received, so changing it changes this
     * analysis's equality and hash.
     */
    public final List getClimbSegments() {
        return (List) this.climbSegments;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientAnalysis)) {
            return false;
        }
        GradientAnalysis gradientAnalysis = (GradientAnalysis) obj;
        // climbSegments.equals is called directly, so the list must be non-null for comparison;
        // effortScore is compared as a plain int.
        return Double.compare(this.avgGradientPct, gradientAnalysis.avgGradientPct) == 0 && Double.compare(this.maxGradientPct, gradientAnalysis.maxGradientPct) == 0 && this.climbSegments.equals(gradientAnalysis.climbSegments) && Double.compare(this.flatPct, gradientAnalysis.flatPct) == 0 && Double.compare(this.climbPct, gradientAnalysis.climbPct) == 0 && Double.compare(this.descentPct, gradientAnalysis.descentPct) == 0 && Intrinsics.areEqual(this.difficulty, gradientAnalysis.difficulty) && this.effortScore == gradientAnalysis.effortScore && Intrinsics.areEqual(this.scoreBreakdown, gradientAnalysis.scoreBreakdown);
    }

    public final int hashCode() {
        // Fields are folded in declaration order, each step multiplying the running value by 31
        // before adding the next field's hash; scoreBreakdown is added last without a multiply and
        // must be non-null.
        return this.scoreBreakdown.hashCode() + CanvasUtils.hashInt(this.effortScore, ComposeLogs.hashString(ComposeLogs.hashDouble(this.descentPct, ComposeLogs.hashDouble(this.climbPct, ComposeLogs.hashDouble(this.flatPct, (this.climbSegments.hashCode() + ComposeLogs.hashDouble(this.maxGradientPct, Double.hashCode(this.avgGradientPct) * 31, 31)) * 31, 31), 31), 31), 31, this.difficulty), 31);
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startBuilder("GradientAnalysis(avgGradientPct=", this.avgGradientPct, ", maxGradientPct=");
        builder.append(this.maxGradientPct);
        builder.append(", climbSegments=");
        builder.append(this.climbSegments);
        builder.append(", flatPct=");
        builder.append(this.flatPct);
        builder.append(", climbPct=");
        builder.append(this.climbPct);
        builder.append(", descentPct=");
        builder.append(this.descentPct);
        builder.append(", difficulty=");
        builder.append(this.difficulty);
        builder.append(", effortScore=");
        builder.append(this.effortScore);
        builder.append(", scoreBreakdown=");
        builder.append(this.scoreBreakdown);
        builder.append(")");
        return builder.toString();
    }
}

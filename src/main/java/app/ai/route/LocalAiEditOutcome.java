/*
 * Immutable result of an AI edit computed on the device: the resulting waypoints, their names, a
 * profile string and an explanation text. It provides value equality over all four fields, a hash
 * code and a readable text form.
 */
package app.ai.route;

import java.util.List;
import java.util.Map;

public final class LocalAiEditOutcome {
    public final String explanation;
    public final String profile;
    public final Map waypointNames;
    public final List waypoints;

    /**
     * None of the four arguments is checked or copied; the lists and map are stored by reference
     * exactly as passed in.
     */
    public LocalAiEditOutcome(List waypoints, Map waypointNames, String profile, String explanation) {
        this.waypoints = waypoints;
        this.waypointNames = waypointNames;
        this.profile = profile;
        this.explanation = explanation;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalAiEditOutcome)) {
            return false;
        }
        LocalAiEditOutcome localAiEditOutcome = (LocalAiEditOutcome) other;
        return ba.l_2.b(this.waypoints, localAiEditOutcome.waypoints) && ba.l_2.b(this.waypointNames, localAiEditOutcome.waypointNames) && ba.l_2.b(this.profile, localAiEditOutcome.profile) && ba.l_2.b(this.explanation, localAiEditOutcome.explanation);
    }

    public final int hashCode() {
        // The hash is built as waypoints times 31 plus names, then times 31, and the profile is
        // folded in through a3.a_2.g. The explanation's hash is added last with no multiplier, so
        // a null explanation, names map or waypoints list makes this throw.
        return this.explanation.hashCode() + a3.a_2.g((this.waypointNames.hashCode() + (this.waypoints.hashCode() * 31)) * 31, 31, this.profile);
    }

    public final String toString() {
        return "LocalAiEditOutcome(waypoints=" + this.waypoints + ", waypointNames=" + this.waypointNames + ", profile=" + this.profile + ", explanation=" + this.explanation + ")";
    }
}

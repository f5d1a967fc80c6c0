/*
 * Immutable value that pairs the next maneuver and the one after it with their distances. Any of
 * the four fields may be null, and equality, hashing and text output all cover every field.
 */
package app.navigation;

import app.dto.ManeuverDto;

public final class ManeuverState {
    public final ManeuverDto nextManeuver;
    public final Integer distanceToNextManeuverM;
    public final ManeuverDto secondaryManeuver;
    public final Integer distanceToSecondaryManeuverM;

    /**
     * Arguments are stored exactly as given, with no null or range checks.
     */
    public ManeuverState(ManeuverDto nextManeuver, Integer distance, ManeuverDto secondaryManeuver, Integer secondaryDistance) {
        this.nextManeuver = nextManeuver;
        this.distanceToNextManeuverM = distance;
        this.secondaryManeuver = secondaryManeuver;
        this.distanceToSecondaryManeuverM = secondaryDistance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManeuverState)) {
            return false;
        }
        ManeuverState other2 = (ManeuverState) other;
        // Each pair of fields goes through ba.l_2.b in declaration order, and the first false
        // result makes the two states unequal.
        if (!ba.l_2.b(this.nextManeuver, other2.nextManeuver) || !ba.l_2.b(this.distanceToNextManeuverM, other2.distanceToNextManeuverM) || !ba.l_2.b(this.secondaryManeuver, other2.secondaryManeuver) || !ba.l_2.b(this.distanceToSecondaryManeuverM, other2.distanceToSecondaryManeuverM)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ManeuverDto maneuverDto = this.nextManeuver;
        // Nulls count as 0, each step multiplies by 31, and overflow wraps. For example, with only
        // nextManeuver set to hash h, the result is h*31*31*31 = h*29791.
        int iHashCode = (maneuverDto == null ? 0 : maneuverDto.hashCode()) * 31;
        Integer num = this.distanceToNextManeuverM;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        ManeuverDto maneuverDto2 = this.secondaryManeuver;
        int iHashCode3 = (iHashCode2 + (maneuverDto2 == null ? 0 : maneuverDto2.hashCode())) * 31;
        Integer num2 = this.distanceToSecondaryManeuverM;
        return iHashCode3 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, for example ManeuverState(nextManeuver=null,
        // distanceToNextManeuverM=null, ...).
        return "ManeuverState(nextManeuver=" + this.nextManeuver + ", distanceToNextManeuverM=" + this.distanceToNextManeuverM + ", secondaryManeuver=" + this.secondaryManeuver + ", distanceToSecondaryManeuverM=" + this.distanceToSecondaryManeuverM + ")";
    }
}

/*
 * An immutable value that pairs a distance in metres with an instruction string, with equality,
 * hashing and text form built from both fields.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class AdvanceNotice {
    public final int distanceMeters;
    public final String instruction;

    /**
     * Throws on a null instruction before any field is set.
     */
    public AdvanceNotice(int distanceMeters, String instruction) {
        Intrinsics.checkNotNullParameter(instruction, "instruction");
        this.distanceMeters = distanceMeters;
        this.instruction = instruction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdvanceNotice)) {
            return false;
        }
        AdvanceNotice advanceNotice = (AdvanceNotice) other;
        return this.distanceMeters == advanceNotice.distanceMeters && Intrinsics.areEqual(this.instruction, advanceNotice.instruction);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the distance hash plus the instruction hash, so equal notices hash
        // alike; a distance of 100 contributes 3100.
        return this.instruction.hashCode() + (Integer.hashCode(this.distanceMeters) * 31);
    }

    @Override
    public final String toString() {
        // The distance is labelled distanceM in the text form.
        return "AdvanceNotice(distanceM=" + this.distanceMeters + ", instruction=" + this.instruction + ")";
    }
}

/*
 * Immutable pairing of a node index with optional steps before and after it. Equality and hashing
 * include both steps and accept a null in either.
 */
package app.offline;

import kotlin.jvm.internal.Intrinsics;

public final class WaypointSnap {
    public final int nodeIdx;
    public final EdgeStep preStep;
    public final EdgeStep postStep;

    // Bits 2 and 4 of the mask replace the given steps with null defaults.
    public WaypointSnap(int i, EdgeStep edgeStep, EdgeStep edgeStep2, int i2) {
        // Only bits 2 and 4 are read. A mask of 6 clears both steps, 2 clears only preStep, and 0
        // keeps whatever was passed, including null.
        edgeStep = (i2 & 2) != 0 ? null : edgeStep;
        edgeStep2 = (i2 & 4) != 0 ? null : edgeStep2;
        this.nodeIdx = i;
        this.preStep = edgeStep;
        this.postStep = edgeStep2;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WaypointSnap)) return false;
        WaypointSnap waypointSnap = (WaypointSnap) other;
        if (this.nodeIdx != waypointSnap.nodeIdx) return false;
        if (!Intrinsics.areEqual(this.preStep, waypointSnap.preStep)) return false;
        return Intrinsics.areEqual(this.postStep, waypointSnap.postStep);
    }

    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.nodeIdx) * 31;
        EdgeStep edgeStep = this.preStep;
        // Each null step counts as 0 in the 31-based hash chain.
        int iHashCode2 = (iHashCode + (edgeStep == null ? 0 : edgeStep.hashCode())) * 31;
        EdgeStep edgeStep2 = this.postStep;
        return iHashCode2 + (edgeStep2 != null ? edgeStep2.hashCode() : 0);
    }

    public final String toString() {
        return "WaypointSnap(nodeIdx=" + this.nodeIdx + ", preStep=" + this.preStep + ", postStep=" + this.postStep + ")";
    }
}

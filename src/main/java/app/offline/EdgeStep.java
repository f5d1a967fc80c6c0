/*
 * Immutable step between two nodes that carries a length, a geometry offset, ascent and descent
 * values and an optional list of coordinates. copyWith builds a variant that keeps the node pair
 * and geometry offset and replaces the measured values and coordinates. equals, hashCode and
 * toString cover all seven fields in declaration order.
 */
package app.offline;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.compose.ComposeLogs;
import app.common.CanvasUtils;

public final class EdgeStep {
    public final int tailNode;
    public final int headNode;
    public final long lengthCm;
    public final int geomOffset;
    public final int ascendDm;
    public final int descendDm;
    /**
     * May be null. equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final List customCoords;

    public EdgeStep(int tailNode, int headNode, long lengthCm, int geomOffset, int ascendDm, int descendDm, List customCoords) {
        this.tailNode = tailNode;
        this.headNode = headNode;
        this.lengthCm = lengthCm;
        this.geomOffset = geomOffset;
        this.ascendDm = ascendDm;
        this.descendDm = descendDm;
        this.customCoords = customCoords;
    }

    /**
     * Keeps tailNode, headNode and geomOffset from step and takes the other four values from the
     * arguments. A caller that wants to keep one of those four must pass the old value back in.
     */
    public static EdgeStep copyWith(EdgeStep step, long lengthCm, int ascendDm, int descendDm, ArrayList customCoords) {
        return new EdgeStep(step.tailNode, step.headNode, lengthCm, step.geomOffset, ascendDm, descendDm, customCoords);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EdgeStep)) return false;
        EdgeStep edgeStep = (EdgeStep) other;
        if (this.tailNode != edgeStep.tailNode) return false;
        if (this.headNode != edgeStep.headNode) return false;
        if (this.lengthCm != edgeStep.lengthCm) return false;
        if (this.geomOffset != edgeStep.geomOffset) return false;
        if (this.ascendDm != edgeStep.ascendDm) return false;
        if (this.descendDm != edgeStep.descendDm) return false;
        return Intrinsics.areEqual(this.customCoords, edgeStep.customCoords);
    }

    public final int hashCode() {
        // Hash chain seeded by tailNode times 31, then folds in headNode, lengthCm, geomOffset,
        // ascendDm and descendDm in turn. The list hash is added last without a further multiply.
        int hashCodeMixInt = CanvasUtils.mixInt(this.headNode, Integer.hashCode(this.tailNode) * 31, 31);
        long j = this.lengthCm;
        int iMixInt = CanvasUtils.mixInt(this.descendDm, CanvasUtils.mixInt(this.ascendDm, CanvasUtils.mixInt(this.geomOffset, ComposeLogs.mixLong(hashCodeMixInt, 31, j), 31), 31), 31);
        List list = this.customCoords;
        return iMixInt + (list == null ? 0 : list.hashCode());
    }

    public final String toString() {
        StringBuilder sbStringBuilderM = CanvasUtils.startBuilder("EdgeStep(tailNode=", this.tailNode, ", headNode=", this.headNode, ", lengthCm=");
        sbStringBuilderM.append(this.lengthCm);
        sbStringBuilderM.append(", geomOffset=");
        sbStringBuilderM.append(this.geomOffset);
        sbStringBuilderM.append(", ascendDm=");
        sbStringBuilderM.append(this.ascendDm);
        sbStringBuilderM.append(", descendDm=");
        sbStringBuilderM.append(this.descendDm);
        sbStringBuilderM.append(", customCoords=");
        sbStringBuilderM.append(this.customCoords);
        sbStringBuilderM.append(")");
        return sbStringBuilderM.toString();
    }
}

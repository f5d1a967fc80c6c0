/*
 * Value holder for one turn instruction string; equality, hash code and text form all depend only
 * on that string.
 */
package app.navigation;

import app.graphics.CanvasUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ImmediateTurn {
    public final String instruction;

    public ImmediateTurn(String instruction) {
        // A null instruction is rejected here, which lets hashCode call instruction.hashCode()
        // with no null check.
        Intrinsics.checkNotNullParameter(instruction, "instruction");
        this.instruction = instruction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmediateTurn)) {
            return false;
        }
        ImmediateTurn immediateTurn = (ImmediateTurn) obj;
        // Two instances are equal exactly when their instruction strings are equal, so
        // ImmediateTurn("left") equals another ImmediateTurn("left").
        return Intrinsics.areEqual(this.instruction, immediateTurn.instruction);
    }

    @Override
    public int hashCode() {
        return this.instruction.hashCode();
    }

    @Override
    public String toString() {
        return CanvasUtils.concat("ImmediateTurn(instruction=", this.instruction, ")");
    }
}

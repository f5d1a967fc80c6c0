/*
 * Plan outcome that carries an error message. Equality and hashing use only the message.
 */
package app.offline;

import kotlin.jvm.internal.Intrinsics;
import app.common.CanvasUtils;

public final class PlanError implements PlanOutcome {
    public final String message;

    public PlanError(String str) {
        // Rejects a null message here, which is why hashCode can call message.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanError)) return false;
        return Intrinsics.areEqual(this.message, ((PlanError) other).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        // Labels itself Error rather than with the class name.
        return CanvasUtils.wrapString("Error(message=", this.message, ")");
    }
}

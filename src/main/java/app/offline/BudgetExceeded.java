/*
 * Plan outcome that reports a tile count. Equality and hashing depend only on that count, and
 * toString prints it inside a labelled wrapper.
 */
package app.offline;

import app.common.CanvasUtils;

public final class BudgetExceeded implements PlanOutcome {
    public final int estimatedTiles;

    public BudgetExceeded(int i) {
        this.estimatedTiles = i;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BudgetExceeded)) return false;
        // Compares only the count, so any two instances with equal counts are interchangeable.
        return this.estimatedTiles == ((BudgetExceeded) other).estimatedTiles;
    }

    public final int hashCode() {
        return Integer.hashCode(this.estimatedTiles);
    }

    public final String toString() {
        return CanvasUtils.wrapInt(this.estimatedTiles, "BudgetExceeded(estimatedTiles=", ")");
    }
}

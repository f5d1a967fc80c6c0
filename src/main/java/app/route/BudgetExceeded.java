/*
 * Immutable AiPlanDto state holding one int tile estimate. Equality and hash depend only on that
 * int, so two instances with the same estimate compare equal and hash alike.
 */
package app.route;

import text.Strings;

public final class BudgetExceeded implements AiPlanDto {
    public final int estimatedTiles;

    public BudgetExceeded(int estimatedTiles) {
        this.estimatedTiles = estimatedTiles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BudgetExceeded) && this.estimatedTiles == ((BudgetExceeded) other).estimatedTiles;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The int serves directly as the hash, which matches equals comparing only this field.
        return this.estimatedTiles;
    }

    @Override
    public final String toString() {
        return Strings.wrap(this.estimatedTiles, "BudgetExceeded(estimatedTiles=", ")");
    }
}

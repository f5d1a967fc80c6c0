/*
 * Value pair of an estimated tile count and a budget verdict. Nothing here derives withinBudget
 * from estimatedTiles; the creator sets both.
 */
package app.offline2;

/**
 * Estimated tile count and whether it stays within the tile budget.
 */
public final class TileBudgetResult {

    public final int estimatedTiles;
    public final boolean withinBudget;

    public TileBudgetResult(int estimatedTiles, boolean withinBudget) {
        this.estimatedTiles = estimatedTiles;
        this.withinBudget = withinBudget;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TileBudgetResult)) return false;
        TileBudgetResult that = (TileBudgetResult) o;
        return estimatedTiles == that.estimatedTiles && withinBudget == that.withinBudget;
    }

    @Override
    public int hashCode() {
        // Starts from the count itself and folds in the flag with factor 31, consistent with
        // equals.
        int result = estimatedTiles;
        result = 31 * result + Boolean.hashCode(withinBudget);
        return result;
    }

    @Override
    public String toString() {
        return "TileBudgetResult(estimatedTiles=" + estimatedTiles
            + ", withinBudget=" + withinBudget + ")";
    }
}

/*
 * Carries an estimated tile count and whether it fits the budget.
 */
package com.cyvedex.map.offline

data class TileBudgetResult(
    val estimatedTiles: Int,
    val withinBudget: Boolean,
) {

    /**
     * Computed on each read, so it always negates withinBudget.
     */
    val exceedsBudget: Boolean get() = !withinBudget
}

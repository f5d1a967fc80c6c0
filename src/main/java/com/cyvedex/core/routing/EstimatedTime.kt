/*
 * Minute parts of a route estimate; calculateETA sets totalMin to baseMin plus penaltyMin.
 */
package com.cyvedex.core.routing

data class EstimatedTime(val baseMin: Int, val penaltyMin: Int, val totalMin: Int)

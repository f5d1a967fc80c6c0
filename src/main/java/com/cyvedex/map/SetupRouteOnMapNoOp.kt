/*
 * Function object that takes no arguments and always returns null.
 */
package com.cyvedex.map

internal object SetupRouteOnMapNoOp : () -> Nothing? {
    override fun invoke(): Nothing? = null
}

/*
 * Adapts the view model's basemap selection into a plain (BasemapStyle) -> Unit callback.
 */
package com.cyvedex.app.ui.route

import com.cyvedex.map.BasemapStyle

private class SelectBasemapFunction(
	@get:JvmName("getViewModel$1")
	private val viewModel: RouteViewModel) : (BasemapStyle) -> Unit
{
	override
	operator fun invoke(style: BasemapStyle) {
		viewModel.selectBasemap(style = style)
	}
}

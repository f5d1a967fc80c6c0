/*
 * Adapts the view model's category toggle into a plain (String) -> Unit callback.
 */
package com.cyvedex.app.ui.route

private class ToggleOsmCategoryFunction(
	@get:JvmName("getViewModel$1")
	private val viewModel: RouteViewModel) : (String) -> Unit
{
	override
	operator fun invoke(category: String) {
		viewModel.toggleOsmCategory(category = category)
	}
}

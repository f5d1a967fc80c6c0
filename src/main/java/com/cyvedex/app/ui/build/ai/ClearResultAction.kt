/*
 * Exposes the view model's clearResult as a no-argument callback bound to that instance.
 */
package com.cyvedex.app.ui.build.ai

internal fun clearResultAction(viewModel: AiRouteViewModel): () -> Unit = viewModel::clearResult

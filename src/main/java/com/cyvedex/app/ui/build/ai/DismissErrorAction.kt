/*
 * Exposes the view model's dismissError as a no-argument callback bound to that instance.
 */
package com.cyvedex.app.ui.build.ai

internal fun dismissErrorAction(viewModel: AiRouteViewModel): () -> Unit = viewModel::dismissError

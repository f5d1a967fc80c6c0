/*
 * Exposes the view model's retry as a no-argument callback bound to that instance.
 */
package com.cyvedex.app.ui.build.ai

internal fun retryAction(viewModel: AiRouteViewModel): () -> Unit = viewModel::retry

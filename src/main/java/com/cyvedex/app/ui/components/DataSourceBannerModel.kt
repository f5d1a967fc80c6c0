package com.cyvedex.app.ui.components

import androidx.annotation.StringRes

/**
 * Text line with an optional action label.
 *
 * @property textRes string resource for the body line
 * @property actionRes string resource for the button label, or null to show text only
 */
data class DataSourceBannerModel(
  @StringRes val textRes: Int,
  @StringRes val actionRes: Int? = null,
)

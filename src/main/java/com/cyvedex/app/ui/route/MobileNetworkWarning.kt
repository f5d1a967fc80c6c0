/*
 * Kinds of mobile connection that warrant a warning: roaming or cellular.
 */
package com.cyvedex.app.ui.route

enum class MobileNetworkWarning { ROAMING, CELLULAR }

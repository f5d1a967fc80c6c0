/*
 * Supplies the app's Material 3 shape scale, with corner radii of 20, 24 and 32 dp.
 */
package com.cyvedex.app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Only small, medium and large are set, so the other Shapes slots keep their Material defaults.
 */
val CyvedexShapes =
    Shapes(
        small = RoundedCornerShape(20.dp),
        medium = RoundedCornerShape(24.dp),
        large = RoundedCornerShape(32.dp),
    )

/*
 * Returns the recommended accessibility timeout by passing both integer arguments straight to the
 * given AccessibilityManager.
 */
package app.ui;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityTimeoutHelper {
    public static final AccessibilityTimeoutHelper INSTANCE = new AccessibilityTimeoutHelper();

    public final int getRecommendedTimeout(AccessibilityManager accessibilityManager, int flag, int uiContentFlags) {
        return accessibilityManager.getRecommendedTimeoutMillis(flag, uiContentFlags);
    }
}

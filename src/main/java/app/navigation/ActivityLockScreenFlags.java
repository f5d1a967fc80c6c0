/*
 * Static helpers that set or clear an activity's show-when-locked and turn-screen-on flags; each
 * call changes one flag only.
 */
package app.navigation;

import android.app.Activity;

/** Turns the lock-screen display flags of an activity on and off. */
public abstract class ActivityLockScreenFlags {
    /**
     * The platform added both setters in API level 27, so these helpers assume that level or
     * newer.
     */
    public static void enableShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void enableTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void disableShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(false);
    }

    public static void disableTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(false);
    }
}

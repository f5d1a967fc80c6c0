/*
 * Wraps an optional wake lock created from a PowerManager.
 */
package app.navigation;

import android.os.PowerManager;

public final class WakeLockHolder {

    public static final Companion Companion = new Companion();
    public final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(PowerManager pm) {
        PowerManager.WakeLock wakeLock = null;
        // A null PowerManager or newWakeLock result leaves wakeLock null; with reference counting
        // off, one release undoes any number of acquires.
        if (pm != null) {
            PowerManager.WakeLock newWakeLock = pm.newWakeLock(805306378, "Cyvedex::WakeOnTurn");
            wakeLock = newWakeLock;
            if (newWakeLock != null) {
                newWakeLock.setReferenceCounted(false);
            }
        }
        this.wakeLock = wakeLock;
    }
}

/*
 * Holds a service's wake lock for a set time: acquireFor acquires it with a timeout and posts one
 * release task on a main-looper Handler, and release cancels that task and frees the lock if held.
 * Both methods cancel releaseRunnable before anything else is posted, so at most one release stays
 * pending.
 */
package app.navigation;

import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import app.callbacks.SwitchLambda;
import app.coroutines.BinaryActionLambda;

import com.cyvedex.app.follow.FollowLocationService;

/**
 * Holds the service's wake lock for a given time and schedules its release
 * on the main looper.
 */
public final class WakeLockController {
    public static final WakeLockControllerCompanion Companion = new WakeLockControllerCompanion();
    public String running;
    public boolean pending;
    public boolean suspended;
    public final WakeLockHolder wakeLockHolder;
    public final BinaryActionLambda scheduler;
    public final SwitchLambda cancelTask;
    public boolean enabled;
    public final androidx.lifecycle.f0_2 releaseRunnable;

    /**
     * A missing or non-PowerManager service gives WakeLockHolder a null PowerManager; the methods
     * below skip the lock whenever its wakeLock is null. scheduler and cancelTask share one
     * main-looper Handler.
     */
    public WakeLockController(FollowLocationService service) {
        PowerManager powerManager = null;
        Looper mainLooper = Looper.getMainLooper();
        ba.l_2.g(mainLooper, "looper");
        Object systemService = service.getSystemService("power");
        if (systemService instanceof PowerManager) {
            powerManager = (PowerManager) systemService;
        }
        WakeLockHolder wakeLockHolder = new WakeLockHolder(powerManager);
        Handler handler = new Handler(mainLooper);
        BinaryActionLambda binaryActionLambda = new BinaryActionLambda(handler, 1);
        SwitchLambda cancelTask = new SwitchLambda(handler, 4);
        this.wakeLockHolder = wakeLockHolder;
        this.scheduler = binaryActionLambda;
        this.cancelTask = cancelTask;
        this.enabled = true;
        this.releaseRunnable = new androidx.lifecycle.f0_2(this, 8);
    }

    /**
     * Cancels the pending release first, then releases only when isHeld() is true, so a lock whose
     * timeout already ran out is not released again; any exception is caught and dropped.
     */
    public final void release() {
        SwitchLambda cancelTask = this.cancelTask;
        androidx.lifecycle.f0_2 releaseRunnable = this.releaseRunnable;
        cancelTask.invoke(releaseRunnable);
        WakeLockHolder wakeLockHolder = this.wakeLockHolder;
        try {
            PowerManager.WakeLock wakeLock = wakeLockHolder.wakeLock;
            if (wakeLock != null) {
                PowerManager.WakeLock heldLock = wakeLock.isHeld() ? wakeLock : null;
                if (heldLock != null) {
                    heldLock.release();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * l is both the timeout given to WakeLock.acquire, in milliseconds, and the delay of the
     * scheduled release; calling acquireFor(60000) twice moves the release to 60 s after the
     * second call, because the first task is cancelled.
     */
    public final void acquireFor(long l) {
        WakeLockHolder wakeLockHolder = this.wakeLockHolder;
        try {
            PowerManager.WakeLock wakeLock = wakeLockHolder.wakeLock;
            if (wakeLock != null) {
                wakeLock.acquire(l);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        SwitchLambda cancelTask = this.cancelTask;
        androidx.lifecycle.f0_2 releaseRunnable = this.releaseRunnable;
        cancelTask.invoke(releaseRunnable);
        // Schedules the release after the given time
        this.scheduler.invoke(l, releaseRunnable);
    }
}

/*
 * Adapts one three-argument callback interface to four different actions, chosen by the kind code
 * fixed at construction. The target field holds the object that the chosen action works on. The c
 * method casts target to the type its kind expects, so a kind and target that don't match fail
 * with a ClassCastException when c is called. Every branch returns Unit.
 */
package app.map;

import app.cancel.CancellationCallback;
import app.runtime.MutableState;
import app.sync.MutexOwner;
import app.sync.OwnedMutex;
import app.sync.PermitSemaphore;

import kotlin.Unit;

/**
 * Three-argument callback whose behaviour is selected by [kind]:
 * 0 forwards the values to the callback held in a state, 1 reports the cause to a cancellation
 * callback, 2 unlocks a mutex and any other kind releases a semaphore permit.
 */
public final class ActionAdapter implements aa.f_2 {
    /**
     * Selects the branch in c: 0, 1 or 2; any other value takes the semaphore branch.
     */
    public final int kind;
    public final Object target;

    public ActionAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object c(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                MutableState mutableState = (MutableState) this.target;
                Double lat = (Double) arg1;
                Double lng = (Double) arg2;
                Double zoom = (Double) arg3;
                // The callback is read from the state on each call, not captured, so replacing the
                // state's value redirects later camera values; a null value makes the call do
                // nothing.
                aa.f_2 callback = (aa.f_2) mutableState.getValue();
                if (callback != null) {
                    callback.c(lat, lng, zoom);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CancellationCallback cancellationCallback = (CancellationCallback) this.target;
                Throwable th = (Throwable) arg1;
                cancellationCallback.invoke(th);
                return Unit.INSTANCE;
            }
            case 2: {
                OwnedMutex mutex = (OwnedMutex) this.target;
                // The owner slot is cleared before unlocking, and unlock receives null as its
                // owner argument.
                OwnedMutex.OWNER.set(mutex, null);
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            default: {
                PermitSemaphore semaphore = (PermitSemaphore) this.target;
                semaphore.release();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind 2 adapter that unlocks the given mutex.
     */
    public ActionAdapter(OwnedMutex mutex, MutexOwner owner) {
        this.kind = 2;
        this.target = mutex;
    }
}

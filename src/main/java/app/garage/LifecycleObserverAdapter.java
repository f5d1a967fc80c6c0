/*
 * Adapts one lifecycle observer to four behaviours chosen by kind, and target holds the object
 * each behaviour acts on. Kind 0 runs a callback on each resume. Kind 1 forwards every event to a
 * callback. Kind 2 pushes the new lifecycle state into an AuthController and its sessions. Any
 * other kind keeps a StartedTracker flag in step with start and stop.
 */
package app.garage;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import auth.AuthController;
import auth.AuthSession;
import collections.CollectionUtils;
import functions.Function0;
import functions.Function1;
import internal.Intrinsics;
import tracking.StartedTracker;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    // Selects which of the captured behaviours this observer runs.
    public final int kind;
    /**
     * Its type depends on kind: Function0, Function1, AuthController or StartedTracker. A mismatch
     * fails with ClassCastException on the first event.
     */
    public final Object target;

    public LifecycleObserverAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                if (event == Lifecycle.Event.ON_RESUME) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                ((Function1) this.target).invoke(event);
                return;
            case 2:
                AuthController authController = (AuthController) this.target;
                // The controller keeps the latest target state whether or not a host is set;
                // sessions are updated only when one is.
                authController.hostLifecycleState = event.getTargetState();
                if (authController.host != null) {
                    // Iterates over a copy so sessions may change while their state is updated.
                    for (Object item : CollectionUtils.toArrayList(authController.sessions)) {
                        AuthSession authSession = (AuthSession) item;
                        // Calling getClass throws NullPointerException if the copied list holds a
                        // null session.
                        authSession.getClass();
                        authSession.hostLifecycleState = event.getTargetState();
                        authSession.updateState();
                    }
                    return;
                }
                return;
            default:
                StartedTracker startedTracker = (StartedTracker) this.target;
                Intrinsics.checkNotNullParameter(startedTracker, "this$0");
                // Events other than start and stop, such as ON_RESUME, leave the flag unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    startedTracker.started = true;
                    return;
                } else {
                    if (event == Lifecycle.Event.ON_STOP) {
                        startedTracker.started = false;
                        return;
                    }
                    return;
                }
        }
    }
}

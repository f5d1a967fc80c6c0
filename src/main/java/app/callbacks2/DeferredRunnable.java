/*
 * Runs one of two actions on a host activity, chosen by mode: 0 invalidates its options menu, and
 * every other value runs its deferred action.
 */
package app.callbacks2;

import internal.Intrinsics;

public final class DeferredRunnable implements Runnable {
    public final HostActivity host;
    public final int mode;

    public DeferredRunnable(HostActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The swallowed exceptions are matched by exact message text, so any change in wording
        // lets them propagate.
        switch (mode) {
            case 0:
                host.invalidateOptionsMenu();
                return;
            default:
                // Only these two known failures are swallowed; anything else is rethrown.
                try {
                    HostActivity.runDeferredAction(host);
                } catch (IllegalStateException e) {
                    // A null message never equals the expected text, so such exceptions are always
                    // rethrown.
                    if (!Intrinsics.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!Intrinsics.areEqual(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
        }
    }
}

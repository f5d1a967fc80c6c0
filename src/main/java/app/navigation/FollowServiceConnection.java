/*
 * Mirrors a bound service into three shared state holders. Connecting publishes the binder's
 * service and sets bound to true. Disconnecting clears both and passes the enabled holder, with
 * false, to q5.a_2.t.
 */
package app.navigation;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class FollowServiceConnection implements ServiceConnection {
    public final p0.v0_2 service;
    public final p0.v0_2 bound;
    public final p0.v0_2 enabled;

    public FollowServiceConnection(p0.v0_2 service, p0.v0_2 bound, p0.v0_2 enabled) {
        this.service = service;
        this.bound = bound;
        this.enabled = enabled;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        FollowLocationBinder followLocationBinder;
        // A binder of any other type leaves all three holders unchanged, so the connection is not
        // marked bound.
        if (binder instanceof FollowLocationBinder) {
            followLocationBinder = (FollowLocationBinder) binder;
        } else {
            followLocationBinder = null;
        }
        if (followLocationBinder == null) {
            return;
        }
        this.service.setValue(followLocationBinder.service);
        this.bound.setValue(Boolean.TRUE);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.service.setValue(null);
        this.bound.setValue(Boolean.FALSE);
        q5.a_2.t(this.enabled, false);
    }
}

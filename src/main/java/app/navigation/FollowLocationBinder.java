/*
 * Binder subclass that carries a FollowLocationService reference, so a holder of this binder
 * reaches that service through its service field.
 */
package app.navigation;

import android.os.Binder;

import com.cyvedex.app.follow.FollowLocationService;

public final class FollowLocationBinder extends Binder {
    public final FollowLocationService service;

    public FollowLocationBinder(FollowLocationService service) {
        super();
        this.service = service;
    }
}

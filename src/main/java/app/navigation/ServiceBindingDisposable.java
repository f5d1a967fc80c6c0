/*
 * Undoes the follow-service binding when its effect is disposed, working on the view model
 * reference and two boolean state holders. It always clears the view model's bound service. It
 * unbinds only if the bound flag is true, and stops the follow service unless keepFollowing is
 * true.
 */
package app.navigation;

import android.content.Context;

import com.cyvedex.app.follow.FollowLocationService;

public final class ServiceBindingDisposable implements p0.d0_2 {
    public final MapViewModel mapViewModel;
    public final Context context;
    public final FollowServiceConnection connection;
    public final p0.v0_2 boundState;
    public final p0.v0_2 keepFollowing;

    public ServiceBindingDisposable(MapViewModel mapViewModel, Context context, FollowServiceConnection followServiceConnection, p0.v0_2 boundState, p0.v0_2 keepFollowing) {
        this.mapViewModel = mapViewModel;
        this.context = context;
        this.connection = followServiceConnection;
        this.boundState = boundState;
        this.keepFollowing = keepFollowing;
    }

    @Override
    public final void a() {
        this.mapViewModel.boundService = null;
        // unbindService is called only when boundState says a binding exists, which avoids
        // unbinding a connection that was never bound.
        if (((Boolean) this.boundState.getValue()).booleanValue()) {
            this.context.unbindService(this.connection);
        }
        // the follow service is stopped unless following goes on
        if (!((Boolean) this.keepFollowing.getValue()).booleanValue()) {
            FollowLocationService.Companion.getClass();
            FollowServiceStopper.stopFollowing(this.context);
        }
    }
}

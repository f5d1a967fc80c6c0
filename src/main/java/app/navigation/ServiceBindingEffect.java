/*
 * Serves as the setup function of a disposable effect: it checks that the scope is present and
 * returns a ServiceBindingDisposable built from the same view model, context, connection and both
 * state holders.
 */
package app.navigation;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceBindingEffect implements Function1 {
    public final Context context;
    public final p0.v0_2 boundState;
    public final p0.v0_2 keepFollowing;
    public final MapViewModel mapViewModel;
    public final FollowServiceConnection connection;

    public ServiceBindingEffect(MapViewModel mapViewModel, Context context, FollowServiceConnection followServiceConnection, p0.v0_2 boundState, p0.v0_2 keepFollowing) {
        this.mapViewModel = mapViewModel;
        this.context = context;
        this.connection = followServiceConnection;
        this.boundState = boundState;
        this.keepFollowing = keepFollowing;
    }

    @Override
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter((p0.e0_2) scope, "$this$DisposableEffect");
        return new ServiceBindingDisposable(this.mapViewModel, this.context, this.connection, this.boundState, this.keepFollowing);
    }
}

package com.cyvedex.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.cyvedex.app.di.AppContainer;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CyvedexApplication extends Application {

    public final CoroutineScope scope;

    public final Lazy<AppContainer> container;

    public CyvedexApplication() {
        super();
        // The scope carries a supervisor job together with the IO dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        // Uses the application context rather than the application object itself.
        this.container = LazyKt.lazy(() -> new AppContainer(getApplicationContext()));
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        // Example header: "=== SESSION START <instant> | pid=1234 | v0.8.11 (44) | device=<maker>
        // <model> (SDK 34) ===". The recorder also installs the crash handler, which passes on to the
        // previous default handler, and streams this process's logcat into the field log.
        FieldLogRecorder.INSTANCE.start(applicationContext, this.scope);
        // This uses the same channel id as FollowLocationService's notification. Creating an
        // existing channel again on each launch is allowed.
        NotificationChannel notificationChannel = new NotificationChannel("follow_location_channel", getString(R.string.follow_channel_name), 2);
        notificationChannel.setDescription(getString(R.string.follow_channel_description));
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        // The start-up sync runs in the background; its failures are ignored.
        this.container.getValue().startUpSync(this.scope);
    }
}

package com.cyvedex.app;

import app.actions.CrashLogger;
import app.actions.FileLog;
import app.actions.LogCompanion;
import app.actions.LogcatCollector;
import app.background.MultiStepSuspendLambda;
import app.callbacks.InitAction;
import app.jobs.AppJob;
import app.jobs.JobScopes;
import app.jobs.MainDispatchers;
import app.map3.LazyFactory;
import app.map3.MapScreens;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import core.LazyValue;

import dispatch.CoroutineDispatcher;
import dispatch.IoDispatcher;

import java.io.File;
import java.time.Instant;

import scope.AppScope;

import util.CanvasUtils;

public final class CyvedexApplication extends Application {

    public static final LogCompanion Companion = new LogCompanion();

    public final AppScope scope;

    public final LazyValue initLazy;

    public CyvedexApplication() {
        super();
        AppJob appJob = JobScopes.newJob();
        // Read only so that the shared dispatchers are initialized before the scope is built.
        CoroutineDispatcher dispatcher = MainDispatchers.dispatcher;
        // The scope carries the new job together with the IO dispatcher.
        this.scope = JobScopes.scopeOf(MapScreens.combine(appJob, IoDispatcher.instance));
        this.initLazy = LazyFactory.lazy(new InitAction(this, 2));
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        AppScope appScope = this.scope;
        File file = new File(applicationContext.getFilesDir(), "logs");
        // mkdirs returns false when the directory already exists, and its result is not checked.
        file.mkdirs();
        File logFile = new File(file, "field-test.log");
        File previousLogFile = new File(file, "field-test.prev.log");
        // Both paths are set before the first appendLine, so the session header is written to
        // field-test.log.
        FileLog.currentFile = logFile;
        FileLog.previousFile = previousLogFile;
        Instant instantNow = Instant.now();
        int pid = android.os.Process.myPid();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int sdk = Build.VERSION.SDK_INT;
        // Example header: "=== SESSION START <instant> | pid=1234 | v0.8.11 (44) | device=<maker>
        // <model> (SDK 34) ===".
        StringBuilder sb = new StringBuilder("=== SESSION START ");
        sb.append(instantNow);
        sb.append(" | pid=");
        sb.append(pid);
        sb.append(" | v0.8.11 (44) | device=");
        CanvasUtils.appendParts(sb, manufacturer, " ", model, " (SDK ");
        sb.append(sdk);
        sb.append(") ===");
        FileLog.appendLine(sb.toString());
        // The previous default handler is passed to CrashLogger instead of being dropped.
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogger(previousHandler));
        CoroutineDispatcher dispatcher = MainDispatchers.dispatcher;
        JobScopes.launch(appScope, IoDispatcher.instance, null, new LogcatCollector(2, null, 0), 2);
        // This uses the same channel id as FollowLocationService's notification. Creating an
        // existing channel again on each launch is allowed.
        NotificationChannel notificationChannel = new NotificationChannel("follow_location_channel", getString(R.string.follow_channel_name), 2);
        notificationChannel.setDescription(getString(R.string.follow_channel_description));
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        JobScopes.launch(this.scope, null, null, new MultiStepSuspendLambda(this, null, 4), 3);
    }
}

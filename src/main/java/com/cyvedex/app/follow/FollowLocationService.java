/*
 * Foreground service that keeps location fixes flowing while a track is followed: every batch of
 * fixes goes to locationEvents and the newest one to locationFlow. onStartCommand puts the service
 * in the foreground with the notification, takes a timed wake lock and registers either fused
 * updates (when Play services report success) or the platform "gps" provider.
 * computeUpdateInterval picks the fused batching delay from screen state, stopped time and
 * next-turn distance, and refreshUpdateInterval reapplies it when the screen toggles, the stopped
 * state flips or the turn crosses 250 m. updateNavigation feeds route progress into the
 * notification, voice prompts and wake-on-turn, and onDestroy undoes each piece separately.
 */
package com.cyvedex.app.follow;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.cyvedex.app.MainActivity;
import com.cyvedex.app.R;
import com.cyvedex.data.api.dto.ManeuverDto;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FollowLocationService extends Service {

    /**
     * Clears followActive before asking the system to stop the service, so observers see following
     * end even when no instance is running.
     */
    public static void stop(Context context) {
        followActive.setValue(Boolean.FALSE);
        context.stopService(new Intent(context, FollowLocationService.class));
    }

    /**
     * Handed to bound clients by onBind so they can reach this service instance and its flows
     * directly.
     */
    public static final class LocalBinder extends Binder {
        public final FollowLocationService service;

        public LocalBinder(FollowLocationService service) {
            this.service = service;
        }
    }

    /**
     * Process-wide flag: true from any start command except STOP_FOLLOW, false after stop(), a
     * STOP_FOLLOW command or onDestroy.
     */
    public static final MutableStateFlow<Boolean> followActive;

    public static final StateFlow<Boolean> followActiveState;

    public final LocalBinder binder = new LocalBinder(this);

    /**
     * Null until the first fix arrives; afterwards always the last element of the latest batch.
     */
    public final MutableStateFlow<Location> locationFlow = StateFlowKt.MutableStateFlow(null);

    public final StateFlow<Location> locationState = FlowKt.asStateFlow(this.locationFlow);

    /**
     * No replay and 64 buffered batches with the oldest dropped, so tryEmit never fails and late
     * subscribers only see new batches.
     */
    public final MutableSharedFlow<List<Location>> locationEvents = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    public final SharedFlow<List<Location>> locationEventsFlow = FlowKt.asSharedFlow(this.locationEvents);
    public LocationManager locationManager;
    public String trackId;
    public NavigationVoiceEngine voiceController;
    public WakeOnTurnHelper followController;
    public Double remainingKm;
    public Integer remainingMinutes;
    public ManeuverDto nextTurn;
    public Integer turnDistance;
    public boolean offRoute;
    public Integer offRouteMeters;
    public PowerManager.WakeLock wakeLock;
    /**
     * Time the current run of sub-0.5 speed fixes began; null while moving or before any fix with
     * speed.
     */
    public Long slowSinceMillis;
    // Time of the previous fix that carried speed, used to evaluate the earlier stopped state.
    private long lastSpeedFixMillis;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback fusedCallback;
    public boolean usingFusedLocation;
    /**
     * Starts at 1000, the value computeUpdateInterval returns for a lit screen with no stop in
     * progress.
     */
    public long updateIntervalMillis = 1000;
    public boolean screenInteractive = true;

    /**
     * Main-looper handler; location callbacks and the screen receiver also run on the main thread,
     * so these fields are touched from one thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public NotificationManager notificationManager;
    public boolean receiverRegistered;

    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        // Screen on and off switch the batching interval.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than SCREEN_ON, including SCREEN_OFF, marks the screen as off.
            screenInteractive = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            refreshUpdateInterval();
        }
    };

    public final Runnable releaseWakeLockTask = this::releaseWakeLock;

    public final LocationListener locationListener = this::onLocationFix;

    /**
     * Every fix reaches locationEvents and locationFlow, with or without speed. Fixes without speed
     * skip the stop check and keep the current interval.
     */
    public final void onLocationFixes(List<Location> locations) {
        // Guards the get(size - 1) below against an empty batch.
        if (locations.isEmpty()) {
            return;
        }
        this.locationEvents.tryEmit(locations);
        Location location = locations.get(locations.size() - 1);
        this.locationFlow.setValue(location);
        if (location.hasSpeed()) {
            long currentTimeMillis = System.currentTimeMillis();
            // The left side of the comparison reads slowSinceMillis before isStopped updates it,
            // so it gives the stopped state as of the previous speed fix. Example: slow since 0,
            // previous fix at 59000, this slow fix at 61000: left false, right true, so the
            // interval is refreshed and becomes 5000 with the screen on and no near turn.
            Long slowSince = this.slowSinceMillis;
            // Refresh the update interval when the stopped state no longer matches the current speed
            if ((slowSince != null && this.lastSpeedFixMillis - slowSince.longValue() >= 60000L)
                    != isStopped(location.getSpeed(), currentTimeMillis)) {
                refreshUpdateInterval();
            }
            // Stored after the comparison so the next fix compares against this one.
            this.lastSpeedFixMillis = currentTimeMillis;
        }
    }

    public final void onLocationFix(Location location) {
        onLocationFixes(Collections.singletonList(location));
    }

    static {
        MutableStateFlow<Boolean> initialState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        followActive = initialState;
        followActiveState = FlowKt.asStateFlow(initialState);
    }

    // Slower updates while the screen is off or the device has stood still for a minute, unless the next turn is close.
    public static long computeUpdateInterval(FollowLocationService followLocationService) {
        // Example: screen off with the turn at 300 m gives 15000; screen off with the turn at 200
        // m gives 1000 because a near turn skips both slow cases.
        long now = System.currentTimeMillis();
        if (!followLocationService.screenInteractive) {
            Integer distance = followLocationService.turnDistance;
            if (distance == null || distance.intValue() > 250) {
                return 15000L;
            }
        } else {
            Long slowSince = followLocationService.slowSinceMillis;
            // Measured against the current clock, not the fix time used by isStopped.
            boolean stationary = slowSince != null && now - slowSince.longValue() >= 60000;
            Integer distance = followLocationService.turnDistance;
            if (stationary && (distance == null || distance.intValue() > 250)) {
                return 5000L;
            }
        }
        return 1000L;
    }

    public final void refreshUpdateInterval() {
        long interval = computeUpdateInterval(this);
        // An unchanged value sends no new request, so repeated refreshes cost nothing.
        if (interval == this.updateIntervalMillis) {
            return;
        }
        this.updateIntervalMillis = interval;
        // The platform GPS path always runs at 1 s, so only the stored value changes there.
        if (!this.usingFusedLocation) {
            return;
        }
        if (this.fusedLocationClient != null && this.fusedCallback != null) {
            requestFusedUpdates(interval);
        }
    }

    // High-accuracy request with a fixed 1 s interval; the given value only bounds the batching delay.
    public final void requestFusedUpdates(long maxDelayMillis) {
        // Both client and callback are required; onStartCommand sets them before the first call
        // and stopLocationUpdates clears them.
        FusedLocationProviderClient client = this.fusedLocationClient;
        if (client == null) {
            return;
        }
        LocationCallback callback = this.fusedCallback;
        if (callback == null) {
            return;
        }
        try {
            long minUpdateInterval = 1000;
            LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
                    .setMinUpdateIntervalMillis(minUpdateInterval)
                    .setMaxUpdateDelayMillis(Math.max(maxDelayMillis, minUpdateInterval))
                    .build();
            // Calling again with the same callback replaces the earlier request, which is how
            // refreshUpdateInterval changes the delay without removing updates first.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
        } catch (Exception e) {
        }
    }

    public final Notification buildNotification() {
        Pair texts;
        Integer distance;
        Double remaining = this.remainingKm;
        String summary = null;
        // Summary needs remainingKm; a null minute count is shown as 0.
        if (remaining != null) {
            double km = remaining.doubleValue();
            Integer minutes = this.remainingMinutes;
            int minutesValue = minutes != null ? minutes.intValue() : 0;
            summary = getString(R.string.follow_notification_summary, new Object[]{Double.valueOf(km), Integer.valueOf(minutesValue)});
        }
        // Off route wins over the next turn; an unknown off-route distance is shown as 0 m.
        if (this.offRoute) {
            Integer meters = this.offRouteMeters;
            String title = getString(R.string.follow_notification_off_route, new Object[]{Integer.valueOf(meters != null ? meters.intValue() : 0)});
            if (summary == null) {
                summary = getString(R.string.follow_off_route);
            }
            texts = new Pair(title, summary);
        } else {
            ManeuverDto maneuverDto = this.nextTurn;
            // A turn is shown only when both the maneuver and its distance are known; otherwise
            // the generic title is used.
            if (maneuverDto == null || (distance = this.turnDistance) == null) {
                String title = getString(R.string.follow_notification_title);
                if (summary == null) {
                    summary = getString(R.string.follow_notification_text);
                }
                texts = new Pair(title, summary);
            } else {
                String title = getString(R.string.follow_notification_turn, new Object[]{maneuverDto.getInstruction(), distance});
                if (summary == null) {
                    summary = getString(R.string.follow_notification_text);
                }
                texts = new Pair(title, summary);
            }
        }
        String contentTitle = (String) texts.first;
        String contentText = (String) texts.second;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "follow_location_channel");
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setSmallIcon(R.drawable.ic_follow_notification);
        Intent openIntent = new Intent(this, MainActivity.class).setAction("com.cyvedex.app.action.OPEN_FOLLOW").putExtra("com.cyvedex.app.extra.TRACK_ID", this.trackId).addFlags(536870912);
        // Request codes 0 and 1 keep the open and stop pending intents apart so neither replaces
        // the other.
        PendingIntent activity = PendingIntent.getActivity(this, 0, openIntent, 201326592);
        builder.setContentIntent(activity);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setCategory("service");
        String stopLabel = getString(R.string.follow_notification_action_stop);
        // Delivered back to onStartCommand, which handles STOP_FOLLOW by stopping the service.
        Intent stopIntent = new Intent(this, FollowLocationService.class).setAction("com.cyvedex.app.action.STOP_FOLLOW");
        PendingIntent service = PendingIntent.getService(this, 1, stopIntent, 201326592);
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, stopLabel, service);
        Notification notification = builder.build();
        return notification;
    }

    public final boolean isStopped(float speed, long timeMillis) {
        // Any speed under 0.5 starts the timer only if it is not already running, so the first
        // slow fix sets the start; a faster fix resets it. Example: slow fixes at 1000 and 61000
        // give slowSince 1000 and then true.
        if (speed < 0.5f) {
            if (this.slowSinceMillis == null) {
                this.slowSinceMillis = Long.valueOf(timeMillis);
            }
        } else {
            this.slowSinceMillis = null;
        }
        Long slowSince = this.slowSinceMillis;
        return slowSince != null && timeMillis - slowSince.longValue() >= 60000;
    }

    public final void releaseWakeLock() {
        // Cancels the scheduled release first so it cannot fire later against a lock acquired
        // afterwards.
        this.handler.removeCallbacks(this.releaseWakeLockTask);
        try {
            PowerManager.WakeLock wakeLock = this.wakeLock;
            if (wakeLock == null) {
                return;
            }
            // Loops until the lock reports not held, then the finally block drops the reference
            // even if release throws.
            while (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
        } finally {
            this.wakeLock = null;
        }
    }

    public final void stopLocationUpdates() {
        // Only the active source is removed: fused state is cleared and the method returns,
        // leaving the platform listener alone, and vice versa.
        if (this.usingFusedLocation) {
            LocationCallback locationUpdateCallback = this.fusedCallback;
            if (locationUpdateCallback != null) {
                FusedLocationProviderClient client = this.fusedLocationClient;
                if (client != null) {
                    client.removeLocationUpdates(locationUpdateCallback);
                }
            }
            this.fusedCallback = null;
            this.fusedLocationClient = null;
            this.usingFusedLocation = false;
            return;
        }
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            locationManager.removeUpdates(this.locationListener);
        }
    }

    public final void toggleMute() {
        NavigationVoiceEngine voiceGuidance = this.voiceController;
        if (voiceGuidance == null) {
            return;
        }
        MutableStateFlow<Boolean> mutableStateFlow = voiceGuidance.mutedState;
        // Muting also stops current speech, forgets the pending utterance and gives up audio
        // focus; unmuting only flips the flag.
        boolean wasMuted = mutableStateFlow.getValue().booleanValue();
        mutableStateFlow.setValue(!wasMuted);
        if (wasMuted) {
            return;
        }
        voiceGuidance.utteranceId = null;
        TextToSpeech textToSpeech = voiceGuidance.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        voiceGuidance.abandonFocus();
    }

    /**
     * Takes the navigation state from the follow screen: the notification texts, the batching
     * interval when the next turn crosses 250 m, the voice prompts and wake-on-turn.
     */
    public final void updateNavigation(ManeuverDto maneuver, Integer distance, double remaining, Integer minutes,
            boolean isOffRoute, Integer offMeters, boolean wakeOnTurn) {
        // Read before the overwrite, because the 250 m crossing check needs the old value.
        Integer previousDistance = this.turnDistance;
        // Fields are written before the interval refresh and the notification so both read the new
        // values.
        this.nextTurn = maneuver;
        this.turnDistance = distance;
        this.remainingKm = remaining;
        this.remainingMinutes = minutes;
        this.offRoute = isOffRoute;
        this.offRouteMeters = offMeters;
        // Example: previous 300, new 240 gives false != true, so the interval is recomputed; 300
        // to 280 changes nothing.
        if ((previousDistance != null && previousDistance <= 250) != (distance != null && distance <= 250)) {
            refreshUpdateInterval();
        }
        if (this.voiceController != null) {
            this.voiceController.onNavigationUpdate(maneuver, distance, remaining, isOffRoute, System.currentTimeMillis());
        }
        if (this.followController != null) {
            // Enabled state is set before the progress call so this update already follows the
            // current setting.
            this.followController.setEnabled(wakeOnTurn);
            this.followController.onNavigationProgress(this.screenInteractive, maneuver, distance, isOffRoute);
        }
        if (this.notificationManager != null) {
            // Uses id 1, the foreground id, so the running notification is replaced in place.
            this.notificationManager.notify(1, buildNotification());
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        PowerManager powerManager = null;
        // Each system service falls back to null when missing or of another type; later code
        // checks for null.
        Object systemService = getSystemService("location");
        this.locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
        Object systemService2 = getSystemService("notification");
        this.notificationManager = systemService2 instanceof NotificationManager ? (NotificationManager) systemService2 : null;
        this.voiceController = new NavigationVoiceEngine(this);
        this.followController = new WakeOnTurnHelper(this, Looper.getMainLooper());
        Object systemService3 = getSystemService("power");
        if (systemService3 instanceof PowerManager) {
            powerManager = (PowerManager) systemService3;
        }
        // Without a PowerManager the screen is assumed on, giving the faster intervals.
        this.screenInteractive = powerManager != null ? powerManager.isInteractive() : true;
        if (this.receiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        try {
            // Registration failure leaves receiverRegistered false, so onDestroy will not try to
            // unregister.
            ContextCompat.registerReceiver(this, this.screenReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            this.receiverRegistered = true;
        } catch (Exception e) {
        }
    }

    @Override // android.app.Service
    public final void onDestroy() {
        Boolean bool = Boolean.FALSE;
        // Set first so observers see following end even if a later teardown step throws.
        followActive.setValue(bool);
        try {
            // Each teardown step sits in its own try so one failure does not skip the rest.
            if (this.receiverRegistered) {
                try {
                    unregisterReceiver(this.screenReceiver);
                } catch (Exception e) {
                } finally {
                    this.receiverRegistered = false;
                }
            }
        } catch (Exception e) {
        }
        try {
            NavigationVoiceEngine voiceGuidance = this.voiceController;
            if (voiceGuidance != null) {
                voiceGuidance.release();
            }
        } catch (Exception e) {
        } finally {
            this.voiceController = null;
        }
        try {
            WakeOnTurnHelper wakeLockController = this.followController;
            if (wakeLockController != null) {
                wakeLockController.shutdown();
            }
        } catch (Exception e) {
        } finally {
            this.followController = null;
        }
        try {
            stopLocationUpdates();
        } catch (Exception e) {
        }
        try {
            releaseWakeLock();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // Stop request from the notification action: no foreground start, no wake lock, and the
        // service is not restarted by the system.
        if ("com.cyvedex.app.action.STOP_FOLLOW".equals(action)) {
            Boolean bool = Boolean.FALSE;
            followActive.setValue(bool);
            stopSelf();
            return 2;
        }
        Boolean bool2 = Boolean.TRUE;
        followActive.setValue(bool2);
        // A start without a track ID keeps the previous one, so repeated starts do not lose it.
        String str = intent != null ? intent.getStringExtra("com.cyvedex.app.extra.TRACK_ID") : null;
        if (str == null) {
            str = this.trackId;
        }
        this.trackId = str;
        // From API 29 the foreground start states the location type.
        if (Build.VERSION.SDK_INT >= 29) {
            ServiceCompat.startForeground(this, 1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(1, buildNotification());
        }
        PowerManager.WakeLock wl = this.wakeLock;
        Runnable releaseTask = this.releaseWakeLockTask;
        Handler handler = this.handler;
        // With no held lock, a fresh lock is taken with a 10 minute timeout and a release is
        // scheduled at 5 minutes; with a held lock only the 5 minute release is pushed back.
        if (wl == null || !wl.isHeld()) {
            handler.removeCallbacks(releaseTask);
            releaseWakeLock();
            PowerManager powerManager = null;
            Object systemService = getSystemService("power");
            if (systemService instanceof PowerManager) {
                powerManager = (PowerManager) systemService;
            }
            if (powerManager != null) {
                try {
                    PowerManager.WakeLock newLock = powerManager.newWakeLock(1, "Cyvedex::FollowLocation");
                    newLock.setReferenceCounted(false);
                    newLock.acquire(600000L);
                    this.wakeLock = newLock;
                    handler.postDelayed(releaseTask, 300000L);
                } catch (Exception e) {
                }
            }
        } else {
            handler.removeCallbacks(releaseTask);
            handler.postDelayed(releaseTask, 300000L);
        }
        // Removes whatever source an earlier start registered so repeated start commands do not
        // stack requests.
        stopLocationUpdates();
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                try {
                    FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
                    LocationCallback locationUpdateCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult result) {
                            onLocationFixes(result.getLocations());
                        }
                    };
                    this.fusedLocationClient = client;
                    this.fusedCallback = locationUpdateCallback;
                    this.usingFusedLocation = true;
                    // The interval is computed and stored before the first request so
                    // refreshUpdateInterval later compares against the value in use.
                    long interval = computeUpdateInterval(this);
                    this.updateIntervalMillis = interval;
                    requestFusedUpdates(interval);
                    return 1;
                } catch (Exception e2) {
                    // A failed fused setup falls through to the platform provider below.
                    this.usingFusedLocation = false;
                }
            }
        } catch (Exception e3) {
        }
        // Fall back to the platform GPS provider.
        this.usingFusedLocation = false;
        try {
            LocationManager locationManager = this.locationManager;
            if (locationManager != null) {
                // Fixed 1 s interval and no distance threshold; a SecurityException from missing
                // permission is swallowed, leaving the service running without updates.
                locationManager.requestLocationUpdates("gps", 1000L, 0.0f, this.locationListener);
            }
        } catch (SecurityException e4) {
        }
        return 1;
    }

    @Override // android.app.Service
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Removing the app's task stops the service, and onDestroy then runs the full teardown.
        stopSelf();
    }
}

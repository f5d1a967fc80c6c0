package com.cyvedex.app.follow;

import app.dto.ManeuverDto;
import app.navigation.FollowLocationBinder;
import app.navigation.FollowLocationListener;
import app.navigation.FollowServiceStopper;
import app.navigation.LocationUpdateCallback;
import app.navigation.ScreenReceiver;
import app.navigation.VoiceGuidance;
import app.navigation.WakeLockController;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.WorkSource;
import android.speech.tts.TextToSpeech;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.y_2;

import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationRequest;
import com.cyvedex.app.MainActivity;
import com.cyvedex.app.R;

import compat.ContextUtils;

import core.Pair;

import flow.ChannelBuffer;
import flow.ChannelFlow;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flow.StateFlowFactory;

import fused.LocationApis;
import fused.LocationClient;
import fused.PriorityChecks;

import notifications.NotificationAction;
import notifications.NotificationBuilder;

import playservices.ApiAvailability;
import playservices.PlayServicesInfo;

import runtime.Intrinsics;

/**
 * Foreground service that tracks location while a route is followed. It prefers the fused provider
 * when Play services is available and otherwise uses the platform GPS provider. Only one provider
 * is registered at a time.
 */
public final class FollowLocationService extends Service {

    public static final FollowServiceStopper Companion = new FollowServiceStopper();

    /**
     * Shared by all instances. It is set true on every start command and false on the stop action
     * and in onDestroy.
     */
    public static final MutableStateFlow followActive;

    public static final ReadOnlyStateFlow followActiveState;

    public final FollowLocationBinder binder = new FollowLocationBinder(this);

    public final MutableStateFlow locationFlow = StateFlowFactory.stateOf(null);

    public final ReadOnlyStateFlow locationState = new ReadOnlyStateFlow(this.locationFlow);

    public final ChannelBuffer locationEvents = StateFlowFactory.bufferedChannel(64, 5, null);

    public final ChannelFlow locationEventsFlow = new ChannelFlow(this.locationEvents);
    public LocationManager locationManager;
    public String trackId;
    public VoiceGuidance voiceController;
    public WakeLockController followController;
    public Double remainingKm;
    public Integer remainingMinutes;
    public ManeuverDto nextTurn;
    public Integer turnDistance;
    public boolean offRoute;
    public Integer offRouteMeters;
    public PowerManager.WakeLock wakeLock;
    public Long slowSinceMillis;
    public zzbi fusedLocationClient;
    public LocationUpdateCallback fusedCallback;
    public boolean usingFusedLocation;
    /**
     * Holds the last value from computeUpdateInterval. refreshUpdateInterval compares against it
     * to avoid redundant requests.
     */
    public long updateIntervalMillis = 1000;
    /**
     * Assumed interactive until onCreate reads PowerManager.
     */
    public boolean screenInteractive = true;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public NotificationManager notificationManager;
    public boolean receiverRegistered;

    public final ScreenReceiver screenReceiver = new ScreenReceiver(this);

    public final y_2 releaseWakeLockTask = new y_2(this, 5);

    public final FollowLocationListener locationListener = new FollowLocationListener(this);

    static {
        MutableStateFlow initialState = StateFlowFactory.stateOf(Boolean.FALSE);
        followActive = initialState;
        followActiveState = new ReadOnlyStateFlow(initialState);
    }

    // Slower updates while the screen is off or the device has stood still for a minute, unless the next turn is close.
    public static long computeUpdateInterval(FollowLocationService followLocationService) {
        // Screen off with the turn 300 m away gives 15000. Screen off with the turn 200 m away
        // gives 1000. Screen on, slow for 70 s and no turn known gives 5000. A null turn distance
        // counts as far.
        long now = System.currentTimeMillis();
        if (!followLocationService.screenInteractive) {
            Integer distance = followLocationService.turnDistance;
            if (distance == null || distance.intValue() > 250) {
                return 15000L;
            }
        } else {
            Long slowSince = followLocationService.slowSinceMillis;
            // Uses the same 60 s threshold as isStopped, which maintains slowSinceMillis.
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
        // Returns early when the interval is unchanged, so the fused request is not reissued on
        // every fix.
        if (interval == this.updateIntervalMillis) {
            return;
        }
        this.updateIntervalMillis = interval;
        // The GPS path keeps its fixed 1 s request, so the new value is only stored.
        if (!this.usingFusedLocation) {
            return;
        }
        if (this.fusedLocationClient != null && this.fusedCallback != null) {
            requestFusedUpdates(interval);
        }
    }

    // High-accuracy request with a fixed 1 s interval; the given value only bounds the batching delay.
    public final void requestFusedUpdates(long maxDelayMillis) {
        LocationClient client = this.fusedLocationClient;
        if (client == null) {
            return;
        }
        LocationUpdateCallback callback = this.fusedCallback;
        if (callback == null) {
            return;
        }
        // Exceptions are ignored and the state fields are left as they were.
        try {
            com.google.android.gms.common.internal.g0_2.a("intervalMillis must be greater than or equal to 0", 1000 >= 0);
            PriorityChecks.validate(100);
            long minUpdateInterval = 1000;
            com.google.android.gms.common.internal.g0_2.a("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL", minUpdateInterval == -1 || minUpdateInterval >= 0);
            com.google.android.gms.common.internal.g0_2.a("maxUpdateDelayMillis must be greater than or equal to 0", maxDelayMillis >= 0);
            // maxUpdateDelay is max(given, 1000). A value of 15000 lets fixes batch for up to 15
            // s, while 1000 adds no delay beyond the interval.
            client.requestLocationUpdates(new LocationRequest(100, 1000L, minUpdateInterval == -1 ? 1000L : Math.min(1000L, minUpdateInterval), Math.max(maxDelayMillis, minUpdateInterval), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, -1 == -1 ? 1000L : -1L, 0, 0, false, new WorkSource(null), null), callback, Looper.getMainLooper());
        } catch (Exception e) {
        }
    }

    /**
     * Title priority is off-route first, then the next turn with its distance, then the generic
     * title. The summary shows remaining km and minutes whenever km is known, with missing minutes
     * shown as 0.
     */
    public final Notification buildNotification() {
        Pair texts;
        Integer distance;
        Double remaining = this.remainingKm;
        String summary = null;
        if (remaining != null) {
            double km = remaining.doubleValue();
            Integer minutes = this.remainingMinutes;
            int minutesValue = minutes != null ? minutes.intValue() : 0;
            summary = getString(R.string.follow_notification_summary, new Object[]{Double.valueOf(km), Integer.valueOf(minutesValue)});
        }
        if (this.offRoute) {
            Integer meters = this.offRouteMeters;
            String title = getString(R.string.follow_notification_off_route, new Object[]{Integer.valueOf(meters != null ? meters.intValue() : 0)});
            if (summary == null) {
                summary = getString(R.string.follow_off_route);
            }
            texts = new Pair(title, summary);
        } else {
            ManeuverDto maneuverDto = this.nextTurn;
            if (maneuverDto == null || (distance = this.turnDistance) == null) {
                String title = getString(R.string.follow_notification_title);
                if (summary == null) {
                    summary = getString(R.string.follow_notification_text);
                }
                texts = new Pair(title, summary);
            } else {
                String title = getString(R.string.follow_notification_turn, new Object[]{maneuverDto.instruction, distance});
                if (summary == null) {
                    summary = getString(R.string.follow_notification_text);
                }
                texts = new Pair(title, summary);
            }
        }
        String contentTitle = (String) texts.first;
        String contentText = (String) texts.second;
        NotificationBuilder builder = new NotificationBuilder(this, "follow_location_channel");
        builder.contentTitle = NotificationBuilder.limitText(contentTitle);
        builder.contentText = NotificationBuilder.limitText(contentText);
        builder.notification.icon = R.drawable.ic_follow_notification;
        // The current track id goes to MainActivity with the open action.
        Intent openIntent = new Intent(this, MainActivity.class).setAction("com.cyvedex.app.action.OPEN_FOLLOW").putExtra("com.cyvedex.app.extra.TRACK_ID", this.trackId).addFlags(536870912);
        PendingIntent activity = PendingIntent.getActivity(this, 0, openIntent, 201326592);
        builder.contentIntent = activity;
        builder.setFlag(2);
        builder.setFlag(8);
        builder.category = "service";
        String stopLabel = getString(R.string.follow_notification_action_stop);
        // The stop action comes back through onStartCommand as STOP_FOLLOW.
        Intent stopIntent = new Intent(this, FollowLocationService.class).setAction("com.cyvedex.app.action.STOP_FOLLOW");
        PendingIntent service = PendingIntent.getService(this, 1, stopIntent, 201326592);
        NotificationAction stopAction = new NotificationAction(android.R.drawable.ic_menu_close_clear_cancel, stopLabel, service);
        builder.actions.add(stopAction);
        Notification notification = builder.build();
        return notification;
    }

    /**
     * Tracks how long speed has stayed below 0.5. The start time is set only on the first slow
     * sample and cleared by any faster one. Slow samples at 0 s and 60 s therefore return true at
     * 60 s.
     */
    public final boolean isStopped(float speed, long timeMillis) {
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
        // The pending delayed release is cancelled first so it cannot fire after a newer lock is
        // taken.
        this.handler.removeCallbacks(this.releaseWakeLockTask);
        try {
            PowerManager.WakeLock wakeLock = this.wakeLock;
            if (wakeLock == null) {
                return;
            }
            // Keeps releasing until the lock is no longer held, which covers a lock acquired more
            // than once.
            while (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
        } finally {
            // The field is cleared even when the lock was null or release threw.
            this.wakeLock = null;
        }
    }

    public final void stopLocationUpdates() {
        // Only the provider in use is unregistered; the fused branch returns without touching
        // LocationManager.
        if (this.usingFusedLocation) {
            LocationUpdateCallback locationUpdateCallback = this.fusedCallback;
            if (locationUpdateCallback != null) {
                LocationClient client = this.fusedLocationClient;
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

    public final void toggleVoiceGuidance() {
        VoiceGuidance voiceGuidance = this.voiceController;
        if (voiceGuidance == null) {
            return;
        }
        MutableStateFlow mutableStateFlow = voiceGuidance.mutedState;
        boolean wasMuted = ((Boolean) mutableStateFlow.getValue()).booleanValue();
        mutableStateFlow.compareAndSet(null, !wasMuted);
        // Unmuting ends here. Muting also stops current speech and gives up audio focus.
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

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        PowerManager powerManager = null;
        // Each service is type-checked, so a missing one leaves its field null instead of
        // throwing.
        Object systemService = getSystemService("location");
        this.locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
        Object systemService2 = getSystemService("notification");
        this.notificationManager = systemService2 instanceof NotificationManager ? (NotificationManager) systemService2 : null;
        this.voiceController = new VoiceGuidance(this);
        this.followController = new WakeLockController(this);
        Object systemService3 = getSystemService("power");
        if (systemService3 instanceof PowerManager) {
            powerManager = (PowerManager) systemService3;
        }
        this.screenInteractive = powerManager != null ? powerManager.isInteractive() : true;
        // Prevents a second registration of screenReceiver.
        if (this.receiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        try {
            ContextUtils.registerReceiver(this, this.screenReceiver, intentFilter, 4);
            // Set only after success, so onDestroy skips unregistering when registration failed.
            this.receiverRegistered = true;
        } catch (Exception e) {
        }
    }

    @Override // android.app.Service
    public final void onDestroy() {
        Boolean bool = Boolean.FALSE;
        // Published first, before any teardown step can throw.
        MutableStateFlow mutableStateFlow = followActive;
        mutableStateFlow.compareAndSet(null, bool);
        // Each teardown step has its own try so one failure does not skip the rest. Fields are
        // nulled in finally.
        try {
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
            VoiceGuidance voiceGuidance = this.voiceController;
            if (voiceGuidance != null) {
                voiceGuidance.release();
            }
        } catch (Exception e) {
        } finally {
            this.voiceController = null;
        }
        try {
            WakeLockController wakeLockController = this.followController;
            if (wakeLockController != null) {
                wakeLockController.stop();
                wakeLockController.current = null;
                wakeLockController.active = false;
                wakeLockController.triggered = false;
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
        if (Intrinsics.areEqual(action, "com.cyvedex.app.action.STOP_FOLLOW")) {
            Boolean bool = Boolean.FALSE;
            MutableStateFlow mutableStateFlow = followActive;
            mutableStateFlow.compareAndSet(null, bool);
            stopSelf();
            return 2;
        }
        Boolean bool2 = Boolean.TRUE;
        MutableStateFlow mutableStateFlow2 = followActive;
        mutableStateFlow2.compareAndSet(null, bool2);
        // Keeps the previous track id when the intent is null or lacks the extra.
        String str = intent != null ? intent.getStringExtra("com.cyvedex.app.extra.TRACK_ID") : null;
        if (str == null) {
            str = this.trackId;
        }
        this.trackId = str;
        // The service enters the foreground before the wake lock and location setup.
        if (Build.VERSION.SDK_INT >= 29) {
            l0_2.l(this, buildNotification());
        } else {
            startForeground(1, buildNotification());
        }
        PowerManager.WakeLock wl = this.wakeLock;
        y_2 releaseTask = this.releaseWakeLockTask;
        Handler handler = this.handler;
        // The wake lock is acquired with a 10 min timeout and released by releaseTask after 5 min.
        // Each start command while it is held pushes that release back another 5 min. The 10 min
        // timeout is a backstop if the task never runs.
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
                    // The lock is not reference counted, so a single release frees it.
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
        // Clears any earlier registration so repeated start commands do not stack listeners.
        stopLocationUpdates();
        try {
            if (ApiAvailability.instance.checkAvailability(this, PlayServicesInfo.versionCode) == 0) {
                try {
                    int apiVersion = LocationApis.apiVersion;
                    zzbi client = new zzbi(this);
                    LocationUpdateCallback locationUpdateCallback = new LocationUpdateCallback(this);
                    this.fusedLocationClient = client;
                    this.fusedCallback = locationUpdateCallback;
                    this.usingFusedLocation = true;
                    long interval = computeUpdateInterval(this);
                    // Stored before the request so refreshUpdateInterval sees the interval already
                    // in use.
                    this.updateIntervalMillis = interval;
                    requestFusedUpdates(interval);
                    return 1;
                } catch (Exception e2) {
                    // Falls through to the GPS provider below.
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
                // Requests fixes every 1 s with no minimum distance. A SecurityException, as when
                // location permission is missing, leaves the service without updates.
                locationManager.requestLocationUpdates("gps", 1000L, 0.0f, this.locationListener);
            }
        } catch (SecurityException e4) {
        }
        return 1;
    }

    @Override // android.app.Service
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Following ends when the app's task is removed.
        stopSelf();
    }
}

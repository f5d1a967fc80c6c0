/*
 * Runs one of two coroutine bodies chosen by variant, each reading two state holders. Variant 0
 * takes the NavigatingState in secondaryState and copies it into the FollowLocationService held by
 * primaryState. It then steps through one pipeline: proximity change, a possible spoken
 * announcement, screen wake handling and a notification refresh. Variant 1 copies the
 * route-building profile into secondaryState when it is not a walking profile. Repeat suppression
 * lives in mutable flags on the announcer's tracker and on the screen waker, so results depend on
 * the sequence of earlier updates.
 */
package app.navigation;

import android.app.NotificationManager;
import android.content.Context;
import android.media.ToneGenerator;
import android.os.PowerManager;

import com.cyvedex.app.R;
import com.cyvedex.app.follow.FollowLocationService;

import app.dto.ManeuverDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.routing2.RoutingProfiles;
import app.search.BuildUiState;

public final class FollowVoiceUpdate extends SuspendLambda implements Function2 {
    public final int variant;
    public final p0.v0_2 primaryState;
    public final p0.v0_2 secondaryState;

    /**
     * The arity passed to the superclass is 2, matching the scope and continuation that invoke
     * receives.
     */
    public FollowVoiceUpdate(p0.v0_2 primaryState, p0.v0_2 secondaryState, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new FollowVoiceUpdate(this.primaryState, this.secondaryState, continuation, 0);
            default:
                return new FollowVoiceUpdate(this.primaryState, this.secondaryState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        switch (this.variant) {
            case 0:
                FollowVoiceUpdate voiceUpdate = (FollowVoiceUpdate) create((ma.d0_2) scope, continuation);
                Unit unit = Unit.INSTANCE;
                voiceUpdate.invokeSuspend(unit);
                return unit;
            default:
                FollowVoiceUpdate profileUpdate = (FollowVoiceUpdate) create((ma.d0_2) scope, continuation);
                Unit done = Unit.INSTANCE;
                profileUpdate.invokeSuspend(done);
                return done;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p0.v0_2 mutableState = this.secondaryState;
        j0.e_2.I(result);
        NavigatingState navigatingState = null;
        switch (this.variant) {
            case 0:
                FollowLocationService followLocationService = (FollowLocationService) this.primaryState.getValue();
                // With no service in primaryState nothing is updated and no announcement is made.
                if (followLocationService == null) {
                    return Unit.INSTANCE;
                }
                Object value = mutableState.getValue();
                // Any other state type leaves navigatingState null, and the whole update is
                // skipped.
                if (value instanceof NavigatingState) {
                    navigatingState = (NavigatingState) value;
                }
                if (navigatingState != null) {
                    ManeuverDto maneuver = navigatingState.maneuver;
                    Integer distance = navigatingState.distanceToManeuver;
                    double remainingDistance = navigatingState.remainingDistance;
                    Integer remainingTime = navigatingState.remainingTime;
                    boolean offRoute = navigatingState.offRoute;
                    double progress = navigatingState.progress;
                    // The previous distance is captured before it is overwritten, because the
                    // crossing test below compares the old and new values.
                    Integer previousDistance = followLocationService.distanceToManeuver;
                    followLocationService.maneuver = maneuver;
                    followLocationService.distanceToManeuver = distance;
                    followLocationService.remainingDistance = remainingDistance;
                    followLocationService.remainingTime = remainingTime;
                    followLocationService.offRoute = offRoute;
                    // progress is truncated toward zero when stored, so 42.9 becomes 42.
                    followLocationService.progress = (int) progress;
                    // the service is told when the distance to the maneuver crosses 250 m
                    if ((previousDistance != null && previousDistance.intValue() <= 250)
                            != (distance != null && distance.intValue() <= 250)) {
                        followLocationService.onProximityChanged();
                    }
                    VoiceAnnouncer announcer = followLocationService.voiceAnnouncer;
                    if (announcer != null) {
                        long now = System.currentTimeMillis();
                        Context context = announcer.context;
                        // While muted, no announcement is chosen, so tracker timestamps and keys
                        // stay untouched and nothing is recorded as spoken.
                        if (!(Boolean) announcer.muted.getValue()) {
                            AnnouncementTracker tracker = announcer.tracker;
                            Object announcement;
                            // Priority is fixed: off-route first, then arrival, then maneuver
                            // guidance. While off route, neither arrival nor a maneuver is
                            // announced even if they would otherwise qualify.
                            if (offRoute) {
                                // the off-route warning repeats at most every 25 s
                                long lastOffRoute = tracker.lastOffRouteTime;
                                // A lastOffRouteTime of 0 means no warning yet. For example, a
                                // warning at 100000 ms suppresses updates until 125000 ms.
                                if (lastOffRoute == 0L || now - lastOffRoute >= 25000L) {
                                    tracker.lastOffRouteTime = now;
                                    announcement = OffRouteAnnouncement.INSTANCE;
                                } else {
                                    announcement = null;
                                }
                            } else if (remainingDistance <= 0.03 && !tracker.arrivedAnnounced) {
                                tracker.arrivedAnnounced = true;
                                announcement = ArrivedAnnouncement.INSTANCE;
                            } else if (maneuver != null) {
                                String instruction = maneuver.instruction;
                                if (distance != null) {
                                    // each maneuver is announced once per distance band
                                    String key = maneuver.index + "_" + instruction;
                                    // The key combines maneuver index and instruction. Storing it
                                    // in lastNowKey or lastApproachKey prevents a second
                                    // announcement of the same kind for that key. The immediate
                                    // check is tested before the approach check.
                                    if (new ga.g_2(10, 40, 1).b(distance) && !Intrinsics.areEqual(tracker.lastNowKey, key)) {
                                        tracker.lastNowKey = key;
                                        announcement = new NowAnnouncement(instruction);
                                    } else if (new ga.g_2(80, 220, 1).b(distance)
                                            && !Intrinsics.areEqual(tracker.lastApproachKey, key)) {
                                        tracker.lastApproachKey = key;
                                        // rounded to the nearest 10 m
                                        int meters = (distance.intValue() + 5) / 10 * 10;
                                        announcement = new InMetersAnnouncement(meters, instruction);
                                    } else {
                                        announcement = null;
                                    }
                                } else {
                                    announcement = null;
                                }
                            } else {
                                announcement = null;
                            }
                            if (announcement != null) {
                                if (announcement instanceof InMetersAnnouncement) {
                                    // The rounded meters value and the instruction fill the two
                                    // format arguments of the in-meters string, in that order.
                                    Object[] args = new Object[2];
                                    InMetersAnnouncement inMeters = (InMetersAnnouncement) announcement;
                                    args[0] = inMeters.meters;
                                    args[1] = inMeters.instruction;
                                    String string = context.getString(R.string.follow_voice_in_meters, args);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    announcer.speak(string);
                                } else if (announcement instanceof NowAnnouncement) {
                                    String string = context.getString(R.string.follow_voice_now,
                                            ((NowAnnouncement) announcement).instruction);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    announcer.speak(string);
                                } else if (announcement instanceof OffRouteAnnouncement) {
                                    // A tone failure is caught and discarded so the spoken warning
                                    // below still runs.
                                    try {
                                        ToneGenerator toneGenerator = announcer.toneGenerator;
                                        if (toneGenerator != null) {
                                            toneGenerator.startTone(28, 300);
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                    String string = context.getString(R.string.follow_voice_off_route);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    announcer.speak(string);
                                } else {
                                    if (!(announcement instanceof ArrivedAnnouncement)) {
                                        // Any announcement type outside the four handled here ends
                                        // in this throw.
                                        throw new f2.e_2();
                                    }
                                    // As with off-route, a failing tone is ignored before arrival
                                    // is spoken.
                                    try {
                                        ToneGenerator toneGenerator = announcer.toneGenerator;
                                        if (toneGenerator != null) {
                                            toneGenerator.startTone(25, 200);
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                    String string = context.getString(R.string.follow_voice_arrived);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    announcer.speak(string);
                                }
                            }
                        }
                    }
                    ScreenWaker waker = followLocationService.screenWaker;
                    if (waker != null) {
                        boolean appVisible = followLocationService.appVisible;
                        // A disabled waker is released on every update, whatever the route state.
                        if (!waker.enabled) {
                            waker.release();
                        } else if (offRoute) {
                            // While off route, the screen is woken for 15000 ms once per off-route
                            // stretch, and only when the app is not visible. Returning on route
                            // clears offRouteWoken so the next stretch can wake again.
                            if (!waker.offRouteWoken) {
                                waker.offRouteWoken = true;
                                if (!appVisible) {
                                    waker.wake(15000L);
                                }
                            }
                        } else {
                            waker.offRouteWoken = false;
                            if (maneuver != null && distance != null) {
                                // The key is built from the instruction, the index and the
                                // maneuver parts. A different key marks a new maneuver and clears
                                // approachWoken so its approach can wake the screen once.
                                String key = maneuver.instruction + "_" + maneuver.index + "_"
                                        + o9.l_2.x0((Iterable) maneuver.parts, ",", null, null, null, 62);
                                if (!Intrinsics.areEqual(key, waker.lastManeuverKey)) {
                                    waker.lastManeuverKey = key;
                                    waker.approachWoken = false;
                                }
                                // At 15 m or less a held wake lock is released. Between 16 and 200
                                // m, the first update per maneuver key sets approachWoken and
                                // wakes for 20000 ms if the app is hidden. For example, 180 m
                                // wakes, and a later 150 m does nothing.
                                if (distance.intValue() <= 15) {
                                    PowerManager.WakeLock wakeLock = waker.wakeLockHolder.wakeLock;
                                    if (wakeLock != null && wakeLock.isHeld()) {
                                        waker.release();
                                    }
                                } else if (distance.intValue() <= 200 && !waker.approachWoken) {
                                    waker.approachWoken = true;
                                    if (!appVisible) {
                                        waker.wake(20000L);
                                    }
                                }
                            }
                        }
                    }
                    NotificationManager notificationManager = followLocationService.notificationManager;
                    if (notificationManager != null) {
                        // The notification with id 1 is rebuilt and reposted on every navigating
                        // update, so it shows the values just copied into the service.
                        notificationManager.notify(1, followLocationService.buildNotification());
                    }
                }
                return Unit.INSTANCE;
            default:
                // Only a non-walking profile is written into secondaryState; when the profile is a
                // walking one, the previous value there is kept.
                if (!RoutingProfiles.walkingProfiles.contains(((BuildUiState) this.primaryState.getValue()).profile)) {
                    mutableState.setValue(((BuildUiState) this.primaryState.getValue()).profile);
                }
                return Unit.INSTANCE;
        }
    }
}

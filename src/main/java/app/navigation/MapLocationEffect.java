/*
 * Runs one of three coroutine effects, chosen by mode, that share the generic fields subject,
 * enabled and extra, whose types depend on that mode. Mode 0 takes an Activity and sets or clears
 * a window flag from a boolean state. Mode 1 takes map annotation state and a Context and turns
 * the map's location component on or off. Mode 2 takes a weather UI state and a callback and
 * triggers a first load. The coroutine machinery calls create to copy the effect with a fresh
 * continuation, then calls invokeSuspend, which does the work at once without suspending.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.build.screen.BuildProfileScreens;
import app.data.repo.LocalAuthSession;
import app.forecast.viewmodel.LoadState;
import app.forecast.viewmodel.WeatherUiState;
import app.map.MapScreenAnnotationState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MapLocationEffect extends SuspendLambda implements Function2 {
    /**
     * The type depends on mode: Activity for 0, MapScreenAnnotationState for 1 and WeatherUiState
     * for 2.
     */
    public final Object subject;

    public final boolean enabled;

    /**
     * The type depends on mode: a p0.v0_2 state for 0, a Context for 1 and a Function0 callback
     * for 2.
     */
    public final Object extra;

    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 and 1 come from the five-argument
     * constructor, any other value runs the weather branch, and the four-argument constructor
     * always stores 2.
     */
    public final int mode;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Ignores obj and copies the fields into a new instance bound to completion; the default
        // branch uses the four-argument constructor, which fixes mode at 2.
        switch (this.mode) {
            case 0:
                return new MapLocationEffect((Activity) this.subject, this.enabled, (p0.v0_2) this.extra, completion, 0);
            case 1:
                return new MapLocationEffect((MapScreenAnnotationState) this.subject, this.enabled, (Context) this.extra, completion, 1);
            default:
                return new MapLocationEffect(this.enabled, (WeatherUiState) this.subject, (Function0) this.extra, completion);
        }
    }

    @Override
    public final Object invoke(Object l, Object obj) {
        int i = this.mode;
        CoroutineScope scope = (CoroutineScope) l;
        Continuation continuation = (Continuation) obj;
        // Each branch runs a fresh copy, and since invokeSuspend returns Unit.INSTANCE in every
        // mode, all three branches give the same result.
        switch (i) {
            case 0:
                return ((MapLocationEffect) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                MapLocationEffect mapLocationEffect = (MapLocationEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                mapLocationEffect.invokeSuspend(unit);
                return unit;
            default:
                MapLocationEffect mapLocationEffect2 = (MapLocationEffect) create(scope, continuation);
                Unit unit2 = Unit.INSTANCE;
                mapLocationEffect2.invokeSuspend(unit2);
                return unit2;
        }
    }

    /**
     * Stores the mode as given; the casts in create and invokeSuspend assume that subject and
     * extra match it.
     */
    public MapLocationEffect(Object subject, boolean z, Object extra, Continuation $completion, int i) {
        super(2, $completion);
        this.mode = i;
        this.subject = subject;
        this.enabled = z;
        this.extra = extra;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.extra;
        Object obj3 = this.subject;
        boolean z = this.enabled;
        switch (i) {
            case 0:
                // Keeps the screen on while the flag is set, unless disabled
                Activity activity = (Activity) obj3;
                if (activity != null) {
                    // For example, if the state reads true and enabled is false, the flag is
                    // added; if the state is false or enabled is true, it is cleared.
                    if (BuildProfileScreens.getBooleanValue((p0.v0_2) obj2) && !z) {
                        activity.getWindow().addFlags(128);
                    } else {
                        activity.getWindow().clearFlags(128);
                    }
                }
                return unit;
            case 1:
                Context context = (Context) obj2;
                MapScreenAnnotationState mapScreenAnnotationState = (MapScreenAnnotationState) obj3;
                // Nothing happens when the annotation state is null, or when map.h() is null or
                // its f field is false, so the effect does no work until those conditions hold.
                if (mapScreenAnnotationState != null) {
                    org.maplibre.android.maps.w_2 map = mapScreenAnnotationState.map;
                    org.maplibre.android.maps.n0_2 h = map.h();
                    if (h != null && h.f) {
                        org.maplibre.android.location.u_2 locationComponent = map.j;
                        if (z) {
                            try {
                                // Activation with new options runs only while the component's n
                                // field is false; the calls after this block run on every enabled
                                // pass.
                                if (!locationComponent.n) {
                                    org.maplibre.android.location.w_2 builder = org.maplibre.android.location.x_2.a(context);
                                    builder.I = Boolean.FALSE;
                                    org.maplibre.android.location.x_2 options = builder.a();
                                    // Repeats the f check; if it fails, the
                                    // IllegalArgumentException is caught below and logged rather
                                    // than rethrown.
                                    if (!h.f) {
                                        throw new IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
                                    }
                                    locationComponent.b(new LocalAuthSession(context, h, options, true));
                                }
                                locationComponent.j(true);
                                locationComponent.p = true;
                                locationComponent.d();
                                locationComponent.l(4);
                                locationComponent.h(8);
                            } catch (SecurityException e) {
                                Log.w("MapScreen", "Location permission not granted: " + e.getMessage());
                            } catch (Exception e2) {
                                Log.w("MapScreen", "Failed to activate locationComponent: " + e2.getMessage());
                            }
                        } else if (locationComponent.n) {
                            try {
                                locationComponent.f();
                            } catch (Exception e3) {
                                e3.getMessage();
                            }
                            try {
                                org.maplibre.android.maps.n0_2 h2 = map.h();
                                if (h2 != null && h2.f) {
                                    locationComponent.j(false);
                                }
                            } catch (Exception e4) {
                                Log.w("MapScreen", "Failed to disable locationComponent: " + e4.getMessage());
                            }
                        }
                    }
                }
                return unit;
            default:
                // Fires the load callback only when enabled is true and the state has no forecast,
                // is IDLE and carries no error; a state in any other LoadState, for example, skips
                // it.
                if (z && ((WeatherUiState) obj3).forecast == null && ((WeatherUiState) obj3).status == LoadState.IDLE && ((WeatherUiState) obj3).error == null) {
                    ((Function0) obj2).invoke();
                }
                return unit;
        }
    }

    /**
     * Builds the weather effect; the argument order differs from the five-argument constructor,
     * with enabled first and the state second.
     */
    public MapLocationEffect(boolean z, WeatherUiState weatherUiState, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.mode = 2;
        this.enabled = z;
        this.subject = weatherUiState;
        this.extra = function0;
    }
}

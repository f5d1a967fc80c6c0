/*
 * Coroutine body that turns the map's location component on or off to match enable. It does
 * nothing if the map is null, or if its style is missing or lacks the f flag. Enabling activates
 * the component with options built from the context only when its n flag is clear, then calls a
 * fixed sequence of setters. Disabling runs only when n is set. Failures are caught and only their
 * message is read, never rethrown, and the body has no suspension point.
 */
package app.map;

import android.content.Context;

import app.jobs.ScopeHolder;
import app.location.LocationActivationOptions;
import app.map3.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activates the location component when [enable] is true and the style is fully loaded.
 * Disables it when [enable] is false so the map goes back to normal.
 */
public final class LocationComponentCoroutine extends SuspendLambda implements Function2<ScopeHolder, Continuation<? super Unit>, Object> {
    /**
     * Receiver scope passed to create, stored so invokeSuspend can read it.
     */
    public Object scope;

    public final org.maplibre.android.maps.w_2 map;

    public final boolean enable;

    public final Context context;

    public LocationComponentCoroutine(org.maplibre.android.maps.w_2 map2, boolean enable, Context context, Continuation continuation) {
        super(2, continuation);
        this.map = map2;
        this.enable = enable;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance with its own scope, sharing map, enable and context.
        LocationComponentCoroutine locationComponentCoroutine = new LocationComponentCoroutine(this.map, this.enable, this.context, continuation);
        locationComponentCoroutine.scope = obj;
        return locationComponentCoroutine;
    }

    @Override
    public final Object invoke(ScopeHolder scopeHolder, Continuation<? super Unit> continuation) {
        return ((LocationComponentCoroutine) create(scopeHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; with no suspension points, only the initial
        // resume reaches here.
        ResultUtils.throwOnFailure(obj);
        ScopeHolder scopeHolder = (ScopeHolder) this.scope;
        Unit unit = Unit.INSTANCE;
        org.maplibre.android.maps.w_2 map2 = this.map;
        if (map2 != null) {
            org.maplibre.android.maps.n0_2 style = map2.h();
            if (style != null && style.f) {
                org.maplibre.android.location.u_2 locationComponent = map2.j;
                Intrinsics.checkNotNullExpressionValue(locationComponent, "getLocationComponent(...)");
                if (this.enable) {
                    Context context = this.context;
                    Object result;
                    try {
                        if (!locationComponent.n) {
                            org.maplibre.android.location.w_2 optionsBuilder = org.maplibre.android.location.x_2.a(context);
                            optionsBuilder.I = Boolean.FALSE;
                            org.maplibre.android.location.x_2 options = optionsBuilder.a();
                            // Repeats the outer flag check on the same style; the exception
                            // message treats a clear flag as the style not being fully loaded.
                            if (!style.f) {
                                throw new IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
                            }
                            locationComponent.b(new LocationActivationOptions(context, style, options, true));
                        }
                        // These calls run on every enable, including when the component was
                        // already active, so each run reapplies them; the values true, 4 and 8 are
                        // passed as given.
                        locationComponent.j(true);
                        locationComponent.p = true;
                        locationComponent.d();
                        locationComponent.l(4);
                        locationComponent.h(8);
                        result = unit;
                    } catch (Throwable th) {
                        result = ResultUtils.createFailure(th);
                    }
                    // A failure from activation or any setter is caught above; here its message is
                    // read and then dropped.
                    Throwable thA = n9.n_2.a(result);
                    if (thA != null) {
                        thA.getMessage();
                    }
                } else if (locationComponent.n) {
                    try {
                        // Each disable step has its own try, so a failure in the first does not
                        // skip the second.
                        locationComponent.f();
                    } catch (Throwable th2) {
                        ResultUtils.createFailure(th2);
                    }
                    try {
                        // The style is fetched and checked again instead of reusing the outer one,
                        // so j(false) is only called while the current style has the flag set.
                        org.maplibre.android.maps.n0_2 currentStyle = map2.h();
                        if (currentStyle != null && currentStyle.f) {
                            locationComponent.j(false);
                        }
                    } catch (Throwable th3) {
                        ResultUtils.createFailure(th3);
                    }
                }
            }
        }
        return unit;
    }
}

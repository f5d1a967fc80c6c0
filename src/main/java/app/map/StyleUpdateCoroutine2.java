/*
 * Coroutine body that reloads the map style when styleUrl differs from the URL recorded in
 * styleUrlState, and does nothing while the map is null. It records the new URL first, then calls
 * RouteUiState.setStyleFromUrl with a LocationShareCallback that carries the track, range, state
 * and counter fields, as MapLoadCallback does for the first load. The body has no suspension point
 * and always returns Unit.
 */
package app.map;

import app.dto.Track;
import app.jobs.ScopeHolder;
import app.map3.ResultUtils;
import app.runtime.CounterState;
import app.runtime.MutableState;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Sets the map style when it differs from the loaded one. */
public final class StyleUpdateCoroutine2 extends SuspendLambda implements Function2<ScopeHolder, Continuation<? super Unit>, Object> {
    /**
     * Holds the map; null until a map has been stored.
     */
    public final MutableState mapState;

    /**
     * URL last requested for the map, compared against styleUrl to decide whether to reload.
     */
    public final MutableState styleUrlState;

    public final String styleUrl;

    public final MutableState state;

    public final Context context;

    public final org.maplibre.android.maps.h0_2 mapView;

    public final Track track;

    public final List begin;

    public final List range;

    public final String properties;

    public final long timestamp;

    public final MutableState source;

    public final MutableState current;

    public final CounterState loadedSrcs;

    public StyleUpdateCoroutine2(MutableState mapState, MutableState styleUrlState, String styleUrl, MutableState state, Context context, org.maplibre.android.maps.h0_2 mapView, Track track, List begin, List range, String properties, long timestamp, MutableState source, MutableState current, CounterState loadedSrcs, Continuation continuation) {
        super(2, continuation);
        this.mapState = mapState;
        this.styleUrlState = styleUrlState;
        this.styleUrl = styleUrl;
        this.state = state;
        this.context = context;
        this.mapView = mapView;
        this.track = track;
        this.begin = begin;
        this.range = range;
        this.properties = properties;
        this.timestamp = timestamp;
        this.source = source;
        this.current = current;
        this.loadedSrcs = loadedSrcs;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance with every captured field copied over.
        StyleUpdateCoroutine2 styleUpdateCoroutine2 = new StyleUpdateCoroutine2(this.mapState, this.styleUrlState, this.styleUrl, this.state, this.context, this.mapView, this.track, this.begin, this.range, this.properties, this.timestamp, this.source, this.current, this.loadedSrcs, continuation);
        return styleUpdateCoroutine2;
    }

    @Override
    public final Object invoke(ScopeHolder scopeHolder, Continuation<? super Unit> continuation) {
        return ((StyleUpdateCoroutine2) create(scopeHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        org.maplibre.android.maps.w_2 map = (org.maplibre.android.maps.w_2) this.mapState.getValue();
        Unit unit = Unit.INSTANCE;
        // The comparison is against styleUrlState, not the map's loaded style, so a URL recorded
        // by MapLoadCallback counts as already applied. A null map leaves the state unchanged, so
        // the check repeats on the next run.
        if (map != null && !Intrinsics.areEqual(this.styleUrlState.getValue(), this.styleUrl)) {
            // Recording the URL before loading means a second run with the same URL returns at
            // once, even while the first load is still in progress.
            this.styleUrlState.setValue(this.styleUrl);
            // The callback receives the map just read from mapState, so it acts on the map current
            // at this run.
            RouteUiState.setStyleFromUrl(map, this.styleUrl, new LocationShareCallback(this.state, this.context, this.mapView, map, this.track, this.begin, this.range, this.properties, this.timestamp, this.source, this.current, this.loadedSrcs));
        }
        return unit;
    }
}

/*
 * Coroutine body that fits the camera to the bounding box of the route. It acts only once the map
 * exists, loadedSrcs is non-zero and there are at least two points. It skips the work when the
 * (topInset, bottomInset) pair equals the one stored in lastInsets, so repeated runs with the same
 * insets leave the camera alone. Points are [lng, lat] lists converted to LatLng and bounded with
 * BoundsBuilder. Padding is a dimension resource plus insets clamped against the view height. The
 * body has no suspension point.
 */
package app.map;

import app.camera.CameraBoundsUpdate;
import app.core.AppUtils;
import app.jobs.ScopeHolder;
import app.map3.ResultUtils;
import app.runtime.BoundsBuilder;
import app.runtime.CounterState;
import app.runtime.MutableState;

import android.content.Context;

import com.cyvedex.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

/** Fits the route into view with the given insets; refits whenever the insets change. */
public final class RouteBoundsCoroutine extends SuspendLambda implements Function2<ScopeHolder, Continuation<? super Unit>, Object> {
    /**
     * Scope passed to create, stored for invokeSuspend.
     */
    public Object scope;

    public final MutableState mapState;

    public final List points;

    public final int topInset;

    public final int bottomInset;

    public final Context context;

    public final org.maplibre.android.maps.h0_2 mapView;

    public final CounterState loadedSrcs;

    /**
     * Last (top, bottom) inset pair applied; it decides whether a run refits the camera.
     */
    public final MutableState lastInsets;

    public RouteBoundsCoroutine(MutableState mapState, List points, int topInset, int bottomInset, Context context, org.maplibre.android.maps.h0_2 mapView, CounterState loadedSrcs, MutableState lastInsets, Continuation continuation) {
        super(2, continuation);
        this.mapState = mapState;
        this.points = points;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.context = context;
        this.mapView = mapView;
        this.loadedSrcs = loadedSrcs;
        this.lastInsets = lastInsets;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation continuation) {
        RouteBoundsCoroutine routeBoundsCoroutine = new RouteBoundsCoroutine(this.mapState, this.points, this.topInset, this.bottomInset, this.context, this.mapView, this.loadedSrcs, this.lastInsets, continuation);
        routeBoundsCoroutine.scope = obj;
        return routeBoundsCoroutine;
    }

    @Override
    public final Object invoke(ScopeHolder scopeHolder, Continuation<? super Unit> continuation) {
        return ((RouteBoundsCoroutine) create(scopeHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ScopeHolder scopeHolder = (ScopeHolder) this.scope;
        org.maplibre.android.maps.w_2 map = (org.maplibre.android.maps.w_2) this.mapState.getValue();
        Unit unit = Unit.INSTANCE;
        // With fewer than two points nothing happens, so BoundsBuilder is never given an empty or
        // single-point route.
        if (map != null && this.loadedSrcs.getCount() != 0 && this.points.size() >= 2) {
            Integer numValueOf = new Integer(this.topInset);
            Integer numValueOf2 = new Integer(this.bottomInset);
            Pair pair = new Pair(numValueOf, numValueOf2);
            MutableState mutableState = this.lastInsets;
            // lastInsets is written before the camera call, so if the update throws, the same
            // insets are not retried on the next run.
            if (!Intrinsics.areEqual(mutableState.getValue(), pair)) {
                mutableState.setValue(pair);
                List list = this.points;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    List list2 = (List) it.next();
                    // Each point list holds longitude at index 0 and latitude at index 1, while
                    // LatLng takes latitude first.
                    arrayList.add(new LatLng(((Number) list2.get(1)).doubleValue(), ((Number) list2.get(0)).doubleValue()));
                }
                BoundsBuilder boundsBuilder = new BoundsBuilder(1);
                boundsBuilder.points.addAll(arrayList);
                LatLngBounds latLngBounds = boundsBuilder.build();
                int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.map_route_padding);
                // A height of 0 or less, as before layout, becomes null so the fallback below
                // applies.
                Object objValueOf = new Integer(this.mapView.getHeight());
                if (((Number) objValueOf).intValue() <= 0) {
                    objValueOf = null;
                }
                // Fall back to a default height while the view is not laid out yet.
                int iIntValue = objValueOf != null ? ((Number) objValueOf).intValue() : 1600;
                // Example with height 2000 and padding 40: the top inset is clamped to 0..500 and
                // the bottom to 0..900, so a bottom inset of 1200 gives 40 + 900 = 940; with the
                // 1600 fallback the limits are 400 and 720.
                int maxBottom = (int) (iIntValue * 0.45f);
                int iCoerceInInt = dimensionPixelSize + AppUtils.coerceInInt(this.topInset, 0, (int) (iIntValue * 0.25f));
                int iCoerceInInt2 = dimensionPixelSize + AppUtils.coerceInInt(this.bottomInset, 0, maxBottom);
                try {
                    // The bare padding goes in the second and fourth arguments and the
                    // inset-adjusted values in the third and fifth; any failure is caught and
                    // dropped.
                    map.b(new CameraBoundsUpdate(latLngBounds, dimensionPixelSize, iCoerceInInt, dimensionPixelSize, iCoerceInInt2));
                } catch (Throwable th) {
                    ResultUtils.createFailure(th);
                }
            }
        }
        return unit;
    }
}

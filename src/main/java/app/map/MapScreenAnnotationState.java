/*
 * Holds a map together with four circle and line annotation managers, an optional POI marker
 * manager, an optional click listener, and an internal circle map. release tears these down once.
 * After setting the disposed flag, it cleans each manager in its own try block, releases the POI
 * manager, removes the click listener from the map view's touch dispatcher, and clears the circle
 * map. equals, hashCode and toString cover every field except disposed.
 */
package app.map;

import app.map3.ResultUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapScreenAnnotationState {
    public final org.maplibre.android.maps.w_2 map;
    public final dc.g_2 circleManager;
    public final dc.g_2 destinationCircleManager;
    public final dc.g_2 casingManager;
    public final dc.g_2 lineManager;
    public final NestedScrollDelegate poiMarkerManager;
    /**
     * Created empty by the constructor rather than passed in, and cleared at the end of release.
     */
    public final Map circleMap;
    public final ClickListenerAdapter mapClickListener;
    /**
     * Set by release and not cleared anywhere in this class, so only the first release call does
     * any work.
     */
    public boolean disposed;

    public MapScreenAnnotationState(org.maplibre.android.maps.w_2 map, dc.g_2 circleManager, dc.g_2 destinationCircleManager, dc.g_2 casingManager, dc.g_2 lineManager, NestedScrollDelegate poiMarkerManager, ClickListenerAdapter mapClickListener) {
        LinkedHashMap circleMap = new LinkedHashMap();
        ba.l_2.g(map, "map");
        this.map = map;
        this.circleManager = circleManager;
        this.destinationCircleManager = destinationCircleManager;
        this.casingManager = casingManager;
        this.lineManager = lineManager;
        this.poiMarkerManager = poiMarkerManager;
        this.circleMap = circleMap;
        this.mapClickListener = mapClickListener;
    }

    public final void release() {
        dc.g_2 lineManager = this.lineManager;
        dc.g_2 casingManager = this.casingManager;
        dc.g_2 destinationCircleManager = this.destinationCircleManager;
        dc.g_2 circleManager = this.circleManager;
        Object unit = n9.a0_2.a;
        if (this.disposed) {
            return;
        }
        // The flag is set before any teardown, so a repeated call returns at once even if a step
        // below failed.
        this.disposed = true;
        // Each teardown step runs on its own; a failure is swallowed so the remaining steps still run.
        Object result;
        try {
            // b and then e are called on each manager. If b throws, e is skipped for that manager,
            // but the next block still runs.
            circleManager.b();
            circleManager.e();
            result = unit;
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        Throwable error1 = n9.n_2.a(result);
        if (error1 != null) {
            error1.getMessage();
        }
        Object result2;
        try {
            destinationCircleManager.b();
            destinationCircleManager.e();
            result2 = unit;
        } catch (Throwable th2) {
            result2 = ResultUtils.createFailure(th2);
        }
        Throwable error2 = n9.n_2.a(result2);
        if (error2 != null) {
            error2.getMessage();
        }
        Object result3;
        try {
            casingManager.b();
            casingManager.e();
            result3 = unit;
        } catch (Throwable th3) {
            result3 = ResultUtils.createFailure(th3);
        }
        Throwable error3 = n9.n_2.a(result3);
        if (error3 != null) {
            error3.getMessage();
        }
        Object result4;
        try {
            lineManager.b();
            lineManager.e();
            result4 = unit;
        } catch (Throwable th4) {
            result4 = ResultUtils.createFailure(th4);
        }
        Throwable error4 = n9.n_2.a(result4);
        if (error4 != null) {
            error4.getMessage();
        }
        Object result5;
        try {
            // A null POI manager leaves result5 null rather than unit, and no release is
            // attempted.
            NestedScrollDelegate nestedScrollDelegate = this.poiMarkerManager;
            if (nestedScrollDelegate != null) {
                nestedScrollDelegate.release();
                result5 = unit;
            } else {
                result5 = null;
            }
        } catch (Throwable th5) {
            result5 = ResultUtils.createFailure(th5);
        }
        Throwable error5 = n9.n_2.a(result5);
        if (error5 != null) {
            error5.getMessage();
        }
        // Removal casts the view reached through map.f.a to InterceptingMapView and removes the
        // listener from its touch dispatcher's listeners. A cast or lookup failure is caught like
        // the steps above.
        ClickListenerAdapter clickListenerAdapter = this.mapClickListener;
        if (clickListenerAdapter != null) {
            try {
                ((InterceptingMapView) this.map.f.a).touchDispatcher.listeners.remove(clickListenerAdapter);
            } catch (Throwable th6) {
                // The unit variable is reused as this step's result and is replaced by the failure
                // value when removal throws.
                unit = ResultUtils.createFailure(th6);
            }
            Throwable error6 = n9.n_2.a(unit);
            if (error6 != null) {
                error6.getMessage();
            }
        }
        // Runs last and outside any try block, after every teardown step has been attempted.
        this.circleMap.clear();
    }

    /**
     * Compares every field except disposed, so a released and an unreleased instance with the same
     * members are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MapScreenAnnotationState) {
            MapScreenAnnotationState mapScreenAnnotationState = (MapScreenAnnotationState) o;
            return ba.l_2.b(this.map, mapScreenAnnotationState.map) && ba.l_2.b(this.circleManager, mapScreenAnnotationState.circleManager) && ba.l_2.b(this.destinationCircleManager, mapScreenAnnotationState.destinationCircleManager) && ba.l_2.b(this.casingManager, mapScreenAnnotationState.casingManager) && ba.l_2.b(this.lineManager, mapScreenAnnotationState.lineManager) && ba.l_2.b(this.poiMarkerManager, mapScreenAnnotationState.poiMarkerManager) && ba.l_2.b(this.circleMap, mapScreenAnnotationState.circleMap) && ba.l_2.b(this.mapClickListener, mapScreenAnnotationState.mapClickListener);
        }
        return false;
    }

    /**
     * Uses the usual 31-multiplier hash. The POI manager and click listener count as 0 when null,
     * while hashCode is called directly on the other members. Because circleMap contents enter the
     * hash, the hash changes as entries are added or as release clears them.
     */
    @Override
    public final int hashCode() {
        int hashCode = (this.map.hashCode() + 0) * 31;
        dc.g_2 circleManager = this.circleManager;
        int hashCode2 = (circleManager.hashCode() + hashCode) * 31;
        dc.g_2 circleManager2 = this.destinationCircleManager;
        int hashCode3 = (circleManager2.hashCode() + hashCode2) * 31;
        dc.g_2 lineManager = this.casingManager;
        int hashCode4 = (lineManager.hashCode() + hashCode3) * 31;
        dc.g_2 lineManager2 = this.lineManager;
        int hashCode5 = (lineManager2.hashCode() + hashCode4) * 31;
        NestedScrollDelegate nestedScrollDelegate = this.poiMarkerManager;
        int hashCode6 = (hashCode5 + (nestedScrollDelegate == null ? 0 : nestedScrollDelegate.hashCode())) * 31;
        Map map = this.circleMap;
        int hashCode7 = (map.hashCode() + hashCode6) * 31;
        ClickListenerAdapter clickListenerAdapter = this.mapClickListener;
        return hashCode7 + (clickListenerAdapter != null ? clickListenerAdapter.hashCode() : 0);
    }

    /**
     * Lists every field except disposed.
     */
    @Override
    public final String toString() {
        return "MapScreenAnnotationState(map=" + this.map + ", circleManager=" + this.circleManager + ", destinationCircleManager=" + this.destinationCircleManager + ", casingManager=" + this.casingManager + ", lineManager=" + this.lineManager + ", poiMarkerManager=" + this.poiMarkerManager + ", circleMap=" + this.circleMap + ", mapClickListener=" + this.mapClickListener + ")";
    }
}

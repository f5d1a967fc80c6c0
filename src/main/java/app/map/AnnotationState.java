/*
 * Bundles a map with eight dc.g_2 annotation managers, a POI marker manager, a map click listener
 * and a camera idle listener, so that one release() call can tear all of them down. release()
 * walks them in a fixed order: the casing, line, wind line, circle, chevron, symbol, wind arrow
 * and wind label managers, then the POI markers, then the click and idle listeners. Each step has
 * its own try, so a failure in one never stops the rest and release() itself does not throw.
 * equals, hashCode and toString cover every field except released, so a released state still
 * equals an unreleased one built from the same parts.
 */
package app.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnnotationState {
    /**
     * release() only ever sets this to true; once it is set, later calls skip every cleanup step.
     */
    public boolean released;
    public final org.maplibre.android.maps.w_2 map;
    public final dc.g_2 casingManager;
    public final dc.g_2 lineManager;
    public final dc.g_2 windLineManager;
    public final dc.g_2 circleManager;
    public final dc.g_2 chevronSymbolManager;
    public final dc.g_2 symbolManager;
    public final dc.g_2 windArrowSymbolManager;
    public final dc.g_2 windLabelSymbolManager;
    public final PoiMarkerManager poiMarkerManager;
    public final ClickListenerAdapter mapClickListener;
    public final CameraIdleAction cameraIdleListener;
    /**
     * Public and mutable; it starts as o9.t_2.a and is part of equals and hashCode, so replacing
     * it changes both results for the same object.
     */
    public List lastFittedCoordinates;

    public AnnotationState(org.maplibre.android.maps.w_2 map, dc.g_2 casingManager, dc.g_2 lineManager,
            dc.g_2 windLineManager, dc.g_2 circleManager, dc.g_2 chevronSymbolManager, dc.g_2 symbolManager,
            dc.g_2 windArrowSymbolManager, dc.g_2 windLabelSymbolManager, PoiMarkerManager poiMarkerManager,
            ClickListenerAdapter mapClickListener, CameraIdleAction cameraIdleListener) {
        ba.l_2.g(map, "map");
        this.map = map;
        this.casingManager = casingManager;
        this.lineManager = lineManager;
        this.windLineManager = windLineManager;
        this.circleManager = circleManager;
        this.chevronSymbolManager = chevronSymbolManager;
        this.symbolManager = symbolManager;
        this.windArrowSymbolManager = windArrowSymbolManager;
        this.windLabelSymbolManager = windLabelSymbolManager;
        this.poiMarkerManager = poiMarkerManager;
        this.mapClickListener = mapClickListener;
        this.cameraIdleListener = cameraIdleListener;
        lastFittedCoordinates = o9.t_2.a;
    }

    /** Clears and destroys all managers and detaches the listeners; runs only once. */
    public final void release() {
        org.maplibre.android.maps.w_2 map = this.map;
        dc.g_2 windLabelSymbolManager = this.windLabelSymbolManager;
        dc.g_2 windArrowSymbolManager = this.windArrowSymbolManager;
        dc.g_2 symbolManager = this.symbolManager;
        dc.g_2 chevronSymbolManager = this.chevronSymbolManager;
        dc.g_2 circleManager = this.circleManager;
        dc.g_2 windLineManager = this.windLineManager;
        dc.g_2 lineManager = this.lineManager;
        dc.g_2 casingManager = this.casingManager;
        Object unit = n9.a0_2.a;
        // The flag is set before cleanup starts, so a call made on the same thread while cleanup
        // is still running returns at once.
        if (!released) {
            released = true;
            Object casingResult;
            // For each manager b() runs before e() in one try: if b() throws, e() is skipped for
            // that manager only and the next manager is still processed.
            try {
                casingManager.b();
                casingManager.e();
                casingResult = unit;
            } catch (Throwable error) {
                // A failure replaces unit with the value of j0.e_2.t(error); n9.n_2.a then
                // extracts a Throwable, which is read only when non-null.
                casingResult = j0.e_2.t(error);
            }
            Throwable casingError = n9.n_2.a(casingResult);
            if (casingError != null) {
                casingError.getMessage();
            }
            Object lineResult;
            try {
                lineManager.b();
                lineManager.e();
                lineResult = unit;
            } catch (Throwable error) {
                lineResult = j0.e_2.t(error);
            }
            Throwable lineError = n9.n_2.a(lineResult);
            if (lineError != null) {
                lineError.getMessage();
            }
            Object windLineResult;
            try {
                windLineManager.b();
                windLineManager.e();
                windLineResult = unit;
            } catch (Throwable error) {
                windLineResult = j0.e_2.t(error);
            }
            Throwable windLineError = n9.n_2.a(windLineResult);
            if (windLineError != null) {
                windLineError.getMessage();
            }
            Object circleResult;
            try {
                circleManager.b();
                circleManager.e();
                circleResult = unit;
            } catch (Throwable error) {
                circleResult = j0.e_2.t(error);
            }
            Throwable circleError = n9.n_2.a(circleResult);
            if (circleError != null) {
                circleError.getMessage();
            }
            Object chevronResult;
            try {
                chevronSymbolManager.b();
                chevronSymbolManager.e();
                chevronResult = unit;
            } catch (Throwable error) {
                chevronResult = j0.e_2.t(error);
            }
            Throwable chevronError = n9.n_2.a(chevronResult);
            if (chevronError != null) {
                chevronError.getMessage();
            }
            Object symbolResult;
            try {
                symbolManager.b();
                symbolManager.e();
                symbolResult = unit;
            } catch (Throwable error) {
                symbolResult = j0.e_2.t(error);
            }
            Throwable symbolError = n9.n_2.a(symbolResult);
            if (symbolError != null) {
                symbolError.getMessage();
            }
            Object windArrowResult;
            try {
                windArrowSymbolManager.b();
                windArrowSymbolManager.e();
                windArrowResult = unit;
            } catch (Throwable error) {
                windArrowResult = j0.e_2.t(error);
            }
            Throwable windArrowError = n9.n_2.a(windArrowResult);
            if (windArrowError != null) {
                windArrowError.getMessage();
            }
            Object windLabelResult;
            try {
                windLabelSymbolManager.b();
                windLabelSymbolManager.e();
                windLabelResult = unit;
            } catch (Throwable error) {
                windLabelResult = j0.e_2.t(error);
            }
            Throwable windLabelError = n9.n_2.a(windLabelResult);
            if (windLabelError != null) {
                windLabelError.getMessage();
            }
            Object poiResult;
            try {
                // The POI marker manager takes a single dispose() call instead of the b() and e()
                // pair.
                poiMarkerManager.dispose();
                poiResult = unit;
            } catch (Throwable error) {
                poiResult = j0.e_2.t(error);
            }
            Throwable poiError = n9.n_2.a(poiResult);
            if (poiError != null) {
                poiError.getMessage();
            }
            // Listeners are detached only after every manager and the POI markers, and the click
            // listener goes before the camera idle listener.
            ClickListenerAdapter mapClickListener = this.mapClickListener;
            Object clickResult;
            try {
                ((InterceptingMapView) map.f.a).t.f.remove(mapClickListener);
                clickResult = unit;
            } catch (Throwable error) {
                clickResult = j0.e_2.t(error);
            }
            Throwable clickError = n9.n_2.a(clickResult);
            if (clickError != null) {
                clickError.getMessage();
            }
            CameraIdleAction cameraIdleListener = this.cameraIdleListener;
            try {
                CopyOnWriteArrayList idleListeners = map.e.g;
                // Removal happens only if the listener is present; a CopyOnWriteArrayList copies
                // its array on removal, so an iteration already under way is unaffected.
                if (idleListeners.contains(cameraIdleListener)) {
                    idleListeners.remove(cameraIdleListener);
                }
            } catch (Throwable error) {
                // This step reuses unit as its result slot; it is the last step, so no earlier
                // check reads the replaced value.
                unit = j0.e_2.t(error);
            }
            Throwable idleError = n9.n_2.a(unit);
            if (idleError != null) {
                idleError.getMessage();
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AnnotationState) {
                AnnotationState other = (AnnotationState) o;
                // map is compared through ba.l_2.b, and the other fields by calling equals on this
                // object's field, which throws NullPointerException if that field is null.
                if (ba.l_2.b(map, other.map) && casingManager.equals(other.casingManager)
                        && lineManager.equals(other.lineManager) && windLineManager.equals(other.windLineManager)
                        && circleManager.equals(other.circleManager)
                        && chevronSymbolManager.equals(other.chevronSymbolManager)
                        && symbolManager.equals(other.symbolManager)
                        && windArrowSymbolManager.equals(other.windArrowSymbolManager)
                        && windLabelSymbolManager.equals(other.windLabelSymbolManager)
                        && poiMarkerManager.equals(other.poiMarkerManager)
                        && mapClickListener.equals(other.mapClickListener)
                        && cameraIdleListener.equals(other.cameraIdleListener)
                        && lastFittedCoordinates.equals(other.lastFittedCoordinates)) {
                    return true;
                }
            }
            return false;
        }
        // Identity gives true at once; any object that is not an AnnotationState, including null,
        // gives false.
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, in the field order equals
        // uses, so equal states hash alike; int overflow just wraps.
        int h0 = map.hashCode() * 31;
        int h1 = (casingManager.hashCode() + h0) * 31;
        int h2 = (lineManager.hashCode() + h1) * 31;
        int h3 = (windLineManager.hashCode() + h2) * 31;
        int h4 = (circleManager.hashCode() + h3) * 31;
        int h5 = (chevronSymbolManager.hashCode() + h4) * 31;
        int h6 = (symbolManager.hashCode() + h5) * 31;
        int h7 = (windArrowSymbolManager.hashCode() + h6) * 31;
        int h8 = (windLabelSymbolManager.hashCode() + h7) * 31;
        int h9 = (poiMarkerManager.hashCode() + h8) * 31;
        int h10 = (mapClickListener.hashCode() + h9) * 31;
        int h11 = (cameraIdleListener.hashCode() + h10) * 31;
        return lastFittedCoordinates.hashCode() + h11;
    }

    @Override
    public final String toString() {
        List lastFittedCoordinates = this.lastFittedCoordinates;
        // Output starts with "BuildMapAnnotationState(" and lists the fields in declaration order,
        // with lastFittedCoordinates last.
        return "BuildMapAnnotationState(map=" + map + ", casingManager=" + casingManager + ", lineManager="
                + lineManager + ", windLineManager=" + windLineManager + ", circleManager=" + circleManager
                + ", chevronSymbolManager=" + chevronSymbolManager + ", symbolManager=" + symbolManager
                + ", windArrowSymbolManager=" + windArrowSymbolManager + ", windLabelSymbolManager="
                + windLabelSymbolManager + ", poiMarkerManager=" + poiMarkerManager + ", mapClickListener="
                + mapClickListener + ", cameraIdleListener=" + cameraIdleListener + ", lastFittedCoordinates="
                + lastFittedCoordinates + ")";
    }
}

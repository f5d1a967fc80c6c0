/*
 * Bundles every annotation manager of one route map with the map and its click listener, so they
 * can be torn down together. dispose() runs once per instance. It first removes the click listener
 * from the map's dispatcher. It then calls b() and then e() on each of the nine dc.g_2 managers in
 * field order, and last releases the POI manager. equals, hashCode and toString go field by field.
 * They call chartMarkerManager, poiMarkerManager and mapClickListener directly, but check the
 * other managers and map for null.
 */
package app.map;

public final class RouteMapAnnotationState {

    /**
     * Set at the start of dispose(), before any release step, so a repeated or reentrant call
     * returns at once even if the first call hit failures; equals and hashCode ignore it.
     */
    public boolean disposed;

    /**
     * Used without a null check in equals and hashCode, so it must not be null; in dispose a null
     * value would only end in that step's catch.
     */
    public final dc.g_2 chartMarkerManager;
    public final dc.g_2 casingManager;
    public final dc.g_2 lineManager;
    public final dc.g_2 windLineManager;
    public final dc.g_2 circleManager;
    public final dc.g_2 chevronSymbolManager;
    public final dc.g_2 symbolManager;
    public final dc.g_2 windArrowSymbolManager;
    public final dc.g_2 windLabelSymbolManager;
    /**
     * Released through its own release() rather than b() and e(); like chartMarkerManager, it must
     * be non-null for equals and hashCode.
     */
    public final NestedScrollDelegate poiMarkerManager;
    /**
     * May be null, in which case dispose skips the click listener removal.
     */
    public final org.maplibre.android.maps.w_2 map;
    /**
     * The same instance that dispose removes from the map's click dispatcher; it must be non-null
     * for equals and hashCode.
     */
    public final ClickListenerAdapter mapClickListener;

    public RouteMapAnnotationState(
            dc.g_2 chartMarkerManager,
            dc.g_2 casingManager,
            dc.g_2 lineManager,
            dc.g_2 windLineManager,
            dc.g_2 circleManager,
            dc.g_2 chevronSymbolManager,
            dc.g_2 symbolManager,
            dc.g_2 windArrowSymbolManager,
            dc.g_2 windLabelSymbolManager,
            NestedScrollDelegate poiMarkerManager,
            org.maplibre.android.maps.w_2 map,
            ClickListenerAdapter mapClickListener) {
        this.chartMarkerManager = chartMarkerManager;
        this.casingManager = casingManager;
        this.lineManager = lineManager;
        this.windLineManager = windLineManager;
        this.circleManager = circleManager;
        this.chevronSymbolManager = chevronSymbolManager;
        this.symbolManager = symbolManager;
        this.windArrowSymbolManager = windArrowSymbolManager;
        this.windLabelSymbolManager = windLabelSymbolManager;
        this.poiMarkerManager = poiMarkerManager;
        this.map = map;
        this.mapClickListener = mapClickListener;
    }

    // Releases every manager once; failures are caught and ignored so the rest still get released.
    public void dispose() {
        // Each objU holds n9.a0_2.a after a successful step, the value of j0.e_2.t after a
        // failure, or null when the manager is null; the Throwable that n9.n_2.a returns for it is
        // only passed to getMessage().
        Object objU;
        Object objU2;
        Object objU3;
        Object objU4;
        Object objU5;
        Object objU6;
        Object objU7;
        Object objU8;
        Object objU9;
        Object objU10;
        // A second call returns here, so no manager gets b() or e() twice from this instance.
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        try {
            org.maplibre.android.maps.w_2 map = this.map;
            // The listener is removed before any manager is released. A failed cast of map.f.a or
            // a missing dispatcher is caught, and the releases below still run.
            if (map != null) {
                ((MapViewHost) map.f.a).clickDispatcher.clickListeners.remove(this.mapClickListener);
            }
        } catch (Throwable th) {
            j0.e_2.t(th);
        }
        dc.g_2 rendererParams = this.chartMarkerManager;
        try {
            // b() always runs before e(), and every manager below keeps this order. If b() throws,
            // that manager's e() is skipped, but the next manager is still handled.
            rendererParams.b();
            rendererParams.e();
            objU = n9.a0_2.a;
        } catch (Throwable th2) {
            objU = j0.e_2.t(th2);
        }
        Throwable exceptionOrNull11 = n9.n_2.a(objU);
        if (exceptionOrNull11 != null) {
            exceptionOrNull11.getMessage();
        }
        dc.g_2 rendererParams3 = this.casingManager;
        try {
            // A null manager skips both calls and leaves objU2 null; the same pattern repeats for
            // each remaining dc.g_2 manager.
            if (rendererParams3 != null) {
                rendererParams3.b();
            }
            if (rendererParams3 != null) {
                rendererParams3.e();
                objU2 = n9.a0_2.a;
            } else {
                objU2 = null;
            }
        } catch (Throwable th3) {
            objU2 = j0.e_2.t(th3);
        }
        Throwable exceptionOrNull12 = n9.n_2.a(objU2);
        if (exceptionOrNull12 != null) {
            exceptionOrNull12.getMessage();
        }
        dc.g_2 rendererParams4 = this.lineManager;
        try {
            if (rendererParams4 != null) {
                rendererParams4.b();
            }
            if (rendererParams4 != null) {
                rendererParams4.e();
                objU3 = n9.a0_2.a;
            } else {
                objU3 = null;
            }
        } catch (Throwable th4) {
            objU3 = j0.e_2.t(th4);
        }
        Throwable exceptionOrNull13 = n9.n_2.a(objU3);
        if (exceptionOrNull13 != null) {
            exceptionOrNull13.getMessage();
        }
        dc.g_2 rendererParams5 = this.windLineManager;
        try {
            if (rendererParams5 != null) {
                rendererParams5.b();
            }
            if (rendererParams5 != null) {
                rendererParams5.e();
                objU4 = n9.a0_2.a;
            } else {
                objU4 = null;
            }
        } catch (Throwable th5) {
            objU4 = j0.e_2.t(th5);
        }
        Throwable exceptionOrNull14 = n9.n_2.a(objU4);
        if (exceptionOrNull14 != null) {
            exceptionOrNull14.getMessage();
        }
        dc.g_2 rendererParams6 = this.circleManager;
        try {
            if (rendererParams6 != null) {
                rendererParams6.b();
            }
            if (rendererParams6 != null) {
                rendererParams6.e();
                objU5 = n9.a0_2.a;
            } else {
                objU5 = null;
            }
        } catch (Throwable th6) {
            objU5 = j0.e_2.t(th6);
        }
        Throwable exceptionOrNull15 = n9.n_2.a(objU5);
        if (exceptionOrNull15 != null) {
            exceptionOrNull15.getMessage();
        }
        dc.g_2 rendererParams7 = this.chevronSymbolManager;
        try {
            if (rendererParams7 != null) {
                rendererParams7.b();
            }
            if (rendererParams7 != null) {
                rendererParams7.e();
                objU6 = n9.a0_2.a;
            } else {
                objU6 = null;
            }
        } catch (Throwable th7) {
            objU6 = j0.e_2.t(th7);
        }
        Throwable exceptionOrNull16 = n9.n_2.a(objU6);
        if (exceptionOrNull16 != null) {
            exceptionOrNull16.getMessage();
        }
        dc.g_2 rendererParams8 = this.symbolManager;
        try {
            if (rendererParams8 != null) {
                rendererParams8.b();
            }
            if (rendererParams8 != null) {
                rendererParams8.e();
                objU7 = n9.a0_2.a;
            } else {
                objU7 = null;
            }
        } catch (Throwable th8) {
            objU7 = j0.e_2.t(th8);
        }
        Throwable exceptionOrNull17 = n9.n_2.a(objU7);
        if (exceptionOrNull17 != null) {
            exceptionOrNull17.getMessage();
        }
        dc.g_2 rendererParams9 = this.windArrowSymbolManager;
        try {
            if (rendererParams9 != null) {
                rendererParams9.b();
            }
            if (rendererParams9 != null) {
                rendererParams9.e();
                objU8 = n9.a0_2.a;
            } else {
                objU8 = null;
            }
        } catch (Throwable th9) {
            objU8 = j0.e_2.t(th9);
        }
        Throwable exceptionOrNull18 = n9.n_2.a(objU8);
        if (exceptionOrNull18 != null) {
            exceptionOrNull18.getMessage();
        }
        dc.g_2 rendererParams10 = this.windLabelSymbolManager;
        try {
            if (rendererParams10 != null) {
                rendererParams10.b();
            }
            if (rendererParams10 != null) {
                rendererParams10.e();
                objU9 = n9.a0_2.a;
            } else {
                objU9 = null;
            }
        } catch (Throwable th10) {
            objU9 = j0.e_2.t(th10);
        }
        Throwable exceptionOrNull19 = n9.n_2.a(objU9);
        if (exceptionOrNull19 != null) {
            exceptionOrNull19.getMessage();
        }
        try {
            // Runs last, after all dc.g_2 managers; there is no null check, so a null POI manager
            // ends in the catch.
            this.poiMarkerManager.release();
            objU10 = n9.a0_2.a;
        } catch (Throwable th11) {
            objU10 = j0.e_2.t(th11);
        }
        Throwable exceptionOrNull20 = n9.n_2.a(objU10);
        if (exceptionOrNull20 != null) {
            exceptionOrNull20.getMessage();
        }
    }

    @Override
    public boolean equals(Object other) {
        // All twelve fields are compared in declaration order. The three non-null fields use their
        // own equals, and the others go through ba.l_2.b. Because disposed is left out, a disposed
        // state equals a live one built from the same parts.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteMapAnnotationState)) {
            return false;
        }
        RouteMapAnnotationState that = (RouteMapAnnotationState) other;
        if (!this.chartMarkerManager.equals(that.chartMarkerManager)) return false;
        if (!ba.l_2.b(this.casingManager, that.casingManager)) return false;
        if (!ba.l_2.b(this.lineManager, that.lineManager)) return false;
        if (!ba.l_2.b(this.windLineManager, that.windLineManager)) return false;
        if (!ba.l_2.b(this.circleManager, that.circleManager)) return false;
        if (!ba.l_2.b(this.chevronSymbolManager, that.chevronSymbolManager)) return false;
        if (!ba.l_2.b(this.symbolManager, that.symbolManager)) return false;
        if (!ba.l_2.b(this.windArrowSymbolManager, that.windArrowSymbolManager)) return false;
        if (!ba.l_2.b(this.windLabelSymbolManager, that.windLabelSymbolManager)) return false;
        if (!this.poiMarkerManager.equals(that.poiMarkerManager)) return false;
        if (!ba.l_2.b(this.map, that.map)) return false;
        return this.mapClickListener.equals(that.mapClickListener);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same twelve fields as equals. Each null field adds 0, so
        // with every nullable field null the result is the non-null hashes folded with zeros in
        // between.
        int result = this.chartMarkerManager.hashCode();
        result = result * 31 + (this.casingManager != null ? this.casingManager.hashCode() : 0);
        result = result * 31 + (this.lineManager != null ? this.lineManager.hashCode() : 0);
        result = result * 31 + (this.windLineManager != null ? this.windLineManager.hashCode() : 0);
        result = result * 31 + (this.circleManager != null ? this.circleManager.hashCode() : 0);
        result = result * 31 + (this.chevronSymbolManager != null ? this.chevronSymbolManager.hashCode() : 0);
        result = result * 31 + (this.symbolManager != null ? this.symbolManager.hashCode() : 0);
        result = result * 31 + (this.windArrowSymbolManager != null ? this.windArrowSymbolManager.hashCode() : 0);
        result = result * 31 + (this.windLabelSymbolManager != null ? this.windLabelSymbolManager.hashCode() : 0);
        result = result * 31 + this.poiMarkerManager.hashCode();
        result = result * 31 + (this.map != null ? this.map.hashCode() : 0);
        return result * 31 + this.mapClickListener.hashCode();
    }

    @Override
    public String toString() {
        // Lists the twelve fields in constructor order; disposed is not shown.
        return "RouteMapAnnotationState(chartMarkerManager=" + chartMarkerManager + ", casingManager=" + casingManager + ", lineManager=" + lineManager + ", windLineManager=" + windLineManager + ", circleManager=" + circleManager + ", chevronSymbolManager=" + chevronSymbolManager + ", symbolManager=" + symbolManager + ", windArrowSymbolManager=" + windArrowSymbolManager + ", windLabelSymbolManager=" + windLabelSymbolManager + ", poiMarkerManager=" + poiMarkerManager + ", map=" + map + ", mapClickListener=" + mapClickListener + ")";
    }
}

/*
 * Applies an edited coordinate and name to the waypoint chosen by waypointKind, then clears
 * pendingEdit. Start updates index 0, and end passes an index taken from the current uiState
 * waypoints by o9.m_2.a0. Append adds a new waypoint, and WaypointAtIndex updates its own index.
 * Any other kind throws f2.e_2.
 */
package app.search;

public final class WaypointEditAction implements aa.f_2 {
    public final WaypointKind $waypointKind;
    public final RouteViewModel2 $routeViewModel;
    public final p0.v0_2 pendingEdit;

    public WaypointEditAction(WaypointKind waypointKind, RouteViewModel2 routeViewModel2, p0.v0_2 pendingEdit) {
        this.$waypointKind = waypointKind;
        this.$routeViewModel = routeViewModel2;
        this.pendingEdit = pendingEdit;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        // Both coordinates are unboxed, the second immediately and the first inside each branch,
        // so a null for either throws NullPointerException.
        Double d = (Double) obj;
        double d2 = ((Double) obj2).doubleValue();
        String name = (String) obj3;
        WaypointKind waypointKind = this.$waypointKind;
        boolean isStart = waypointKind.equals(StartWaypoint.INSTANCE);
        RouteViewModel2 routeViewModel2 = this.$routeViewModel;
        if (isStart) {
            routeViewModel2.updateWaypoint(d.doubleValue(), d2, 0, name);
        } else if (waypointKind.equals(EndWaypoint.INSTANCE)) {
            // The end index is computed from uiState at call time, so it follows any waypoints
            // added or removed since the edit began.
            routeViewModel2.updateWaypoint(d.doubleValue(), d2, o9.m_2.a0(((BuildUiState) routeViewModel2.uiState.getValue()).waypoints), name);
        } else if (waypointKind.equals(AppendWaypoint.INSTANCE)) {
            routeViewModel2.appendWaypoint(d.doubleValue(), d2, name);
        } else {
            if (!(waypointKind instanceof WaypointAtIndex)) {
                throw new f2.e_2();
            }
            routeViewModel2.updateWaypoint(d.doubleValue(), d2, ((WaypointAtIndex) waypointKind).index, name);
        }
        // pendingEdit is cleared only after the update call returns, so a branch that throws
        // leaves the pending edit in place.
        this.pendingEdit.setValue(null);
        return n9.a0_2.a;
    }
}

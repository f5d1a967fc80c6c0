/*
 * Snapshot of the route-building screen: the waypoints and their names, the profile, undo and redo
 * availability, and a routing nonce. New values are made through copy$default instead of changing
 * fields. equals and hashCode use all six fields, so two states differing only in the nonce are
 * unequal.
 */
package app.search;

import app.compose.logs.ComposeLogs;
import app.util.CanvasUtils;
import java.util.List;
import java.util.Map;

public final class BuildUiState {
    public final boolean canRedo;
    public final boolean canUndo;
    public final String profile;
    /**
     * Part of equality. Raising it alone yields a state that is not equal to the old one, even
     * when the waypoints and profile are unchanged.
     */
    public final int routingNonce;
    public final List waypoints;
    public final Map waypointNames;

    public BuildUiState(List waypoints, Map waypointNames, String profile, boolean canUndo, boolean canRedo, int routingNonce) {
        ba.l_2.g(waypoints, "waypoints");
        ba.l_2.g(waypointNames, "waypointNames");
        this.waypoints = waypoints;
        this.waypointNames = waypointNames;
        this.profile = profile;
        this.canUndo = canUndo;
        this.canRedo = canRedo;
        this.routingNonce = routingNonce;
    }

    /**
     * Each set bit of i2 keeps the matching field from buildUiState and discards the argument
     * passed for it: 1 waypoints, 2 waypointNames, 4 profile, 8 canUndo, 16 canRedo, 32
     * routingNonce. For example, mask 31 with i set to the old nonce plus 1 keeps everything
     * except the nonce, which is raised by one.
     */
    public static BuildUiState copy$default(BuildUiState buildUiState, List list, Map map, String str, boolean z, boolean z2, int i, int i2) {
        if ((i2 & 1) != 0) {
            list = buildUiState.waypoints;
        }
        if ((i2 & 2) != 0) {
            map = buildUiState.waypointNames;
        }
        if ((i2 & 4) != 0) {
            str = buildUiState.profile;
        }
        if ((i2 & 8) != 0) {
            z = buildUiState.canUndo;
        }
        if ((i2 & 16) != 0) {
            z2 = buildUiState.canRedo;
        }
        if ((i2 & 32) != 0) {
            i = buildUiState.routingNonce;
        }
        ba.l_2.g(list, "waypoints");
        ba.l_2.g(map, "waypointNames");
        ba.l_2.g(str, "profile");
        return new BuildUiState(list, map, str, z, z2, i);
    }

    public final boolean getCanRedo() {
        return this.canRedo;
    }

    public final boolean getCanUndo() {
        return this.canUndo;
    }

    public final String getProfile() {
        return this.profile;
    }

    public final Map getWaypointNames() {
        return this.waypointNames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BuildUiState)) {
            return false;
        }
        BuildUiState buildUiState = (BuildUiState) other;
        if (!ba.l_2.b(this.waypoints, buildUiState.waypoints)) {
            return false;
        }
        if (!ba.l_2.b(this.waypointNames, buildUiState.waypointNames)) {
            return false;
        }
        if (!ba.l_2.b(this.profile, buildUiState.profile)) {
            return false;
        }
        if (this.canUndo != buildUiState.canUndo) {
            return false;
        }
        if (this.canRedo != buildUiState.canRedo) {
            return false;
        }
        return this.routingNonce == buildUiState.routingNonce;
    }

    public final List getWaypoints() {
        return this.waypoints;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, starting from waypoints
        // and multiplying by 31 at each step, so equal states hash alike.
        return Integer.hashCode(this.routingNonce) + CanvasUtils.hashWith(CanvasUtils.hashWith(ComposeLogs.hashWith((this.waypointNames.hashCode() + (this.waypoints.hashCode() * 31)) * 31, 31, this.profile), 31, this.canUndo), 31, this.canRedo);
    }

    @Override
    public final String toString() {
        return "BuildUiState(waypoints=" + this.waypoints + ", waypointNames=" + this.waypointNames + ", profile=" + this.profile + ", canUndo=" + this.canUndo + ", canRedo=" + this.canRedo + ", routingNonce=" + this.routingNonce + ")";
    }
}

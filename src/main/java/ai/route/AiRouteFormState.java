/*
 * Immutable value that holds the AI route form inputs: a route type, a distance in kilometres, a
 * list of interests, free text, and optional start and finish points. A second constructor uses a
 * bitmask to choose which of the first four fields take fixed defaults. copy builds a new
 * instance, with another bitmask choosing which fields come from the old state. Nothing is changed
 * in place. equals, hashCode and toString cover all six fields, so two forms with the same values
 * compare equal.
 */
package ai.route;

import ba.l_2;

import java.util.List;

import app.canvas.CanvasUtils;
import app.compose.ComposeLogs;
import routing.geo.GeoPoint;

import app.map3.RouteUtils;

public final class AiRouteFormState {
    public final String routeType;
    public final int distanceKm;
    public final List<String> interests;
    public final String freeText;
    public final GeoPoint startPoint;
    public final GeoPoint finishPoint;

    /**
     * Only routeType, interests and freeText are passed to l_2.g. The two points are stored as
     * given and may be null, and equals, hashCode and toString allow for that.
     */
    public AiRouteFormState(String routeType, int distanceKm, List<String> interests, String freeText, GeoPoint startPoint, GeoPoint finishPoint) {
        l_2.g(routeType, "routeType");
        l_2.g(interests, "interests");
        l_2.g(freeText, "freeText");
        this.routeType = routeType;
        this.distanceKm = distanceKm;
        this.interests = interests;
        this.freeText = freeText;
        this.startPoint = startPoint;
        this.finishPoint = finishPoint;
    }

    // Bits of defaultsMask select the default value for routeType, distanceKm, interests and freeText
    public AiRouteFormState(String routeType, int distanceKm, List interests, String freeText, int defaultsMask) {
        // For example, defaultsMask 3 (bits 1 and 2) gives routeType "loop" and distanceKm 50 and
        // keeps the given interests and freeText. Mask 15 ignores all four arguments and gives
        // "loop", 50, a one-element list holding "sights", and an empty string. Both points are
        // always null through this constructor.
        this((defaultsMask & 1) != 0 ? "loop" : routeType, (defaultsMask & 2) != 0 ? 50 : distanceKm,
                (defaultsMask & 4) != 0 ? RouteUtils.singletonListOf("sights") : interests,
                (defaultsMask & 8) != 0 ? "" : freeText, null, null);
    }

    // Bits of keepMask select which values are taken over from state instead of the arguments
    public static AiRouteFormState copy(AiRouteFormState state, String newRouteType, int newDistanceKm, List newInterests, String newFreeText,
                                        GeoPoint newStartPoint, GeoPoint newFinishPoint, int keepMask) {
        // Each bit keeps one field: 1 routeType, 2 distanceKm, 4 interests, 8 freeText, 16
        // startPoint, 32 finishPoint. For example, keepMask 15 keeps the four form fields and
        // takes both points from the arguments. With keepMask 0, state is never read.
        String routeType = (keepMask & 1) != 0 ? state.routeType : newRouteType;
        int distanceKm = (keepMask & 2) != 0 ? state.distanceKm : newDistanceKm;
        List interests = (keepMask & 4) != 0 ? state.interests : newInterests;
        String freeText = (keepMask & 8) != 0 ? state.freeText : newFreeText;
        GeoPoint startPoint = (keepMask & 16) != 0 ? state.startPoint : newStartPoint;
        GeoPoint finishPoint = (keepMask & 32) != 0 ? state.finishPoint : newFinishPoint;
        l_2.g(routeType, "routeType");
        l_2.g(interests, "interests");
        l_2.g(freeText, "freeText");
        return new AiRouteFormState(routeType, distanceKm, interests, freeText, startPoint, finishPoint);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiRouteFormState)) {
            return false;
        }
        AiRouteFormState state = (AiRouteFormState) other;
        return l_2.b(this.routeType, state.routeType) && this.distanceKm == state.distanceKm
                && l_2.b(this.interests, state.interests) && l_2.b(this.freeText, state.freeText)
                && l_2.b(this.startPoint, state.startPoint) && l_2.b(this.finishPoint, state.finishPoint);
    }

    public final int hashCode() {
        int routeTypeHash = this.routeType.hashCode();
        // Multiplies by 31 at each step while chaining routeType, distanceKm, interests and
        // freeText through helper calls. It then folds in each point, and a null point counts as
        // 0.
        int hash = ComposeLogs.hashString(ComposeLogs.hashList(this.interests, CanvasUtils.hashInt(this.distanceKm, routeTypeHash * 31, 31), 31), 31, this.freeText);
        GeoPoint start = this.startPoint;
        int withStart = (hash + (start == null ? 0 : start.hashCode())) * 31;
        GeoPoint finish = this.finishPoint;
        return withStart + (finish != null ? finish.hashCode() : 0);
    }

    public final String toString() {
        return "AiRouteFormState(routeType=" + this.routeType + ", distanceKm=" + this.distanceKm + ", interests=" + this.interests
                + ", freeText=" + this.freeText + ", startPoint=" + this.startPoint + ", finishPoint=" + this.finishPoint + ")";
    }
}

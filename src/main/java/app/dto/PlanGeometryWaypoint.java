/*
 * Holds one waypoint of a plan geometry with kotlinx.serialization support: longitude and latitude
 * plus optional type and routing mode strings. Its only constructor is the bit-mask one, which
 * requires both coordinates and leaves type and routingMode null when they are absent. equals,
 * hashCode and toString all walk the fields in the order lng, lat, type, routingMode.
 */
package app.dto;

import common.ComposeLogs;
import com.cyvedex.data.api.dto.PlanGeometryWaypointDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PlanGeometryWaypoint {

    public static final PlanGeometryWaypointDto$Companion Companion;

    public final double lat;

    public final double lng;

    public final String routingMode;

    public final String type;

    static {
        PlanGeometryWaypointDto$Companion planGeometryWaypointDto$Companion = new PlanGeometryWaypointDto$Companion();
        Companion = planGeometryWaypointDto$Companion;
    }

    /**
     * The mask sits between the coordinates and the strings in the parameter list. Bit 1 is lng, 2
     * is lat, 4 is type and 8 is routingMode. For seen = 7, both coordinates and type are set and
     * routingMode stays null. seen = 6 fails because lng is missing.
     */
    public PlanGeometryWaypoint(double lng, double lat, int seen, String type, String routingMode) {
        // lng and lat are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PlanGeometryWaypointDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.lng = lng;
        this.lat = lat;
        if ((seen & 4) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((seen & 8) == 0) {
            this.routingMode = null;
        } else {
            this.routingMode = routingMode;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanGeometryWaypoint)) {
            return false;
        }
        PlanGeometryWaypoint other = (PlanGeometryWaypoint) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. This stays
        // consistent with the Double.hashCode values used below.
        if (Double.compare(this.lng, other.lng) != 0) {
            return false;
        }
        if (Double.compare(this.lat, other.lat) != 0) {
            return false;
        }
        if (Intrinsics.areEqual(this.type, other.type)) {
            return Intrinsics.areEqual(this.routingMode, other.routingMode);
        }
        return false;
    }

    public final int hashCode() {
        int lngHash = Double.hashCode(this.lng) * 31;
        int latHash = ComposeLogs.combineDoubleHash(this.lat, lngHash, 31);
        String typeValue = this.type;
        // Null type and routingMode contribute 0 to the hash instead of throwing.
        int typeHash = (latHash + (typeValue == null ? 0 : typeValue.hashCode())) * 31;
        String routingModeValue = this.routingMode;
        return typeHash + (routingModeValue != null ? routingModeValue.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startBuilderWithDouble("PlanGeometryWaypointDto(lng=", this.lng, ", lat=");
        builder.append(this.lat);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", routingMode=");
        builder.append(this.routingMode);
        builder.append(")");
        return builder.toString();
    }
}

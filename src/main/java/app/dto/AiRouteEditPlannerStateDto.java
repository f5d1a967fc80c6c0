/*
 * Carries four values: a waypoint list, a profile string, an optional round-trip flag and an
 * optional route distance in kilometres. One constructor builds an instance from decoded values
 * plus a bit mask that says which properties were present, and
 * AiRouteEditPlannerStateDtoSerializer calls it at the end of deserialize. The other constructor
 * sets all four fields directly. equals, hashCode and toString each cover the same four fields in
 * the same order.
 */
package app.dto;

import a3.ComposeLogs;
import app.callbacks.KSerializer;
import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.AiRouteEditPlannerStateDto$Companion;
import eb.a1_2;
import eb.c_2;

import java.util.ArrayList;
import java.util.List;

@Serializable
public final class AiRouteEditPlannerStateDto {
    public static final AiRouteEditPlannerStateDto$Companion Companion = new AiRouteEditPlannerStateDto$Companion();

    /**
     * Slot 0 pairs the waypoint serializer with c_2 for the list. The serializer class never reads
     * the three null slots; it uses fixed serializers for elements 1 to 3. The array length stays
     * equal to the element count of 4.
     */
    public static final KSerializer[] childSerializers = {new c_2(AiRouteEditWaypointDtoSerializer.INSTANCE, 0), null, null, null};

    public final List waypoints;

    public final String profile;

    public final Boolean isRoundTrip;

    public final Double routeDistanceKm;

    public AiRouteEditPlannerStateDto(int i, List list, String str, Boolean bool, Double d) {
        // i is the bit mask of the properties read from the input; waypoints and profile are required
        if (3 != (i & 3)) {
            a1_2.throwMissingFieldException(i, 3, AiRouteEditPlannerStateDtoSerializer.INSTANCE.getDescriptor());
            // If the call returns instead of throwing, throw null still stops construction with a
            // NullPointerException.
            throw null;
        }
        this.waypoints = list;
        this.profile = str;
        // Bit 4 marks isRoundTrip, and when it is clear the field is null whatever was passed.
        // With i = 11, isRoundTrip ends up null while routeDistanceKm keeps d, because bit 8 is
        // set.
        if ((i & 4) == 0) {
            this.isRoundTrip = null;
        } else {
            this.isRoundTrip = bool;
        }
        if ((i & 8) == 0) {
            this.routeDistanceKm = null;
        } else {
            this.routeDistanceKm = d;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiRouteEditPlannerStateDto)) {
            return false;
        }
        AiRouteEditPlannerStateDto aiRouteEditPlannerStateDto = (AiRouteEditPlannerStateDto) obj;
        if (!Intrinsics.areEqual(this.waypoints, aiRouteEditPlannerStateDto.waypoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, aiRouteEditPlannerStateDto.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRoundTrip, aiRouteEditPlannerStateDto.isRoundTrip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeDistanceKm, aiRouteEditPlannerStateDto.routeDistanceKm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // waypoints.hashCode is called directly, so a null waypoints list makes hashCode throw.
        // The two optional fields add 0 when they are null.
        int hash = ComposeLogs.hashString(this.waypoints.hashCode() * 31, 31, this.profile);
        Boolean bool = this.isRoundTrip;
        int i = 0;
        int hashCode = (hash + (bool == null ? 0 : bool.hashCode())) * 31;
        Double d = this.routeDistanceKm;
        if (d != null) {
            i = d.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "AiRouteEditPlannerStateDto(waypoints=" + this.waypoints + ", profile=" + this.profile + ", isRoundTrip=" + this.isRoundTrip + ", routeDistanceKm=" + this.routeDistanceKm + ")";
    }

    /**
     * No mask is involved here: every field takes its argument as given, including null.
     */
    public AiRouteEditPlannerStateDto(ArrayList arrayList, String str, Boolean bool, Double d) {
        this.waypoints = arrayList;
        this.profile = str;
        this.isRoundTrip = bool;
        this.routeDistanceKm = d;
    }
}

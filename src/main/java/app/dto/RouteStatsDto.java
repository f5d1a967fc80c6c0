/*
 * Holds route statistics: distance, elevation up and down, a surface breakdown list, and an
 * optional elevation profile, maneuver list and estimated time. There are three constructors: one
 * takes a serializer presence mask, one sets all seven fields directly, and one takes a defaults
 * mask and forwards to the direct one. copy builds a new instance from an existing one, replacing
 * chosen values and always keeping surfaceBreakdown and estimatedTime. The serializers array holds
 * the element serializers for the three list fields, at indices 3 to 5.
 */
package app.dto;

import com.cyvedex.data.api.dto.RouteStatsDto$Companion;

import java.util.ArrayList;
import java.util.List;

@ab.g_2
public final class RouteStatsDto {
    public static final RouteStatsDto$Companion Companion = new RouteStatsDto$Companion();
    // Serializers of the list fields, by field index.
    public static final ab.a_2[] serializers = {null, null, null, new eb.c_2(SurfaceBreakdownDtoSerializer.INSTANCE, 0),
            new eb.c_2(ElevationProfilePointDtoSerializer.INSTANCE, 0), new eb.c_2(ManeuverDtoSerializer.INSTANCE, 0), null};
    public final double distanceKm;
    public final double elevationDownM;
    public final List elevationProfile;
    public final EstimatedTimeDto estimatedTime;
    public final double elevationUpM;
    public final List maneuvers;
    public final List surfaceBreakdown;

    // Used by the serializer; the bits of i mark which fields were present.
    public RouteStatsDto(int i, double distanceKm, double elevationUpM, double elevationDownM, List list, List elevationProfile, List maneuvers, EstimatedTimeDto estimatedTimeDto) {
        // 7 makes the three doubles required. Bits 8, 16, 32 and 64 cover surfaceBreakdown,
        // elevationProfile, maneuvers and estimatedTime, which may be absent, so i = 7 gives the
        // o9.t_2.a breakdown and three nulls.
        if ((i & 7) != 7) {
            eb.a1_2.j(i, 7, RouteStatsDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.distanceKm = distanceKm;
        this.elevationUpM = elevationUpM;
        this.elevationDownM = elevationDownM;
        if ((i & 8) == 0) {
            // A missing surfaceBreakdown falls back to o9.t_2.a, the same default the
            // defaults-mask constructor uses, while the other three optional fields fall back to
            // null.
            this.surfaceBreakdown = o9.t_2.a;
        } else {
            this.surfaceBreakdown = list;
        }
        if ((i & 16) == 0) {
            this.elevationProfile = null;
        } else {
            this.elevationProfile = elevationProfile;
        }
        if ((i & 32) == 0) {
            this.maneuvers = null;
        } else {
            this.maneuvers = maneuvers;
        }
        if ((i & 64) == 0) {
            this.estimatedTime = null;
        } else {
            this.estimatedTime = estimatedTimeDto;
        }
    }

    // A set bit in mask keeps the existing value; maneuvers are cleared unless bit 32 is set.
    public static RouteStatsDto copy(RouteStatsDto routeStatsDto, double distanceKm, double elevationUpM, double elevationDownM, ArrayList elevationProfile, int mask) {
        // Bit 8 has no effect. For example, mask 24 takes distance, up and down from the
        // arguments, keeps the old profile and sets maneuvers to null.
        double newDistanceKm = (mask & 1) != 0 ? routeStatsDto.distanceKm : distanceKm;
        double newElevationUpM = (mask & 2) != 0 ? routeStatsDto.elevationUpM : elevationUpM;
        double newElevationDownM = (mask & 4) != 0 ? routeStatsDto.elevationDownM : elevationDownM;
        // surfaceBreakdown and estimatedTime come from the original whatever the mask is, since no
        // arguments exist for them.
        List surfaceBreakdown = routeStatsDto.surfaceBreakdown;
        List newElevationProfile = (mask & 16) != 0 ? routeStatsDto.elevationProfile : elevationProfile;
        List newManeuvers = (mask & 32) != 0 ? routeStatsDto.maneuvers : null;
        EstimatedTimeDto estimatedTimeDto = routeStatsDto.estimatedTime;
        ba.l_2.g(surfaceBreakdown, "surfaceBreakdown");
        return new RouteStatsDto(newDistanceKm, newElevationUpM, newElevationDownM, surfaceBreakdown, newElevationProfile, newManeuvers, estimatedTimeDto);
    }

    public final double getDistanceKm() {
        return this.distanceKm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteStatsDto)) {
            return false;
        }
        RouteStatsDto routeStatsDto = (RouteStatsDto) obj;
        return Double.compare(this.distanceKm, routeStatsDto.distanceKm) == 0 && Double.compare(this.elevationUpM, routeStatsDto.elevationUpM) == 0 && Double.compare(this.elevationDownM, routeStatsDto.elevationDownM) == 0 && ba.l_2.b(this.surfaceBreakdown, routeStatsDto.surfaceBreakdown) && ba.l_2.b(this.elevationProfile, routeStatsDto.elevationProfile) && ba.l_2.b(this.maneuvers, routeStatsDto.maneuvers) && ba.l_2.b(this.estimatedTime, routeStatsDto.estimatedTime);
    }

    @Override
    public final int hashCode() {
        // The doubles and surfaceBreakdown are hashed without null checks. Each optional field
        // adds 0 when it is null before the next multiplication by 31.
        int h = a3.a_2.h(this.surfaceBreakdown, a3.a_2.b(this.elevationDownM, a3.a_2.b(this.elevationUpM, Double.hashCode(this.distanceKm) * 31, 31), 31), 31);
        List list = this.elevationProfile;
        int hashCode = (h + (list == null ? 0 : list.hashCode())) * 31;
        List maneuverList = this.maneuvers;
        int hashCode2 = (hashCode + (maneuverList == null ? 0 : maneuverList.hashCode())) * 31;
        EstimatedTimeDto estimatedTimeDto = this.estimatedTime;
        return hashCode2 + (estimatedTimeDto != null ? estimatedTimeDto.hashCode() : 0);
    }

    @Override
    public final String toString() {
        double distanceKm = this.distanceKm;
        double elevationUpM = this.elevationUpM;
        double elevationDownM = this.elevationDownM;
        List list = this.surfaceBreakdown;
        List elevationProfile = this.elevationProfile;
        List maneuvers = this.maneuvers;
        EstimatedTimeDto estimatedTimeDto = this.estimatedTime;
        StringBuilder builder = a3.a_2.v("RouteStatsDto(distanceKm=", distanceKm, ", elevationUpM=");
        builder.append(elevationUpM);
        a3.a_2.A(builder, ", elevationDownM=", elevationDownM, ", surfaceBreakdown=");
        builder.append(list);
        builder.append(", elevationProfile=");
        builder.append(elevationProfile);
        builder.append(", maneuvers=");
        builder.append(maneuvers);
        builder.append(", estimatedTime=");
        builder.append(estimatedTimeDto);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Fields are set as given; only surfaceBreakdown goes to ba.l_2.g, and the three optional
     * fields may be null.
     */
    public RouteStatsDto(double distanceKm, double elevationUpM, double elevationDownM, List list, List elevationProfile, List maneuvers, EstimatedTimeDto estimatedTimeDto) {
        ba.l_2.g(list, "surfaceBreakdown");
        this.distanceKm = distanceKm;
        this.elevationUpM = elevationUpM;
        this.elevationDownM = elevationDownM;
        this.surfaceBreakdown = list;
        this.elevationProfile = elevationProfile;
        this.maneuvers = maneuvers;
        this.estimatedTime = estimatedTimeDto;
    }

    // The bits of i select the default value for the optional arguments.
    public RouteStatsDto(double distanceKm, double elevationUpM, double elevationDownM, List list, List elevationProfile, List maneuvers, EstimatedTimeDto estimatedTimeDto, int i) {
        // Unlike the presence mask in the serializer constructor, a set bit here means "use the
        // default": 8 gives o9.t_2.a for the breakdown, and 16, 32 and 64 give null. For example,
        // i = 96 keeps the breakdown and profile but sets maneuvers and estimatedTime to null.
        this(distanceKm, elevationUpM, elevationDownM, (i & 8) != 0 ? o9.t_2.a : list, (i & 16) != 0 ? null : elevationProfile, (i & 32) != 0 ? null : maneuvers, (i & 64) != 0 ? null : estimatedTimeDto);
    }
}

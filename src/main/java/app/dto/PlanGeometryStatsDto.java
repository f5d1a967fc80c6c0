/*
 * Holds statistics for a planned geometry: distance, elevation up and down, a surface breakdown
 * list, an estimated time and an optional elevation profile. The mask constructor requires the
 * three doubles and the estimated time, while the surface breakdown and the elevation profile may
 * be absent. The serializers array gives element serializers for the two list fields, at indices 3
 * and 5, and null for the other slots. equals, hashCode and toString cover all six fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.PlanGeometryStatsDto$Companion;

import java.util.List;

@ab.g_2
public final class PlanGeometryStatsDto {
    public static final PlanGeometryStatsDto$Companion Companion = new PlanGeometryStatsDto$Companion();
    // Serializers of the list fields, by field index.
    public static final ab.a_2[] serializers = {null, null, null, new eb.c_2(SurfaceBreakdownDtoSerializer.INSTANCE, 0), null,
            new eb.c_2(ElevationProfilePointDtoSerializer.INSTANCE, 0)};
    public final EstimatedTimeDto estimatedTime;
    public final List elevationProfile;
    public final double distanceKm;
    public final double elevationDownM;
    public final double elevationUpM;
    public final List surfaceBreakdown;

    // Used by the serializer; the bits of i mark which fields were present.
    public PlanGeometryStatsDto(int i, double distanceKm, double elevationUpM, double elevationDownM, List list, EstimatedTimeDto estimatedTimeDto, List elevationProfile) {
        // 23 is 1 + 2 + 4 + 16, so distanceKm, elevationUpM, elevationDownM and estimatedTime are
        // required, while bits 8 (surfaceBreakdown) and 32 (elevationProfile) are optional. For
        // example, i = 55 (all six) passes and i = 7 fails for lack of estimatedTime.
        if ((i & 23) != 23) {
            eb.a1_2.j(i, 23, PlanGeometryStatsDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.distanceKm = distanceKm;
        this.elevationUpM = elevationUpM;
        this.elevationDownM = elevationDownM;
        if ((i & 8) == 0) {
            // An absent surface breakdown becomes o9.t_2.a rather than null, unlike the elevation
            // profile below.
            this.surfaceBreakdown = o9.t_2.a;
        } else {
            this.surfaceBreakdown = list;
        }
        this.estimatedTime = estimatedTimeDto;
        if ((i & 32) == 0) {
            // A missing profile stays null, and hashCode counts a null profile as 0.
            this.elevationProfile = null;
        } else {
            this.elevationProfile = elevationProfile;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanGeometryStatsDto)) {
            return false;
        }
        PlanGeometryStatsDto planGeometryStatsDto = (PlanGeometryStatsDto) obj;
        return Double.compare(this.distanceKm, planGeometryStatsDto.distanceKm) == 0 && Double.compare(this.elevationUpM, planGeometryStatsDto.elevationUpM) == 0 && Double.compare(this.elevationDownM, planGeometryStatsDto.elevationDownM) == 0 && ba.l_2.b(this.surfaceBreakdown, planGeometryStatsDto.surfaceBreakdown) && ba.l_2.b(this.estimatedTime, planGeometryStatsDto.estimatedTime) && ba.l_2.b(this.elevationProfile, planGeometryStatsDto.elevationProfile);
    }

    @Override
    public final int hashCode() {
        int h = a3.a_2.h(this.surfaceBreakdown, a3.a_2.b(this.elevationDownM, a3.a_2.b(this.elevationUpM, Double.hashCode(this.distanceKm) * 31, 31), 31), 31);
        // estimatedTime is hashed without a null check, in line with its required bit in the mask
        // constructor.
        int hashCode = (this.estimatedTime.hashCode() + h) * 31;
        List list = this.elevationProfile;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        double distanceKm = this.distanceKm;
        double elevationUpM = this.elevationUpM;
        double elevationDownM = this.elevationDownM;
        List list = this.surfaceBreakdown;
        EstimatedTimeDto estimatedTimeDto = this.estimatedTime;
        List elevationProfile = this.elevationProfile;
        StringBuilder builder = a3.a_2.v("PlanGeometryStatsDto(distanceKm=", distanceKm, ", elevationUpM=");
        builder.append(elevationUpM);
        a3.a_2.A(builder, ", elevationDownM=", elevationDownM, ", surfaceBreakdown=");
        builder.append(list);
        builder.append(", estimatedTime=");
        builder.append(estimatedTimeDto);
        builder.append(", elevationProfile=");
        builder.append(elevationProfile);
        builder.append(")");
        return builder.toString();
    }
}

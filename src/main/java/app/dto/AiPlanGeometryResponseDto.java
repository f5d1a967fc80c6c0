/*
 * An immutable result of a route geometry plan. It holds the waypoints, an out-and-back flag, the
 * profile, the GeoJSON geometry, the stats, the ETA, the applied and target distances, the attempt
 * count, the number of removed spur anchors and an optional provenance receipt. The generated
 * serializer builds it through the mask constructor, which requires the first ten elements and
 * lets provenanceReceipt default to null. equals, hashCode and toString each cover all eleven
 * fields in constructor order, so all three must be updated together when a field is added.
 */
package app.dto;

import app.callbacks.Codec;
import app.callbacks.Serializable;
import app.canvas.CanvasUtils;
import app.log.ComposeLogs;
import app.serialization.ListSerializer;
import app.serialization.PluginExceptionsKt;
import app.util.Intrinsics;
import com.cyvedex.data.api.dto.AiPlanGeometryResponseDto$Companion;

import java.util.List;

@Serializable
public final class AiPlanGeometryResponseDto {
    public static final AiPlanGeometryResponseDto$Companion Companion = new AiPlanGeometryResponseDto$Companion();
    /**
     * Slots follow element order. Only index 0 (waypoints) holds a codec here: a list codec over
     * PlanGeometryWaypointDtoSerializer. The remaining ten slots are null.
     */
    public static final Codec[] childSerializers = {new ListSerializer(PlanGeometryWaypointDtoSerializer.INSTANCE, 0), null, null, null, null, null, null, null, null, null, null};
    public final double appliedDistanceKm;
    public final int attempts;
    public final double etaSec;
    public final RouteGeoJsonDto geometry;
    public final boolean isOutAndBack;
    public final String profile;
    public final String provenanceReceipt;
    public final int removedSpurAnchors;
    public final double targetDistanceKm;
    public final PlanGeometryStatsDto stats;
    public final List<PlanGeometryWaypointDto> waypoints;

    // Used by the generated serializer; each bit of mask marks a field that was present.
    public AiPlanGeometryResponseDto(int mask, List waypoints, boolean isOutAndBack, String profile, RouteGeoJsonDto geometry, PlanGeometryStatsDto stats, double etaSec, double appliedDistanceKm, double targetDistanceKm, int attempts, int removedSpurAnchors, String provenanceReceipt) {
        // 1023 has bits 0 to 9 set, one bit for each element from waypoints through
        // removedSpurAnchors. For example, mask 1023 or 2047 passes, while 1022 (waypoints absent)
        // fails and reaches throwMissingFieldException with the descriptor. The throw null after
        // it ends the branch before any field is assigned.
        if (1023 != (mask & 1023)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1023, AiPlanGeometryResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.waypoints = waypoints;
        this.isOutAndBack = isOutAndBack;
        this.profile = profile;
        this.geometry = geometry;
        this.stats = stats;
        this.etaSec = etaSec;
        this.appliedDistanceKm = appliedDistanceKm;
        this.targetDistanceKm = targetDistanceKm;
        this.attempts = attempts;
        this.removedSpurAnchors = removedSpurAnchors;
        // Bit 10 (value 1024) marks provenanceReceipt. When it is clear, the field is null
        // whatever value was passed.
        if ((mask & 1024) == 0) {
            this.provenanceReceipt = null;
        } else {
            this.provenanceReceipt = provenanceReceipt;
        }
    }

    /**
     * Fields are compared one by one, and the first mismatch returns false. Doubles use
     * Double.compare, so NaN equals NaN, and 0.0 and -0.0 count as different.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiPlanGeometryResponseDto)) {
            return false;
        }
        AiPlanGeometryResponseDto aiPlanGeometryResponseDto = (AiPlanGeometryResponseDto) obj;
        if (!Intrinsics.areEqual(this.waypoints, aiPlanGeometryResponseDto.waypoints)) {
            return false;
        }
        if (this.isOutAndBack != aiPlanGeometryResponseDto.isOutAndBack) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, aiPlanGeometryResponseDto.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geometry, aiPlanGeometryResponseDto.geometry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stats, aiPlanGeometryResponseDto.stats)) {
            return false;
        }
        if (Double.compare(this.etaSec, aiPlanGeometryResponseDto.etaSec) != 0) {
            return false;
        }
        if (Double.compare(this.appliedDistanceKm, aiPlanGeometryResponseDto.appliedDistanceKm) != 0) {
            return false;
        }
        if (Double.compare(this.targetDistanceKm, aiPlanGeometryResponseDto.targetDistanceKm) != 0) {
            return false;
        }
        if (this.attempts != aiPlanGeometryResponseDto.attempts) {
            return false;
        }
        if (this.removedSpurAnchors != aiPlanGeometryResponseDto.removedSpurAnchors) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provenanceReceipt, aiPlanGeometryResponseDto.provenanceReceipt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain starting from waypoints and following constructor order.
        // waypoints, geometry and stats are dereferenced without a null check, so they are
        // expected to be non-null. A null provenanceReceipt adds 0, and its hash is added last
        // without a further multiply.
        return (this.provenanceReceipt == null ? 0 : this.provenanceReceipt.hashCode()) + CanvasUtils.hashWithInt(this.removedSpurAnchors, CanvasUtils.hashWithInt(this.attempts, ComposeLogs.hashWithDouble(this.targetDistanceKm, ComposeLogs.hashWithDouble(this.appliedDistanceKm, ComposeLogs.hashWithDouble(this.etaSec, (this.stats.hashCode() + ((this.geometry.hashCode() + ComposeLogs.hashWithString(CanvasUtils.hashWithBoolean(this.waypoints.hashCode() * 31, 31, this.isOutAndBack), 31, this.profile)) * 31)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AiPlanGeometryResponseDto(waypoints=");
        sb.append(this.waypoints);
        sb.append(", isOutAndBack=");
        sb.append(this.isOutAndBack);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", geometry=");
        sb.append(this.geometry);
        sb.append(", stats=");
        sb.append(this.stats);
        sb.append(", etaSec=");
        sb.append(this.etaSec);
        // appendDouble writes the appliedDistanceKm label, its value and the targetDistanceKm
        // label. That is why the next line appends only the target value.
        ComposeLogs.appendDouble(sb, ", appliedDistanceKm=", this.appliedDistanceKm, ", targetDistanceKm=");
        sb.append(this.targetDistanceKm);
        sb.append(", attempts=");
        sb.append(this.attempts);
        sb.append(", removedSpurAnchors=");
        sb.append(this.removedSpurAnchors);
        sb.append(", provenanceReceipt=");
        sb.append(this.provenanceReceipt);
        return sb.append(")").toString();
    }
}

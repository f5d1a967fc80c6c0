/*
 * Holds one route-edit waypoint. Longitude and latitude are plain doubles; the distance along the
 * track and the name may be null. Instances come from the serializer's mask constructor or from
 * the plain four-argument one. Equality, hashing and the text form all use the four fields in the
 * order lng, lat, kmAlongTrack, name.
 */
package app.dto;

import a3.ComposeLogs;
import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.AiRouteEditWaypointDto$Companion;

@Serializable
public final class AiRouteEditWaypointDto {
    public static final AiRouteEditWaypointDto$Companion Companion;
    public final Double kmAlongTrack;
    public final double lat;
    public final double lng;
    public final String name;

    static {
        Companion = new AiRouteEditWaypointDto$Companion();
    }

    // Used by the serializer: the bits of i mark which fields were present, missing optional ones stay null.
    public AiRouteEditWaypointDto(int i, double d, double d2, Double d3, String str) {
        // Mask 3 is bits 0 and 1, which stand for lng and lat, so both must be present. For
        // example, i = 5 (lng and kmAlongTrack) fails because bit 1 is clear, while i = 11 passes
        // with name set and kmAlongTrack null.
        if (3 != (i & 3)) {
            eb.a1_2.throwMissingFieldException(i, 3, AiRouteEditWaypointDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lng = d;
        this.lat = d2;
        // Bit 2 (value 4) marks kmAlongTrack as decoded, and bit 3 (value 8) does the same for
        // name below. A clear bit leaves the field null whatever was passed in.
        if ((i & 4) == 0) {
            this.kmAlongTrack = null;
        } else {
            this.kmAlongTrack = d3;
        }
        if ((i & 8) == 0) {
            this.name = null;
            return;
        }
        this.name = str;
    }

    public AiRouteEditWaypointDto(double d, double d2, Double d3, String str) {
        this.lng = d;
        this.lat = d2;
        this.kmAlongTrack = d3;
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiRouteEditWaypointDto)) {
            return false;
        }
        AiRouteEditWaypointDto aiRouteEditWaypointDto = (AiRouteEditWaypointDto) obj;
        // Double.compare is used here rather than ==, so two NaN coordinates count as equal and
        // 0.0 differs from -0.0. This matches Double.hashCode, which hashCode below uses.
        if (Double.compare(this.lng, aiRouteEditWaypointDto.lng) != 0 || Double.compare(this.lat, aiRouteEditWaypointDto.lat) != 0 || !Intrinsics.areEqual(this.kmAlongTrack, aiRouteEditWaypointDto.kmAlongTrack) || !Intrinsics.areEqual(this.name, aiRouteEditWaypointDto.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over lng, lat, kmAlongTrack and name. A null optional
        // field adds 0.
        int hashCode = Double.hashCode(this.lng) * 31;
        int c = ComposeLogs.hashWithDouble(this.lat, hashCode, 31);
        Double d = this.kmAlongTrack;
        int hashCode2 = (c + (d == null ? 0 : d.hashCode())) * 31;
        String str = this.name;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder p = ComposeLogs.builderWithDouble("AiRouteEditWaypointDto(lng=", this.lng, ", lat=");
        p.append(this.lat);
        p.append(", kmAlongTrack=");
        p.append(this.kmAlongTrack);
        p.append(", name=");
        p.append(this.name);
        p.append(")");
        return p.toString();
    }
}

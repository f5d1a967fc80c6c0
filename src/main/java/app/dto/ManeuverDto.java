/*
 * Immutable maneuver record holding a type, an instruction text, a distance from the start in
 * kilometres and a coordinate list of doubles. The mask constructor demands all four fields, while
 * the four-argument constructor stores values directly. equals, hashCode and toString take the
 * fields in the order type, instruction, distance, coordinate.
 */
package app.dto;

import com.cyvedex.data.api.dto.ManeuverDto$Companion;

import java.util.List;

@ab.g_2
public final class ManeuverDto {
    public final double distanceFromStartKm;
    public final List<Double> coordinate;
    public final String instruction;
    public final String type;

    public static final ab.a_2[] childSerializers;

    public static final ManeuverDto$Companion Companion;

    static {
        ManeuverDto$Companion maneuverDto$Companion = new ManeuverDto$Companion();
        Companion = maneuverDto$Companion;
        // Only index 3, the coordinate list, gets a child serializer: an eb.c_2 built from
        // eb.t_2.a. The three nulls hold positions 0 to 2.
        childSerializers = new ab.a_2[]{null, null, null, new eb.c_2(eb.t_2.a, 0)};
    }

    public ManeuverDto(double distanceFromStartKm, int seenMask, String type, String instruction, List coordinate) {
        // all four fields are required
        if (15 != (seenMask & 15)) {
            // The mask 15 covers bits 1, 2, 4 and 8. For example, a mask of 7 lacks bit 8, so
            // construction stops.
            eb.a1_2.j(seenMask, 15, ManeuverDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.type = type;
        this.instruction = instruction;
        this.distanceFromStartKm = distanceFromStartKm;
        this.coordinate = coordinate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManeuverDto)) {
            return false;
        }
        ManeuverDto maneuverDto = (ManeuverDto) obj;
        if (!ba.l_2.b(this.type, maneuverDto.type) || !ba.l_2.b(this.instruction, maneuverDto.instruction)) {
            return false;
        }
        // Double.compare makes NaN equal NaN and makes 0.0 differ from -0.0, matching the
        // bit-based hash.
        if (Double.compare(this.distanceFromStartKm, maneuverDto.distanceFromStartKm) != 0) {
            return false;
        }
        return ba.l_2.b(this.coordinate, maneuverDto.coordinate);
    }

    @Override
    public int hashCode() {
        // type, instruction and coordinate are hashed with no null check, so a null in any of them
        // makes hashCode throw NullPointerException.
        int textHash = (this.type.hashCode() * 31) + this.instruction.hashCode();
        long distanceBits = Double.doubleToLongBits(this.distanceFromStartKm);
        // The distance term XORs the high and low 32 bits, giving the same value as
        // Double.hashCode.
        return (((textHash * 31) + ((int) (distanceBits ^ (distanceBits >>> 32)))) * 31) + this.coordinate.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ManeuverDto(type=");
        sb.append(this.type);
        sb.append(", instruction=");
        sb.append(this.instruction);
        sb.append(", distanceFromStartKm=");
        sb.append(this.distanceFromStartKm);
        sb.append(", coordinate=");
        sb.append(this.coordinate);
        sb.append(")");
        return sb.toString();
    }

    /**
     * There is no mask check here: every argument, null included, is stored as passed.
     */
    public ManeuverDto(String type, String instruction, double distanceFromStartKm, List coordinate) {
        this.type = type;
        this.instruction = instruction;
        this.distanceFromStartKm = distanceFromStartKm;
        this.coordinate = coordinate;
    }
}

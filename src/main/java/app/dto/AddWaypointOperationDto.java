/*
 * Immutable value holding an op tag, a name, a display name, a coordinate and an afterIndex, all
 * final. AddWaypointOperationDtoSerializer reads fields into a bit mask and hands it to the
 * mask-taking constructor. That constructor checks the required bits and fills op with
 * "add_waypoint" when bit 1 is clear. equals, hashCode and toString all cover the same five
 * fields.
 */
package app.dto;

import com.cyvedex.data.api.dto.AddWaypointOperationDto$Companion;

@ab.g_2
public final class AddWaypointOperationDto implements AiRouteOperationDto {
    public static final AddWaypointOperationDto$Companion Companion = new AddWaypointOperationDto$Companion();
    public final int afterIndex;
    public final String displayName;
    public final LngLatDto lngLat;
    public final String name;
    public final String op;

    public AddWaypointOperationDto(int seen, String op, String name, String displayName, LngLatDto lngLatDto, int afterIndex) {
        // every field except op is required
        if (30 != (seen & 30)) {
            eb.a1_2.j(seen, 30, AddWaypointOperationDtoSerializer.INSTANCE.d());
            throw null;
        }
        // Bit 1 is set only when the input carried op, so a missing op gets "add_waypoint", the
        // same value the serializer leaves out when writing.
        if ((seen & 1) == 0) {
            this.op = "add_waypoint";
        } else {
            this.op = op;
        }
        this.name = name;
        this.displayName = displayName;
        this.lngLat = lngLatDto;
        this.afterIndex = afterIndex;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddWaypointOperationDto)) {
            return false;
        }
        AddWaypointOperationDto addWaypointOperationDto = (AddWaypointOperationDto) other;
        return ba.l_2.b(this.op, addWaypointOperationDto.op) && ba.l_2.b(this.name, addWaypointOperationDto.name) && ba.l_2.b(this.displayName, addWaypointOperationDto.displayName) && ba.l_2.b(this.lngLat, addWaypointOperationDto.lngLat) && this.afterIndex == addWaypointOperationDto.afterIndex;
    }

    public int hashCode() {
        // The three strings enter the running hash through a3.a_2.g with factor 31. Then lngLat's
        // hash is added, the sum is multiplied by 31, and afterIndex's hash is added.
        int hash = a3.a_2.g(a3.a_2.g(this.op.hashCode() * 31, 31, this.name), 31, this.displayName);
        return Integer.hashCode(this.afterIndex) + ((this.lngLat.hashCode() + hash) * 31);
    }

    public String toString() {
        String op = this.op;
        String name = this.name;
        String displayName = this.displayName;
        LngLatDto lngLatDto = this.lngLat;
        int afterIndex = this.afterIndex;
        StringBuilder builder = p.z0_2.l("AddWaypointOperationDto(op=", op, ", name=", name, ", displayName=");
        builder.append(displayName);
        builder.append(", lngLat=");
        builder.append(lngLatDto);
        builder.append(", afterIndex=");
        builder.append(afterIndex);
        builder.append(")");
        return builder.toString();
    }
}

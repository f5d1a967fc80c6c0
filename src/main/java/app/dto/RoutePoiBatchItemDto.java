/*
 * Immutable entry for one POI in a batch: a client mutation id, name, type, a coordinate list, an
 * optional description, a visibility and a source. The bitmask constructor is used when decoding
 * and requires the first four fields, defaulting visibility to "private" and source to "user". The
 * five-argument constructor builds an item in code with those same two defaults.
 * RoutePoiBatchItemDtoSerializer leaves out exactly those default values when writing, so both
 * construction paths agree with it.
 */
package app.dto;

import ba.l_2;
import com.cyvedex.data.api.dto.RoutePoiBatchItemDto$Companion;
import eb.c_2;
import eb.t_2;

import java.util.List;

@ab.g_2
public final class RoutePoiBatchItemDto {

    public static final RoutePoiBatchItemDto$Companion Companion = new RoutePoiBatchItemDto$Companion();
    /**
     * Only coordinates (slot 3) need a list serializer, which wraps t_2.a for each element.
     */
    public static final ab.a_2[] childSerializers = {null, null, null, new c_2(t_2.a, 0), null, null, null};
    public final String clientMutationId;
    public final List coordinates;
    public final String description;
    public final String name;
    public final String source;
    public final String type;
    public final String visibility;

    public RoutePoiBatchItemDto(int seenMask, String clientMutationId, String name, String type, List coordinates, String description, String visibility, String source) {
        // 15 is bits 1, 2, 4 and 8, so clientMutationId, name, type and coordinates must all be
        // present; bits 16, 32 and 64 mark description, visibility and source. Example: with mask
        // 15, description is null, visibility is "private" and source is "user".
        if (15 != (seenMask & 15)) {
            eb.a1_2.j(seenMask, 15, RoutePoiBatchItemDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.clientMutationId = clientMutationId;
        this.name = name;
        this.type = type;
        this.coordinates = coordinates;
        if ((seenMask & 16) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seenMask & 32) == 0) {
            // These defaults match the values the serializer skips on encode, so an item written
            // with defaults decodes back to equal fields.
            this.visibility = "private";
        } else {
            this.visibility = visibility;
        }
        if ((seenMask & 64) == 0) {
            this.source = "user";
        } else {
            this.source = source;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoutePoiBatchItemDto)) {
            return false;
        }
        RoutePoiBatchItemDto routePoiBatchItemDto = (RoutePoiBatchItemDto) obj;
        if (!l_2.b(this.clientMutationId, routePoiBatchItemDto.clientMutationId)) {
            return false;
        }
        if (!l_2.b(this.name, routePoiBatchItemDto.name)) {
            return false;
        }
        if (!l_2.b(this.type, routePoiBatchItemDto.type)) {
            return false;
        }
        if (!l_2.b(this.coordinates, routePoiBatchItemDto.coordinates)) {
            return false;
        }
        if (!l_2.b(this.description, routePoiBatchItemDto.description)) {
            return false;
        }
        if (!l_2.b(this.visibility, routePoiBatchItemDto.visibility)) {
            return false;
        }
        if (!l_2.b(this.source, routePoiBatchItemDto.source)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes in field order clientMutationId, name, type, coordinates, description,
        // visibility, source; only description gets a null branch, and clientMutationId and source
        // are dereferenced directly, so they must be non-null.
        int withType = a3.a_2.g(a3.a_2.g(this.clientMutationId.hashCode() * 31, 31, this.name), 31, this.type);
        int withCoordinates = a3.a_2.h(this.coordinates, withType, 31);
        String description = this.description;
        return this.source.hashCode() + a3.a_2.g((withCoordinates + (description == null ? 0 : description.hashCode())) * 31, 31, this.visibility);
    }

    public final String toString() {
        StringBuilder builder = p.z0_2.l("RoutePoiBatchItemDto(clientMutationId=", this.clientMutationId, ", name=", this.name, ", type=");
        builder.append(this.type);
        builder.append(", coordinates=");
        builder.append(this.coordinates);
        builder.append(", description=");
        p.z0_2.s(builder, this.description, ", visibility=", this.visibility, ", source=");
        return a3.a_2.s(builder, this.source, ")");
    }

    /**
     * Constructor for building items in code: only type is passed to l_2.g, the other arguments
     * are stored as given, and visibility and source get the same defaults as the decoding path.
     */
    public RoutePoiBatchItemDto(String clientMutationId, String name, String type, String description, List coordinates) {
        l_2.g(type, "type");
        this.clientMutationId = clientMutationId;
        this.name = name;
        this.type = type;
        this.coordinates = coordinates;
        this.description = description;
        this.visibility = "private";
        this.source = "user";
    }
}

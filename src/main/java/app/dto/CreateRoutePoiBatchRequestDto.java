/*
 * Immutable request that carries a route id and a list of batch items. The seenMask constructor is
 * used after decoding: CreateRoutePoiBatchRequestDtoSerializer passes in which elements it read.
 * The two-argument constructor builds a request directly in code. childSerializers is shared with
 * that serializer, so the items list uses the same element serializer on both paths.
 */
package app.dto;

import com.cyvedex.data.api.dto.CreateRoutePoiBatchRequestDto$Companion;

import java.util.ArrayList;
import java.util.List;

@ab.g_2
public final class CreateRoutePoiBatchRequestDto {
    public static final CreateRoutePoiBatchRequestDto$Companion Companion = new CreateRoutePoiBatchRequestDto$Companion();
    /**
     * Index 1 matches the items element; index 0 stays null, and the serializer supplies its own
     * entry for routeId.
     */
    public static final ab.a_2[] childSerializers = {null, new eb.c_2(RoutePoiBatchItemDtoSerializer.INSTANCE, 0)};
    public final List items;
    public final String routeId;

    public CreateRoutePoiBatchRequestDto(int seenMask, String routeId, List items) {
        // Both elements are required
        if (3 == (seenMask & 3)) {
            this.routeId = routeId;
            this.items = items;
            return;
        }
        eb.a1_2.j(seenMask, 3, CreateRoutePoiBatchRequestDtoSerializer.INSTANCE.d());
        throw null;
    }

    public CreateRoutePoiBatchRequestDto(String routeId, ArrayList items) {
        this.routeId = routeId;
        this.items = items;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateRoutePoiBatchRequestDto)) {
            return false;
        }
        CreateRoutePoiBatchRequestDto other = (CreateRoutePoiBatchRequestDto) obj;
        return ba.l_2.b(this.routeId, other.routeId) && ba.l_2.b(this.items, other.items);
    }

    public int hashCode() {
        // Example: routeId "a" (hash 97) with an empty list (hash 1) gives 97 * 31 + 1 = 3008.
        return this.items.hashCode() + (this.routeId.hashCode() * 31);
    }

    public String toString() {
        return "CreateRoutePoiBatchRequestDto(routeId=" + this.routeId + ", items=" + this.items + ")";
    }
}

/*
 * Wraps one required list of components, which ComponentListResponseDtoSerializer reads. The only
 * constructor takes the presence mask from decoding. equals, hashCode and toString depend only on
 * items.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.ComponentListResponseDto$Companion;
import eb.a1_2;
import eb.c_2;

import java.util.List;

@Serializable
public final class ComponentListResponseDto {
    public static final ComponentListResponseDto$Companion Companion = new ComponentListResponseDto$Companion();

    /**
     * Slot 0 pairs ComponentDtoSerializer with c_2 for the items list.
     */
    public static final KSerializer[] childSerializers = {new c_2(ComponentDtoSerializer.INSTANCE, 0)};

    public final List items;

    public ComponentListResponseDto(int i, List list) {
        // i is the bit mask of the properties read from the input; items is required
        if (1 != (i & 1)) {
            a1_2.throwMissingFieldException(i, 1, ComponentListResponseDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentListResponseDto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, ((ComponentListResponseDto) obj).items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, which keeps hashCode consistent with equals. A null items
        // list would throw here.
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ComponentListResponseDto(items=" + this.items + ")";
    }
}

/*
 * Holds the component and bike identifiers of a mount request. It is built from decoded data
 * through the mask constructor, and equals compares the two fields by value.
 */
package app.dto;

import app.callbacks.g_2;
import ba.l_2;
import canvas.CanvasUtils;
import com.cyvedex.data.api.dto.MountComponentRequestDto$Companion;
import eb.a1_2;

@g_2
public final class MountComponentRequestDto {
    public static final MountComponentRequestDto$Companion Companion = new MountComponentRequestDto$Companion();
    public final String bikeId;
    public final String componentId;

    public MountComponentRequestDto(int mask, String componentId, String bikeId) {
        // Bits 0 and 1 must both be set. For example, a mask of 1 gives 1 & 3 = 1, not 3, so the
        // constructor throws.
        if (3 != (mask & 3)) {
            // Reports the missing required fields by throwing.
            a1_2.j(mask, 3, MountComponentRequestDtoSerializer.INSTANCE.getDescriptor());
            // throw null ends the branch so that Java never sees the final fields left unassigned
            // on this path.
            throw null;
        }
        this.componentId = componentId;
        this.bikeId = bikeId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MountComponentRequestDto)) {
            return false;
        }
        MountComponentRequestDto mountComponentRequestDto = (MountComponentRequestDto) obj;
        if (!l_2.b(this.componentId, mountComponentRequestDto.componentId)) {
            return false;
        }
        return l_2.b(this.bikeId, mountComponentRequestDto.bikeId);
    }

    public int hashCode() {
        // Combines the hashes as componentId * 31 + bikeId, over the same two fields that equals
        // compares.
        return this.bikeId.hashCode() + (this.componentId.hashCode() * 31);
    }

    public String toString() {
        return CanvasUtils.joinParts("MountComponentRequestDto(componentId=", this.componentId, ", bikeId=", this.bikeId, ")");
    }
}

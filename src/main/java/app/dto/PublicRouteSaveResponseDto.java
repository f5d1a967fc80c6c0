/*
 * Holds a trackId and a created flag, set through the mask constructor. Equality, hashing and the
 * text form are all built from both fields.
 */
package app.dto;

import app.callbacks.g_2;
import ba.l_2;
import com.cyvedex.data.api.dto.PublicRouteSaveResponseDto$Companion;
import eb.a1_2;

@g_2
public final class PublicRouteSaveResponseDto {
    public static final PublicRouteSaveResponseDto$Companion Companion = new PublicRouteSaveResponseDto$Companion();
    public final boolean created;
    public final String trackId;

    /**
     * The mask comes second here, between trackId and created, so callers must pass the arguments
     * in that order. Bits 0 and 1 are both required.
     */
    public PublicRouteSaveResponseDto(String trackId, int mask, boolean created) {
        if (3 != (mask & 3)) {
            // Reports the missing required fields by throwing.
            a1_2.j(mask, 3, PublicRouteSaveResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.trackId = trackId;
        this.created = created;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicRouteSaveResponseDto)) {
            return false;
        }
        PublicRouteSaveResponseDto publicRouteSaveResponseDto = (PublicRouteSaveResponseDto) obj;
        // created is compared only after the trackIds match.
        if (l_2.b(this.trackId, publicRouteSaveResponseDto.trackId)) {
            return this.created == publicRouteSaveResponseDto.created;
        }
        return false;
    }

    public int hashCode() {
        // Mixes trackId * 31 with Boolean.hashCode(created), so two responses that differ only in
        // created get different hashes.
        return Boolean.hashCode(this.created) + this.trackId.hashCode() * 31;
    }

    public String toString() {
        return "PublicRouteSaveResponseDto(trackId=" + this.trackId + ", created=" + this.created + ")";
    }
}

/*
 * Immutable value holding one boolean access flag, built by its serializer through the mask
 * constructor; equality, hashing and text form all rest on that flag alone.
 */
package app.dto;

import com.cyvedex.data.api.dto.AiAccessResponseDto$Companion;

@ab.g_2
public final class AiAccessResponseDto {
    public final boolean hasAccess;

    public static final AiAccessResponseDto$Companion Companion;

    static {
        AiAccessResponseDto$Companion aiAccessResponseDto$Companion = new AiAccessResponseDto$Companion();
        Companion = aiAccessResponseDto$Companion;
    }

    public AiAccessResponseDto(int seenMask, boolean hasAccess) {
        // Bit 1 of seenMask records that hasAccess was decoded. Without that bit, the mask goes to
        // eb.a1_2.j, and the throw null after that call means the constructor never returns
        // normally.
        if (1 != (seenMask & 1)) {
            eb.a1_2.j(seenMask, 1, AiAccessResponseDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.hasAccess = hasAccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AiAccessResponseDto) && this.hasAccess == ((AiAccessResponseDto) other).hasAccess;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.hasAccess);
    }

    @Override
    public String toString() {
        return "AiAccessResponseDto(hasAccess=" + this.hasAccess + ")";
    }
}

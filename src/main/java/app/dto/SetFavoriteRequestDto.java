/*
 * Carries a single required flag for setting a favorite. The plain constructor sets it directly.
 * The mask constructor requires bit 1 and does not finish without it, since there is no default
 * value.
 */
package app.dto;

import app.callbacks.Serializable;
import com.cyvedex.data.api.dto.SetFavoriteRequestDto$Companion;

@Serializable
public final class SetFavoriteRequestDto {
    public static final SetFavoriteRequestDto$Companion Companion = new SetFavoriteRequestDto$Companion();
    public final boolean isFavorite;

    public SetFavoriteRequestDto(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetFavoriteRequestDto) && this.isFavorite == ((SetFavoriteRequestDto) obj).isFavorite;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isFavorite);
    }

    @Override
    public String toString() {
        return "SetFavoriteRequestDto(isFavorite=" + this.isFavorite + ")";
    }

    public SetFavoriteRequestDto(int mask, boolean isFavorite) {
        // Any odd mask passes. A mask of 0 means isFavorite was never read.
        if (1 == (mask & 1)) {
            this.isFavorite = isFavorite;
        } else {
            eb.a1_2.j(mask, 1, SetFavoriteRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}

/*
 * Holds the four strings returned when a share is created: shareId, url, status and createdAt. The
 * mask constructor, fed by CreateShareResponseDtoSerializer, requires all four, so there are no
 * defaults. equals, hashCode and toString follow the descriptor order, not the order the fields
 * are declared in.
 */
package app.dto;

import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.CreateShareResponseDto$Companion;

@Serializable
public final class CreateShareResponseDto {
    public static final CreateShareResponseDto$Companion Companion = new CreateShareResponseDto$Companion();
    /**
     * Fields are declared alphabetically, but the index order is shareId 0, url 1, status 2,
     * createdAt 3.
     */
    public final String createdAt;
    public final String shareId;
    public final String status;
    public final String url;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateShareResponseDto)) {
            return false;
        }
        CreateShareResponseDto createShareResponseDto = (CreateShareResponseDto) obj;
        return Intrinsics.b(this.shareId, createShareResponseDto.shareId) && Intrinsics.b(this.url, createShareResponseDto.url) && Intrinsics.b(this.status, createShareResponseDto.status) && Intrinsics.b(this.createdAt, createShareResponseDto.createdAt);
    }

    @Override
    public int hashCode() {
        return this.createdAt.hashCode() + a3.a_2.g(a3.a_2.g(this.shareId.hashCode() * 31, 31, this.url), 31, this.status);
    }

    @Override
    public String toString() {
        String shareId = this.shareId;
        String url = this.url;
        String status = this.status;
        String createdAt = this.createdAt;
        StringBuilder builder = p.z0_2.l("CreateShareResponseDto(shareId=", shareId, ", url=", url, ", status=");
        builder.append(status);
        builder.append(", createdAt=");
        builder.append(createdAt);
        builder.append(")");
        return builder.toString();
    }

    public CreateShareResponseDto(int mask, String shareId, String url, String status, String createdAt) {
        // 15 sets bits 1, 2, 4 and 8, one per field. A mask of 7, where createdAt is absent, falls
        // through to the failure path.
        if (15 == (mask & 15)) {
            this.shareId = shareId;
            this.url = url;
            this.status = status;
            this.createdAt = createdAt;
            return;
        }
        eb.a1_2.j(mask, 15, CreateShareResponseDtoSerializer.INSTANCE.getDescriptor());
        // throw null gives a NullPointerException if the call above returns, so no partly filled
        // object is built.
        throw null;
    }
}

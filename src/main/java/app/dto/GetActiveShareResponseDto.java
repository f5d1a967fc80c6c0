/*
 * Wraps an optional ActiveShareInfoDto. A clear bit 1 in the mask leaves share null, so a response
 * with no share still builds, and in that case hashCode returns 0 and toString prints null.
 */
package app.dto;

import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.GetActiveShareResponseDto$Companion;

@Serializable
public final class GetActiveShareResponseDto {
    public static final GetActiveShareResponseDto$Companion Companion = new GetActiveShareResponseDto$Companion();

    public final ActiveShareInfoDto share;

    public GetActiveShareResponseDto(int mask, ActiveShareInfoDto share) {
        // No bit is required here, so a mask of 0 is accepted.
        if ((mask & 1) == 0) {
            this.share = null;
            return;
        }
        this.share = share;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetActiveShareResponseDto)) {
            return false;
        }
        return Intrinsics.b(this.share, ((GetActiveShareResponseDto) obj).share);
    }

    @Override
    public int hashCode() {
        if (this.share == null) {
            return 0;
        }
        return this.share.hashCode();
    }

    @Override
    public String toString() {
        return "GetActiveShareResponseDto(share=" + this.share + ")";
    }
}

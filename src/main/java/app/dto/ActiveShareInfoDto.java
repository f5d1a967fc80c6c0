/*
 * Holds one active share's id, creation time and optional url as an immutable value compared by
 * content. ActiveShareInfoDtoSerializer fills it through the mask-taking constructor, which
 * requires shareId and createdAt and leaves url null when it was not decoded. equals, hashCode and
 * toString all cover the same three fields in the same order.
 */
package app.dto;

import com.cyvedex.data.api.dto.ActiveShareInfoDto$Companion;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ActiveShareInfoDto {
    public final String createdAt;

    public final String shareId;

    public final String url;

    public static final ActiveShareInfoDto$Companion Companion = new ActiveShareInfoDto$Companion();

    // Used by the generated serializer; bits of seen mark the decoded fields.
    public ActiveShareInfoDto(int seen, String shareId, String createdAt, String url) {
        // Bit 0x1 is shareId and bit 0x2 is createdAt, and both must be set. For example, seen 5
        // gives 5 & 3 = 1, so the missing-field exception is raised with this type's descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ActiveShareInfoDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.shareId = shareId;
        this.createdAt = createdAt;
        // Bit 0x4 marks url, so seen 3 leaves url null and seen 7 keeps the decoded value.
        if ((seen & 4) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ActiveShareInfoDto))
            return false;
        ActiveShareInfoDto dto = (ActiveShareInfoDto) obj;
        if (!Intrinsics.areEqual(this.shareId, dto.shareId))
            return false;
        if (!Intrinsics.areEqual(this.createdAt, dto.createdAt))
            return false;
        return Intrinsics.areEqual(this.url, dto.url);
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in equals order with multiplier 31, and a null url adds 0, so
        // equal objects always hash alike.
        int result = this.shareId.hashCode();
        result = 31 * result + this.createdAt.hashCode();
        result = 31 * result + (this.url == null ? 0 : this.url.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ActiveShareInfoDto(shareId=" + this.shareId + ", createdAt=" + this.createdAt + ", url=" + this.url + ")";
    }
}

/*
 * Response to saving a share: a project id and a created flag. The only constructor takes the
 * decoder's seenMask and completes only when both bits are set, 1 for projectId and 2 for created.
 */
package app.dto;

import com.cyvedex.data.api.dto.SaveShareResponseDto$Companion;

@ab.g_2
public final class SaveShareResponseDto {
    public static final SaveShareResponseDto$Companion Companion = new SaveShareResponseDto$Companion();
    public final boolean created;
    public final String projectId;

    public SaveShareResponseDto(String projectId, int seenMask, boolean created) {
        // Both elements are required
        if (3 != (seenMask & 3)) {
            eb.a1_2.j(seenMask, 3, SaveShareResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.projectId = projectId;
        this.created = created;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveShareResponseDto)) {
            return false;
        }
        SaveShareResponseDto other = (SaveShareResponseDto) obj;
        return ba.l_2.b(this.projectId, other.projectId) && this.created == other.created;
    }

    public int hashCode() {
        // Example: projectId "a" (hash 97) with created true gives 97 * 31 + 1231 = 4238; created
        // false uses 1237 instead.
        return Boolean.hashCode(this.created) + (this.projectId.hashCode() * 31);
    }

    public String toString() {
        return "SaveShareResponseDto(projectId=" + this.projectId + ", created=" + this.created + ")";
    }
}

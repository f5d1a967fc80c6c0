/*
 * Holds one public community POI as nine values, built by the mask constructor from what
 * PublicCommunityPoiItemDtoSerializer read. Only poiId, name and coordinates are required, and the
 * other six get fixed defaults when their mask bit is clear. equals, hashCode and toString cover
 * all nine fields in index order. That order is the constructor's parameter order, not the order
 * in which the fields are declared.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.Serializable;
import ba.Intrinsics;
import com.cyvedex.data.api.dto.PublicCommunityPoiItemDto$Companion;
import eb.DoubleSerializer;
import eb.StringSerializer;
import o9.EmptyList;

import java.util.List;

@Serializable
public final class PublicCommunityPoiItemDto {
    public static final PublicCommunityPoiItemDto$Companion Companion = new PublicCommunityPoiItemDto$Companion();
    /**
     * Fields are declared alphabetically, but the indices are poiId 0, name 1, description 2, type
     * 3, coordinates 4, authorLabel 5, communityVerified 6, photos 7, createdAt 8. Bit 1 << index
     * marks each one.
     */
    public final String authorLabel;
    public final List<Double> coordinates;
    public final boolean communityVerified;
    public final String createdAt;
    public final String description;
    public final String name;
    public final List<String> photos;
    public final String poiId;
    public final String type;

    /**
     * Entries line up with those indices. Index 4 wraps DoubleSerializer for coordinates, index 7
     * wraps StringSerializer for photos, and the rest are null.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, new eb.c_2(DoubleSerializer.INSTANCE, 0), null, null, new eb.c_2(StringSerializer.INSTANCE, 0), null};

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicCommunityPoiItemDto)) {
            return false;
        }
        PublicCommunityPoiItemDto publicCommunityPoiItemDto = (PublicCommunityPoiItemDto) obj;
        // communityVerified is compared with == as a primitive, and every other field goes through
        // Intrinsics.b.
        return Intrinsics.b(this.poiId, publicCommunityPoiItemDto.poiId) && Intrinsics.b(this.name, publicCommunityPoiItemDto.name) && Intrinsics.b(this.description, publicCommunityPoiItemDto.description) && Intrinsics.b(this.type, publicCommunityPoiItemDto.type) && Intrinsics.b(this.coordinates, publicCommunityPoiItemDto.coordinates) && Intrinsics.b(this.authorLabel, publicCommunityPoiItemDto.authorLabel) && this.communityVerified == publicCommunityPoiItemDto.communityVerified && Intrinsics.b(this.photos, publicCommunityPoiItemDto.photos) && Intrinsics.b(this.createdAt, publicCommunityPoiItemDto.createdAt);
    }

    @Override
    public int hashCode() {
        // description and createdAt are the only fields checked for null, and each contributes 0
        // when absent.
        int result = ((this.poiId.hashCode() * 31) + this.name.hashCode()) * 31;
        String description = this.description;
        int combined = (((((((((result + (description == null ? 0 : description.hashCode())) * 31) + this.type.hashCode()) * 31) + this.coordinates.hashCode()) * 31) + this.authorLabel.hashCode()) * 31) + Boolean.hashCode(this.communityVerified)) * 31;
        int photosHash = this.photos.hashCode();
        String createdAt = this.createdAt;
        return ((combined + photosHash) * 31) + (createdAt != null ? createdAt.hashCode() : 0);
    }

    @Override
    public String toString() {
        String poiId = this.poiId;
        String name = this.name;
        String description = this.description;
        String type = this.type;
        List<Double> coordinates = this.coordinates;
        String authorLabel = this.authorLabel;
        boolean communityVerified = this.communityVerified;
        List<String> photos = this.photos;
        String createdAt = this.createdAt;
        StringBuilder builder = p.z0_2.l("PublicCommunityPoiItemDto(poiId=", poiId, ", name=", name, ", description=");
        builder.append(description);
        builder.append(", type=");
        builder.append(type);
        builder.append(", coordinates=");
        builder.append(coordinates);
        builder.append(", authorLabel=");
        builder.append(authorLabel);
        builder.append(", communityVerified=");
        builder.append(communityVerified);
        builder.append(", photos=");
        builder.append(photos);
        builder.append(", createdAt=");
        return a3.a_2.s(builder, createdAt, ")");
    }

    public PublicCommunityPoiItemDto(int mask, String poiId, String name, String description, String type, List coordinates, String authorLabel, boolean communityVerified, List photos, String createdAt) {
        // 19 is 1 + 2 + 16, so poiId, name and coordinates must be present. A mask of 3, where
        // coordinates is missing, fails.
        if ((mask & 19) != 19) {
            eb.a1_2.j(mask, 19, PublicCommunityPoiItemDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.poiId = poiId;
        this.name = name;
        // Input holding only the three required fields gives mask 19. It yields description null,
        // type "general", authorLabel "Cyclist", communityVerified false, photos empty and
        // createdAt null.
        if ((mask & 4) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((mask & 8) == 0) {
            this.type = "general";
        } else {
            this.type = type;
        }
        this.coordinates = coordinates;
        if ((mask & 32) == 0) {
            this.authorLabel = "Cyclist";
        } else {
            this.authorLabel = authorLabel;
        }
        // A clear bit 64 forces false even when the parameter is true, so the mask decides, not
        // the argument.
        if ((mask & 64) == 0) {
            this.communityVerified = false;
        } else {
            this.communityVerified = communityVerified;
        }
        if ((mask & 128) == 0) {
            this.photos = EmptyList.INSTANCE;
        } else {
            this.photos = photos;
        }
        if ((mask & 256) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
    }
}

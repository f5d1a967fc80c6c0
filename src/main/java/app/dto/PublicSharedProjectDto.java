/*
 * Immutable description of a shared route project: title, geometry, distance and elevation
 * figures, author, POI and segment lists, save state, links to a source project or track, and a
 * resource type. The bitmask constructor is driven by the deserializer. It requires only title and
 * geometry and substitutes a default for every other field that was not read. equals compares all
 * fifteen fields, while hashCode and toString fold them in declaration order.
 */
package app.dto;

import ba.l_2;
import com.cyvedex.data.api.dto.PublicSharedProjectDto$Companion;
import eb.c_2;
import o9.t_2;

import java.util.List;

@ab.g_2
public final class PublicSharedProjectDto {

    public static final PublicSharedProjectDto$Companion Companion = new PublicSharedProjectDto$Companion();
    /**
     * Fifteen slots in field order; only slot 8 (pois) and slot 9 (segments) carry list
     * serializers, built on the shared-project POI and segment serializers.
     */
    public static final ab.a_2[] childSerializers = {null, null, null, null, null, null, null, null, new c_2(SharedProjectPoiDtoSerializer.INSTANCE, 0), new c_2(SharedProjectSegmentDtoSerializer.INSTANCE, 0), null, null, null, null, null};
    public final String title;
    public final String description;
    public final RouteGeometryDto geometry;
    public final double distanceMeters;
    public final double elevationGainMeters;
    public final String routeType;
    public final String createdAt;
    public final SharedProjectAuthorDto author;
    public final List pois;
    public final List segments;
    public final boolean canSave;
    public final String alreadySavedProjectId;
    public final String originalProjectId;
    public final String originalTrackId;
    public final String resourceType;

    public PublicSharedProjectDto(int seenMask, String title, String description, RouteGeometryDto geometry, double distanceMeters, double elevationGainMeters, String routeType, String createdAt, SharedProjectAuthorDto author, List pois, List segments, boolean canSave, String alreadySavedProjectId, String originalProjectId, String originalTrackId, String resourceType) {
        // 5 is bits 1 and 4, so title (index 0) and geometry (index 2) are required; every other
        // bit from 2 up to 16384 chooses between the decoded value and a default. Example: with
        // mask 5, description is null, both distances are 0.0, createdAt is empty, author is new,
        // pois and segments are t_2.a, canSave is false, the three ids are null and resourceType
        // is "track".
        if (5 != (seenMask & 5)) {
            eb.a1_2.j(seenMask, 5, PublicSharedProjectDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        if ((seenMask & 2) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        this.geometry = geometry;
        if ((seenMask & 8) == 0) {
            this.distanceMeters = 0.0d;
        } else {
            this.distanceMeters = distanceMeters;
        }
        if ((seenMask & 16) == 0) {
            this.elevationGainMeters = 0.0d;
        } else {
            this.elevationGainMeters = elevationGainMeters;
        }
        if ((seenMask & 32) == 0) {
            this.routeType = null;
        } else {
            this.routeType = routeType;
        }
        if ((seenMask & 64) == 0) {
            // Unlike the other optional strings, a missing createdAt becomes an empty string
            // rather than null.
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
        if ((seenMask & 128) == 0) {
            // A missing author is replaced by a freshly built SharedProjectAuthorDto, so hashCode
            // can read author.description without a null check on author.
            this.author = new SharedProjectAuthorDto();
        } else {
            this.author = author;
        }
        if ((seenMask & 256) == 0) {
            this.pois = t_2.a;
        } else {
            this.pois = pois;
        }
        if ((seenMask & 512) == 0) {
            this.segments = t_2.a;
        } else {
            this.segments = segments;
        }
        // canSave stays false unless bit 1024 is set, in which case the decoded value is used.
        this.canSave = (seenMask & 1024) == 0 ? false : canSave;
        if ((seenMask & 2048) == 0) {
            this.alreadySavedProjectId = null;
        } else {
            this.alreadySavedProjectId = alreadySavedProjectId;
        }
        if ((seenMask & 4096) == 0) {
            this.originalProjectId = null;
        } else {
            this.originalProjectId = originalProjectId;
        }
        if ((seenMask & 8192) == 0) {
            this.originalTrackId = null;
        } else {
            this.originalTrackId = originalTrackId;
        }
        // A missing resourceType defaults to "track"; hashCode calls resourceType.hashCode()
        // directly, so this field must not be null.
        this.resourceType = (seenMask & 16384) == 0 ? "track" : resourceType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicSharedProjectDto)) {
            return false;
        }
        PublicSharedProjectDto publicSharedProjectDto = (PublicSharedProjectDto) obj;
        if (!l_2.b(this.title, publicSharedProjectDto.title)) {
            return false;
        }
        if (!l_2.b(this.description, publicSharedProjectDto.description)) {
            return false;
        }
        if (!l_2.b(this.geometry, publicSharedProjectDto.geometry)) {
            return false;
        }
        // Distance and elevation use Double.compare, so two NaN values count as equal.
        if (Double.compare(this.distanceMeters, publicSharedProjectDto.distanceMeters) != 0) {
            return false;
        }
        if (Double.compare(this.elevationGainMeters, publicSharedProjectDto.elevationGainMeters) != 0) {
            return false;
        }
        if (!l_2.b(this.routeType, publicSharedProjectDto.routeType)) {
            return false;
        }
        if (!l_2.b(this.createdAt, publicSharedProjectDto.createdAt)) {
            return false;
        }
        if (!l_2.b(this.author, publicSharedProjectDto.author)) {
            return false;
        }
        if (!l_2.b(this.pois, publicSharedProjectDto.pois)) {
            return false;
        }
        if (!l_2.b(this.segments, publicSharedProjectDto.segments)) {
            return false;
        }
        if (this.canSave != publicSharedProjectDto.canSave) {
            return false;
        }
        if (!l_2.b(this.alreadySavedProjectId, publicSharedProjectDto.alreadySavedProjectId)) {
            return false;
        }
        if (!l_2.b(this.originalProjectId, publicSharedProjectDto.originalProjectId)) {
            return false;
        }
        if (!l_2.b(this.originalTrackId, publicSharedProjectDto.originalTrackId)) {
            return false;
        }
        if (!l_2.b(this.resourceType, publicSharedProjectDto.resourceType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Nullable strings (description, routeType and the three ids) add 0 when null; title,
        // geometry and resourceType are dereferenced directly and must be non-null when hashing.
        int hashCode = this.title.hashCode() * 31;
        String description = this.description;
        int withDescription = (hashCode + (description == null ? 0 : description.hashCode())) * 31;
        int withGeometry = (this.geometry.hashCode() + withDescription) * 31;
        int withDistance = a3.a_2.b(this.distanceMeters, withGeometry, 31);
        int withElevation = a3.a_2.b(this.elevationGainMeters, withDistance, 31);
        String routeType = this.routeType;
        // author hash is taken from its single field
        int withAuthor = a3.a_2.g(a3.a_2.g((withElevation + (routeType == null ? 0 : routeType.hashCode())) * 31, 31, this.createdAt), 31, this.author.description);
        int withPois = a3.a_2.h(this.pois, withAuthor, 31);
        // segments is folded in after pois and is then multiplied by 31 together with canSave.
        int withCanSave = p.z0_2.b(a3.a_2.h(this.segments, withPois, 31), 31, this.canSave);
        String alreadySavedProjectId = this.alreadySavedProjectId;
        int withSaved = (withCanSave + (alreadySavedProjectId == null ? 0 : alreadySavedProjectId.hashCode())) * 31;
        String originalProjectId = this.originalProjectId;
        int withOriginalProject = (withSaved + (originalProjectId == null ? 0 : originalProjectId.hashCode())) * 31;
        String originalTrackId = this.originalTrackId;
        int withOriginalTrack = (withOriginalProject + (originalTrackId != null ? originalTrackId.hashCode() : 0)) * 31;
        // resourceType is added last with no trailing multiply, which closes the chain.
        return this.resourceType.hashCode() + withOriginalTrack;
    }

    public final String toString() {
        // Builds the text form in declaration order using helpers that append label and value
        // pairs; author and both lists appear through their own toString.
        StringBuilder builder = p.z0_2.l("PublicSharedProjectDto(title=", this.title, ", description=", this.description, ", geometry=");
        builder.append(this.geometry);
        builder.append(", distanceMeters=");
        builder.append(this.distanceMeters);
        a3.a_2.A(builder, ", elevationGainMeters=", this.elevationGainMeters, ", routeType=");
        p.z0_2.s(builder, this.routeType, ", createdAt=", this.createdAt, ", author=");
        builder.append(this.author);
        builder.append(", pois=");
        builder.append(this.pois);
        builder.append(", segments=");
        builder.append(this.segments);
        builder.append(", canSave=");
        builder.append(this.canSave);
        builder.append(", alreadySavedProjectId=");
        p.z0_2.s(builder, this.alreadySavedProjectId, ", originalProjectId=", this.originalProjectId, ", originalTrackId=");
        return builder.append(this.originalTrackId).append(", resourceType=").append(this.resourceType).append(")").toString();
    }
}

/*
 * Describes one route in a discovery listing: identity and revision, text fields, classification
 * strings, distance and elevation, effort, a preview geometry, save count and timestamps. Its only
 * constructor takes a bitmask of decoded elements plus every value. It fills each absent optional
 * field with a fixed default and throws when a required one is missing. equals, hashCode and
 * toString cover all nineteen fields, so instances work as value objects in lists and comparisons.
 */
package app.dto;

import canvas.CanvasUtils;
import com.cyvedex.data.api.dto.DiscoverRouteItemDto$Companion;
import compose.ComposeLogs;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DiscoverRouteItemDto {
    public static final DiscoverRouteItemDto$Companion Companion = new DiscoverRouteItemDto$Companion();
    public final String activityMode;
    public final String authorLabel;
    public final String bikeProfile;
    public final double distanceMeters;
    public final String dominantSurfaceCategory;
    public final String effortLevel;
    public final int effortScore;
    /**
     * Boxed so that an absent elevation stays null rather than 0.
     */
    public final Double elevationGainMeters;
    public final String locality;
    /**
     * Required with no default; hashCode calls its hashCode directly.
     */
    public final RouteGeometryDto previewGeometry;
    public final String publishedAt;
    public final int revision;
    public final String routeShape;
    public final int saveCount;
    public final String slug;
    public final String summary;
    public final String technicality;
    public final String title;
    public final String updatedAt;

    /**
     * Bit n of seen stands for the n-th parameter after seen, from slug at bit 0 (1) to updatedAt
     * at bit 18 (262144). The required mask 33797 is 32768 + 1024 + 4 + 1, that is
     * previewGeometry, distanceMeters, title and slug. Every other field has a default below.
     */
    public DiscoverRouteItemDto(int seen, String slug, int revision, String title, String summary, String authorLabel, String locality, String activityMode, String bikeProfile, String routeShape, String technicality, double distanceMeters, Double elevationGainMeters, String dominantSurfaceCategory, String effortLevel, int effortScore, RouteGeometryDto previewGeometry, int saveCount, String publishedAt, String updatedAt) {
        // Example: seen = 33797 passes and leaves all optional fields at their defaults, while
        // seen = 33796 lacks the slug bit and ends in the missing-field exception.
        if (33797 != (seen & 33797)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 33797, DiscoverRouteItemDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.slug = slug;
        // revision defaults to 1, not 0.
        if ((seen & 2) == 0) {
            this.revision = 1;
        } else {
            this.revision = revision;
        }
        this.title = title;
        if ((seen & 8) == 0) {
            this.summary = "";
        } else {
            this.summary = summary;
        }
        if ((seen & 16) == 0) {
            this.authorLabel = "";
        } else {
            this.authorLabel = authorLabel;
        }
        // locality is one of two fields whose default is null, the other being
        // elevationGainMeters.
        if ((seen & 32) == 0) {
            this.locality = null;
        } else {
            this.locality = locality;
        }
        if ((seen & 64) == 0) {
            this.activityMode = "cycling";
        } else {
            this.activityMode = activityMode;
        }
        if ((seen & 128) == 0) {
            this.bikeProfile = "gravel";
        } else {
            this.bikeProfile = bikeProfile;
        }
        if ((seen & 256) == 0) {
            this.routeShape = "loop";
        } else {
            this.routeShape = routeShape;
        }
        if ((seen & 512) == 0) {
            this.technicality = "not_assessed";
        } else {
            this.technicality = technicality;
        }
        this.distanceMeters = distanceMeters;
        if ((seen & 2048) == 0) {
            this.elevationGainMeters = null;
        } else {
            this.elevationGainMeters = elevationGainMeters;
        }
        if ((seen & 4096) == 0) {
            this.dominantSurfaceCategory = "unknown";
        } else {
            this.dominantSurfaceCategory = dominantSurfaceCategory;
        }
        if ((seen & 8192) == 0) {
            this.effortLevel = "moderate";
        } else {
            this.effortLevel = effortLevel;
        }
        // effortScore and saveCount both default to 0 when absent.
        if ((seen & 16384) == 0) {
            this.effortScore = 0;
        } else {
            this.effortScore = effortScore;
        }
        this.previewGeometry = previewGeometry;
        if ((65536 & seen) == 0) {
            this.saveCount = 0;
        } else {
            this.saveCount = saveCount;
        }
        if ((131072 & seen) == 0) {
            this.publishedAt = "";
        } else {
            this.publishedAt = publishedAt;
        }
        if ((seen & 262144) == 0) {
            this.updatedAt = "";
        } else {
            this.updatedAt = updatedAt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverRouteItemDto)) {
            return false;
        }
        DiscoverRouteItemDto discoverRouteItemDto = (DiscoverRouteItemDto) obj;
        // distanceMeters uses Double.compare, so NaN equals NaN. The boxed elevation goes through
        // areEqual to Double.equals, which treats NaN the same way.
        return Intrinsics.areEqual(this.slug, discoverRouteItemDto.slug) && this.revision == discoverRouteItemDto.revision && Intrinsics.areEqual(this.title, discoverRouteItemDto.title) && Intrinsics.areEqual(this.summary, discoverRouteItemDto.summary) && Intrinsics.areEqual(this.authorLabel, discoverRouteItemDto.authorLabel) && Intrinsics.areEqual(this.locality, discoverRouteItemDto.locality) && Intrinsics.areEqual(this.activityMode, discoverRouteItemDto.activityMode) && Intrinsics.areEqual(this.bikeProfile, discoverRouteItemDto.bikeProfile) && Intrinsics.areEqual(this.routeShape, discoverRouteItemDto.routeShape) && Intrinsics.areEqual(this.technicality, discoverRouteItemDto.technicality) && Double.compare(this.distanceMeters, discoverRouteItemDto.distanceMeters) == 0 && Intrinsics.areEqual(this.elevationGainMeters, discoverRouteItemDto.elevationGainMeters) && Intrinsics.areEqual(this.dominantSurfaceCategory, discoverRouteItemDto.dominantSurfaceCategory) && Intrinsics.areEqual(this.effortLevel, discoverRouteItemDto.effortLevel) && this.effortScore == discoverRouteItemDto.effortScore && Intrinsics.areEqual(this.previewGeometry, discoverRouteItemDto.previewGeometry) && this.saveCount == discoverRouteItemDto.saveCount && Intrinsics.areEqual(this.publishedAt, discoverRouteItemDto.publishedAt) && Intrinsics.areEqual(this.updatedAt, discoverRouteItemDto.updatedAt);
    }

    @Override
    public final int hashCode() {
        // Folds all nineteen fields in the same order equals uses, multiplying by 31 between
        // steps. The nullable locality and elevationGainMeters count as 0 when null, while slug,
        // previewGeometry and updatedAt are dereferenced directly.
        int iHashCode = this.slug.hashCode() * 31;
        int iMixString = ComposeLogs.mixString(ComposeLogs.mixString(ComposeLogs.mixString(CanvasUtils.mixInt(this.revision, iHashCode, 31), 31, this.title), 31, this.summary), 31, this.authorLabel);
        String str = this.locality;
        int iMixString2 = ComposeLogs.mixString(ComposeLogs.mixString(ComposeLogs.mixString(ComposeLogs.mixString((iMixString + (str == null ? 0 : str.hashCode())) * 31, 31, this.activityMode), 31, this.bikeProfile), 31, this.routeShape), 31, this.technicality);
        int iMixDouble = ComposeLogs.mixDouble(this.distanceMeters, iMixString2, 31);
        Double d = this.elevationGainMeters;
        int iMixString3 = ComposeLogs.mixString(ComposeLogs.mixString((iMixDouble + (d != null ? d.hashCode() : 0)) * 31, 31, this.dominantSurfaceCategory), 31, this.effortLevel);
        int iMixInt = CanvasUtils.mixInt(this.effortScore, iMixString3, 31);
        int iHashCode2 = (this.previewGeometry.hashCode() + iMixInt) * 31;
        int iMixString4 = ComposeLogs.mixString(CanvasUtils.mixInt(this.saveCount, iHashCode2, 31), 31, this.publishedAt);
        return this.updatedAt.hashCode() + iMixString4;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in constructor-parameter order, wrapped in
        // DiscoverRouteItemDto( and ).
        StringBuilder sb = new StringBuilder("DiscoverRouteItemDto(slug=");
        sb.append(this.slug);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", title=");
        CanvasUtils.appendFields(sb, this.title, ", summary=", this.summary, ", authorLabel=");
        CanvasUtils.appendFields(sb, this.authorLabel, ", locality=", this.locality, ", activityMode=");
        CanvasUtils.appendFields(sb, this.activityMode, ", bikeProfile=", this.bikeProfile, ", routeShape=");
        CanvasUtils.appendFields(sb, this.routeShape, ", technicality=", this.technicality, ", distanceMeters=");
        sb.append(this.distanceMeters);
        sb.append(", elevationGainMeters=");
        sb.append(this.elevationGainMeters);
        CanvasUtils.appendFields(sb, ", dominantSurfaceCategory=", this.dominantSurfaceCategory, ", effortLevel=", this.effortLevel);
        sb.append(", effortScore=");
        sb.append(this.effortScore);
        sb.append(", previewGeometry=");
        sb.append(this.previewGeometry);
        sb.append(", saveCount=");
        sb.append(this.saveCount);
        sb.append(", publishedAt=");
        sb.append(this.publishedAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }
}

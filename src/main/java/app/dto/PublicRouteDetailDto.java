/*
 * Holds the details of a route as a value object: text fields, activity settings, distance and
 * elevation, a geometry, and three lists. Its mask constructor receives seen-bits, where bit i
 * stands for the i-th constructor value after seen. It rejects input lacking any required bit and
 * fills every absent optional field with a fixed default. The static childSerializers array
 * supplies element serializers only for the three list fields, by field index. equals, hashCode
 * and toString follow constructor order, and hashCode relies on the defaults having replaced
 * nulls.
 */
package app.dto;

import com.cyvedex.data.api.dto.PublicRouteDetailDto$Companion;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PublicRouteDetailDto {
   public static final PublicRouteDetailDto$Companion Companion;
   /**
    * Indexed by element position. Slots 10, 12 and 13 hold serializers for surfaceBreakdown, pois
    * and cues, each built around its element DTO serializer, and the other thirteen slots stay
    * null.
    */
   public static final KSerializer[] childSerializers;
   public final String activityMode;
   public final String authorLabel;
   public final String bikeProfile;
   public final List cues;
   public final double distanceMeters;
   public final Double elevationGainMeters;
   public final String description;
   public final RouteGeoJsonDto geometry;
   public final String locality;
   public final List pois;
   public final String publishedAt;
   public final String slug;
   public final String summary;
   public final List surfaceBreakdown;
   public final String title;
   public final String updatedAt;

   static {
      Companion = new PublicRouteDetailDto$Companion();
      KSerializer[] serializers = new KSerializer[16];
      serializers[10] = new eb.c_2(SurfaceBreakdownDtoSerializer.INSTANCE, 0);
      serializers[12] = new eb.c_2(PublicRoutePoiDtoSerializer.INSTANCE, 0);
      serializers[13] = new eb.c_2(PublicRouteCueDtoSerializer.INSTANCE, 0);
      childSerializers = serializers;
   }

   /**
    * Bit positions follow parameter order: slug 0x1, title 0x2, summary 0x4, up through
    * distanceMeters 0x100, geometry 0x800 and updatedAt 0x8000.
    */
   public PublicRouteDetailDto(int seen, String slug, String title, String summary, String description, String authorLabel, String locality, String activityMode, String bikeProfile, double distanceMeters, Double elevationGainMeters, List surfaceBreakdown, RouteGeoJsonDto geometry, List pois, List cues, String publishedAt, String updatedAt) {
      // slug, title, distanceMeters and geometry are required
      if(2307 != (seen & 0x903)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 2307, PublicRouteDetailDtoSerializer.INSTANCE.d());
         // The helper throws on its own, so this throw is never reached. It lets Java's
         // definite-assignment rules treat the branch as ending, so the final fields below count
         // as assigned.
         throw null;
      }
      // Required fields are stored without a bit check, because the guard above has proved their
      // bits are set.
      this.slug = slug;
      this.title = title;
      if((seen & 4) == 0) {
         // Absent text fields with defaults get an empty string rather than null. This keeps
         // summary, authorLabel, publishedAt and updatedAt non-null for hashCode.
         this.summary = "";
      }
      else {
         this.summary = summary;
      }
      if((seen & 8) == 0) {
         this.description = null;
      }
      else {
         this.description = description;
      }
      if((seen & 16) == 0) {
         this.authorLabel = "";
      }
      else {
         this.authorLabel = authorLabel;
      }
      if((seen & 0x20) == 0) {
         this.locality = null;
      }
      else {
         this.locality = locality;
      }
      if((seen & 0x40) == 0) {
         // An absent activityMode or bikeProfile falls back to the literal string cycling or
         // gravel, not to null.
         this.activityMode = "cycling";
      }
      else {
         this.activityMode = activityMode;
      }
      if((seen & 0x80) == 0) {
         this.bikeProfile = "gravel";
      }
      else {
         this.bikeProfile = bikeProfile;
      }
      this.distanceMeters = distanceMeters;
      if((seen & 0x200) == 0) {
         this.elevationGainMeters = null;
      }
      else {
         this.elevationGainMeters = elevationGainMeters;
      }
      if((seen & 0x400) == 0) {
         // Absent list fields become the shared Kotlin EmptyList, so surfaceBreakdown, pois and
         // cues can be iterated without a null check.
         this.surfaceBreakdown = EmptyList.INSTANCE;
      }
      else {
         this.surfaceBreakdown = surfaceBreakdown;
      }
      this.geometry = geometry;
      if((seen & 0x1000) == 0) {
         this.pois = EmptyList.INSTANCE;
      }
      else {
         this.pois = pois;
      }
      if((seen & 0x2000) == 0) {
         this.cues = EmptyList.INSTANCE;
      }
      else {
         this.cues = cues;
      }
      if((seen & 0x4000) == 0) {
         this.publishedAt = "";
      }
      else {
         this.publishedAt = publishedAt;
      }
      if((seen & 0x8000) == 0) {
         this.updatedAt = "";
         return;
      }
      this.updatedAt = updatedAt;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      }
      if(!(o instanceof PublicRouteDetailDto)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.slug, ((PublicRouteDetailDto)o).slug)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.title, ((PublicRouteDetailDto)o).title)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.summary, ((PublicRouteDetailDto)o).summary)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.description, ((PublicRouteDetailDto)o).description)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.authorLabel, ((PublicRouteDetailDto)o).authorLabel)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.locality, ((PublicRouteDetailDto)o).locality)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.activityMode, ((PublicRouteDetailDto)o).activityMode)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.bikeProfile, ((PublicRouteDetailDto)o).bikeProfile)) {
         return false;
      }
      // Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0, unlike ==. The
      // boxed elevationGainMeters gets the same behaviour through Double.equals.
      if(Double.compare(this.distanceMeters, ((PublicRouteDetailDto)o).distanceMeters) != 0) {
         return false;
      }
      if(!Intrinsics.areEqual(this.elevationGainMeters, ((PublicRouteDetailDto)o).elevationGainMeters)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.surfaceBreakdown, ((PublicRouteDetailDto)o).surfaceBreakdown)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.geometry, ((PublicRouteDetailDto)o).geometry)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.pois, ((PublicRouteDetailDto)o).pois)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.cues, ((PublicRouteDetailDto)o).cues)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.publishedAt, ((PublicRouteDetailDto)o).publishedAt)) {
         return false;
      }
      return Intrinsics.areEqual(this.updatedAt, ((PublicRouteDetailDto)o).updatedAt) ? true : false;
   }

   @Override
   public final int hashCode() {
      // Only description, locality and elevationGainMeters are null-guarded. The other fields are
      // dereferenced directly and depend on the constructor having filled them.
      int result = ((this.slug.hashCode() * 0x1F + this.title.hashCode()) * 0x1F + this.summary.hashCode()) * 0x1F;
      result = ((result + (this.description == null ? 0 : this.description.hashCode())) * 0x1F + this.authorLabel.hashCode()) * 0x1F;
      result = (((result + (this.locality == null ? 0 : this.locality.hashCode())) * 0x1F + this.activityMode.hashCode()) * 0x1F + this.bikeProfile.hashCode()) * 0x1F;
      // Double.hashCode matches the Double.compare used in equals, so NaN values and signed zeros
      // hash consistently with how they compare.
      result = (result + Double.hashCode(this.distanceMeters)) * 0x1F;
      result = (result + (this.elevationGainMeters == null ? 0 : this.elevationGainMeters.hashCode())) * 0x1F;
      result = (result + this.surfaceBreakdown.hashCode()) * 0x1F;
      result = (result + this.geometry.hashCode()) * 0x1F;
      result = (result + this.pois.hashCode()) * 0x1F;
      result = ((result + this.cues.hashCode()) * 0x1F + this.publishedAt.hashCode()) * 0x1F;
      return result + this.updatedAt.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PublicRouteDetailDto(slug=");
      builder.append(this.slug);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", summary=");
      builder.append(this.summary);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", authorLabel=");
      builder.append(this.authorLabel);
      builder.append(", locality=");
      builder.append(this.locality);
      builder.append(", activityMode=");
      builder.append(this.activityMode);
      builder.append(", bikeProfile=");
      builder.append(this.bikeProfile);
      builder.append(", distanceMeters=");
      builder.append(this.distanceMeters);
      builder.append(", elevationGainMeters=");
      builder.append(this.elevationGainMeters);
      builder.append(", surfaceBreakdown=");
      builder.append(this.surfaceBreakdown);
      builder.append(", geometry=");
      builder.append(this.geometry);
      builder.append(", pois=");
      builder.append(this.pois);
      builder.append(", cues=");
      builder.append(this.cues);
      builder.append(", publishedAt=");
      builder.append(this.publishedAt);
      builder.append(", updatedAt=");
      builder.append(this.updatedAt);
      builder.append(")");
      return builder.toString();
   }
}

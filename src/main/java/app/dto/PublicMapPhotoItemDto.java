/*
 * Holds one public map photo: id, coordinates list, three image URLs, width, height, caption, alt
 * text, author label, capture date and public route slug. The constructor takes a field-presence
 * mask with one bit per parameter in order, from bit 0 (photoId) to bit 11 (publicRouteSlug). It
 * rejects any mask missing bits 0–4 and gives each absent later field a default. equals, hashCode
 * and toString cover all twelve fields in that order.
 */
package app.dto;

import com.cyvedex.data.api.dto.PublicMapPhotoItemDto$Companion;

import java.util.List;

@ab.g_2
public final class PublicMapPhotoItemDto {
   public static final PublicMapPhotoItemDto$Companion Companion = new PublicMapPhotoItemDto$Companion();
   /**
    * There is one slot per constructor field. Only slot 1, the coordinates list, is non-null: an
    * eb.c_2 over eb.t_2.a.
    */
   public static final ab.a_2[] childSerializers = new ab.a_2[]{null, new eb.c_2(eb.t_2.a, 0), null, null, null, null, null, null, null, null, null, null};
   public final String altText;
   public final String authorLabel;
   public final String caption;
   public final String captureDate;
   public final List<Double> coordinates;
   public final String fullUrl;
   public final int height;
   public final String photoId;
   public final String previewUrl;
   public final String publicRouteSlug;
   public final String thumbnailUrl;
   public final int width;

   public PublicMapPhotoItemDto(int seenFields, String photoId, List coordinates, String thumbnailUrl, String previewUrl, String fullUrl, int width, int height, String caption, String altText, String authorLabel, String captureDate, String publicRouteSlug) {
      // The first five fields are required; the rest fall back to their defaults.
      if (31 != (seenFields & 31)) {
         eb.a1_2.j(seenFields, 31, PublicMapPhotoItemDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.photoId = photoId;
         this.coordinates = coordinates;
         this.thumbnailUrl = thumbnailUrl;
         this.previewUrl = previewUrl;
         this.fullUrl = fullUrl;
         // width and height default to 0, so once the object is built, a sent 0 cannot be told
         // apart from an absent value.
         if ((seenFields & 32) == 0) {
            this.width = 0;
         } else {
            this.width = width;
         }

         if ((seenFields & 64) == 0) {
            this.height = 0;
         } else {
            this.height = height;
         }

         if ((seenFields & 128) == 0) {
            this.caption = null;
         } else {
            this.caption = caption;
         }

         if ((seenFields & 256) == 0) {
            this.altText = null;
         } else {
            this.altText = altText;
         }

         // authorLabel defaults to "Cyclist", whereas caption, altText, captureDate and
         // publicRouteSlug default to null. hashCode hashes authorLabel without a null check.
         if ((seenFields & 512) == 0) {
            this.authorLabel = "Cyclist";
         } else {
            this.authorLabel = authorLabel;
         }

         if ((seenFields & 1024) == 0) {
            this.captureDate = null;
         } else {
            this.captureDate = captureDate;
         }

         if ((seenFields & 2048) == 0) {
            this.publicRouteSlug = null;
         } else {
            this.publicRouteSlug = publicRouteSlug;
         }
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PublicMapPhotoItemDto)) {
         return false;
      } else {
         PublicMapPhotoItemDto that = (PublicMapPhotoItemDto)other;
         // Fields are compared in constructor order and the method stops at the first difference.
         // width and height use ==; every other field goes through ba.l_2.b.
         if (!ba.l_2.b(this.photoId, that.photoId)) {
            return false;
         } else if (!ba.l_2.b(this.coordinates, that.coordinates)) {
            return false;
         } else if (!ba.l_2.b(this.thumbnailUrl, that.thumbnailUrl)) {
            return false;
         } else if (!ba.l_2.b(this.previewUrl, that.previewUrl)) {
            return false;
         } else if (!ba.l_2.b(this.fullUrl, that.fullUrl)) {
            return false;
         } else if (this.width != that.width) {
            return false;
         } else if (this.height != that.height) {
            return false;
         } else if (!ba.l_2.b(this.caption, that.caption)) {
            return false;
         } else if (!ba.l_2.b(this.altText, that.altText)) {
            return false;
         } else if (!ba.l_2.b(this.authorLabel, that.authorLabel)) {
            return false;
         } else if (!ba.l_2.b(this.captureDate, that.captureDate)) {
            return false;
         } else {
            return ba.l_2.b(this.publicRouteSlug, that.publicRouteSlug);
         }
      }
   }

   public int hashCode() {
      // Each step adds the next field's hash and then multiplies by 31, with null strings counting
      // as 0. The last field, publicRouteSlug, is added without a final multiply.
      int result = this.photoId.hashCode() * 31;
      result = (this.coordinates.hashCode() + result) * 31;
      result = (this.thumbnailUrl.hashCode() + result) * 31;
      result = (this.previewUrl.hashCode() + result) * 31;
      result = (this.fullUrl.hashCode() + result) * 31;
      result = (Integer.hashCode(this.width) + result) * 31;
      result = (Integer.hashCode(this.height) + result) * 31;
      String caption = this.caption;
      result = (result + (caption == null ? 0 : caption.hashCode())) * 31;
      String altText = this.altText;
      result = (result + (altText == null ? 0 : altText.hashCode())) * 31;
      result = (this.authorLabel.hashCode() + result) * 31;
      String captureDate = this.captureDate;
      result = (result + (captureDate == null ? 0 : captureDate.hashCode())) * 31;
      String publicRouteSlug = this.publicRouteSlug;
      return result + (publicRouteSlug != null ? publicRouteSlug.hashCode() : 0);
   }

   /**
    * Null optional fields print as "null" because StringBuilder.append renders a null String that
    * way.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("PublicMapPhotoItemDto(photoId=");
      builder.append(this.photoId);
      builder.append(", coordinates=");
      builder.append(this.coordinates);
      builder.append(", thumbnailUrl=");
      builder.append(this.thumbnailUrl);
      builder.append(", previewUrl=");
      builder.append(this.previewUrl);
      builder.append(", fullUrl=");
      builder.append(this.fullUrl);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", caption=");
      builder.append(this.caption);
      builder.append(", altText=");
      builder.append(this.altText);
      builder.append(", authorLabel=");
      builder.append(this.authorLabel);
      builder.append(", captureDate=");
      builder.append(this.captureDate);
      builder.append(", publicRouteSlug=");
      builder.append(this.publicRouteSlug);
      builder.append(")");
      return builder.toString();
   }
}

/*
 * Represents a point of interest with an id, name, type, coordinates, optional text fields and a
 * list of photos, with value-style equals, hashCode and toString over all ten fields. The two
 * constructors fill the fields differently. The direct one checks five strings with Intrinsics and
 * fixes source to "user" and photos to an empty list. The serializer one requires the first four
 * bits of seen and supplies a default for each absent optional field. childSerializers has an
 * entry only for the list-valued photos field, the last of the ten element positions.
 */
package app.dto;

import com.cyvedex.data.api.dto.PoiDto$Companion;

import app.callbacks.KSerializer;
import app.callbacks.Serializable;
import ba.Intrinsics;
import eb.StringSerializer;
import java.util.List;
import o9.EmptyList;

@Serializable
public final class PoiDto {
   public static final PoiDto$Companion Companion = new PoiDto$Companion();
   /**
    * Slots line up with the ten fields in order. Only index 9, photos, has a serializer; the other
    * slots are null.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, new eb.c_2(StringSerializer.INSTANCE, 0)};
   public final String id;
   public final String name;
   public final String type;
   public final LngLatDto coordinates;
   public final String description;
   public final String scope;
   public final String visibility;
   public final String routeId;
   public final String source;
   public final List photos;

   /**
    * Checks id, name, type, scope and visibility. coordinates, description and routeId may be
    * null.
    */
   public PoiDto(LngLatDto coordinates, String id, String name, String type, String description, String scope, String visibility, String routeId) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(visibility, "visibility");
      this.id = id;
      this.name = name;
      this.type = type;
      this.coordinates = coordinates;
      this.description = description;
      this.scope = scope;
      this.visibility = visibility;
      this.routeId = routeId;
      this.source = "user";
      this.photos = EmptyList.INSTANCE;
   }

   // Used by the serializer; the first four fields are required
   public PoiDto(int seen, String id, String name, String type, LngLatDto coordinates, String description, String scope, String visibility, String routeId, String source, List photos) {
      // 15 covers bits 1, 2, 4 and 8, for id, name, type and coordinates. For example, seen = 14
      // (name, type and coordinates only) takes this branch, which calls the descriptor-based
      // check and then throws, so no object is built.
      if (15 != (seen & 15)) {
         eb.a1_2.j(seen, 15, PoiDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.id = id;
         this.name = name;
         this.type = type;
         this.coordinates = coordinates;
         if ((seen & 16) == 0) {
            this.description = null;
         } else {
            this.description = description;
         }

         if ((seen & 32) == 0) {
            // An absent scope becomes "track" and an absent visibility becomes "private", the same
            // literals CreatePoiRequestDtoSerializer leaves out when writing.
            this.scope = "track";
         } else {
            this.scope = scope;
         }

         if ((seen & 64) == 0) {
            this.visibility = "private";
         } else {
            this.visibility = visibility;
         }

         if ((seen & 128) == 0) {
            this.routeId = null;
         } else {
            this.routeId = routeId;
         }

         if ((seen & 256) == 0) {
            // An absent source is null here, whereas the direct constructor always sets "user".
            // Since equals compares source, objects from the two constructors differ in source
            // unless the input supplied one.
            this.source = null;
         } else {
            this.source = source;
         }

         if ((seen & 512) == 0) {
            // An absent photos list becomes the shared empty list, so photos is null only if it
            // was present and decoded as null.
            this.photos = EmptyList.INSTANCE;
         } else {
            this.photos = photos;
         }

      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PoiDto)) {
         return false;
      } else {
         PoiDto that = (PoiDto)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coordinates, that.coordinates)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scope, that.scope)) {
            return false;
         } else if (!Intrinsics.areEqual(this.visibility, that.visibility)) {
            return false;
         } else if (!Intrinsics.areEqual(this.routeId, that.routeId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.photos, that.photos);
         }
      }
   }

   @Override
   public int hashCode() {
      // Fields are folded in declaration order with base 31. The nullable ones (coordinates,
      // description, routeId, source) add 0 when null, and photos is added last without a further
      // multiply.
      int result = a3.ComposeLogs.hashString(a3.ComposeLogs.hashString(this.id.hashCode() * 31, 31, this.name), 31, this.type);
      int withCoordinates = (result + (this.coordinates == null ? 0 : this.coordinates.hashCode())) * 31;
      String text = this.description;
      int fieldHash;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = a3.ComposeLogs.hashString(a3.ComposeLogs.hashString((withCoordinates + fieldHash) * 31, 31, this.scope), 31, this.visibility);
      text = this.routeId;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      text = this.source;
      return this.photos.hashCode() + (((result + fieldHash) * 31 + (text != null ? text.hashCode() : 0)) * 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PoiDto(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", coordinates=");
      builder.append(this.coordinates);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", scope=");
      builder.append(this.scope);
      builder.append(", visibility=");
      builder.append(this.visibility);
      builder.append(", routeId=");
      builder.append(this.routeId);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(", photos=");
      builder.append(this.photos);
      builder.append(')');
      return builder.toString();
   }
}

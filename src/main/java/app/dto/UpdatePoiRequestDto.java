/*
 * Holds seven values that may each be absent: name, type, coordinates, description, scope,
 * visibility and routeId. The constructor reads a field-presence mask with one bit per parameter
 * in order, from name (1) to routeId (64). It leaves a field null when its bit is clear, even if a
 * value was passed. No mask is rejected, so mask 0 yields an object with every field null. equals,
 * hashCode and toString all accept null in every field.
 */
package app.dto;

import com.cyvedex.data.api.dto.UpdatePoiRequestDto$Companion;

@ab.g_2
public final class UpdatePoiRequestDto {
   public static final UpdatePoiRequestDto$Companion Companion = new UpdatePoiRequestDto$Companion();
   /**
    * coordinates is the only field that is not a String: a nested LngLatDto.
    */
   public final LngLatDto coordinates;
   public final String description;
   public final String name;
   public final String routeId;
   public final String scope;
   public final String type;
   public final String visibility;

   /**
    * A field sent as an explicit null and a field left out both end as null, so the built object
    * cannot tell them apart.
    */
   public UpdatePoiRequestDto(int seenFields, String name, String type, LngLatDto coordinates, String description, String scope, String visibility, String routeId) {
      // Every field is optional; absent ones stay null.
      if ((seenFields & 1) == 0) {
         this.name = null;
      } else {
         this.name = name;
      }

      if ((seenFields & 2) == 0) {
         this.type = null;
      } else {
         this.type = type;
      }

      if ((seenFields & 4) == 0) {
         this.coordinates = null;
      } else {
         this.coordinates = coordinates;
      }

      if ((seenFields & 8) == 0) {
         this.description = null;
      } else {
         this.description = description;
      }

      if ((seenFields & 16) == 0) {
         this.scope = null;
      } else {
         this.scope = scope;
      }

      if ((seenFields & 32) == 0) {
         this.visibility = null;
      } else {
         this.visibility = visibility;
      }

      if ((seenFields & 64) == 0) {
         this.routeId = null;
      } else {
         this.routeId = routeId;
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdatePoiRequestDto)) {
         return false;
      } else {
         UpdatePoiRequestDto that = (UpdatePoiRequestDto)other;
         // Fields are compared in constructor order through ba.l_2.b, stopping at the first
         // difference. Null fields go through the same call.
         if (!ba.l_2.b(this.name, that.name)) {
            return false;
         } else if (!ba.l_2.b(this.type, that.type)) {
            return false;
         } else if (!ba.l_2.b(this.coordinates, that.coordinates)) {
            return false;
         } else if (!ba.l_2.b(this.description, that.description)) {
            return false;
         } else if (!ba.l_2.b(this.scope, that.scope)) {
            return false;
         } else if (!ba.l_2.b(this.visibility, that.visibility)) {
            return false;
         } else {
            return ba.l_2.b(this.routeId, that.routeId);
         }
      }
   }

   public int hashCode() {
      // Each field's hash is worked out on its own, with null mapped to 0, and the seven hashes
      // are then combined in a single expression.
      String value = this.name;
      int nameHash;
      if (value == null) {
         nameHash = 0;
      } else {
         nameHash = value.hashCode();
      }

      value = this.type;
      int typeHash;
      if (value == null) {
         typeHash = 0;
      } else {
         typeHash = value.hashCode();
      }

      LngLatDto coords = this.coordinates;
      int coordinatesHash;
      if (coords == null) {
         coordinatesHash = 0;
      } else {
         coordinatesHash = coords.hashCode();
      }

      value = this.description;
      int descriptionHash;
      if (value == null) {
         descriptionHash = 0;
      } else {
         descriptionHash = value.hashCode();
      }

      value = this.scope;
      int scopeHash;
      if (value == null) {
         scopeHash = 0;
      } else {
         scopeHash = value.hashCode();
      }

      value = this.visibility;
      int visibilityHash;
      if (value == null) {
         visibilityHash = 0;
      } else {
         visibilityHash = value.hashCode();
      }

      value = this.routeId;
      int routeIdHash;
      if (value == null) {
         routeIdHash = 0;
      } else {
         routeIdHash = value.hashCode();
      }

      // This is a 31-fold. With only name set, the result is name.hashCode() times 31^6 (int
      // overflow wraps), because each later step multiplies by 31 and adds 0. The final * 1 leaves
      // the value unchanged.
      return ((((((nameHash * 31 + typeHash) * 31 + coordinatesHash) * 31 + descriptionHash) * 31 + scopeHash) * 31 + visibilityHash) * 31 + routeIdHash) * 1;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("UpdatePoiRequestDto(name=");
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
      builder.append(")");
      return builder.toString();
   }
}

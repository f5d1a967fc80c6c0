/*
 * Holds a named, typed point with an optional description and a list of coordinates. The mask
 * constructor rejects input missing name, type or coordinates and sets description to null when
 * its bit is absent. equals, hashCode and toString all follow the name, type, description,
 * coordinates order.
 */
package app.dto;

import com.cyvedex.data.api.dto.SharedProjectPoiDto$Companion;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SharedProjectPoiDto {
   public static final SharedProjectPoiDto$Companion Companion;
   public static final KSerializer[] childSerializers;
   public final List coordinates;
   public final String description;
   public final String name;
   public final String type;

   static {
      Companion = new SharedProjectPoiDto$Companion();
      KSerializer[] serializers = new KSerializer[4];
      // Only slot 3, coordinates, is set, built around DoubleSerializer; slots 0 to 2 stay null.
      serializers[3] = new eb.c_2(DoubleSerializer.INSTANCE, 0);
      childSerializers = serializers;
   }

   public SharedProjectPoiDto(int seen, String name, String type, String description, List coordinates) {
      // name, type and coordinates are required
      if(11 != (seen & 11)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 11, SharedProjectPoiDtoSerializer.INSTANCE.d());
         throw null;
      }
      this.name = name;
      this.type = type;
      if((seen & 4) == 0) {
         this.description = null;
      }
      else {
         this.description = description;
      }
      this.coordinates = coordinates;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      }
      if(!(o instanceof SharedProjectPoiDto)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.name, ((SharedProjectPoiDto)o).name)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.type, ((SharedProjectPoiDto)o).type)) {
         return false;
      }
      return Intrinsics.areEqual(this.description, ((SharedProjectPoiDto)o).description) ? Intrinsics.areEqual(this.coordinates, ((SharedProjectPoiDto)o).coordinates) : false;
   }

   @Override
   public final int hashCode() {
      int descriptionHash;
      // Both returns compute coordinates.hashCode() + (headHash + descriptionHash) * 31, and a
      // null description contributes 0.
      int headHash = (this.name.hashCode() * 0x1F + this.type.hashCode()) * 0x1F;
      if(this.description != null) {
         descriptionHash = this.description.hashCode();
         return this.coordinates.hashCode() + (headHash + descriptionHash) * 0x1F;
      }
      descriptionHash = 0;
      return this.coordinates.hashCode() + (headHash + descriptionHash) * 0x1F;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SharedProjectPoiDto(name=");
      builder.append(this.name);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", coordinates=");
      builder.append(this.coordinates);
      builder.append(")");
      return builder.toString();
   }
}

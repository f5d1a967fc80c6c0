/*
 * Holds six optional address parts as a value object whose equality, hash and text form cover all
 * six fields. The serializer-facing constructor keeps each argument only when its bit in seen is
 * set and uses null otherwise, so a missing field and a field decoded as null produce the same
 * object. The three-argument constructor builds a partial record: street, housenumber and state
 * are null, and country is filled in unless masked.
 */
package app.dto;

import com.cyvedex.data.api.dto.GeocodingPropertiesDto$Companion;

import app.callbacks.Serializable;
import ba.Intrinsics;

@Serializable
public final class GeocodingPropertiesDto {
   public static final GeocodingPropertiesDto$Companion Companion = new GeocodingPropertiesDto$Companion();
   /**
    * All six fields may be null, and no constructor here checks any of them.
    */
   public final String name;
   public final String street;
   public final String housenumber;
   public final String city;
   public final String state;
   public final String country;

   // Used by the serializer; each bit of seen marks a field that was present
   public GeocodingPropertiesDto(int seen, String name, String street, String housenumber, String city, String state, String country) {
      // Bit values follow field order: name 1, street 2, housenumber 4, city 8, state 16, country
      // 32. For example, seen = 9 keeps name and city and nulls the rest.
      if ((seen & 1) == 0) {
         this.name = null;
      } else {
         this.name = name;
      }

      if ((seen & 2) == 0) {
         this.street = null;
      } else {
         this.street = street;
      }

      if ((seen & 4) == 0) {
         this.housenumber = null;
      } else {
         this.housenumber = housenumber;
      }

      if ((seen & 8) == 0) {
         this.city = null;
      } else {
         this.city = city;
      }

      if ((seen & 16) == 0) {
         this.state = null;
      } else {
         this.state = state;
      }

      if ((seen & 32) == 0) {
         this.country = null;
      } else {
         this.country = country;
      }
   }

   // Bits set in mask replace the matching argument with its default
   public GeocodingPropertiesDto(String name, String city, int mask) {
      // Mask bits reuse the seen positions, 8 for city and 32 for country. Mask 0 keeps city and
      // sets country to "Offline Pack", while mask 40 leaves both null.
      if ((mask & 8) != 0) {
         city = null;
      }

      String country = "Offline Pack";
      if ((mask & 32) != 0) {
         country = null;
      }

      this.name = name;
      // street, housenumber and state have no parameter here and are always null.
      this.street = null;
      this.housenumber = null;
      this.city = city;
      this.state = null;
      this.country = country;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GeocodingPropertiesDto)) {
         return false;
      } else {
         GeocodingPropertiesDto that = (GeocodingPropertiesDto)other;
         // Fields are compared in declaration order and the first mismatch returns false. Two
         // instances with every field null are equal.
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.street, that.street)) {
            return false;
         } else if (!Intrinsics.areEqual(this.housenumber, that.housenumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
         } else if (!Intrinsics.areEqual(this.state, that.state)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.country, that.country);
         }
      }
   }

   @Override
   public int hashCode() {
      String text = this.name;
      // countryHash starts at 0, so a null country adds nothing, matching what the other fields
      // get through their explicit branches.
      int countryHash = 0;
      int nameHash;
      if (text == null) {
         nameHash = 0;
      } else {
         nameHash = text.hashCode();
      }

      text = this.street;
      int streetHash;
      if (text == null) {
         streetHash = 0;
      } else {
         streetHash = text.hashCode();
      }

      text = this.housenumber;
      int housenumberHash;
      if (text == null) {
         housenumberHash = 0;
      } else {
         housenumberHash = text.hashCode();
      }

      text = this.city;
      int cityHash;
      if (text == null) {
         cityHash = 0;
      } else {
         cityHash = text.hashCode();
      }

      text = this.state;
      int stateHash;
      if (text == null) {
         stateHash = 0;
      } else {
         stateHash = text.hashCode();
      }

      text = this.country;
      if (text != null) {
         countryHash = text.hashCode();
      }

      // Combines the six hashes in field order with base 31. With every field null the result is
      // 0; with only country set it equals country's own hash.
      return ((((nameHash * 31 + streetHash) * 31 + housenumberHash) * 31 + cityHash) * 31 + stateHash) * 31 + countryHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("GeocodingPropertiesDto(name=");
      builder.append(this.name);
      builder.append(", street=");
      builder.append(this.street);
      builder.append(", housenumber=");
      builder.append(this.housenumber);
      builder.append(", city=");
      builder.append(this.city);
      builder.append(", state=");
      builder.append(this.state);
      builder.append(", country=");
      return builder.append(this.country).append(")").toString();
   }
}

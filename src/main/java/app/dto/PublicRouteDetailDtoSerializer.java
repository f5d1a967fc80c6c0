/*
 * Reads and writes PublicRouteDetailDto through a sixteen-element descriptor. The list fields at
 * indexes 10, 12 and 13 take their serializers from PublicRouteDetailDto.childSerializers, and
 * geometry at index 11 uses RouteGeometrySerializer, so a(), b and c must pick the same serializer
 * for each index. b fills locals in whatever order the decoder reports and accumulates a bitmask
 * of the fields it saw, then passes both to the bitmask constructor. c leaves out an optional
 * field equal to its default unless output.y(descriptor) is true.
 */
package app.dto;

import java.util.List;

public final class PublicRouteDetailDtoSerializer implements eb.c0_2 {
   public static final PublicRouteDetailDtoSerializer INSTANCE = new PublicRouteDetailDtoSerializer();
   private static final cb.g_2 descriptor;

   @Override
   public final ab.a_2[] a() {
      ab.a_2[] childSerializers = PublicRouteDetailDto.childSerializers;
      eb.n1_2 stringSerializer = eb.n1_2.a;
      // The slots wrapped by q5.a_2.e0 are the nullable ones: description 3, locality 5 and
      // elevationGainMeters 9. summary, authorLabel, activityMode, bikeProfile, publishedAt and
      // updatedAt are optional but not nullable, so they use the plain string serializer.
      return new ab.a_2[]{
         stringSerializer,
         stringSerializer,
         stringSerializer,
         q5.a_2.e0(stringSerializer),
         stringSerializer,
         q5.a_2.e0(stringSerializer),
         stringSerializer,
         stringSerializer,
         eb.t_2.a,
         q5.a_2.e0(eb.t_2.a),
         childSerializers[10],
         RouteGeometrySerializer.INSTANCE,
         childSerializers[12],
         childSerializers[13],
         stringSerializer,
         stringSerializer
      };
   }

   @Override
   public final Object b(db.b_2 decoder) {
      cb.g_2 descriptor = PublicRouteDetailDtoSerializer.descriptor;
      db.a_2 input = decoder.u(descriptor);
      ab.a_2[] childSerializers = PublicRouteDetailDto.childSerializers;
      int seen = 0;
      String slug = null;
      String title = null;
      String summary = null;
      String description = null;
      String authorLabel = null;
      String locality = null;
      String activityMode = null;
      String bikeProfile = null;
      Double elevationGainMeters = null;
      // distanceMeters is a primitive that defaults to 0.0, while elevationGainMeters is a Double
      // that stays null when it is absent or null in the input.
      double distanceMeters = 0.0;
      List surfaceBreakdown = null;
      RouteGeoJsonDto geometry = null;
      List pois = null;
      List cues = null;
      String publishedAt = null;
      String updatedAt = null;
      boolean reading = true;

      while (reading) {
         int index = input.x(descriptor);
         // Index i sets bit 1 << i, up to 32768 for updatedAt. A full record gives 65535, and one
         // with only slug, title, distanceMeters and geometry gives 1 + 2 + 256 + 2048 = 2307.
         // Unknown indexes throw ab.n_2.
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               slug = input.l(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               title = input.l(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               summary = input.l(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               description = (String)input.a(descriptor, 3, eb.n1_2.a, description);
               seen |= 8;
               break;
            case 4:
               authorLabel = input.l(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               locality = (String)input.a(descriptor, 5, eb.n1_2.a, locality);
               seen |= 32;
               break;
            case 6:
               activityMode = input.l(descriptor, 6);
               seen |= 64;
               break;
            case 7:
               bikeProfile = input.l(descriptor, 7);
               seen |= 128;
               break;
            case 8:
               distanceMeters = input.i(descriptor, 8);
               seen |= 256;
               break;
            case 9:
               elevationGainMeters = (Double)input.a(descriptor, 9, eb.t_2.a, elevationGainMeters);
               seen |= 512;
               break;
            case 10:
               // List and geometry reads use input.c with that index's child serializer and the
               // value read so far.
               surfaceBreakdown = (List)input.c(descriptor, 10, childSerializers[10], surfaceBreakdown);
               seen |= 1024;
               break;
            case 11:
               geometry = (RouteGeoJsonDto)input.c(descriptor, 11, RouteGeometrySerializer.INSTANCE, geometry);
               seen |= 2048;
               break;
            case 12:
               pois = (List)input.c(descriptor, 12, childSerializers[12], pois);
               seen |= 4096;
               break;
            case 13:
               cues = (List)input.c(descriptor, 13, childSerializers[13], cues);
               seen |= 8192;
               break;
            case 14:
               publishedAt = input.l(descriptor, 14);
               seen |= 16384;
               break;
            case 15:
               updatedAt = input.l(descriptor, 15);
               seen |= 32768;
               break;
            default:
               throw new ab.n_2(index);
         }
      }

      input.k(descriptor);
      // The arguments follow descriptor order, with distanceMeters before elevationGainMeters, not
      // the order in which the locals are declared.
      return new PublicRouteDetailDto(seen, slug, title, summary, description, authorLabel, locality, activityMode, bikeProfile, distanceMeters, elevationGainMeters, surfaceBreakdown, geometry, pois, cues, publishedAt, updatedAt);
   }

   @Override
   public final void c(gb.j0_2 encoder, Object value) {
      PublicRouteDetailDto dto = (PublicRouteDetailDto)value;
      ba.l_2.g(dto, "value");
      String updatedAt = dto.updatedAt;
      String publishedAt = dto.publishedAt;
      cb.g_2 descriptor = PublicRouteDetailDtoSerializer.descriptor;
      gb.j0_2 output = encoder.a(descriptor);
      ab.a_2[] childSerializers = PublicRouteDetailDto.childSerializers;
      String slug = dto.slug;
      List cues = dto.cues;
      List pois = dto.pois;
      List surfaceBreakdown = dto.surfaceBreakdown;
      Double elevationGainMeters = dto.elevationGainMeters;
      String bikeProfile = dto.bikeProfile;
      String activityMode = dto.activityMode;
      String locality = dto.locality;
      String authorLabel = dto.authorLabel;
      String description = dto.description;
      String summary = dto.summary;
      // slug, title, distanceMeters and geometry are written unconditionally, because nothing may
      // be omitted for them.
      output.v(descriptor, 0, slug);
      output.v(descriptor, 1, dto.title);
      // Optional fields are written only when they differ from their defaults or defaults are encoded
      if (output.y(descriptor) || !ba.l_2.b(summary, "")) {
         output.v(descriptor, 2, summary);
      }
      if (output.y(descriptor) || description != null) {
         output.q(descriptor, 3, eb.n1_2.a, description);
      }
      if (output.y(descriptor) || !ba.l_2.b(authorLabel, "")) {
         output.v(descriptor, 4, authorLabel);
      }
      if (output.y(descriptor) || locality != null) {
         output.q(descriptor, 5, eb.n1_2.a, locality);
      }
      // For example, when defaults are not encoded, activityMode cycling is omitted, while
      // bikeProfile road is written because it differs from gravel.
      if (output.y(descriptor) || !ba.l_2.b(activityMode, "cycling")) {
         output.v(descriptor, 6, activityMode);
      }
      if (output.y(descriptor) || !ba.l_2.b(bikeProfile, "gravel")) {
         output.v(descriptor, 7, bikeProfile);
      }
      output.g(descriptor, 8, dto.distanceMeters);
      if (output.y(descriptor) || elevationGainMeters != null) {
         output.q(descriptor, 9, eb.t_2.a, elevationGainMeters);
      }
      // Each of the three list fields is compared with o9.t_2.a and written only when it differs
      // from it or when output.y(descriptor) is true.
      boolean encodeDefaults = output.y(descriptor);
      o9.t_2 emptyList = o9.t_2.a;
      if (encodeDefaults || !ba.l_2.b(surfaceBreakdown, emptyList)) {
         output.r(descriptor, 10, childSerializers[10], surfaceBreakdown);
      }
      // geometry has no default check and always goes through RouteGeometrySerializer.
      output.r(descriptor, 11, RouteGeometrySerializer.INSTANCE, dto.geometry);
      if (output.y(descriptor) || !ba.l_2.b(pois, emptyList)) {
         output.r(descriptor, 12, childSerializers[12], pois);
      }
      if (output.y(descriptor) || !ba.l_2.b(cues, emptyList)) {
         output.r(descriptor, 13, childSerializers[13], cues);
      }
      if (output.y(descriptor) || !ba.l_2.b(publishedAt, "")) {
         output.v(descriptor, 14, publishedAt);
      }
      if (output.y(descriptor) || !ba.l_2.b(updatedAt, "")) {
         output.v(descriptor, 15, updatedAt);
      }
      output.w(descriptor);
   }

   @Override
   public final cb.g_2 d() {
      return descriptor;
   }

   static {
      // The registration order fixes indexes 0 to 15 for b and c. The false flags mark slug,
      // title, distanceMeters and geometry as the required elements, the same four that c writes
      // unconditionally.
      eb.c1_2 builder = new eb.c1_2("com.cyvedex.data.api.dto.PublicRouteDetailDto", INSTANCE, 16);
      builder.l("slug", false);
      builder.l("title", false);
      builder.l("summary", true);
      builder.l("description", true);
      builder.l("authorLabel", true);
      builder.l("locality", true);
      builder.l("activityMode", true);
      builder.l("bikeProfile", true);
      builder.l("distanceMeters", false);
      builder.l("elevationGainMeters", true);
      builder.l("surfaceBreakdown", true);
      builder.l("geometry", false);
      builder.l("pois", true);
      builder.l("cues", true);
      builder.l("publishedAt", true);
      builder.l("updatedAt", true);
      descriptor = builder;
   }
}

/*
 * Converts MapContentOsmPoiTagsDto to and from its serialized form through one shared INSTANCE.
 * The static block registers six element names, all flagged true, and their order fixes the
 * indices 0 to 5 used by both b and c. b gathers each tag into a local and marks it in a presence
 * bitmask before calling the DTO constructor. c writes each tag only when it is non-null or when
 * output.y(desc) returns true. The element names must stay in step with the switch and with the
 * write order.
 */
package app.dto;

public final class MapContentOsmPoiTagsDtoSerializer implements eb.c0_2 {

   public static final MapContentOsmPoiTagsDtoSerializer INSTANCE;
   private static final cb.g_2 descriptor;


   static {
      MapContentOsmPoiTagsDtoSerializer serializer = new MapContentOsmPoiTagsDtoSerializer();
      INSTANCE = serializer;
      // The 6 must equal the number of l calls. The serialized names opening_hours and
      // drinking_water differ from the field names openingHours and drinkingWater, so those
      // spellings are given here explicitly.
      eb.c1_2 desc = new eb.c1_2("com.cyvedex.data.api.dto.MapContentOsmPoiTagsDto", serializer, 6);
      desc.l("ele", true);
      desc.l("opening_hours", true);
      desc.l("fee", true);
      desc.l("drinking_water", true);
      desc.l("website", true);
      desc.l("operator", true);
      descriptor = desc;
   }

   // Descriptor of the serialized form
   @Override
   public cb.g_2 d() {
      return descriptor;
   }

   // Element serializers in declaration order; all tags are nullable strings
   @Override
   public ab.a_2[] a() {
      eb.n1_2 stringSerializer = eb.n1_2.a;
      // Each of the six entries is the string serializer passed through q5.a_2.e0, the same
      // treatment the request serializer gives its optional elements.
      return new ab.a_2[]{q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer), q5.a_2.e0(stringSerializer)};
   }

   // Reads a MapContentOsmPoiTagsDto element by element
   @Override
   public Object b(db.b_2 decoder) {
      cb.g_2 desc = descriptor;
      db.a_2 input = decoder.u(desc);
      String ele = null;
      String openingHours = null;
      String fee = null;
      String drinkingWater = null;
      String website = null;
      String operator = null;
      // Bit i marks tag i as read. For example, input holding only fee and website gives 4 | 16 =
      // 20, and the other four locals stay null.
      int seen = 0;
      boolean reading = true;

      while(reading) {
         // Reading continues until this index is -1; the indices that appear in the input select
         // the cases below.
         int index = input.x(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // Every tag goes through input.a with the string serializer and passes in its previous
            // local value. The cases differ only in index, local and bit.
            ele = (String)input.a(desc, 0, eb.n1_2.a, ele);
            seen |= 1;
            break;
         case 1:
            openingHours = (String)input.a(desc, 1, eb.n1_2.a, openingHours);
            seen |= 2;
            break;
         case 2:
            fee = (String)input.a(desc, 2, eb.n1_2.a, fee);
            seen |= 4;
            break;
         case 3:
            drinkingWater = (String)input.a(desc, 3, eb.n1_2.a, drinkingWater);
            seen |= 8;
            break;
         case 4:
            website = (String)input.a(desc, 4, eb.n1_2.a, website);
            seen |= 16;
            break;
         case 5:
            operator = (String)input.a(desc, 5, eb.n1_2.a, operator);
            seen |= 32;
            break;
         default:
            // Any other index means the descriptor and this switch disagree, and the exception
            // carries that index.
            throw new ab.n_2(index);
         }
      }

      input.k(desc);
      return new MapContentOsmPoiTagsDto(seen, ele, openingHours, fee, drinkingWater, website, operator);
   }

   // Writes a MapContentOsmPoiTagsDto, skipping absent tags
   @Override
   public void c(gb.j0_2 encoder, Object value) {
      MapContentOsmPoiTagsDto tags = (MapContentOsmPoiTagsDto)value;
      ba.l_2.g(tags, "value");
      // All six fields are read before the descriptor is used, and writing then follows index
      // order 0 to 5.
      String operator = tags.operator;
      String website = tags.website;
      String drinkingWater = tags.drinkingWater;
      String fee = tags.fee;
      String openingHours = tags.openingHours;
      String ele = tags.ele;
      cb.g_2 desc = descriptor;
      gb.j0_2 output = encoder.a(desc);
      // When output.y(desc) is false, null tags are left out, so an object with every tag null
      // writes no elements at all.
      if(output.y(desc) || ele != null) {
         output.q(desc, 0, eb.n1_2.a, ele);
      }

      if(output.y(desc) || openingHours != null) {
         output.q(desc, 1, eb.n1_2.a, openingHours);
      }

      if(output.y(desc) || fee != null) {
         output.q(desc, 2, eb.n1_2.a, fee);
      }

      if(output.y(desc) || drinkingWater != null) {
         output.q(desc, 3, eb.n1_2.a, drinkingWater);
      }

      if(output.y(desc) || website != null) {
         output.q(desc, 4, eb.n1_2.a, website);
      }

      if(output.y(desc) || operator != null) {
         output.q(desc, 5, eb.n1_2.a, operator);
      }

      output.w(desc);
   }
}

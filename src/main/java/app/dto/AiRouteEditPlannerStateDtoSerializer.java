/*
 * Converts AiRouteEditPlannerStateDto to and from an encoded structure through one shared
 * descriptor with four elements. deserialize reads elements in whatever order the decoder reports
 * them and records each one in a bit mask. It leaves the required-field check to the DTO's mask
 * constructor. serialize always writes waypoints and profile, and writes the two optional elements
 * only under the shown conditions. Element indices 0 to 3 tie the descriptor, childSerializers,
 * the decode branches and the mask bits together, so all of them must change together.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import app.build.screen.BuildProfileScreens;
import ba.Intrinsics;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.BooleanSerializer;
import eb.DoubleSerializer;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import eb.StringSerializer;
import gb.j0_2;
import java.util.List;

public final class AiRouteEditPlannerStateDtoSerializer implements GeneratedSerializer {
    public static final AiRouteEditPlannerStateDtoSerializer INSTANCE = new AiRouteEditPlannerStateDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 4 must match the addElement calls below. The true flag on
        // isRoundTrip and routeDistanceKm matches the DTO constructor, which lets bits 4 and 8 be
        // absent.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.AiRouteEditPlannerStateDto", INSTANCE, 4);
        generatedSerialDescriptor.addElement("waypoints", false);
        generatedSerialDescriptor.addElement("profile", false);
        generatedSerialDescriptor.addElement("isRoundTrip", true);
        generatedSerialDescriptor.addElement("routeDistanceKm", true);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer codec = AiRouteEditPlannerStateDto.childSerializers[0];
        KSerializer wrapUnlessAttached = BuildProfileScreens.wrapUnlessAttached(BooleanSerializer.INSTANCE);
        // The order follows the descriptor indices. The list serializer comes from the DTO's
        // static array, and the two nullable elements go through
        // BuildProfileScreens.wrapUnlessAttached.
        return new KSerializer[]{codec, StringSerializer.INSTANCE, wrapUnlessAttached, BuildProfileScreens.wrapUnlessAttached(DoubleSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $cmp$descriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure($cmp$descriptor);
        KSerializer[] $cmp$childDeserializers = AiRouteEditPlannerStateDto.childSerializers;
        String str = null;
        List list = null;
        Boolean bool = null;
        Double d = null;
        // Each element read sets bit 1 << index in i. A required element that never appears leaves
        // its bit clear, and the constructor catches it.
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; any other index outside 0 to 3 throws UnknownFieldException.
            int index = beginStructure.decodeElementIndex($cmp$descriptor);
            if (index != -1) {
                if (index == 0) {
                    // The current list is passed back in. A repeated key replaces the local, and
                    // its bit stays set.
                    list = (List) beginStructure.decodeSerializableElement($cmp$descriptor, 0, $cmp$childDeserializers[0], list);
                    i |= 1;
                } else if (index == 1) {
                    str = beginStructure.decodeStringElement($cmp$descriptor, 1);
                    i |= 2;
                } else if (index == 2) {
                    bool = (Boolean) beginStructure.decodeNullableSerializableElement($cmp$descriptor, 2, BooleanSerializer.INSTANCE, bool);
                    i |= 4;
                } else if (index == 3) {
                    d = (Double) beginStructure.decodeNullableSerializableElement($cmp$descriptor, 3, DoubleSerializer.INSTANCE, d);
                    i |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure($cmp$descriptor);
        // Locals for absent elements are still null at this point. The constructor turns a missing
        // waypoints or profile into a missing-field error and ignores values whose optional bit is
        // clear.
        return new AiRouteEditPlannerStateDto(i, list, str, bool, d);
    }

    @Override
    public final void serialize(j0_2 encoder, Object obj) {
        AiRouteEditPlannerStateDto $cmp$value = (AiRouteEditPlannerStateDto) obj;
        // Rejects a null value before anything is written.
        Intrinsics.checkNotNullParameter($cmp$value, "value");
        SerialDescriptor $cmp$descriptor = descriptor;
        j0_2 beginStructure = encoder.beginStructure($cmp$descriptor);
        KSerializer[] $cmp$childSerializers = AiRouteEditPlannerStateDto.childSerializers;
        List list = $cmp$value.waypoints;
        Double d = $cmp$value.routeDistanceKm;
        Boolean bool = $cmp$value.isRoundTrip;
        // Required elements are written with no condition. For an instance with isRoundTrip null
        // and routeDistanceKm 12.5, elements 0, 1 and 3 are written when the first test in each
        // condition below is false.
        beginStructure.encodeSerializableElement($cmp$descriptor, 0, $cmp$childSerializers[0], list);
        beginStructure.encodeStringElement($cmp$descriptor, 1, $cmp$value.profile);
        // optional elements are written when set or when the encoder writes defaults
        if (beginStructure.y($cmp$descriptor) || bool != null) {
            beginStructure.encodeNullableSerializableElement($cmp$descriptor, 2, BooleanSerializer.INSTANCE, bool);
        }
        if (beginStructure.y($cmp$descriptor) || d != null) {
            beginStructure.encodeNullableSerializableElement($cmp$descriptor, 3, DoubleSerializer.INSTANCE, d);
        }
        beginStructure.endStructure($cmp$descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts PlanGeometryStatsDto through a six-element descriptor. The elements are three required
 * doubles for distance and elevation, an optional surface breakdown list, a required estimated
 * time, and an optional nullable elevation profile. Serializers for the two lists come from the
 * DTO's static serializers array at indices 3 and 5, so that array's layout must match the
 * descriptor. deserialize builds a presence mask with bits 1 to 32 and passes it, with the values,
 * to the DTO's mask constructor. serialize skips each optional element when it holds its default.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import app.build.screen.BuildProfileScreens;
import ba.Intrinsics;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.DoubleSerializer;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import gb.j0_2;
import o9.EmptyList;

import java.util.List;

public final class PlanGeometryStatsDtoSerializer implements GeneratedSerializer {
    public static final PlanGeometryStatsDtoSerializer INSTANCE = new PlanGeometryStatsDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // There are six elements, at indices 0 to 5. estimatedTime at index 4 is required, even
        // though it sits between the two optional lists.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PlanGeometryStatsDto", INSTANCE, 6);
        generatedSerialDescriptor.addElement("distanceKm", false);
        generatedSerialDescriptor.addElement("elevationUpM", false);
        generatedSerialDescriptor.addElement("elevationDownM", false);
        generatedSerialDescriptor.addElement("surfaceBreakdown", true);
        generatedSerialDescriptor.addElement("estimatedTime", false);
        generatedSerialDescriptor.addElement("elevationProfile", true);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] $cmp$childSerializers = PlanGeometryStatsDto.serializers;
        KSerializer codec = $cmp$childSerializers[3];
        // surfaceBreakdown's serializer is used as is, while elevationProfile's goes through
        // wrapUnlessAttached. This matches the non-nullable decode for index 3 and the nullable
        // decode for index 5.
        KSerializer wrapUnlessAttached = BuildProfileScreens.wrapUnlessAttached($cmp$childSerializers[5]);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, codec, EstimatedTimeDtoSerializer.INSTANCE, wrapUnlessAttached};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $cmp$descriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure($cmp$descriptor);
        KSerializer[] $cmp$childDeserializers = PlanGeometryStatsDto.serializers;
        EstimatedTimeDto estimatedTimeDto = null;
        // The three doubles start at 0.0 and the rest at null; these are the values the
        // constructor receives for any element missing from the input.
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        List list = null;
        List list2 = null;
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.decodeElementIndex($cmp$descriptor);
            // Example: input with distanceKm, elevationUpM, elevationDownM and estimatedTime gives
            // i = 1|2|4|16 = 23, leaving bits 8 and 32 clear for the two lists.
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    d = beginStructure.decodeDoubleElement($cmp$descriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    d2 = beginStructure.decodeDoubleElement($cmp$descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    d3 = beginStructure.decodeDoubleElement($cmp$descriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    // surfaceBreakdown is decoded as non-nullable, even though the element is
                    // optional.
                    list = (List) beginStructure.decodeSerializableElement($cmp$descriptor, 3, $cmp$childDeserializers[3], list);
                    i |= 8;
                    break;
                case 4:
                    estimatedTimeDto = (EstimatedTimeDto) beginStructure.decodeSerializableElement($cmp$descriptor, 4, EstimatedTimeDtoSerializer.INSTANCE, estimatedTimeDto);
                    i |= 16;
                    break;
                case 5:
                    list2 = (List) beginStructure.decodeNullableSerializableElement($cmp$descriptor, 5, $cmp$childDeserializers[5], list2);
                    i |= 32;
                    break;
                default:
                    // Index 6 or higher reaches this branch and aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure($cmp$descriptor);
        return new PlanGeometryStatsDto(i, d, d2, d3, list, estimatedTimeDto, list2);
    }

    @Override
    public final void serialize(j0_2 encoder, Object obj) {
        PlanGeometryStatsDto $cmp$value = (PlanGeometryStatsDto) obj;
        Intrinsics.checkNotNullParameter($cmp$value, "value");
        SerialDescriptor $cmp$descriptor = descriptor;
        j0_2 beginStructure = encoder.beginStructure($cmp$descriptor);
        KSerializer[] $cmp$childSerializers = PlanGeometryStatsDto.serializers;
        double d = $cmp$value.distanceKm;
        double d2 = $cmp$value.elevationUpM;
        double d3 = $cmp$value.elevationDownM;
        List list = $cmp$value.surfaceBreakdown;
        List list2 = $cmp$value.elevationProfile;
        beginStructure.encodeDoubleElement($cmp$descriptor, 0, d);
        beginStructure.encodeDoubleElement($cmp$descriptor, 1, d2);
        beginStructure.encodeDoubleElement($cmp$descriptor, 2, d3);
        // optional elements are written when they differ from the default or when the encoder writes defaults
        if (beginStructure.y($cmp$descriptor) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement($cmp$descriptor, 3, $cmp$childSerializers[3], list);
        }
        // estimatedTime is written with no condition, because the descriptor marks it required.
        beginStructure.encodeSerializableElement($cmp$descriptor, 4, EstimatedTimeDtoSerializer.INSTANCE, $cmp$value.estimatedTime);
        // elevationProfile uses a null test, so an empty but non-null profile is still written.
        if (beginStructure.y($cmp$descriptor) || list2 != null) {
            beginStructure.encodeNullableSerializableElement($cmp$descriptor, 5, $cmp$childSerializers[5], list2);
        }
        beginStructure.endStructure($cmp$descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

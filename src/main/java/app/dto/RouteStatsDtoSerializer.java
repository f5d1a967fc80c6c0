/*
 * Handles RouteStatsDto through a seven-element descriptor: three required doubles and four
 * optional elements for surface breakdown, elevation profile, maneuvers and estimated time. List
 * serializers for indices 3 to 5 come from the DTO's static serializers array, so its layout must
 * follow the descriptor order. deserialize sets one mask bit per element read, from 1 for
 * distanceKm to 64 for estimatedTime, and passes the mask and values to the DTO's mask
 * constructor. serialize always writes the three doubles. It writes each optional element only
 * when the element differs from its default or the first test in its condition holds.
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

public final class RouteStatsDtoSerializer implements GeneratedSerializer {
    public static final RouteStatsDtoSerializer INSTANCE = new RouteStatsDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RouteStatsDto", INSTANCE, 7);
        generatedSerialDescriptor.addElement("distanceKm", false);
        generatedSerialDescriptor.addElement("elevationUpM", false);
        generatedSerialDescriptor.addElement("elevationDownM", false);
        generatedSerialDescriptor.addElement("surfaceBreakdown", true);
        generatedSerialDescriptor.addElement("elevationProfile", true);
        generatedSerialDescriptor.addElement("maneuvers", true);
        // Unlike in the plan-geometry stats, estimatedTime is optional here and is decoded as
        // nullable.
        generatedSerialDescriptor.addElement("estimatedTime", true);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] $cmp$childSerializers = RouteStatsDto.serializers;
        // Index 3 is used directly, while indices 4 to 6 pass through wrapUnlessAttached. This
        // matches the one non-nullable decode call and the three nullable ones.
        KSerializer codec = $cmp$childSerializers[3];
        KSerializer wrapUnlessAttached = BuildProfileScreens.wrapUnlessAttached($cmp$childSerializers[4]);
        KSerializer wrapUnlessAttached2 = BuildProfileScreens.wrapUnlessAttached($cmp$childSerializers[5]);
        KSerializer wrapUnlessAttached3 = BuildProfileScreens.wrapUnlessAttached(EstimatedTimeDtoSerializer.INSTANCE);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, codec, wrapUnlessAttached, wrapUnlessAttached2, wrapUnlessAttached3};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $cmp$descriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure($cmp$descriptor);
        KSerializer[] $cmp$childDeserializers = RouteStatsDto.serializers;
        EstimatedTimeDto estimatedTimeDto = null;
        // Before the loop, the required doubles default to 0.0 and every reference local to null.
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        List list = null;
        List list2 = null;
        List list3 = null;
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.decodeElementIndex($cmp$descriptor);
            // Example: if only the three doubles and maneuvers are present, i = 1|2|4|32 = 39. The
            // bits for surfaceBreakdown, elevationProfile and estimatedTime (8, 16, 64) stay
            // clear.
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
                    list = (List) beginStructure.decodeSerializableElement($cmp$descriptor, 3, $cmp$childDeserializers[3], list);
                    i |= 8;
                    break;
                case 4:
                    // The current list is passed back in, so a repeated key hands the earlier
                    // value to the child deserializer and simply sets the bit again.
                    list2 = (List) beginStructure.decodeNullableSerializableElement($cmp$descriptor, 4, $cmp$childDeserializers[4], list2);
                    i |= 16;
                    break;
                case 5:
                    list3 = (List) beginStructure.decodeNullableSerializableElement($cmp$descriptor, 5, $cmp$childDeserializers[5], list3);
                    i |= 32;
                    break;
                case 6:
                    estimatedTimeDto = (EstimatedTimeDto) beginStructure.decodeNullableSerializableElement($cmp$descriptor, 6, EstimatedTimeDtoSerializer.INSTANCE, estimatedTimeDto);
                    i |= 64;
                    break;
                default:
                    // Indices 7 and up end decoding with an exception.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure($cmp$descriptor);
        return new RouteStatsDto(i, d, d2, d3, list, list2, list3, estimatedTimeDto);
    }

    @Override
    public final void serialize(j0_2 encoder, Object obj) {
        RouteStatsDto $cmp$value = (RouteStatsDto) obj;
        Intrinsics.checkNotNullParameter($cmp$value, "value");
        SerialDescriptor $cmp$descriptor = descriptor;
        j0_2 beginStructure = encoder.beginStructure($cmp$descriptor);
        KSerializer[] $cmp$childSerializers = RouteStatsDto.serializers;
        double d = $cmp$value.distanceKm;
        double d2 = $cmp$value.elevationUpM;
        double d3 = $cmp$value.elevationDownM;
        List list = $cmp$value.surfaceBreakdown;
        List list2 = $cmp$value.elevationProfile;
        List list3 = $cmp$value.maneuvers;
        EstimatedTimeDto estimatedTimeDto = $cmp$value.estimatedTime;
        beginStructure.encodeDoubleElement($cmp$descriptor, 0, d);
        beginStructure.encodeDoubleElement($cmp$descriptor, 1, d2);
        beginStructure.encodeDoubleElement($cmp$descriptor, 2, d3);
        // optional elements are written when they differ from the default or when the encoder writes defaults
        if (beginStructure.y($cmp$descriptor) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement($cmp$descriptor, 3, $cmp$childSerializers[3], list);
        }
        // A non-null but empty elevationProfile or maneuvers list is therefore still written.
        if (beginStructure.y($cmp$descriptor) || list2 != null) {
            beginStructure.encodeNullableSerializableElement($cmp$descriptor, 4, $cmp$childSerializers[4], list2);
        }
        if (beginStructure.y($cmp$descriptor) || list3 != null) {
            beginStructure.encodeNullableSerializableElement($cmp$descriptor, 5, $cmp$childSerializers[5], list3);
        }
        // When present, estimatedTime is encoded by EstimatedTimeDtoSerializer as a nullable
        // element at index 6.
        if (beginStructure.y($cmp$descriptor) || estimatedTimeDto != null) {
            beginStructure.encodeNullableSerializableElement($cmp$descriptor, 6, EstimatedTimeDtoSerializer.INSTANCE, estimatedTimeDto);
        }
        beginStructure.endStructure($cmp$descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

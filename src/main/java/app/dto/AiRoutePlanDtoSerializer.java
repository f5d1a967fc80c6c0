/*
 * Encodes and decodes AiRoutePlanDto against a nine-field descriptor built once in the static
 * block and shared by every call. deserialize takes indices from the decoder in any order, keeps
 * each value in a local and sets one mask bit per index. It then passes the mask and values to the
 * AiRoutePlanDto constructor, which checks the required bits and fills defaults. serialize writes
 * fields in index order and skips directionBias when it is null and suggestedPoiQueries when it
 * matches EmptyList, the same defaults the constructor restores.
 */
package app.dto;

import app.callbacks.KSerializer;
import app.callbacks.UnknownFieldException;
import ba.Intrinsics;
import cb.SerialDescriptor;
import db.CompositeDecoder;
import db.Decoder;
import eb.DoubleSerializer;
import eb.GeneratedSerializer;
import eb.PluginGeneratedSerialDescriptor;
import eb.StringSerializer;
import o9.EmptyList;

import java.util.List;

/**
 * Serializer for {@link AiRoutePlanDto}.
 */
public final class AiRoutePlanDtoSerializer implements GeneratedSerializer {
    /**
     * Declared above the static block, so it is already set when passed into the descriptor
     * constructor.
     */
    public static final AiRoutePlanDtoSerializer INSTANCE = new AiRoutePlanDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Nine names are given in index order. The true flag marks directionBias and
        // suggestedPoiQueries, the two fields the constructor can default.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.AiRoutePlanDto", INSTANCE, 9);
        serialDescriptor.l("type", false);
        serialDescriptor.l("profile", false);
        serialDescriptor.l("targetDistanceKm", false);
        serialDescriptor.l("directionBias", true);
        serialDescriptor.l("placeQueries", false);
        serialDescriptor.l("poiTags", false);
        serialDescriptor.l("suggestedPoiQueries", true);
        serialDescriptor.l("avoid", false);
        serialDescriptor.l("notes", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The required strings and the double use their base serializers. Index 3 is wrapped by
        // q5.a_2.e0 because directionBias may be null, and indices 4 to 7 reuse the DTO's list
        // serializers.
        KSerializer[] saver = AiRoutePlanDto.childSerializers;
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                DoubleSerializer.INSTANCE,
                q5.a_2.e0(StringSerializer.INSTANCE),
                saver[4],
                saver[5],
                saver[6],
                saver[7],
                StringSerializer.INSTANCE,
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.u(serialDescriptor);
        KSerializer[] serializer = AiRoutePlanDto.childSerializers;

        // Locals start at null or 0.0. A field that never appears keeps that value, and its clear
        // mask bit tells the constructor to reject it or replace it.
        int mask = 0;
        boolean continueLoop = true;

        String type = null;
        String profile = null;
        double targetDistanceKm = 0.0;
        String directionBias = null;
        List<String> placeQueries = null;
        List<String> poiTags = null;
        List<String> suggestedPoiQueries = null;
        List<String> avoid = null;
        String notes = null;

        while (continueLoop) {
            // -1 ends the loop. Each index from 0 to 8 stores one field and sets bit 1 << index,
            // and any other index throws UnknownFieldException.
            int index = compositeDecoder.x(serialDescriptor);
            switch (index) {
                case -1:
                    continueLoop = false;
                    break;
                case 0:
                    type = compositeDecoder.l(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    profile = compositeDecoder.l(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    targetDistanceKm = compositeDecoder.i(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    directionBias = (String) compositeDecoder.a(serialDescriptor, 3, StringSerializer.INSTANCE, directionBias);
                    mask |= 8;
                    break;
                case 4:
                    // Each list case uses the serializer at the same index in
                    // AiRoutePlanDto.childSerializers. The cast to List<String> is unchecked.
                    placeQueries = (List<String>) compositeDecoder.c(serialDescriptor, 4, serializer[4], placeQueries);
                    mask |= 16;
                    break;
                case 5:
                    poiTags = (List<String>) compositeDecoder.c(serialDescriptor, 5, serializer[5], poiTags);
                    mask |= 32;
                    break;
                case 6:
                    suggestedPoiQueries = (List<String>) compositeDecoder.c(serialDescriptor, 6, serializer[6], suggestedPoiQueries);
                    mask |= 64;
                    break;
                case 7:
                    avoid = (List<String>) compositeDecoder.c(serialDescriptor, 7, serializer[7], avoid);
                    mask |= 128;
                    break;
                case 8:
                    notes = compositeDecoder.l(serialDescriptor, 8);
                    mask |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.k(serialDescriptor);
        // Reading all nine fields gives mask 511. Reading only the seven required fields gives
        // 439, the smallest mask the constructor accepts.
        return new AiRoutePlanDto(mask, type, profile, targetDistanceKm, directionBias, placeQueries, poiTags, suggestedPoiQueries, avoid, notes);
    }

    @Override
    public void serialize(gb.j0_2 encoder, Object obj) {
        AiRoutePlanDto value = (AiRoutePlanDto) obj;
        Intrinsics.g(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        gb.j0_2 compositeEncoder = encoder.a(serialDescriptor);
        KSerializer[] serializer = AiRoutePlanDto.childSerializers;

        String type = value.type;
        List<String> suggestedPoiQueries = value.suggestedPoiQueries;
        String directionBias = value.directionBias;

        compositeEncoder.v(serialDescriptor, 0, type);
        compositeEncoder.v(serialDescriptor, 1, value.profile);
        compositeEncoder.g(serialDescriptor, 2, value.targetDistanceKm);
        // directionBias is left out when null unless compositeEncoder.y(descriptor) returns true.
        // On decode, the clear bit 8 then restores null.
        if (compositeEncoder.y(serialDescriptor) || directionBias != null) {
            compositeEncoder.q(serialDescriptor, 3, StringSerializer.INSTANCE, directionBias);
        }
        // placeQueries, poiTags and avoid are always written because the constructor has no
        // default for them.
        compositeEncoder.r(serialDescriptor, 4, serializer[4], value.placeQueries);
        compositeEncoder.r(serialDescriptor, 5, serializer[5], value.poiTags);
        // The list is written unless Intrinsics.b matches it against EmptyList.INSTANCE, and the
        // same y check can override that. When the list is skipped, decoding gets EmptyList back
        // through the constructor default.
        if (compositeEncoder.y(serialDescriptor) || !Intrinsics.b(suggestedPoiQueries, EmptyList.INSTANCE)) {
            compositeEncoder.r(serialDescriptor, 6, serializer[6], suggestedPoiQueries);
        }
        compositeEncoder.r(serialDescriptor, 7, serializer[7], value.avoid);
        compositeEncoder.v(serialDescriptor, 8, value.notes);
        compositeEncoder.w(serialDescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts OsmPoiDto values to and from kotlinx.serialization formats through one shared
 * descriptor of seven elements: id, lng, lat, name, category, tags and kmAlongTrack. deserialize
 * reads elements in whatever order the decoder yields them, records each one as a bit in seen, and
 * hands the values and bits to OsmPoiDto's bitmask constructor. serialize always writes the four
 * mandatory elements, and writes the three optional ones only when they differ from their default
 * or the format asks for defaults. The element index is the common key across the descriptor, the
 * child serializer array, the seen bits and the encode calls.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import java.util.Map;
import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class OsmPoiDtoSerializer implements GeneratedSerializer {
    /**
     * The single instance is created in the static block and the descriptor is registered against
     * it, so both come into being together.
     */
    public static final OsmPoiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OsmPoiDtoSerializer osmPoiDtoSerializer = new OsmPoiDtoSerializer();
        INSTANCE = osmPoiDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.OsmPoiDto", osmPoiDtoSerializer, 7);
        // The second argument of addElement marks an element as optional. name, tags and
        // kmAlongTrack may be missing from input, while id, lng, lat and category must appear.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("lng", false);
        pluginGeneratedSerialDescriptor.addElement("lat", false);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("category", false);
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        pluginGeneratedSerialDescriptor.addElement("kmAlongTrack", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = OsmPoiDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, doubleSerializer, doubleSerializer, BuildProfileScreens.wrapUnlessAttached(stringSerializer), stringSerializer, childSerializers[5], BuildProfileScreens.wrapUnlessAttached(doubleSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = OsmPoiDto.childSerializers;
        boolean decoding = true;
        // seen gains bit 1 << index for each element read. For example, input carrying only id,
        // lng, lat and category gives 1 | 2 | 4 | 16 = 23.
        int seen = 0;
        String id = null;
        String name = null;
        String category = null;
        Map tags = null;
        Double kmAlongTrack = null;
        // The coordinates start at 0.0 and the reference fields at null. These placeholders reach
        // the constructor only for elements whose bit stays clear.
        double lng = 0.0d;
        double lat = 0.0d;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the decoder has no more
            // elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                lng = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                lat = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                // The current value is passed as the previous value, so a repeated name key is
                // decoded with the earlier result available.
                name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, name);
                seen |= 8;
            } else if (index == 4) {
                category = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                seen |= 16;
            } else if (index == 5) {
                tags = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, childSerializers[5], tags);
                seen |= 32;
            } else {
                // Any index outside 0 to 6 throws UnknownFieldException rather than being skipped.
                if (index != 6) {
                    throw new UnknownFieldException(index);
                }
                kmAlongTrack = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, kmAlongTrack);
                seen |= 64;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // This method makes no required-field check itself. seen is passed to the OsmPoiDto
        // constructor together with the decoded values.
        return new OsmPoiDto(seen, id, lng, lat, name, category, tags, kmAlongTrack);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OsmPoiDto osmPoiDto = (OsmPoiDto) obj;
        Intrinsics.checkNotNullParameter(osmPoiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = OsmPoiDto.childSerializers;
        String id = osmPoiDto.id;
        Double kmAlongTrack = osmPoiDto.kmAlongTrack;
        Map tags = osmPoiDto.tags;
        String name = osmPoiDto.name;
        // id, lng, lat and category are written unconditionally, in index order.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, id);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 1, osmPoiDto.lng);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 2, osmPoiDto.lat);
        // A null name is left out unless the format requests defaults, and a non-null name is
        // always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || name != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, name);
        }
        compositeEncoder.encodeStringElement(serialDescriptor, 4, osmPoiDto.category);
        // tags is left out when it equals EmptyMap.INSTANCE, which any empty map does, unless the
        // format requests defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(tags, EmptyMap.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, childSerializers[5], tags);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || kmAlongTrack != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, kmAlongTrack);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

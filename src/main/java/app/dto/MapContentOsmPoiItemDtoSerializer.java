/*
 * Reads and writes one map point of interest in a kotlinx.serialization format as six elements: a
 * long id, category and subcategory strings, an optional nullable name, coordinates and optional
 * tags. Coordinates use the list serializer kept in MapContentOsmPoiItemDto.childSerializers slot
 * 4, and tags use MapContentOsmPoiTagsDtoSerializer. The static descriptor fixes indices 0 to 5,
 * which every method uses directly, so reordering the addElement calls would misroute values.
 * Decoding records which indices arrived in a bitmask handed to the DTO constructor. Encoding
 * writes the required elements unconditionally and skips name and tags when they hold their
 * defaults.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MapContentOsmPoiItemDtoSerializer implements GeneratedSerializer {
    public static final MapContentOsmPoiItemDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MapContentOsmPoiItemDtoSerializer mapContentOsmPoiItemDtoSerializer = new MapContentOsmPoiItemDtoSerializer();
        INSTANCE = mapContentOsmPoiItemDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.MapContentOsmPoiItemDto", mapContentOsmPoiItemDtoSerializer, 6);
        // false marks the required elements (osmId, category, subcategory, coordinates); true
        // marks name and tags as optional.
        pluginGeneratedSerialDescriptor.addElement("osmId", false);
        pluginGeneratedSerialDescriptor.addElement("category", false);
        pluginGeneratedSerialDescriptor.addElement("subcategory", false);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("coordinates", false);
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] codecArr = MapContentOsmPoiItemDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order must match the descriptor: long, two plain strings, the wrapped nullable
        // string for name, the coordinates serializer and the tags serializer.
        return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, stringSerializer, BuildProfileScreens.wrapUnlessAttached(stringSerializer), codecArr[4], MapContentOsmPoiTagsDtoSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] codecArr = MapContentOsmPoiItemDto.childSerializers;
        Object objDecodeSerializableElement = null;
        Object objDecodeSerializableElement2 = null;
        String strDecodeStringElement = null;
        MapContentOsmPoiTagsDto mapContentOsmPoiTagsDto = null;
        Object objDecodeSerializableElement3 = null;
        long jDecodeLongElement = 0;
        boolean z = true;
        int i = 0;
        // Bits follow 1 shifted left by the index: 1, 2, 4, 8, 16, 32. Input with everything
        // except name and tags leaves i = 1 + 2 + 4 + 16 = 23, with name and tags still null.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    jDecodeLongElement = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    // Kept in an Object local and cast to String when the DTO is built.
                    objDecodeSerializableElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    objDecodeSerializableElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    strDecodeStringElement = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, strDecodeStringElement);
                    i |= 8;
                    break;
                case 4:
                    objDecodeSerializableElement3 = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 4, codecArr[4], objDecodeSerializableElement3);
                    i |= 16;
                    break;
                case 5:
                    // The tags value decoded so far is passed back in as the old value.
                    mapContentOsmPoiTagsDto = (MapContentOsmPoiTagsDto) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, MapContentOsmPoiTagsDtoSerializer.INSTANCE, mapContentOsmPoiTagsDto);
                    i |= 32;
                    break;
                default:
                    // Any index outside -1 to 5 is rejected.
                    throw new UnknownFieldException(iDecodeElementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Arguments go mask, id, category, subcategory, name, coordinates, tags; coordinates is
        // cast to List.
        return new MapContentOsmPoiItemDto(i, jDecodeLongElement, (String) objDecodeSerializableElement, (String) objDecodeSerializableElement2, strDecodeStringElement, (List) objDecodeSerializableElement3, mapContentOsmPoiTagsDto);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        MapContentOsmPoiItemDto mapContentOsmPoiItemDto = (MapContentOsmPoiItemDto) obj;
        Intrinsics.checkNotNullParameter(mapContentOsmPoiItemDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] codecArr = MapContentOsmPoiItemDto.childSerializers;
        long j = mapContentOsmPoiItemDto.osmId;
        MapContentOsmPoiTagsDto mapContentOsmPoiTagsDto = mapContentOsmPoiItemDto.tags;
        String str = mapContentOsmPoiItemDto.name;
        compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 0, j);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, mapContentOsmPoiItemDto.category);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, mapContentOsmPoiItemDto.subcategory);
        // A null name is omitted unless the format asks for defaults to be encoded.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || str != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str);
        }
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 4, codecArr[4], mapContentOsmPoiItemDto.coordinates);
        // tags are skipped when areEqual with a freshly built no-argument MapContentOsmPoiTagsDto,
        // so the outcome depends on that class's equals. One extra tags object is created per
        // call.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(mapContentOsmPoiTagsDto, new MapContentOsmPoiTagsDto())) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, MapContentOsmPoiTagsDtoSerializer.INSTANCE, mapContentOsmPoiTagsDto);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}

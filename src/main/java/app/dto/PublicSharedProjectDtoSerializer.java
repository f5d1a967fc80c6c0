/*
 * Converts PublicSharedProjectDto values to and from kotlinx.serialization formats using a
 * fifteen-element descriptor in which only title and geometry are mandatory. deserialize loops
 * over the elements the decoder reports, decodes each with the serializer for its index, marks it
 * in a seen bitmask, and passes the values and mask to the DTO's bitmask constructor. serialize
 * writes title and geometry every time, and writes each other element only when the format asks
 * for defaults or the value differs from the default tested here. The descriptor,
 * childSerializers, the seen bits and the encode indexes all share one element numbering.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PublicSharedProjectDtoSerializer implements GeneratedSerializer {
    public static final PublicSharedProjectDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PublicSharedProjectDtoSerializer publicSharedProjectDtoSerializer = new PublicSharedProjectDtoSerializer();
        INSTANCE = publicSharedProjectDtoSerializer;
        // The count 15 matches the fifteen addElement calls below, and each element's index is its
        // position in that sequence.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PublicSharedProjectDto", publicSharedProjectDtoSerializer, 15);
        // true marks an element as optional. title and geometry are registered with false, so they
        // are required in input.
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("geometry", false);
        pluginGeneratedSerialDescriptor.addElement("distanceMeters", true);
        pluginGeneratedSerialDescriptor.addElement("elevationGainMeters", true);
        pluginGeneratedSerialDescriptor.addElement("routeType", true);
        pluginGeneratedSerialDescriptor.addElement("createdAt", true);
        pluginGeneratedSerialDescriptor.addElement("author", true);
        pluginGeneratedSerialDescriptor.addElement("pois", true);
        pluginGeneratedSerialDescriptor.addElement("segments", true);
        pluginGeneratedSerialDescriptor.addElement("canSave", true);
        pluginGeneratedSerialDescriptor.addElement("alreadySavedProjectId", true);
        pluginGeneratedSerialDescriptor.addElement("originalProjectId", true);
        pluginGeneratedSerialDescriptor.addElement("originalTrackId", true);
        pluginGeneratedSerialDescriptor.addElement("resourceType", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // pois and segments (indexes 8 and 9) reuse the list serializers stored in
        // PublicSharedProjectDto.childSerializers. The five nullable strings pass StringSerializer
        // through BuildProfileScreens.wrapUnlessAttached, while createdAt and resourceType, which
        // are read as plain strings, use it directly.
        KSerializer[] childSerializers = PublicSharedProjectDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableDescription = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
        KSerializer nullableRouteType = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
        KSerializer poisSerializer = childSerializers[8];
        KSerializer segmentsSerializer = childSerializers[9];
        KSerializer nullableAlreadySavedProjectId = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
        KSerializer nullableOriginalProjectId = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
        KSerializer nullableOriginalTrackId = BuildProfileScreens.wrapUnlessAttached(stringSerializer);
        KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Position here equals descriptor index, so slot 2 holds RouteGeometrySerializer for
        // geometry and slot 10 holds BooleanSerializer for canSave.
        return new KSerializer[]{stringSerializer, nullableDescription, RouteGeometrySerializer.INSTANCE, doubleSerializer, doubleSerializer, nullableRouteType, stringSerializer, SharedProjectAuthorDtoSerializer.INSTANCE, poisSerializer, segmentsSerializer, BooleanSerializer.INSTANCE, nullableAlreadySavedProjectId, nullableOriginalProjectId, nullableOriginalTrackId, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = PublicSharedProjectDto.childSerializers;
        String routeType = null;
        List segments = null;
        String alreadySavedProjectId = null;
        String title = null;
        String description = null;
        RouteGeometryDto geometry = null;
        String originalProjectId = null;
        String originalTrackId = null;
        String createdAt = null;
        String resourceType = null;
        // The primitive fields start at 0.0 and false, and the reference fields at null. An
        // element missing from input keeps this value and has its bit clear.
        double distanceMeters = 0.0d;
        double elevationGainMeters = 0.0d;
        // seen gains 1 << index for each decoded element. A payload with only title and geometry
        // yields 1 | 4 = 5, and adding canSave makes it 1029.
        int seen = 0;
        boolean decoding = true;
        boolean canSave = false;
        SharedProjectAuthorDto author = null;
        List pois = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // Keys arrive in decoder order, not index order, and -1 means the decoder has no
            // elements left.
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // Nullable strings are decoded with the current value as the previous value. A
                    // null in the input sets the field to null and still sets its bit.
                    description = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, description);
                    seen |= 2;
                    break;
                case 2:
                    // geometry (index 2) and author (index 7) use their own dedicated serializers
                    // rather than an entry from childSerializers.
                    geometry = (RouteGeometryDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, RouteGeometrySerializer.INSTANCE, geometry);
                    seen |= 4;
                    break;
                case 3:
                    distanceMeters = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    elevationGainMeters = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    routeType = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, routeType);
                    seen |= 32;
                    break;
                case 6:
                    createdAt = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    author = (SharedProjectAuthorDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, SharedProjectAuthorDtoSerializer.INSTANCE, author);
                    seen |= 128;
                    break;
                case 8:
                    // pois and segments take their serializers from the DTO's childSerializers
                    // array, the same entries that childSerializers() returns.
                    pois = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, childSerializers[8], pois);
                    seen |= 256;
                    break;
                case 9:
                    segments = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 9, childSerializers[9], segments);
                    seen |= 512;
                    break;
                case 10:
                    canSave = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                    seen |= 1024;
                    break;
                case 11:
                    alreadySavedProjectId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, alreadySavedProjectId);
                    seen |= 2048;
                    break;
                case 12:
                    originalProjectId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, originalProjectId);
                    seen |= 4096;
                    break;
                case 13:
                    originalTrackId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, originalTrackId);
                    seen |= 8192;
                    break;
                case 14:
                    resourceType = compositeDecoder.decodeStringElement(serialDescriptor, 14);
                    seen |= 16384;
                    break;
                // Any index above 14 throws UnknownFieldException instead of being ignored.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // This method does not check for title or geometry. The mask goes to the
        // PublicSharedProjectDto constructor together with all fifteen values in descriptor order.
        return new PublicSharedProjectDto(seen, title, description, geometry, distanceMeters, elevationGainMeters, routeType, createdAt, author, pois, segments, canSave, alreadySavedProjectId, originalProjectId, originalTrackId, resourceType);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The fields can be read into locals in any order without effect. The encode calls below
        // run in index order, 0 to 14.
        PublicSharedProjectDto publicSharedProjectDto = (PublicSharedProjectDto) obj;
        Intrinsics.checkNotNullParameter(publicSharedProjectDto, "value");
        String resourceType = publicSharedProjectDto.resourceType;
        String originalTrackId = publicSharedProjectDto.originalTrackId;
        String originalProjectId = publicSharedProjectDto.originalProjectId;
        String alreadySavedProjectId = publicSharedProjectDto.alreadySavedProjectId;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = PublicSharedProjectDto.childSerializers;
        String title = publicSharedProjectDto.title;
        boolean canSave = publicSharedProjectDto.canSave;
        List segments = publicSharedProjectDto.segments;
        List pois = publicSharedProjectDto.pois;
        SharedProjectAuthorDto author = publicSharedProjectDto.author;
        String createdAt = publicSharedProjectDto.createdAt;
        String routeType = publicSharedProjectDto.routeType;
        double elevationGainMeters = publicSharedProjectDto.elevationGainMeters;
        double distanceMeters = publicSharedProjectDto.distanceMeters;
        String description = publicSharedProjectDto.description;
        // title and geometry are written unconditionally. Every later element is guarded by
        // shouldEncodeElementDefault, which lets the format force default values out.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, title);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || description != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, description);
        }
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, RouteGeometrySerializer.INSTANCE, publicSharedProjectDto.geometry);
        // The distances are compared with Double.compare, so 0.0 is omitted while -0.0 and NaN are
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || Double.compare(distanceMeters, 0.0d) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 3, distanceMeters);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || Double.compare(elevationGainMeters, 0.0d) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 4, elevationGainMeters);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || routeType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, routeType);
        }
        // An empty createdAt is treated as the default and omitted, even though createdAt is a
        // plain non-null string.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(createdAt, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 6, createdAt);
        }
        // author is compared by equals with a freshly built SharedProjectAuthorDto(), so it is
        // omitted only when it matches that no-argument instance. A new instance is created on
        // every call.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(author, new SharedProjectAuthorDto())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 7, SharedProjectAuthorDtoSerializer.INSTANCE, author);
        }
        // The format's answer for pois is taken before EmptyList.INSTANCE is fetched. Both list
        // checks share that instance, and areEqual treats any empty list as equal to it.
        boolean encodePoisDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8);
        EmptyList emptyList = EmptyList.INSTANCE;
        if (encodePoisDefault || !Intrinsics.areEqual(pois, emptyList)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 8, childSerializers[8], pois);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(segments, emptyList)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 9, childSerializers[9], segments);
        }
        // canSave is written only when it is true, unless defaults are requested, so false is
        // omitted.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || canSave) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 10, canSave);
        }
        // The three nullable id strings are each omitted when they are null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || alreadySavedProjectId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, alreadySavedProjectId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || originalProjectId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, originalProjectId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || originalTrackId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, originalTrackId);
        }
        // resourceType is omitted when it equals "track". If the DTO gives a missing resourceType
        // some other value, an omitted "track" would decode as that other value.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || !Intrinsics.areEqual(resourceType, "track")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 14, resourceType);
        }
        // endStructure closes the beginStructure above, and it runs whether or not any optional
        // element was written.
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

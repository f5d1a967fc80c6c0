/*
 * Converts PublicMapPhotoItemDto values to and from a kotlinx.serialization stream of twelve
 * elements. The first five, photoId, coordinates and three image URLs, are required. The remaining
 * seven, dimensions, caption, alt text, author label, capture date and route slug, are optional.
 * deserialize decodes elements in any order, sets bit 1<<index in a mask for each and hands every
 * value plus the mask to the DTO constructor. serialize always writes the required five, then
 * writes each optional element under a condition that compares it against a fixed value. The
 * coordinates serializer is shared with the DTO's childSerializers array.
 */
package app.dto;

import gb.j0_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.build.screen.a_2;

public final class PublicMapPhotoItemDtoSerializer implements GeneratedSerializer {
    public static final PublicMapPhotoItemDtoSerializer INSTANCE = new PublicMapPhotoItemDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Declaring the 12 elements in this order fixes their indexes; the decode switch, the
        // serializer array and the write calls all rely on these positions.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PublicMapPhotoItemDto", INSTANCE, 12);
        builder.addElement("photoId", false);
        builder.addElement("coordinates", false);
        builder.addElement("thumbnailUrl", false);
        builder.addElement("previewUrl", false);
        builder.addElement("fullUrl", false);
        builder.addElement("width", true);
        builder.addElement("height", true);
        builder.addElement("caption", true);
        builder.addElement("altText", true);
        builder.addElement("authorLabel", true);
        builder.addElement("captureDate", true);
        builder.addElement("publicRouteSlug", true);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The coordinates serializer is read from the DTO's own array at index 1, so the decoder,
        // the encoder and the DTO all use the same instance.
        KSerializer[] serializers = PublicMapPhotoItemDto.childSerializers;
        StringSerializer string = StringSerializer.INSTANCE;
        // The order follows descriptor indexes 0 to 11. Caption, altText, captureDate and
        // publicRouteSlug (indexes 7, 8, 10 and 11) go through a_2.e0, in line with the nullable
        // decoding below. authorLabel at index 9 uses the plain string serializer.
        return new KSerializer[]{string, serializers[1], string, string, string, IntSerializer.INSTANCE, IntSerializer.INSTANCE, a_2.e0(string), a_2.e0(string), string, a_2.e0(string), a_2.e0(string)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] serializers = PublicMapPhotoItemDto.childSerializers;
        String altText = null;
        String captureDate = null;
        String publicRouteSlug = null;
        String photoId = null;
        List coordinates = null;
        String thumbnailUrl = null;
        String previewUrl = null;
        String fullUrl = null;
        String caption = null;
        String authorLabel = null;
        boolean decoding = true;
        // Each decoded index i sets bit 1<<i. For example, width at index 5 sets 0x20, and an item
        // with only the five required elements ends with seen = 0x1F.
        int seen = 0;
        int width = 0;
        // width and height stay 0 when absent. The mask tells the constructor whether a 0 was
        // actually decoded.
        int height = 0;

        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    photoId = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The current coordinates value is passed as the previous value, so a repeated
                    // coordinates key decodes with the earlier result available.
                    coordinates = (List) composite.decodeSerializableElement(descriptor, 1, serializers[1], coordinates);
                    seen |= 2;
                    break;
                case 2:
                    thumbnailUrl = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    previewUrl = composite.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    fullUrl = composite.decodeStringElement(descriptor, 4);
                    seen |= 0x10;
                    break;
                case 5:
                    width = composite.decodeIntElement(descriptor, 5);
                    seen |= 0x20;
                    break;
                case 6:
                    height = composite.decodeIntElement(descriptor, 6);
                    seen |= 0x40;
                    break;
                case 7:
                    // Caption is read through the nullable path, so an explicit null in the input
                    // is accepted and still sets bit 0x80.
                    caption = (String) composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, caption);
                    seen |= 0x80;
                    break;
                case 8:
                    altText = (String) composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, altText);
                    seen |= 0x100;
                    break;
                case 9:
                    // authorLabel is decoded as a plain, non-null string, unlike the other
                    // optional text fields.
                    authorLabel = composite.decodeStringElement(descriptor, 9);
                    seen |= 0x200;
                    break;
                case 10:
                    captureDate = (String) composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, captureDate);
                    seen |= 0x400;
                    break;
                case 11:
                    publicRouteSlug = (String) composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, publicRouteSlug);
                    seen |= 0x800;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // Every local is passed, including placeholders for absent elements. The constructor uses
        // seen to decide which ones to keep.
        return new PublicMapPhotoItemDto(seen, photoId, coordinates, thumbnailUrl, previewUrl, fullUrl, width, height, caption, altText, authorLabel, captureDate, publicRouteSlug);
    }

    @Override
    public final void serialize(j0_2 encoder, Object value) {
        PublicMapPhotoItemDto item = (PublicMapPhotoItemDto) value;
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor desc = descriptor;
        j0_2 output = encoder.a(desc);
        KSerializer[] serializers = PublicMapPhotoItemDto.childSerializers;
        String photoId = item.photoId;
        String publicRouteSlug = item.publicRouteSlug;
        String captureDate = item.captureDate;
        String authorLabel = item.authorLabel;
        String altText = item.altText;
        String caption = item.caption;
        int height = item.height;
        int width = item.width;
        // Indexes 0 to 4 are required, so they are written unconditionally in index order.
        output.v(descriptor, 0, photoId);
        output.r(descriptor, 1, serializers[1], item.coordinates);
        output.v(descriptor, 2, item.thumbnailUrl);
        output.v(descriptor, 3, item.previewUrl);
        output.v(descriptor, 4, item.fullUrl);
        // optional fields are written only when they differ from their defaults
        if (output.y(descriptor) || width != 0) {
            // This call takes the index first and the descriptor last, which differs from the
            // argument order of the other write calls.
            output.m(5, width, descriptor);
        }
        if (output.y(descriptor) || height != 0) {
            output.m(6, height, descriptor);
        }
        if (output.y(descriptor) || caption != null) {
            output.q(descriptor, 7, StringSerializer.INSTANCE, caption);
        }
        if (output.y(descriptor) || altText != null) {
            output.q(descriptor, 8, StringSerializer.INSTANCE, altText);
        }
        // For authorLabel, the value compared against is "Cyclist" rather than null.
        // Intrinsics.areEqual tolerates null, so a null authorLabel is not equal and is written.
        if (output.y(descriptor) || !Intrinsics.areEqual(authorLabel, "Cyclist")) {
            output.v(descriptor, 9, authorLabel);
        }
        if (output.y(descriptor) || captureDate != null) {
            output.q(descriptor, 10, StringSerializer.INSTANCE, captureDate);
        }
        if (output.y(descriptor) || publicRouteSlug != null) {
            output.q(descriptor, 11, StringSerializer.INSTANCE, publicRouteSlug);
        }
        // Closing the structure after index 11 ends the element sequence begun by encoder.a.
        output.w(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

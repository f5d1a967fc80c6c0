/*
 * Hand-written kotlinx.serialization serializer for PendingFavoriteMutationDto. The static
 * descriptor lists two required elements in a fixed order, trackId at index 0 and isFavorite at
 * index 1, and both serialize and deserialize use those indices. deserialize records each field it
 * sees in a bit mask and hands that mask to the DTO's mask constructor, which throws if either
 * field was absent.
 */
package app.data.repo;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PendingFavoriteMutationDtoSerializer implements GeneratedSerializer {
	public static final PendingFavoriteMutationDtoSerializer INSTANCE;

	private static final SerialDescriptor descriptor;

	static {
		PendingFavoriteMutationDtoSerializer serializer = new PendingFavoriteMutationDtoSerializer();
		INSTANCE = serializer;
		// The element order set here fixes the indices 0 and 1 used below and must match the order
		// in childSerializers; false marks each element as not optional.
		PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.data.repo.PendingFavoriteMutationDto", serializer, 2);
		generated.addElement("trackId", false);
		generated.addElement("isFavorite", false);
		descriptor = generated;
	}

	@Override
	public final KSerializer[] childSerializers() {
		// Position matters: the string serializer serves element 0 and the boolean serializer
		// element 1.
		return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = PendingFavoriteMutationDtoSerializer.descriptor;
		CompositeDecoder input = decoder.beginStructure(descriptor);
		// These defaults are only placeholders: if an element never arrives its mask bit stays
		// clear and the DTO constructor rejects the result.
		boolean isFavorite = false;
		String trackId = null;
		boolean hasNext = true;
		int mask = 0;
		while (hasNext) {
			int index = input.decodeElementIndex(descriptor);
			// -1 is the decoder's signal that no more elements follow.
			if (index == -1) {
				hasNext = false;
			} else if (index == 0) {
				trackId = input.decodeStringElement(descriptor, 0);
				// Bit 1 records trackId, bit 2 records isFavorite; input with both gives mask 3,
				// the only value the constructor accepts.
				mask |= 1;
			} else if (index == 1) {
				isFavorite = input.decodeBooleanElement(descriptor, 1);
				mask |= 2;
			} else {
				// Any index other than 0, 1 or -1 stops decoding with UnknownFieldException.
				throw new UnknownFieldException(index);
			}
		}
		input.endStructure(descriptor);
		return new PendingFavoriteMutationDto(trackId, mask, isFavorite);
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		PendingFavoriteMutationDto dto = (PendingFavoriteMutationDto) value;
		Intrinsics.checkNotNullParameter(dto, "value");
		SerialDescriptor descriptor = PendingFavoriteMutationDtoSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(descriptor);
		// Fields are written in descriptor order, trackId then isFavorite, so they always come out
		// as both elements.
		output.encodeStringElement(descriptor, 0, dto.trackId);
		output.encodeBooleanElement(descriptor, 1, dto.isFavorite);
		output.endStructure(descriptor);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}

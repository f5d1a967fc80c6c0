/*
 * Converts PublicCommunityPoisResponseDto to and from kotlinx.serialization formats through a
 * single INSTANCE and a one-element descriptor. deserialize reads the optional items element if it
 * is present and passes a mask to the DTO constructor, which substitutes an empty list when bit
 * 0x1 is unset. serialize leaves the element out whenever the list is empty. As a result, an empty
 * response round-trips as an object with no keys.
 */
package app.dto;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

public final class PublicCommunityPoisResponseSerializer implements GeneratedSerializer {
    public static final PublicCommunityPoisResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
    	INSTANCE = new PublicCommunityPoisResponseSerializer();
    	PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.PublicCommunityPoisResponseDto", INSTANCE, 1);
    	// items is flagged optional, so input with no items key is valid.
    	d.addElement("items", true);
    	descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
    
    	return new KSerializer[] { PublicCommunityPoisResponseDto.childSerializers[0] };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
    
    	SerialDescriptor d = descriptor;
    	CompositeDecoder dec = decoder.beginStructure(d);
    	KSerializer[] cs = PublicCommunityPoisResponseDto.childSerializers;
    	List<?> items = null;
    
    	int mask = 0;
    	boolean cont = true;
    	while (cont) {
    		int i = dec.decodeElementIndex(d);
    		switch (i) {
    			case -1: cont = false; break;
    			// Only index 0 is known; the loop stops at -1, and any other index throws
    			// UnknownFieldException.
    			case 0: items = (List<?>) dec.decodeSerializableElement(d, 0, cs[0], items); mask |= 0x1; break;
    			default: throw new UnknownFieldException(i);
    		}
    	}
    	dec.endStructure(d);
    	// For example, input {} leaves mask 0 and items null here, and the constructor replaces it
    	// with EmptyList.INSTANCE. Input with an items array gives mask 1.
    	return new PublicCommunityPoisResponseDto(mask, items);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
    
    	PublicCommunityPoisResponseDto self = (PublicCommunityPoisResponseDto) value;
    	Intrinsics.checkNotNullParameter(self, "value");
    
    	SerialDescriptor d = descriptor;
    	CompositeEncoder enc = encoder.beginStructure(d);
    	KSerializer[] cs = PublicCommunityPoisResponseDto.childSerializers;

        List<?> items = self.items;
    
    	// Any empty list equals EmptyList.INSTANCE under List equality, so it is skipped unless
    	// the encoder emits defaults.
    	if (enc.shouldEncodeElementDefault(d, 0) || !Intrinsics.areEqual(items, EmptyList.INSTANCE)) {
    		enc.encodeSerializableElement(d, 0, cs[0], items);
    	}
    	enc.endStructure(d);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

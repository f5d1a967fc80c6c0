/*
 * Converts SetInterestsOperationDto to and from kotlinx.serialization formats with one shared
 * INSTANCE and a two-element descriptor. op is optional and interests is required. deserialize
 * records which elements appeared in a mask and passes op, interests and the mask to the DTO
 * constructor. serialize omits op when it equals "set_interests", unless the encoder emits
 * defaults.
 */
package app.dto;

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
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class SetInterestsOperationDtoSerializer implements GeneratedSerializer {
    public static final SetInterestsOperationDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
    	INSTANCE = new SetInterestsOperationDtoSerializer();
    	PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.SetInterestsOperationDto", INSTANCE, 2);
    	// op is optional, so input may carry only interests.
    	d.addElement("op", true);
    	d.addElement("interests", false);
    	descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // interests takes the DTO's slot 1 serializer, the same one used in deserialize and
        // serialize. op uses the plain string serializer because it is never null.
        KSerializer interestsSerializer = SetInterestsOperationDto.childSerializers[1];
        return new KSerializer[] { StringSerializer.INSTANCE, interestsSerializer };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
    
    	SerialDescriptor d = descriptor;
    	CompositeDecoder dec = decoder.beginStructure(d);
    	KSerializer[] cs = SetInterestsOperationDto.childSerializers;
    	String op = null;
    	List<?> interests = null;
    
    	int mask = 0;
    	boolean cont = true;
    	while (cont) {
    		int i = dec.decodeElementIndex(d);
    		switch (i) {
    			case -1: cont = false; break;
    			// Bit 0x1 is op and bit 0x2 is interests. The loop stops at -1, and other indices
    			// throw UnknownFieldException.
    			case 0: op = dec.decodeStringElement(d, 0); mask |= 0x1; break;
    			case 1: interests = (List<?>) dec.decodeSerializableElement(d, 1, cs[1], interests); mask |= 0x2; break;
    			default: throw new UnknownFieldException(i);
    		}
    	}
    	dec.endStructure(d);
    	// For input with only interests, mask is 0x2 and op is passed as null. Any handling of
    	// that case happens in the SetInterestsOperationDto constructor.
    	return new SetInterestsOperationDto(mask, op, interests);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
    
    	SetInterestsOperationDto self = (SetInterestsOperationDto) value;
    	Intrinsics.checkNotNullParameter(self, "value");
    
    	SerialDescriptor d = descriptor;
    	CompositeEncoder enc = encoder.beginStructure(d);
    	KSerializer[] cs = SetInterestsOperationDto.childSerializers;

        String op = self.op;
        List<?> interests = self.interests;
    
    	// For example, op "set_interests" produces just the interests key, while any other op
    	// value is written explicitly.
    	if (enc.shouldEncodeElementDefault(d, 0) || !Intrinsics.areEqual(op, "set_interests")) {
    		enc.encodeStringElement(d, 0, op);
    	}
    	enc.encodeSerializableElement(d, 1, cs[1], interests);
    	enc.endStructure(d);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

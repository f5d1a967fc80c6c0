/*
 * Converts AiRoutePlanRequestDto to and from any kotlinx.serialization format through one shared
 * INSTANCE and a five-element descriptor built once in the static block. deserialize reads
 * elements in whatever order the decoder reports them and records each index it sees as a bit in a
 * mask. It then hands the values and the mask to the DTO constructor. serialize writes the fields
 * back by index. Descriptor order, childSerializers() order, the switch cases and the mask bits
 * must all stay aligned. Only startPoint is optional, so it alone may be omitted or null.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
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

public final class AiRoutePlanRequestDtoSerializer implements GeneratedSerializer {
    public static final AiRoutePlanRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
    	INSTANCE = new AiRoutePlanRequestDtoSerializer();
    	// The element count 5 must match the addElement calls below. The boolean on each
    	// addElement marks that element as optional.
    	PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.AiRoutePlanRequestDto", INSTANCE, 5);
    	d.addElement("prompt", false);
    	d.addElement("activity", false);
    	d.addElement("interests", false);
    	d.addElement("startPoint", true);
    	d.addElement("mapCenter", false);
    	descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // interests reuses the DTO's own slot 2, so this array, deserialize and serialize share
        // one list serializer. Only startPoint goes through
        // BuildProfileScreens.wrapUnlessAttached, which matches its nullable decode and encode.
        KSerializer interestsSerializer = AiRoutePlanRequestDto.childSerializers[2];
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer lngLatSerializer = LngLatDtoSerializer.INSTANCE;
        return new KSerializer[] {
            stringSerializer,
            stringSerializer,
            interestsSerializer,
            BuildProfileScreens.wrapUnlessAttached(lngLatSerializer),
            lngLatSerializer
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
    
    	SerialDescriptor d = descriptor;
    	CompositeDecoder dec = decoder.beginStructure(d);
    	KSerializer[] cs = AiRoutePlanRequestDto.childSerializers;
    	String prompt = null;
    	String activity = null;
    	List<?> interests = null;
    	LngLatDto startPoint = null;
    	LngLatDto mapCenter = null;
    
    	int mask = 0;
    	boolean cont = true;
    	// decodeElementIndex returns -1 once the structure is exhausted, and any index outside
    	// 0..4 falls to UnknownFieldException. Each decode call also receives the value already
    	// read, which matters if a key repeats.
    	while (cont) {
    		int i = dec.decodeElementIndex(d);
    		switch (i) {
    			case -1: cont = false; break;
    			case 0: prompt = dec.decodeStringElement(d, 0); mask |= 0x1; break;
    			case 1: activity = dec.decodeStringElement(d, 1); mask |= 0x2; break;
    			case 2: interests = (List<?>) dec.decodeSerializableElement(d, 2, cs[2], interests); mask |= 0x4; break;
    			// For example, a payload with prompt, activity, interests and mapCenter but no
    			// startPoint ends with mask 0x1 | 0x2 | 0x4 | 0x10 = 0x17.
    			case 3: startPoint = (LngLatDto) dec.decodeNullableSerializableElement(d, 3, LngLatDtoSerializer.INSTANCE, startPoint); mask |= 0x8; break;
    			case 4: mapCenter = (LngLatDto) dec.decodeSerializableElement(d, 4, LngLatDtoSerializer.INSTANCE, mapCenter); mask |= 0x10; break;
    			default: throw new UnknownFieldException(i);
    		}
    	}
    	dec.endStructure(d);
    	return new AiRoutePlanRequestDto(mask, prompt, activity, interests, startPoint, mapCenter);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
    
    	AiRoutePlanRequestDto self = (AiRoutePlanRequestDto) value;
    	Intrinsics.checkNotNullParameter(self, "value");
    
    	SerialDescriptor d = descriptor;
    	CompositeEncoder enc = encoder.beginStructure(d);
    	KSerializer[] cs = AiRoutePlanRequestDto.childSerializers;

        String prompt = self.prompt;
        String activity = self.activity;
        List<?> interests = self.interests;
        LngLatDto startPoint = self.startPoint;
        LngLatDto mapCenter = self.mapCenter;
    
    	enc.encodeStringElement(d, 0, prompt);
    	enc.encodeStringElement(d, 1, activity);
    	enc.encodeSerializableElement(d, 2, cs[2], interests);
    	// startPoint is written only when it is non-null or the encoder is set to emit default
    	// values, so a null start point normally produces no key at all.
    	if (enc.shouldEncodeElementDefault(d, 3) || startPoint != null) {
    		enc.encodeNullableSerializableElement(d, 3, LngLatDtoSerializer.INSTANCE, startPoint);
    	}
    	enc.encodeSerializableElement(d, 4, LngLatDtoSerializer.INSTANCE, mapCenter);
    	enc.endStructure(d);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

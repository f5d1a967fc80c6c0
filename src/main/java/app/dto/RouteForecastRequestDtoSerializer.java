/*
 * Converts RouteForecastRequestDto to and from kotlinx.serialization formats with one shared
 * INSTANCE and a six-element descriptor. The first three elements are required and the last three
 * are optional. deserialize gathers elements in any order, sets bit 1 << index for each one seen
 * and defers validation to the DTO constructor. serialize always writes the required fields and
 * writes each optional field only when it is non-null or defaults are requested. Indices,
 * descriptor order, childSerializers() slots and mask bits must stay in step.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class RouteForecastRequestDtoSerializer implements GeneratedSerializer {
    public static final RouteForecastRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
    	INSTANCE = new RouteForecastRequestDtoSerializer();
    	// The element count 6 must equal the number of addElement calls that follow.
    	PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.RouteForecastRequestDto", INSTANCE, 6);
    	d.addElement("points", false);
    	d.addElement("startTime", false);
    	d.addElement("persona", false);
    	d.addElement("locale", true);
    	d.addElement("totalDistanceM", true);
    	d.addElement("speedOverrideKmh", true);
    	descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // points takes the DTO's slot 0 list serializer. The three optional elements are passed
        // through BuildProfileScreens.wrapUnlessAttached, which matches their nullable decode and
        // encode below.
        KSerializer pointsSerializer = RouteForecastRequestDto.childSerializers[0];
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[] {
            pointsSerializer,
            stringSerializer,
            stringSerializer,
            BuildProfileScreens.wrapUnlessAttached(stringSerializer),
            BuildProfileScreens.wrapUnlessAttached(doubleSerializer),
            BuildProfileScreens.wrapUnlessAttached(doubleSerializer)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
    
    	SerialDescriptor d = descriptor;
    	CompositeDecoder dec = decoder.beginStructure(d);
    	KSerializer[] cs = RouteForecastRequestDto.childSerializers;
    	List<?> points = null;
    	String startTime = null;
    	String persona = null;
    	String locale = null;
    	Double totalDistanceM = null;
    	Double speedOverrideKmh = null;
    
    	int mask = 0;
    	boolean cont = true;
    	// The loop exits on -1 from decodeElementIndex. An index outside 0..5 throws
    	// UnknownFieldException.
    	while (cont) {
    		int i = dec.decodeElementIndex(d);
    		switch (i) {
    			case -1: cont = false; break;
    			case 0: points = (List<?>) dec.decodeSerializableElement(d, 0, cs[0], points); mask |= 0x1; break;
    			case 1: startTime = dec.decodeStringElement(d, 1); mask |= 0x2; break;
    			case 2: persona = dec.decodeStringElement(d, 2); mask |= 0x4; break;
    			// Optional elements accept an explicit null, and the bit is still set in that
    			// case.
    			case 3: locale = (String) dec.decodeNullableSerializableElement(d, 3, StringSerializer.INSTANCE, locale); mask |= 0x8; break;
    			case 4: totalDistanceM = (Double) dec.decodeNullableSerializableElement(d, 4, DoubleSerializer.INSTANCE, totalDistanceM); mask |= 0x10; break;
    			case 5: speedOverrideKmh = (Double) dec.decodeNullableSerializableElement(d, 5, DoubleSerializer.INSTANCE, speedOverrideKmh); mask |= 0x20; break;
    			default: throw new UnknownFieldException(i);
    		}
    	}
    	// For example, input with points, startTime, persona and totalDistanceM 12000.0 gives mask
    	// 0x1 | 0x2 | 0x4 | 0x10 = 0x17, so the constructor nulls locale and speedOverrideKmh.
    	dec.endStructure(d);
    	return new RouteForecastRequestDto(mask, points, startTime, persona, locale, totalDistanceM, speedOverrideKmh);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
    
    	RouteForecastRequestDto self = (RouteForecastRequestDto) value;
    	Intrinsics.checkNotNullParameter(self, "value");
    
    	SerialDescriptor d = descriptor;
    	CompositeEncoder enc = encoder.beginStructure(d);
    	KSerializer[] cs = RouteForecastRequestDto.childSerializers;

        List<?> points = self.points;
        String startTime = self.startTime;
        String persona = self.persona;
        String locale = self.locale;
        Double totalDistanceM = self.totalDistanceM;
        Double speedOverrideKmh = self.speedOverrideKmh;
    
    	enc.encodeSerializableElement(d, 0, cs[0], points);
    	enc.encodeStringElement(d, 1, startTime);
    	enc.encodeStringElement(d, 2, persona);
    	// With an encoder that does not emit defaults, null optionals produce no key. Re-decoding
    	// that output therefore yields the same mask bits for the fields that were set.
    	if (enc.shouldEncodeElementDefault(d, 3) || locale != null) {
    		enc.encodeNullableSerializableElement(d, 3, StringSerializer.INSTANCE, locale);
    	}
    	if (enc.shouldEncodeElementDefault(d, 4) || totalDistanceM != null) {
    		enc.encodeNullableSerializableElement(d, 4, DoubleSerializer.INSTANCE, totalDistanceM);
    	}
    	if (enc.shouldEncodeElementDefault(d, 5) || speedOverrideKmh != null) {
    		enc.encodeNullableSerializableElement(d, 5, DoubleSerializer.INSTANCE, speedOverrideKmh);
    	}
    	enc.endStructure(d);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts UnmountComponentRequestDto, a single required componentId string, to and from
 * kotlinx.serialization formats through one shared INSTANCE. deserialize reads the one element and
 * passes its value with a presence mask to the DTO constructor. serialize always writes
 * componentId.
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

public final class UnmountComponentRequestDtoSerializer implements GeneratedSerializer {
    public static final UnmountComponentRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
    	INSTANCE = new UnmountComponentRequestDtoSerializer();
    	PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.UnmountComponentRequestDto", INSTANCE, 1);
    	d.addElement("componentId", false);
    	descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
    
    	// The only slot is the plain string serializer for componentId at index 0. The DTO's own
    	// childSerializers array is not consulted here.
    	return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
    
    	SerialDescriptor d = descriptor;
    	CompositeDecoder dec = decoder.beginStructure(d);
        String componentId = null;
        int mask = 0;
        boolean cont = true;
        // The loop exits on -1, and any index other than 0 throws UnknownFieldException.
        while (cont) {
            int i = dec.decodeElementIndex(d);
            switch (i) {
                case -1: cont = false; break;
                case 0: componentId = dec.decodeStringElement(d, 0); mask |= 0x1; break;
                default: throw new UnknownFieldException(i);
            }
        }
        dec.endStructure(d);
    	// mask is 0x1 when componentId was read and 0 otherwise. The DTO constructor receives it
    	// together with a possibly null componentId.
    	return new UnmountComponentRequestDto(mask, componentId);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
    
    	UnmountComponentRequestDto self = (UnmountComponentRequestDto) value;
    	Intrinsics.checkNotNullParameter(self, "value");
    
    	SerialDescriptor d = descriptor;
    	CompositeEncoder enc = encoder.beginStructure(d);

        String componentId = self.componentId;
        // componentId is required, so it is written unconditionally and the encoder's default
        // settings are never checked.
        enc.encodeStringElement(d, 0, componentId);
        enc.endStructure(d);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts CreateTrackRequestDto to and from kotlinx.serialization formats using one shared
 * INSTANCE and a ten-element descriptor. Four elements are required: name, profile, geometry and
 * stats. The other six are optional. deserialize collects the elements in any order and sets one
 * mask bit per index, then passes everything to the DTO constructor. serialize writes the required
 * fields unconditionally and skips optional ones that hold their empty value. The switch cases,
 * descriptor order, childSerializers() slots and mask bits all share the same index numbering.
 */
package app.dto;

import app.build.screen.BuildProfileScreens;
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
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class CreateTrackRequestDtoSerializer implements GeneratedSerializer {
    public static final CreateTrackRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
    	INSTANCE = new CreateTrackRequestDtoSerializer();
    	// The element count 10 must equal the number of addElement calls. The true flags below
    	// mark the six elements that may be missing from input.
    	PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.CreateTrackRequestDto", INSTANCE, 10);
    	d.addElement("name", false);
    	d.addElement("profile", false);
    	d.addElement("description", true);
    	d.addElement("colorHex", true);
    	d.addElement("waypoints", true);
    	d.addElement("cues", true);
    	d.addElement("geometry", false);
    	d.addElement("stats", false);
    	d.addElement("collectionNames", true);
    	d.addElement("provenanceReceipt", true);
    	descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 4, 5 and 8 come from the DTO's own childSerializers array, so encoding and
        // decoding use the same list serializers. Every element that is decoded as nullable is
        // passed through BuildProfileScreens.wrapUnlessAttached here. waypoints (slot 4) is
        // optional but decoded as non-null, so it is left unwrapped.
        KSerializer[] cs = CreateTrackRequestDto.childSerializers;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[] {
            stringSerializer,
            stringSerializer,
            BuildProfileScreens.wrapUnlessAttached(stringSerializer),
            BuildProfileScreens.wrapUnlessAttached(stringSerializer),
            cs[4],
            BuildProfileScreens.wrapUnlessAttached(cs[5]),
            RouteGeoJsonDtoSerializer.INSTANCE,
            RouteStatsDtoSerializer.INSTANCE,
            BuildProfileScreens.wrapUnlessAttached(cs[8]),
            BuildProfileScreens.wrapUnlessAttached(stringSerializer)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
    
    	SerialDescriptor d = descriptor;
    	CompositeDecoder dec = decoder.beginStructure(d);
    	KSerializer[] cs = CreateTrackRequestDto.childSerializers;
    	String name = null;
    	String profile = null;
    	String description = null;
    	String colorHex = null;
    	List<?> waypoints = null;
    	List<?> cues = null;
    	RouteGeoJsonDto geometry = null;
    	RouteStatsDto stats = null;
    	List<?> collectionNames = null;
    	String provenanceReceipt = null;
    
    	int mask = 0;
    	boolean cont = true;
    	// The loop ends when decodeElementIndex returns -1. An index outside 0..9 raises
    	// UnknownFieldException instead of being skipped silently.
    	while (cont) {
    		int i = dec.decodeElementIndex(d);
    		switch (i) {
    			case -1: cont = false; break;
    			case 0: name = dec.decodeStringElement(d, 0); mask |= 0x1; break;
    			case 1: profile = dec.decodeStringElement(d, 1); mask |= 0x2; break;
    			// The nullable elements (2, 3, 5, 8, 9) accept an explicit null and still set
    			// their bit, so "present but null" and "absent" both leave the field null.
    			case 2: description = (String) dec.decodeNullableSerializableElement(d, 2, StringSerializer.INSTANCE, description); mask |= 0x4; break;
    			case 3: colorHex = (String) dec.decodeNullableSerializableElement(d, 3, StringSerializer.INSTANCE, colorHex); mask |= 0x8; break;
    			// waypoints is decoded as a non-null list even though the descriptor marks it
    			// optional.
    			case 4: waypoints = (List<?>) dec.decodeSerializableElement(d, 4, cs[4], waypoints); mask |= 0x10; break;
    			case 5: cues = (List<?>) dec.decodeNullableSerializableElement(d, 5, cs[5], cues); mask |= 0x20; break;
    			case 6: geometry = (RouteGeoJsonDto) dec.decodeSerializableElement(d, 6, RouteGeoJsonDtoSerializer.INSTANCE, geometry); mask |= 0x40; break;
    			case 7: stats = (RouteStatsDto) dec.decodeSerializableElement(d, 7, RouteStatsDtoSerializer.INSTANCE, stats); mask |= 0x80; break;
    			case 8: collectionNames = (List<?>) dec.decodeNullableSerializableElement(d, 8, cs[8], collectionNames); mask |= 0x100; break;
    			case 9: provenanceReceipt = (String) dec.decodeNullableSerializableElement(d, 9, StringSerializer.INSTANCE, provenanceReceipt); mask |= 0x200; break;
    			default: throw new UnknownFieldException(i);
    		}
    	}
    	// For example, a payload with only name, profile, geometry and stats yields mask 0x1 | 0x2
    	// | 0x40 | 0x80 = 0xC3, and the six optional arguments arrive as null.
    	dec.endStructure(d);
    	return new CreateTrackRequestDto(mask, name, profile, description, colorHex, waypoints, cues, geometry, stats, collectionNames, provenanceReceipt);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
    
    	CreateTrackRequestDto self = (CreateTrackRequestDto) value;
    	Intrinsics.checkNotNullParameter(self, "value");
    
    	SerialDescriptor d = descriptor;
    	CompositeEncoder enc = encoder.beginStructure(d);
    	KSerializer[] cs = CreateTrackRequestDto.childSerializers;

        String name = self.name;
        String profile = self.profile;
        String description = self.description;
        String colorHex = self.colorHex;
        List<?> waypoints = self.waypoints;
        List<?> cues = self.cues;
        RouteGeoJsonDto geometry = self.geometry;
        RouteStatsDto stats = self.stats;
        List<?> collectionNames = self.collectionNames;
        String provenanceReceipt = self.provenanceReceipt;
    
    	enc.encodeStringElement(d, 0, name);
    	enc.encodeStringElement(d, 1, profile);
    	// Each nullable optional field is written only when it is non-null or the encoder emits
    	// defaults, so nulls normally produce no key.
    	if (enc.shouldEncodeElementDefault(d, 2) || description != null) {
    		enc.encodeNullableSerializableElement(d, 2, StringSerializer.INSTANCE, description);
    	}
    	if (enc.shouldEncodeElementDefault(d, 3) || colorHex != null) {
    		enc.encodeNullableSerializableElement(d, 3, StringSerializer.INSTANCE, colorHex);
    	}
    	// Intrinsics.areEqual uses List equality, so any empty waypoints list, not just
    	// EmptyList.INSTANCE, counts as the default and is left out.
    	if (enc.shouldEncodeElementDefault(d, 4) || !Intrinsics.areEqual(waypoints, EmptyList.INSTANCE)) {
    		enc.encodeSerializableElement(d, 4, cs[4], waypoints);
    	}
    	if (enc.shouldEncodeElementDefault(d, 5) || cues != null) {
    		enc.encodeNullableSerializableElement(d, 5, cs[5], cues);
    	}
    	// geometry and stats are required and are always written with their fixed serializers at
    	// indices 6 and 7.
    	enc.encodeSerializableElement(d, 6, RouteGeoJsonDtoSerializer.INSTANCE, geometry);
    	enc.encodeSerializableElement(d, 7, RouteStatsDtoSerializer.INSTANCE, stats);
    	if (enc.shouldEncodeElementDefault(d, 8) || collectionNames != null) {
    		enc.encodeNullableSerializableElement(d, 8, cs[8], collectionNames);
    	}
    	if (enc.shouldEncodeElementDefault(d, 9) || provenanceReceipt != null) {
    		enc.encodeNullableSerializableElement(d, 9, StringSerializer.INSTANCE, provenanceReceipt);
    	}
    	enc.endStructure(d);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

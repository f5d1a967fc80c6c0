/*
 * Converts CreateComponentRequest to and from kotlinx.serialization's encoder and decoder model
 * through one shared instance. A static descriptor defines ten elements whose indices drive
 * childSerializers, deserialize and serialize alike. All three must therefore stay aligned with
 * each other and with the bit positions in CreateComponentRequest's mask constructor. Decoding
 * collects elements in any order into locals and passes them with the mask to that constructor,
 * which applies defaults and requires name and category. Encoding always writes name and category.
 * It writes every other element only when the value differs from its default or the encoder asks
 * for defaults.
 */
package app.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class CreateComponentRequestSerializer implements GeneratedSerializer {

    public static final CreateComponentRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CreateComponentRequestSerializer createComponentRequestSerializer = new CreateComponentRequestSerializer();
        INSTANCE = createComponentRequestSerializer;
        // Elements flagged true are optional on input. name and category, at indices 0 and 3, are
        // the only required ones, which matches mask 9 in the request's constructor.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyvedex.data.api.dto.CreateComponentRequestDto", createComponentRequestSerializer, 10);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("brand", true);
        pluginGeneratedSerialDescriptor.addElement("model", true);
        pluginGeneratedSerialDescriptor.addElement("category", false);
        pluginGeneratedSerialDescriptor.addElement("status", true);
        pluginGeneratedSerialDescriptor.addElement("bikeId", true);
        pluginGeneratedSerialDescriptor.addElement("maxLifespanKm", true);
        pluginGeneratedSerialDescriptor.addElement("currentLifespanKm", true);
        pluginGeneratedSerialDescriptor.addElement("serviceIntervalKm", true);
        pluginGeneratedSerialDescriptor.addElement("currentServiceKm", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // brand, model and bikeId use nullable wrappers because they may hold null. status uses
        // the plain string serializer, and the four distances share one DoubleSerializer.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableBrand = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableModel = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableBikeId = BuiltinSerializersKt.getNullable(stringSerializer);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Array position equals descriptor index. Adding a field means keeping this array, the
        // descriptor, the switch cases and the mask bits in the same order.
        return new KSerializer[]{stringSerializer, nullableBrand, nullableModel, stringSerializer, stringSerializer, nullableBikeId, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Bit mask of the elements read so far
        int seen = 0;
        // Locals start at null or 0.0. For absent elements these placeholders reach the
        // constructor, which replaces them with defaults only when the matching bit is clear.
        String name = null;
        String brand = null;
        String model = null;
        String category = null;
        String status = null;
        String bikeId = null;
        double maxLifespanKm = 0.0d;
        double currentLifespanKm = 0.0d;
        double serviceIntervalKm = 0.0d;
        double currentServiceKm = 0.0d;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex yields -1 at the end of the structure. Keys may come in any order
            // because each case sets its own bit.
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    name = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    // Nullable elements are read with decodeNullableSerializableElement, so an
                    // explicit null is accepted and still counts as present: brand stays null and
                    // bit 2 is set.
                    brand = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, brand);
                    seen |= 2;
                    continue;
                case 2:
                    model = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, model);
                    seen |= 4;
                    continue;
                case 3:
                    category = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    status = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                    seen |= 16;
                    continue;
                case 5:
                    bikeId = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, bikeId);
                    seen |= 32;
                    continue;
                case 6:
                    maxLifespanKm = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 6);
                    seen |= 64;
                    continue;
                case 7:
                    currentLifespanKm = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 7);
                    seen |= 128;
                    continue;
                case 8:
                    serviceIntervalKm = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 8);
                    seen |= 256;
                    continue;
                case 9:
                    currentServiceKm = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 9);
                    seen |= 512;
                    continue;
                default:
                    // An index past 9 is rejected, not ignored.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: input with only name and category gives seen = 9, which passes the check. The
        // constructor then fills in status MOUNTED, maxLifespanKm 3000, serviceIntervalKm 500 and
        // zero counters.
        return new CreateComponentRequest(seen, name, brand, model, category, status, bikeId, maxLifespanKm, currentLifespanKm, serviceIntervalKm, currentServiceKm);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CreateComponentRequest self = (CreateComponentRequest) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // name and category have no default and are always written.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, self.name);
        // Each optional element is skipped when it equals its default, unless
        // shouldEncodeElementDefault returns true. The nullable strings have null as their
        // default.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || self.brand != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, self.brand);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || self.model != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, self.model);
        }
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 3, self.category);
        // status counts as default only when it is exactly MOUNTED. Any other value, including a
        // different letter case, is written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(self.status, "MOUNTED")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 4, self.status);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || self.bikeId != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, self.bikeId);
        }
        // Double.compare decides the default test, so NaN never matches 3000 and -0.0 does not
        // match 0.0 for the counters below, and such values are written. A request holding exactly
        // 3000 writes no key, and decoding restores 3000 from the default.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || Double.compare(self.maxLifespanKm, 3000.0d) != 0) {
            compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 6, self.maxLifespanKm);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || Double.compare(self.currentLifespanKm, 0.0d) != 0) {
            compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 7, self.currentLifespanKm);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || Double.compare(self.serviceIntervalKm, 500.0d) != 0) {
            compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 8, self.serviceIntervalKm);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || Double.compare(self.currentServiceKm, 0.0d) != 0) {
            compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 9, self.currentServiceKm);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}

/*
 * Contract for converting one value: deserialize reads it from a Decoder, serialize writes it
 * through an encoder, and getDescriptor describes its shape.
 */
package app.callbacks;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Codec {
    public Object deserialize(Decoder decoder);

    public void serialize(gb.j0_2 encoder, Object value);

    public SerialDescriptor getDescriptor();
}

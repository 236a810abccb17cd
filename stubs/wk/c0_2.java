// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonPrimitiveSerializer (b is its descriptor), handing on to the real one.
package wk;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class c0_2 {
    private c0_2() {}

    /** descriptor of the JsonPrimitive serializer */
    public static final SerialDescriptor b = JsonPrimitiveSerializer.INSTANCE.getDescriptor();
}

// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonObjectSerializer (b is its descriptor), handing on to the real one.
package wk;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class z_2 {
    private z_2() {}

    /** descriptor of the JsonObject serializer */
    public static final SerialDescriptor b = JsonObjectSerializer.INSTANCE.getDescriptor();
}

// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonArraySerializer (b is its descriptor), handing on to the real one.
package wk;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;

public final class g_2 {
    private g_2() {}

    /** descriptor of the JsonArray serializer */
    public static final SerialDescriptor b = JsonArraySerializer.INSTANCE.getDescriptor();
}

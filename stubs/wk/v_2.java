// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonNullSerializer (b is its descriptor), handing on to the real one.
package wk;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNullSerializer;

public final class v_2 {
    private v_2() {}

    /** descriptor of the JsonNull serializer */
    public static final SerialDescriptor b = JsonNullSerializer.INSTANCE.getDescriptor();
}

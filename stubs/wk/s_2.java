// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonLiteralSerializer (b is its descriptor, the JsonLiteral element of the real JsonElement descriptor).
package wk;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializer;

public final class s_2 {
    private s_2() {}

    /** descriptor of the JsonLiteral serializer */
    public static final SerialDescriptor b = JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
}

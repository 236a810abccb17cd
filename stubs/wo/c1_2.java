// Stand-in for an obfuscated copy of kotlinx.serialization's StringSerializer: b = its descriptor.
package wo;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class c1_2 {
    public static final uo.g_2 b = new uo.g_2(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor());

    private c1_2() {}
}

// Stand-in for an obfuscated copy of kotlinx.serialization.modules.EmptySerializersModule.
package zo;

import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public final class a_2 {
    private a_2() {}

    public static final xg.c_2 a = new xg.c_2(SerializersModuleBuildersKt.EmptySerializersModule());
}

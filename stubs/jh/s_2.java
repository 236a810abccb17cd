// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Reflection (typeOf).
package jh;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

public final class s_2 {
    private s_2() {}

    /** nullableTypeOf */
    public static KType b(Class type) {
        return Reflection.nullableTypeOf(type);
    }

    /** typeOf */
    public static KType c(Class type) {
        return Reflection.typeOf(type);
    }
}

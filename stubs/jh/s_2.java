// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Reflection (typeOf); a is its factory, whose f is property1.
package jh;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

public final class s_2 {
    private s_2() {}

    public static final Factory a = new Factory();

    public static final class Factory {
        /** property1 */
        public qh.t f(kotlin.jvm.internal.PropertyReference1 reference) {
            return qh.t.of(Reflection.property1(reference));
        }
    }

    /** nullableTypeOf */
    public static KType b(Class type) {
        return Reflection.nullableTypeOf(type);
    }

    /** typeOf */
    public static KType c(Class type) {
        return Reflection.typeOf(type);
    }
}

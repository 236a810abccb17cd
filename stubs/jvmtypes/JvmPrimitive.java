// Stand-in for kotlin-reflect's JvmPrimitiveType under a recovered name: wraps the real one.
package jvmtypes;

import builtins.PrimitiveKind;

public final class JvmPrimitive {
    public final kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType type;

    private JvmPrimitive(kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType type) {
        this.type = type;
    }

    /**
     * Each call makes a new wrapper, so two results are not ==, unlike the single real enum
     * constant.
     */
    public static JvmPrimitive byName(String name) {
        return new JvmPrimitive(kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType.get(name));
    }

    public PrimitiveKind primitiveKind() {
        return new PrimitiveKind(type.getPrimitiveType());
    }
}

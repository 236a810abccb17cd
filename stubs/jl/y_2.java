// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.TypeReference: a KType over a real one; d = asString.
package jl;

import kotlin.reflect.KType;

public class y_2 implements ql.w_2 {
    public final KType real;

    public y_2(KType real) {
        this.real = real;
    }

    /** asString(convertPrimitiveToWrapper): the type as Kotlin renders it. */
    public String d(boolean convertPrimitiveToWrapper) {
        return real.toString();
    }

    @Override
    public String toString() {
        return d(false);
    }
}

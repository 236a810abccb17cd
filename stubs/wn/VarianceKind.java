// Stand-in for an obfuscated copy of kotlin-reflect's TypeVariance; real() gives the real constant.
package wn;

public enum VarianceKind {
    IN,
    OUT,
    INV;

    public kotlin.reflect.jvm.internal.impl.types.model.TypeVariance real() {
        return kotlin.reflect.jvm.internal.impl.types.model.TypeVariance.valueOf(name());
    }

    public static VarianceKind of(kotlin.reflect.jvm.internal.impl.types.model.TypeVariance variance) {
        return valueOf(variance.name());
    }
}

// Stand-in for kotlin-reflect's Variance under the name the recovered code uses: each value names the real one.
package types;

public enum Variance {
    INVARIANT(kotlin.reflect.jvm.internal.impl.types.Variance.INVARIANT),
    IN_VARIANCE(kotlin.reflect.jvm.internal.impl.types.Variance.IN_VARIANCE),
    OUT_VARIANCE(kotlin.reflect.jvm.internal.impl.types.Variance.OUT_VARIANCE);

    public final kotlin.reflect.jvm.internal.impl.types.Variance variance;

    Variance(kotlin.reflect.jvm.internal.impl.types.Variance variance) {
        this.variance = variance;
    }
}

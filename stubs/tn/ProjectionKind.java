// Stand-in for an obfuscated copy of kotlin-reflect's Variance; real() gives the real constant.
package tn;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public enum ProjectionKind {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE;

    public Variance real() {
        return Variance.valueOf(name());
    }

    public static ProjectionKind of(Variance variance) {
        return valueOf(variance.name());
    }
}

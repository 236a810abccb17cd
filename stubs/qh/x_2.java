// Stand-in for an obfuscated copy of Kotlin's KTypeProjection: a is the variance (null for a star), b the type.
package qh;

import kotlin.reflect.KVariance;

public final class x_2 {
    public final KVariance a;
    public final u_2 b;

    public x_2(KVariance a, u_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        if (a == null) {
            return "*";
        }
        switch (a) {
            case IN:
                return "in " + b;
            case OUT:
                return "out " + b;
            default:
                return String.valueOf(b);
        }
    }
}

// Stand-in for an obfuscated copy of Kotlin's kotlin.reflect.KTypeProjection: a = variance (null for a star), b = type.
package ql;

public final class z_2 {
    public final a0_2 a;
    public final w_2 b;

    public z_2(a0_2 variance, w_2 type) {
        this.a = variance;
        this.b = type;
    }
}

// Stand-in for an obfuscated holder of kotlin-reflect's KotlinTypeRefiner.Default.
package un;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class Refiner {
    public static final Refiner DEFAULT = new Refiner(KotlinTypeRefiner.Default.INSTANCE);

    public final KotlinTypeRefiner real;

    public Refiner(KotlinTypeRefiner real) {
        this.real = real;
    }
}

// Stand-in for an obfuscated holder of kotlin-reflect's KotlinTypePreparator.Default.
package un;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;

public final class Preparator {
    public static final Preparator DEFAULT = new Preparator(KotlinTypePreparator.Default.INSTANCE);

    public final KotlinTypePreparator real;

    public Preparator(KotlinTypePreparator real) {
        this.real = real;
    }
}

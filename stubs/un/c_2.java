// Stand-in for an obfuscated copy of kotlin-reflect's KotlinTypeChecker.TypeConstructorEquality: isEquivalent over wrapped type constructors, usable as the real one.
package un;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public interface c_2 extends KotlinTypeChecker.TypeConstructorEquality {
    boolean isEquivalent(tn.l0_2 first, tn.l0_2 second);

    @Override
    default boolean equals(TypeConstructor first, TypeConstructor second) {
        return isEquivalent(new tn.l0_2(first), new tn.l0_2(second));
    }
}

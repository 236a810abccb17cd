// Stand-in for an obfuscated copy of kotlin-reflect's KotlinTypeChecker.TypeConstructorEquality: wraps the real one.
package un;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public class EqualityAxioms {
    public final KotlinTypeChecker.TypeConstructorEquality real;

    public EqualityAxioms(KotlinTypeChecker.TypeConstructorEquality real) {
        this.real = real;
    }

    public boolean areEqual(tn.TypeHead first, tn.TypeHead second) {
        return real.equals(first.real, second.real);
    }
}

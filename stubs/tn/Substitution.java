// Stand-in for an obfuscated copy of kotlin-reflect's TypeSubstitution: wraps the real one (get a type's replacement).
package tn;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;

public class Substitution {
    public final TypeSubstitution real;

    public Substitution(TypeSubstitution real) {
        this.real = real;
    }

    public Projection get(TypeBase type) {
        return Projection.wrap(real.get(type.real));
    }
}

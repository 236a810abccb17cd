// Stand-in for an obfuscated copy of kotlin-reflect's TypeSubstitutor: wraps the real one.
package tn;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public class Substitutor {
    public final TypeSubstitutor real;

    public Substitutor(TypeSubstitutor real) {
        this.real = real;
    }

    public Substitution substitution() {
        return new Substitution(real.getSubstitution());
    }

    public TypeBase substitute(TypeBase type, ProjectionKind kind) {
        return Types.wrap(real.substitute(type.real, kind.real()));
    }
}

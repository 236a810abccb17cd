// Stand-in for an obfuscated copy of kotlin-reflect's ClassId: wraps the real one.
package cn;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassIdent {
    public final ClassId real;

    public ClassIdent(ClassId real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassIdent && real.equals(((ClassIdent) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}

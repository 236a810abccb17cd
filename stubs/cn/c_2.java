// Stand-in for an obfuscated copy of kotlin-reflect's FqName: wraps the real one; a is its unsafe form (a the string, c isRoot), b parent.
package cn;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class c_2 {
    public final FqName real;
    public final Unsafe a;

    public c_2(FqName real) {
        this.real = real;
        this.a = new Unsafe(real);
    }

    /** parent */
    public c_2 b() {
        return new c_2(real.parent());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && real.equals(((c_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.asString();
    }

    /** FqNameUnsafe: a is the dotted string, c isRoot. */
    public static final class Unsafe {
        public final String a;
        private final FqName fqName;

        Unsafe(FqName fqName) {
            this.fqName = fqName;
            this.a = fqName.asString();
        }

        public boolean c() {
            return fqName.isRoot();
        }
    }
}

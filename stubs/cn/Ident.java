// Stand-in for an obfuscated copy of kotlin-reflect's Name: wraps the real one.
package cn;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class Ident {
    public final Name real;

    public Ident(Name real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Ident && real.equals(((Ident) other).real);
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

// Stand-in for an obfuscated copy of kotlin-reflect's Name: wraps the real one.
package cn;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class e_2 {
    public final Name real;

    public e_2(Name real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && real.equals(((e_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.asString();
    }
}

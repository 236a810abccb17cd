// Stand-in for an obfuscated copy of Kotlin's ClassReference (a KClass); wraps the real kotlin.reflect.KClass.
package qh;

import kotlin.reflect.KClass;

public class d_2 {
    public final KClass real;

    public d_2(KClass real) {
        this.real = real;
    }

    @Override public boolean equals(Object obj) { return obj instanceof d_2 && real.equals(((d_2) obj).real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}

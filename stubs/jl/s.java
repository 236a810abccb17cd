// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Ref.LongRef; x is the element.
package jl;

public final class s {
    public long x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}

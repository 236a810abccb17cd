// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Ref.BooleanRef; x is the element.
package jl;

public final class p_2 {
    public boolean x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}

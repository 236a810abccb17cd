// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Ref.FloatRef; x is the element.
package jl;

public final class q_2 {
    public float x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}

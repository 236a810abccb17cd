// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Ref.LongRef; x is the element.
package jl;

public final class s {
    public long x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }

    public s() {
    }

    /** R8 gave the merged class a constructor taking an unused kind. */
    public s(int kind) {
    }
}

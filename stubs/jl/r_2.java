// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Ref.IntRef.
package jl;

public final class r_2 implements java.io.Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}

// Stand-in for a readable-named copy of Kotlin's kotlin.jvm.internal.Ref.IntRef.
package jl;

public final class IntRef implements java.io.Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}

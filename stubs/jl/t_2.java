// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Ref.ObjectRef; x is the element.
package jl;

public final class t_2 {
    public Object x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}

// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Ref.ObjectRef; k is the element.
package jh;

public final class r_2 {
    public Object k;

    @Override
    public String toString() {
        return String.valueOf(k);
    }
}

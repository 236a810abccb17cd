// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.internal.Ref.LongRef; k is the element.
package jh;

public final class q_2 {
    public long k;

    @Override
    public String toString() {
        return String.valueOf(k);
    }
}

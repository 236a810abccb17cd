// Stand-in for an obfuscated copy of Fresco's CloseableReference statics (A = closeSafely).
package y5;

import com.facebook.common.references.CloseableReference;

public final class b_2 {
    private b_2() {}

    public static void A(CloseableReference<?> reference) {
        CloseableReference.closeSafely(reference);
    }
}

// Stand-in for an obfuscated copy of Media3's Assertions (g = checkState, h = checkStateNotNull).
package s1;

import androidx.media3.common.util.Assertions;

public final class e_2 {
    private e_2() {
    }

    public static void g(boolean expression) {
        Assertions.checkState(expression);
    }

    public static <T> T h(T reference) {
        return Assertions.checkStateNotNull(reference);
    }
}

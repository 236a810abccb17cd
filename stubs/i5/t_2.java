// Stand-in for an obfuscated copy of Kotlin's kotlin.math.MathKt (K = Float.roundToInt).
package i5;

import kotlin.math.MathKt;

public final class t_2 {
    private t_2() {}

    /** roundToInt(float) */
    public static int K(float value) {
        return MathKt.roundToInt(value);
    }
}

// Stand-in for an obfuscated copy of Kotlin's kotlin.math.MathKt (J = Double.roundToInt).
package app.work;

import kotlin.math.MathKt;

public final class t_2 {
    private t_2() {}

    /** roundToInt(double) */
    public static int J(double value) {
        return MathKt.roundToInt(value);
    }
}

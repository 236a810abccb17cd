// Stand-in for an obfuscated copy of Media3's Util: F is isEncodingLinearPcm, J is msToUs, i is constrainValue, C is handlePlayButtonAction, N is postOrRun.
package s1;

import androidx.media3.common.util.Util;

public final class c0_2 {
    private c0_2() {
    }

    public static boolean F(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    public static long J(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** constrainValue(value, min, max) */
    public static long i(long value, long min, long max) {
        return androidx.media3.common.util.Util.constrainValue(value, min, max);
    }

    /** handlePlayButtonAction(player) */
    public static boolean C(androidx.media3.common.Player player) {
        return Util.handlePlayButtonAction(player);
    }

    /** postOrRun(handler, runnable) */
    public static boolean N(android.os.Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}

// Stand-in for Chromium's generated JNI bridge internal.J.N (native library host): the native side is absent, so calls do nothing.
package internal.J;

import java.util.ArrayList;

public final class N {
    private N() {}

    /** NetworkChangeNotifier.notifyConnectionTypeChanged on the native notifier. */
    public static void MiJIMrTb(long nativePtr, long key) {}

    /** Hands a list of observers to the native side. */
    public static void Ml5G_GLY(long key, ArrayList observers) {}

    /** Whether the native side wants the main-thread idle handler (absent native side: no). */
    public static boolean MnfJQqTB() {
        return false;
    }

    /** CronetLibraryLoader.cronetInitOnInitThread. */
    public static void MROCxiBo(int initArgument) {}
}

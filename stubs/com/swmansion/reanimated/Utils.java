// Stand-in for Reanimated's Utils (a = a posted lambda that runs the runnables it captured).
package com.swmansion.reanimated;

public final class Utils {
    private Utils() {
    }

    public static void a(Runnable[] runnables) {
        for (Runnable runnable : runnables) {
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}

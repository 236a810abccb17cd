/*
 * Runnable that, when run, calls one of two static DrawPassDetector methods on the held detector,
 * chosen by x: 0 calls b, and any other value calls a.
 */
package com.swmansion.reanimated;

public final class a_2 implements Runnable {
    public final int x;
    public final DrawPassDetector y;

    public a_2(DrawPassDetector detector, int i) {
        this.x = i;
        this.y = detector;
    }

    @Override
    public final void run() {
        switch (this.x) {
            case 0:
                DrawPassDetector.b(this.y);
                return;
            default:
                DrawPassDetector.a(this.y);
                return;
        }
    }
}

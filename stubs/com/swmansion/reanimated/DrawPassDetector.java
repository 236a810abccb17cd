// Stand-in for Reanimated's DrawPassDetector: watches the window's draw passes (b ends the pass seen, a stops watching).
package com.swmansion.reanimated;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

public class DrawPassDetector {
    public final View decorView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean inDrawPass;
    public int drawPasses;
    private final ViewTreeObserver.OnDrawListener listener = () -> {
        inDrawPass = true;
        drawPasses++;
        handler.post(() -> b(this));
    };

    public DrawPassDetector(View decorView) {
        this.decorView = decorView;
    }

    public void initialize() {
        decorView.getViewTreeObserver().addOnDrawListener(listener);
    }

    /** Posted after a draw: the pass is over. */
    public static void b(DrawPassDetector detector) {
        detector.inDrawPass = false;
    }

    /** Removes the draw listener (posted, as it may not be removed inside onDraw). */
    public static void a(DrawPassDetector detector) {
        ViewTreeObserver observer = detector.decorView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnDrawListener(detector.listener);
        }
    }
}

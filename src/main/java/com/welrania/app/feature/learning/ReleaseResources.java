/*
 * Runnable that tears down NativePaperView resources by kind. Kind 0 releases EGL, empties the
 * frame queue, recycles every remaining bitmap and quits the render thread. Any other kind only
 * releases EGL.
 */
package com.welrania.app.feature.learning;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.Set;

public final class ReleaseResources implements Runnable {
    public final int kind;

    public final NativePaperView helper;

    public ReleaseResources(NativePaperView animationHelper, int kind) {
        this.kind = kind;
        this.helper = animationHelper;
    }

    @Override
    public final void run() {
        NativePaperView animationHelper = this.helper;
        switch (this.kind) {
            case 0:
                animationHelper.releaseEgl();
                animationHelper.frameQueue.clear();
                Set bitmaps = animationHelper.bitmaps;
                jl.i_2.e("bitmaps", bitmaps);
                Iterator it = bitmaps.iterator();
                while (it.hasNext()) {
                    Bitmap bitmap = (Bitmap) it.next();
                    // Bitmaps already recycled are skipped, and the set is emptied afterwards.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                bitmaps.clear();
                // quitSafely still delivers messages that are already due before the looper stops,
                // so work queued ahead of this call runs.
                animationHelper.renderThread.quitSafely();
                return;
            default:
                animationHelper.releaseEgl();
                return;
        }
    }
}

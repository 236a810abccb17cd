/*
 * When invoked, applies one animation step to NativePaperView. It stores the progress, derived
 * through a.a_2.j with bounds 0 and 1, and the curl, then draws a frame, but only while the given
 * loop is still the view's pending one.
 */
package com.welrania.app.feature.learning;

public final class ProgressUpdate implements il.a_2 {
    public final NativePaperView helper;

    public final CallbackHolder animation;

    public final float progress;

    public final float curl;

    public ProgressUpdate(NativePaperView helper, CallbackHolder animation, float progress, float curl) {
        this.helper = helper;
        this.animation = animation;
        this.progress = progress;
        this.curl = curl;
    }

    @Override
    public final Object invoke() {
        NativePaperView animationHelper = this.helper;
        CallbackHolder loop = this.animation;
        float f0 = this.progress;
        float f1 = this.curl;
        // Only the loop that is still pending may update the frame.
        if (animationHelper.pending == loop) {
            animationHelper.progress = a.a_2.j(f0, 0.0F, 1.0F);
            animationHelper.curlAmount = f1;
            // The same nanoTime value is stored in loop.stamp and passed to drawFrame, so the loop
            // records when its latest frame was drawn.
            animationHelper.drawFrame(loop.stamp = System.nanoTime());
        }
        return tk.y_2.a;
    }

}

/*
 * Continues a WebView capture once the WebView reports that its visual state has been drawn. If
 * the shared active flag is still set, it schedules a ViewCommitRunnable and then invalidates the
 * view so a new frame is produced. On API 29+ with hardware acceleration the runnable is
 * registered as a frame-commit callback on the view tree (kind 0); otherwise it is posted for the
 * next animation frame (kind 1).
 */
package com.welrania.app.feature.learning;

import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

public final class FrameCommitCallback extends WebView.VisualStateCallback {

    public final NativeReader reader;

    public final app.dispatch.TaskRunnable request;

    public final Handler handler;

    public final jl.p_2 active;

    public final int generation;

    public final StringConsumer consumer;

    public final PixelCopyCapture capture;

    public FrameCommitCallback(final int generation, final app.dispatch.TaskRunnable request, final Handler handler,
            final StringConsumer consumer, final PixelCopyCapture capture, final NativeReader reader,
            final jl.p_2 active) {
        super();
        this.generation = generation;
        this.request = request;
        this.handler = handler;
        this.consumer = consumer;
        this.capture = capture;
        this.reader = reader;
        this.active = active;
    }

    @Override
    public void onComplete(final long n) {
        final jl.p_2 active = this.active;
        // A cleared flag means the capture is no longer wanted, so nothing is scheduled; the
        // request id n is never read.
        if (active.x) {
            // registerFrameCommitCallback only exists from API 29, and it is only used for
            // hardware-accelerated views; every other case falls back to an animation-frame post.
            if (Build.VERSION.SDK_INT >= 29 && this.reader.webView.isHardwareAccelerated()) {
                this.reader.webView.getViewTreeObserver().registerFrameCommitCallback(
                        (Runnable) new ViewCommitRunnable(this.active, this.handler, this.request, this.reader,
                                this.generation, this.consumer, this.capture, 0));
            } else {
                this.reader.webView.postOnAnimation((Runnable) new ViewCommitRunnable(this.reader, this.active,
                        this.handler, this.request, this.generation, this.consumer, this.capture, 1));
            }
            // The redraw is requested after scheduling so that a frame is actually produced and
            // the registered callback or animation post gets to run.
            this.reader.webView.invalidate();
        }
    }
}

/*
 * Chains the steps that follow a WebView visual-state notification until NativeReader.runIfCurrent
 * is called with the carried generation, request, handler, consumer, capture, reader and active
 * flag. Kind 0, used from the frame-commit callback, reposts itself as kind 2 through post. Kind
 * 1, used from the animation-frame post, reposts itself as kind 3 through postOnAnimation, so it
 * runs one animation frame later. Kinds 2, 3 and any other value call runIfCurrent. Every field is
 * passed unchanged into each new instance.
 */
package com.welrania.app.feature.learning;

import android.os.Handler;

public final class ViewCommitRunnable implements Runnable {

    public final int kind;

    public final jl.p_2 active;

    public final Handler handler;

    public final app.dispatch.TaskRunnable request;

    public final NativeReader reader;

    public final int generation;

    public final StringConsumer consumer;

    public final PixelCopyCapture capture;

    public ViewCommitRunnable(final jl.p_2 active, final Handler handler, final app.dispatch.TaskRunnable request,
            final NativeReader reader, final int generation, final StringConsumer consumer,
            final PixelCopyCapture capture, final int kind) {
        this.kind = kind;
        this.active = active;
        this.handler = handler;
        this.request = request;
        this.reader = reader;
        this.generation = generation;
        this.consumer = consumer;
        this.capture = capture;
    }

    /**
     * Takes the same values as the first constructor with the reader first; only the parameter
     * order differs.
     */
    public ViewCommitRunnable(final NativeReader reader, final jl.p_2 active,
            final Handler handler, final app.dispatch.TaskRunnable request, final int generation, final StringConsumer consumer,
            final PixelCopyCapture capture, final int kind) {
        this.kind = kind;
        this.reader = reader;
        this.active = active;
        this.handler = handler;
        this.request = request;
        this.generation = generation;
        this.consumer = consumer;
        this.capture = capture;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                NativeReader.runIfCurrent(this.generation, this.request, this.handler, this.consumer, this.capture,
                        this.reader, this.active);
                return;
            }
            case 2: {
                NativeReader.runIfCurrent(this.generation, this.request, this.handler, this.consumer, this.capture,
                        this.reader, this.active);
                return;
            }
            // The second postOnAnimation pushes runIfCurrent past the frame during which the first
            // post ran.
            case 1: {
                final NativeReader reader = this.reader;
                reader.webView.postOnAnimation(new ViewCommitRunnable(this.active, this.handler, this.request, reader,
                        this.generation, this.consumer, this.capture, 3));
                return;
            }
            // After a frame commit, a plain post delays runIfCurrent until the message queue
            // reaches it, instead of running it inside the commit callback.
            case 0: {
                final NativeReader reader2 = this.reader;
                reader2.webView.post(new ViewCommitRunnable(this.active, this.handler, this.request, reader2,
                        this.generation, this.consumer, this.capture, 2));
                return;
            }
        }
    }
}

// Stand-in for Media3's AsynchronousMediaCodecBufferEnqueuer (queues input buffers to the codec on its own thread).
package app.codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Unlike Media3's enqueuer, this stub cannot queue input buffers; its handler goes unused.
 */
public final class CodecCallbackHandler {
    private final MediaCodec codec;
    private final HandlerThread thread;
    private Handler handler;
    private boolean started;

    public CodecCallbackHandler(MediaCodec codec, HandlerThread queueingThread) {
        this.codec = codec;
        this.thread = queueingThread;
    }

    public void start() {
        if (!started) {
            thread.start();
            handler = new Handler(thread.getLooper());
            started = true;
        }
    }

    public void shutdown() {
        if (started) {
            thread.quit();
            started = false;
        }
    }
}

// Stand-in for Media3's AsynchronousMediaCodecAdapter (a MediaCodec in asynchronous mode: callbacks on one thread, input queued on another).
package app.codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import java.util.ArrayDeque;

/**
 * Unlike Media3's adapter, this stub has no dequeue, queue-input or flush methods, so nothing
 * reads the buffer queues, format or error the callback fills.
 */
public final class CodecAdapter {
    private static final int STATE_CREATED = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_SHUT_DOWN = 2;

    public final MediaCodec codec;
    private final HandlerThread callbackThread;
    private final CodecCallbackHandler bufferEnqueuer;
    private final CodecHelper loudnessCodecController;
    private final Object lock = new Object();
    private final ArrayDeque<Integer> availableInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<Integer> availableOutputBuffers = new ArrayDeque<>();
    private MediaFormat outputFormat;
    private IllegalStateException pendingError;
    private int state = STATE_CREATED;
    private boolean codecReleased;

    public CodecAdapter(MediaCodec codec, HandlerThread callbackThread, CodecCallbackHandler bufferEnqueuer, CodecHelper loudnessCodecController) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.bufferEnqueuer = bufferEnqueuer;
        this.loudnessCodecController = loudnessCodecController;
    }

    /** initialize: callbacks on the callback thread, then configure, start the enqueuer and the codec. */
    public static void configure(CodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.callbackThread.start();
        Handler handler = new Handler(adapter.callbackThread.getLooper());
        adapter.codec.setCallback(adapter.new Callback(), handler);
        adapter.codec.configure(format, surface, crypto, flags);
        adapter.state = STATE_INITIALIZED;
        adapter.bufferEnqueuer.start();
        adapter.codec.start();
        if (adapter.loudnessCodecController != null) {
            adapter.loudnessCodecController.addMediaCodec(adapter.codec);
        }
    }

    public void release() {
        try {
            if (state == STATE_INITIALIZED) {
                bufferEnqueuer.shutdown();
                callbackThread.quit();
            }
            state = STATE_SHUT_DOWN;
        } finally {
            if (!codecReleased) {
                try {
                    if (loudnessCodecController != null) {
                        loudnessCodecController.removeMediaCodec(codec);
                    }
                    codec.release();
                } finally {
                    codecReleased = true;
                }
            }
        }
    }

    private final class Callback extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
            synchronized (lock) {
                availableInputBuffers.add(index);
            }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
            synchronized (lock) {
                // Media3's callback also keeps each buffer's BufferInfo; this stub drops it.
                availableOutputBuffers.add(index);
            }
        }

        @Override
        public void onError(MediaCodec mediaCodec, MediaCodec.CodecException error) {
            synchronized (lock) {
                pendingError = error;
            }
        }

        @Override
        public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {
            synchronized (lock) {
                // Media3 queues a format-change marker among the output buffers; this stub only
                // keeps the latest format.
                outputFormat = format;
            }
        }
    }
}

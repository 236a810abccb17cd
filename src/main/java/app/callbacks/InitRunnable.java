package app.callbacks;

import android.speech.tts.TextToSpeech;

import app.media.TtsHolder;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Main-looper step posted by the engine's init listener (kind 6): hands the ready engine to the
 * holder's waiters, or fails them when the engine did not start.
 */
public final class InitRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final int status;
    public final int kind;

    public InitRunnable(Object owner, Object target, int status, int kind) {
        this.owner = owner;
        this.target = target;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 6) {
            return;
        }
        TtsHolder holder = (TtsHolder) owner;
        CompletableDeferred ready = (CompletableDeferred) target;
        if (status == TextToSpeech.SUCCESS && holder.tts != null) {
            ready.complete(holder.tts);
        } else {
            ready.completeExceptionally(new IllegalStateException("TextToSpeech init failed with status " + status));
        }
    }
}

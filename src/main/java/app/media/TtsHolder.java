/*
 * Holds the shared state for text-to-speech playback: the engine, a deferred for its readiness,
 * the continuation waiting on the current utterance and that utterance's id. Volatile fields are
 * read by the progress listener's callbacks.
 */
package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import kotlinx.coroutines.CancellableContinuation;

public final class TtsHolder {
    public TextToSpeech tts;
    public kotlinx.coroutines.CompletableDeferred<TextToSpeech> readyCallback;
    public volatile CancellableContinuation pendingResult;
    public final Context context;
    public final Handler handler;
    public volatile String currentUtteranceId;

    public TtsHolder(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.currentUtteranceId = "";
    }

    /**
     * Halts any speech and cancels the waiting continuation, so a suspended caller ends with
     * cancellation rather than waiting for an onDone that will not match. The field is then
     * cleared.
     */
    public final void stop() {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        CancellableContinuation pending = this.pendingResult;
        if (pending != null) {
            pending.cancel(null);
        }
        this.pendingResult = null;
    }
}

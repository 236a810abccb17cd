/*
 * Receives the TextToSpeech initialization status and hands it to the holder's main-looper
 * handler. The InitRunnable therefore runs on the main thread whatever thread onInit is called on.
 */
package app.media;

import android.speech.tts.TextToSpeech;

import app.callbacks.InitRunnable;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsHolder holder;
    public final kotlinx.coroutines.CompletableDeferred<TextToSpeech> callback;

    public TtsInitListener(TtsHolder holder, kotlinx.coroutines.CompletableDeferred<TextToSpeech> callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onInit(int status) {
        TtsHolder holder = this.holder;
        // Status and deferred are passed through unchanged.
        holder.handler.post(new InitRunnable(holder, this.callback, status, 6));
    }
}

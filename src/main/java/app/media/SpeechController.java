/*
 * Holds a text-to-speech engine, a main-looper handler, the pending text and job references; stop
 * halts speech in progress and drops the speaking job.
 */
package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import ik.k_2;
import ik.q_2;

public final class SpeechController {
    public TextToSpeech tts;
    public q_2 pendingJob;
    public volatile k_2 speakJob;
    public final Context context;
    public final Handler handler;
    public volatile String pendingText;

    public SpeechController(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        // Starts as an empty string, not null.
        pendingText = "";
    }

    /**
     * Each field is read once into a local because tts may still be null here; speakJob is set to
     * null after r(null) is called on it, so a second stop skips that call.
     */
    public final void stop() {
        TextToSpeech tts = this.tts;
        if (tts != null) {
            tts.stop();
        }
        k_2 speakJob = this.speakJob;
        if (speakJob != null) {
            speakJob.r(null);
        }
        this.speakJob = null;
    }
}

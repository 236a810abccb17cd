/*
 * Keeps one transient audio focus request for speech, built on first use from the system
 * AudioManager, and gives that focus back through abandon.
 */
package app.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/** The transient audio focus word and sentence speech holds while it plays. */
class SpeechFocus(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val request: AudioFocusRequest by lazy {
        // This gain lets other audio keep playing at lower volume while speech holds focus.
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build(),
            )
            .build()
    }

    fun abandon() {
        // The lazy property hands back the same request object on every call.
        audioManager.abandonAudioFocusRequest(request)
    }
}

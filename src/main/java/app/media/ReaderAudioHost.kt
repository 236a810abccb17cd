package app.media

import android.media.MediaMetadataRetriever
import android.util.Base64
import java.io.File
import kotlinx.serialization.json.JsonElement
import util.optLong
import util.optString

// What the read-aloud session asks of the playback controller beyond its own members (ready,
// releasePlayer, stopAll, updateSession), and how it builds a clip from a queued item.

/** Asks for audio focus again for the main player (ExoPlayer handles focus itself). */
fun PlaybackController.requestFocus() {
    player.setAudioAttributes(player.audioAttributes, true)
}

/** Brings the media session over to reader mode, once per controller. */
fun PlaybackController.getDownloader(): ReaderSessionStarter = ReaderSessionStarter(this)

class ReaderSessionStarter(private val host: PlaybackController) {
    fun start() {
        host.sessionBridge.readerMode = true
        host.sessionBridge.onPlayerChanged?.invoke()
    }
}

/**
 * Writes a queued item's audio (base64 MP3 under "audio") to a reader-audio-*.mp3 file in dir and
 * measures it; the duration falls back to the item's durationMs when the file cannot be read.
 */
fun buildClip(dir: File, item: JsonElement): Clip {
    val bytes = Base64.decode(optString(item, "audio", ""), Base64.DEFAULT)
    if (bytes.isEmpty()) throw IllegalArgumentException("Missing audio")
    val file = File.createTempFile("reader-audio-", ".mp3", dir)
    try {
        file.writeBytes(bytes)
        val measured = MediaMetadataRetriever().run {
            try {
                setDataSource(file.path)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            } catch (e: RuntimeException) {
                null
            } finally {
                release()
            }
        }
        return Clip(xo.k.wrap(item), file, measured ?: optLong(item, "durationMs", 0L))
    } catch (e: Exception) {
        file.delete()
        throw e
    }
}

/*
 * Drives the app's player controller through its commandPlayer entry point, using a local HTTP
 * server or local files, then checks the resulting player, source kind, request log and on-disk
 * caches. Each test builds WAV files with the wav helper and sends one or more commands. It then
 * polls by advancing the Robolectric main looper and sleeping, until the player leaves buffering,
 * reports an error or a 10 s deadline passes. Assertions read the controller's player, its state
 * flows and sourceKind, the server's recorded requests and the cache folders named in the checks.
 */
package app.media

import android.os.Looper
import androidx.media3.common.Player
import com.welrania.app.app.WelraNiaApplication
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player module's "playUrl": URL audio over OkHttp through the podcast cache, to a prepared player. */
@RunWith(RobolectricTestRunner::class)
class PlayUrlTest {
    /** Half a second of 16 kHz mono 16-bit silence; [trailing] bytes after the data chunk are no audio. */
    private fun wav(file: File, trailing: Int = 0) {
        // 16000 bytes of 16-bit mono samples is 8000 frames; at 16000 Hz that is 0.5 s, which is
        // why the merge tests expect a duration near 500 ms.
        val pcm = ByteArray(16000)
        // A canonical 44-byte little-endian PCM header. The RIFF size counts everything after its
        // first 8 bytes, so it is 36 plus data plus trailing, e.g. 36 + 16000 + 20000 = 36036. The
        // fmt chunk is 16 bytes: format 1, 1 channel, 16000 Hz, byte rate 32000 (16000 × 2), block
        // align 2 and 16 bits. The data chunk claims only the 16000 PCM bytes.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm.size + trailing).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm.size)
        // The trailing zeros lie past the declared data chunk, so a player stops before them while
        // the file on disk is 44 + 16000 + trailing bytes long.
        file.writeBytes(header.array() + pcm + ByteArray(trailing))
    }

    @Test
    fun playsUrlAudioThroughThePodcastCache() {
        // With no @Config override the runner uses the app's own application class, so this cast
        // reaches its component graph and player controller.
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val controller = app.component.player
        // use closes the server even when an assertion inside throws.
        server.LocalServer.start().use { backend ->
            val url = backend.addMedia("talk.wav", File(app.cacheDir, "talk.wav").also(::wav))
            // A cacheKey with the podcast: prefix is what this test ties to the podcast-cache
            // folder and the "podcast" source kind checked below.
            runBlocking { controller.commandPlayer("1", "playUrl", """{"url":"$url","cacheKey":"podcast:1","title":"Talk"}""") }
            val player = controller.player
            val until = System.currentTimeMillis() + 10_000
            // Stops on the first of three exits: buffering ends, an error appears or 10 s pass.
            // Idling the main looper runs tasks posted there, and the sleep gives loading threads
            // time to fetch from the server.
            while (player.playbackState == Player.STATE_BUFFERING && player.playerError == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
                Thread.sleep(10)
            }
            // Checking the error first makes a failed load report its cause rather than only a
            // wrong playback state.
            assertNull(player.playerError)
            assertEquals(Player.STATE_READY, player.playbackState)
            assertEquals("podcast", controller.sourceKind())
            assertTrue(backend.requests.contains("GET /media/talk.wav"))
            // At least one non-empty .exo file under podcast-cache shows that the fetched bytes
            // went through that cache.
            assertTrue(File(app.cacheDir, "podcast-cache").walk().any { it.isFile && it.name.endsWith(".exo") && it.length() > 0 })
        }
    }

    /** A source that failed leaves its error only until the next one: a good file's state carries none. */
    @Test
    fun aNewSourceStartsWithoutTheOldError() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val controller = app.component.player
        server.LocalServer.start().use { backend ->
            val bad = backend.addMedia("bad.wav", File(app.cacheDir, "bad.wav").also { it.writeText("not audio") })
            val good = backend.addMedia("good.wav", File(app.cacheDir, "good.wav").also(::wav))
            // Each URL is paired with its own settle condition: the bad one waits for an error in
            // the controller's state, the good one for READY. The order matters because the good
            // file must follow the failed one.
            for ((url, settled) in listOf(bad to { controller.state.value.error != null }, good to { controller.player.playbackState == Player.STATE_READY })) {
                // Only the URL is sent, with no cacheKey or title.
                runBlocking { controller.commandPlayer("1", "playUrl", """{"url":"$url"}""") }
                val until = System.currentTimeMillis() + 10_000
                while (!settled() && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
                    Thread.sleep(10)
                }
                // Fails when the deadline passed before the condition held.
                assertTrue(settled())
            }
            // Once the good source is ready, the state that the bad one left behind must hold no
            // error.
            assertNull(controller.state.value.error)
        }
    }

    /** "playLocalFiles": an imported video file and its separate audio file, merged into one prepared source. */
    @Test
    fun playsImportedLocalFilesMerged() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val controller = app.component.player
        // Both inputs are WAVs under filesDir; the video slot is given an audio file and audio/wav
        // as its type.
        val video = File(app.filesDir, "imported.wav").also(::wav)
        val audio = File(app.filesDir, "imported-audio.wav").also(::wav)
        runBlocking {
            // A negative startMs of -5; the position check below expects playback to begin at 0.
            controller.commandPlayer("1", "playLocalFiles", """{"video":"$video","audio":"$audio","videoMimeType":"audio/wav","audioMimeType":"audio/wav","startMs":-5}""")
        }
        val player = controller.player
        val until = System.currentTimeMillis() + 10_000
        while (player.playbackState == Player.STATE_BUFFERING && player.playerError == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertNull(player.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals(0L, controller.playbackState.value.positionMs)
        assertEquals("other", controller.sourceKind())
        // A range around 500 ms, one file's length, rules out the two files playing one after the
        // other, which would give about 1000 ms.
        assertTrue(player.duration in 400L..600L)
    }

    /**
     * "setPrefetchLimits" then a "video:" URL: the read-ahead caches the stream to its end, also the
     * bytes after the audio that the player never reads.
     */
    @Test
    fun readsVideoAheadIntoTheVideoCache() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val controller = app.component.player
        server.LocalServer.start().use { backend ->
            val file = File(app.cacheDir, "clip.wav").also { wav(it, trailing = 20000) }
            val url = backend.addMedia("clip.wav", file)
            runBlocking {
                // The limits are sent before playUrl in the same blocking call; maxBytes of
                // 1000000 is well above the 36044-byte file.
                controller.commandPlayer("1", "setPrefetchLimits", """{"maxItems":1,"maxBytes":1000000}""")
                controller.commandPlayer("1", "playUrl", """{"url":"$url","cacheKey":"video:1"}""")
            }
            // Sums every .exo file under video-cache, so the check sees the total cached across
            // all of them.
            val cached = { File(app.cacheDir, "video-cache").walk().filter { it.isFile && it.name.endsWith(".exo") }.sumOf { it.length() } }
            val until = System.currentTimeMillis() + 10_000
            // Waits on the cache size rather than the player state, since only the read-ahead
            // reaches the trailing bytes.
            while (cached() < file.length() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
                Thread.sleep(10)
            }
            // Equality with the full file length, trailing bytes included, shows the read-ahead
            // went past the point where the player stops reading.
            assertEquals(file.length(), cached())
            // A cacheKey with the video: prefix gives the "local_video" source kind.
            assertEquals("local_video", controller.sourceKind())
            assertTrue(backend.requests.contains("GET /media/clip.wav"))
        }
    }
}

/*
 * Serves a WAV over a local HTTPS server and plays it through the controller's
 * "playYouTubeStreams" command as separate video and audio URLs. Class-level hooks point the JVM
 * trust store at a test PKCS12 file before any test and clear it after, and the test loads the
 * server's key from another PKCS12 file. Every request to the server is logged with its X-Stream
 * header, which lets the test check that the request headers reached both URLs. The player checks
 * expect two audio track groups and a single half-second duration.
 */
package app.media

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.welrania.app.app.WelraNiaApplication
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player module's "playYouTubeStreams": a video URL and an audio URL (https only) merged into one prepared source. */
@RunWith(RobolectricTestRunner::class)
class YouTubeStreamsTest {
    companion object {
        /** The test certificate for localhost (src/test/tls), trusted before the app builds its HTTP client. */
        @JvmStatic
        @BeforeClass
        fun trustLocalhost() {
            // The relative path resolves against the working directory, so the tests must run from
            // the folder holding src.
            System.setProperty("javax.net.ssl.trustStore", File("src/test/tls/trust.p12").absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }

        @JvmStatic
        @AfterClass
        fun forgetLocalhost() {
            // Clearing all three properties keeps later test classes from inheriting this trust
            // store.
            System.clearProperty("javax.net.ssl.trustStore")
            System.clearProperty("javax.net.ssl.trustStorePassword")
            System.clearProperty("javax.net.ssl.trustStoreType")
        }
    }

    /** Half a second of 16 kHz mono 16-bit silence. */
    private fun wav(): ByteArray {
        // 16000 bytes is 0.5 s at 32000 bytes/s; with no trailing bytes the RIFF size is 36 +
        // 16000 = 16036.
        val pcm = ByteArray(16000)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm.size)
        return header.array() + pcm
    }

    @Test
    fun mergesVideoAndAudioStreams() {
        // Loads the server's key pair for the TLS context below.
        val store = KeyStore.getInstance("PKCS12").apply { File("src/test/tls/server.p12").inputStream().use { load(it, "changeit".toCharArray()) } }
        val tls = SSLContext.getInstance("TLS").apply {
            // Only key managers are supplied; the null trust managers and random source fall back
            // to the platform defaults.
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, "changeit".toCharArray()) }.keyManagers, null, null)
        }
        val requests = CopyOnWriteArrayList<String>()
        // Port 0 lets the system pick a free port, read back later through server.address.
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.path + " " + exchange.requestHeaders.getFirst("X-Stream"))
                // Every path gets the same WAV, sent with its exact length.
                val body = wav()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val base = "https://localhost:${server.address.port}"
            val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
            val controller = app.component.player
            runBlocking {
                // Both slots carry audio/wav, and the mediaRequest headers are expected on every
                // stream request.
                controller.commandPlayer("1", "playYouTubeStreams", """{"key":"youtube:abc","title":"Clip","source":{
                    "videoUrl":"$base/video","videoMimeType":"audio/wav","videoFormatId":"18",
                    "audioUrl":"$base/audio","audioMimeType":"audio/wav","audioFormatId":"140",
                    "mediaRequest":{"headers":{"X-Stream":"yes"}}}}""")
            }
            val player = controller.player
            val until = System.currentTimeMillis() + 10_000
            while (player.playbackState == Player.STATE_BUFFERING && player.playerError == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
                Thread.sleep(10)
            }
            assertNull(player.playerError)
            assertEquals(Player.STATE_READY, player.playbackState)
            assertEquals("youtube_native", controller.sourceKind())
            // Two audio groups show that each URL became its own track in the merged source.
            assertEquals(2, player.currentTracks.groups.count { it.type == C.TRACK_TYPE_AUDIO })
            // Near 500 ms, the length of one WAV, so the streams play side by side rather than in
            // sequence.
            assertTrue(player.duration in 400L..600L)
            assertTrue(requests.containsAll(listOf("/video yes", "/audio yes")))
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0)
        }
    }
}

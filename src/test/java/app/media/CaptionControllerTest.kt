package app.media

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import android.net.Uri
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.core.playback.WelraNiaPlaybackService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Sentence stepping over caption rows, with an A-B loop that follows the row stepped to. */
@RunWith(RobolectricTestRunner::class)
class CaptionControllerTest {
    @Test
    fun stepsBetweenSentencesAndMovesTheLoop() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val host = app.component.player
        val captions = host.downloader
        captions.bind(
            "video:1",
            Json.parseToJsonElement(
                """{"kind":"video","title":"T","policy":{"restartThresholdMs":0,"seekStepMs":5000},"rows":[
                {"segmentId":"b","startMs":5000,"endMs":9000},{"segmentId":"a","startMs":0,"endMs":5000},
                {"segmentId":"c","startMs":9000,"endMs":12000}]}""",
            ),
        )
        host.activePlayer.seekTo(6000)
        assertEquals(1, captions.segmentIndexAt(host.activePlayer.currentPosition))
        // A loop over the current sentence (A-B) moves with the step to the next one.
        host.currentSource = SegmentCursor(LongRange(5000, 9000), 0L, true, emptyList())
        captions.step(true)
        assertEquals(9000L, host.activePlayer.currentPosition)
        assertEquals(LongRange(9000, 12000), host.loopBounds)
        // Past the last row, stepping forward does nothing.
        captions.step(true)
        assertEquals(9000L, host.activePlayer.currentPosition)
        // Back from the start of a row goes to the row before.
        captions.step(false)
        assertEquals(5000L, host.activePlayer.currentPosition)
        assertEquals(LongRange(5000, 9000), host.loopBounds)
    }

    /** Captions bound and stepped through the player's command table turn the session's sentence buttons on. */
    @Test
    fun captionsFromThePlayerCommandsTurnTheSessionButtonsOn() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val host = app.component.player
        host.player.setMediaItem(MediaItem.fromUri("https://media.example/a.mp4"))
        val service = Robolectric.buildService(WelraNiaPlaybackService::class.java).create()
        // The session registry outlives the test: the service's session is released at the end.
        try {
            val session = WelraNiaPlaybackService::class.java.getDeclaredField("session").apply { isAccessible = true }.get(service.get()) as MediaSession
            fun enabled(action: String) = session.mediaButtonPreferences.single { it.sessionCommand?.customAction == "welrania.$action" }.isEnabled
            assertFalse(enabled("next"))
            runBlocking {
                host.commandPlayer("1", "bind", """{"key":"video:1","data":{"kind":"video","title":"T","rows":[
                    {"segmentId":"a","startMs":0,"endMs":5000},{"segmentId":"b","startMs":5000,"endMs":9000}]}}""")
                host.commandPlayer("1", "step", """{"next":true}""")
            }
            assertEquals(5000L, host.activePlayer.currentPosition)
            assertTrue(listOf("previous", "next", "loop", "bookmark").all(::enabled))
        } finally {
            service.destroy()
        }
    }

    /**
     * An imported video's embedded subtitles, asked for by the command table, read by the app's native
     * library: the chosen streams' cues in file order (the sample's stream 0 is video); a file that is
     * no media answers error_file.
     */
    @Test
    fun importedSubtitlesAreReadFromTheChosenStreams() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        fun load(file: String, streams: String) = runBlocking {
            app.component.player.commandPlayer("1", "loadSubtitles", """{"source":"${Uri.fromFile(File(file).absoluteFile)}","parameters":$streams}""")
        }.toString()
        assertEquals(
            """[{"index":1,"startMs":500,"endMs":1500,"codec":"subrip","text":"Hello there."},""" +
                """{"index":1,"startMs":1800,"endMs":2600,"codec":"subrip","text":"How are you?"},""" +
                """{"index":1,"startMs":3000,"endMs":3900,"codec":"subrip","text":"See you soon."}]""",
            load("examples/subtitles.mkv", "[0,1]"),
        )
        assertEquals(
            listOf("1 subrip", "2 ass", "1 subrip", "2 ass", "1 subrip"),
            Json.parseToJsonElement(load("examples/subtitles.mkv", "[1,2]")).jsonArray.map { "${it.jsonObject["index"]} ${it.jsonObject["codec"]!!.jsonPrimitive.content}" },
        )
        assertEquals("error_file", runCatching { load("examples/player-calls.txt", "[1]") }.exceptionOrNull()?.message)
    }
}

package app.media

import com.welrania.app.app.WelraNiaApplication
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}

/*
 * Drives ReaderAudioSession directly through handleAction with JSON requests and checks both its
 * replies and the events it pushes to its eventSink. A start opens a session by id, and append
 * decodes a Base64 clip into a file held in the queue. Play, pause and stop answer with the
 * session's state, and stop or a new start deletes the clip files. The session's timelinePlayer is
 * pressed as the media session's controls would be, and events are read back as JSON strings.
 */
package app.media

import android.util.Base64
import com.welrania.app.app.WelraNiaApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The reader's read-aloud queue: start, append a clip, play, pause, stop, with the events it sends;
 * the media session's next button reaches JS as a "next" action.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderAudioSessionTest {
    @Test
    fun queuesAClipPlaysPausesAndStops() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        // The session is built from the application and the player controller in its component
        // graph.
        val session = ReaderAudioSession(app, app.component.player)
        val events = mutableListOf<String>()
        // Every event string is kept in arrival order, so the checks below read the latest one
        // with last().
        session.eventSink = bridge.EventSink { events.add(it) }
        // Every request carries "7" as its first argument; the stopped event below returns it as
        // its epoch.
        fun action(json: String) = runBlocking { session.handleAction("7", Json.parseToJsonElement(json)) }

        // The reply echoes the id of the session it opened.
        val started = action("""{"action":"start","sessionId":"s1","book":{"id":"b1"},"lyrics":true,"rate":1.5}""")
        assertEquals("s1", started["sessionId"]!!.jsonPrimitive.content)
        // 64 bytes of value 1, encoded with NO_WRAP so the Base64 has no line breaks inside the
        // JSON string.
        val audio = Base64.encodeToString(ByteArray(64) { 1 }, Base64.NO_WRAP)
        // The reply reports the clip's durationMs as sent, 1200.
        val appended = action("""{"action":"append","sessionId":"s1","item":{"id":"c1","audio":"$audio","durationMs":1200}}""")
        assertEquals(1200L, appended["durationMs"]!!.jsonPrimitive.content.toLong())
        // single() also checks that the queue holds exactly one clip after one append.
        val clip = session.queue.single().file
        assertTrue(clip.exists())
        assertEquals("true", action("""{"action":"play","sessionId":"s1"}""")["playing"]!!.jsonPrimitive.content)
        assertEquals("false", action("""{"action":"pause","sessionId":"s1"}""")["playing"]!!.jsonPrimitive.content)
        // Pressing next on the timeline player is expected to produce an event whose value carries
        // action "next".
        session.timelinePlayer.seekToNext()
        assertEquals("next", Json.parseToJsonElement(events.last()).jsonObject["value"]!!.jsonObject["action"]!!.jsonPrimitive.content)
        action("""{"action":"stop","sessionId":"s1"}""")
        // Stop deletes the clip file from disk.
        assertFalse(clip.exists())
        val last = Json.parseToJsonElement(events.last()).jsonObject
        assertEquals("7", last["epoch"]!!.jsonPrimitive.content)
        assertEquals("true", last["value"]!!.jsonObject["stopped"]!!.jsonPrimitive.content)
        // Requests for a closed session get the idle state back.
        assertEquals("0", action("""{"action":"play","sessionId":"s1"}""")["queued"]!!.jsonPrimitive.content)
    }

    @Test
    fun aNewStartDropsTheEarlierSessionsClips() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val session = ReaderAudioSession(app, app.component.player)
        fun action(json: String) = runBlocking { session.handleAction("7", Json.parseToJsonElement(json)) }
        action("""{"action":"start","sessionId":"s1","book":{"id":"b1"},"lyrics":true,"rate":1.0}""")
        val audio = Base64.encodeToString(ByteArray(64) { 1 }, Base64.NO_WRAP)
        action("""{"action":"append","sessionId":"s1","item":{"id":"c1","audio":"$audio","durationMs":1200}}""")
        val clip = session.queue.single().file

        // Starting s2 without stopping s1 removes s1's clip file, and the reply reports an empty
        // queue as queued "0".
        val started = action("""{"action":"start","sessionId":"s2","book":{"id":"b2"},"lyrics":true,"rate":1.0}""")
        assertFalse(clip.exists())
        assertEquals("0", started["queued"]!!.jsonPrimitive.content)
    }
}

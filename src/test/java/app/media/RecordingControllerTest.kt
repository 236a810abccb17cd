/*
 * Records from Robolectric's shadow microphone with RecordingController and checks the saved WAV
 * file and the level callbacks. The test installs an audio source that fills every read, then
 * starts a recording for the current session with a recordId. It expects the controller's policy
 * to stop the recording at its maximum duration. It then compares the returned recordKey with the
 * controller's current recording, the file length with the header plus the capped data, and the
 * first and last levels reported.
 */
package app.media

import com.welrania.app.app.WelraNiaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord

/** The exercise recorder: the microphone to a 16 kHz mono WAV file, capped by the policy's maxDurationMs. */
@RunWith(RobolectricTestRunner::class)
class RecordingControllerTest {
    @Test
    fun recordsTheMicrophoneToAWavFile() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val graph = app.component
        // Recording work runs on IO under a SupervisorJob; the scope is cancelled in finally so no
        // work outlives the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // A steady tone from the microphone.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Each read fills the whole requested range and returns its full size, so the
                // recorder is never short of data.
                audioData.fill(0x20, offsetInBytes, offsetInBytes + sizeInBytes)
                return sizeInBytes
            }
        })
        val levels = mutableListOf<Any?>()
        try {
            val recordings = RecordingController(graph, scope)
            val request = xo.k.wrap(Json.parseToJsonElement("""{"recordId":"r1"}"""))
            // runBlocking returns only after startRecording does, and the file length is checked
            // right after that.
            val result = runBlocking { recordings.startRecording(graph.sessions.session.value, request, { levels.add(it) }) }
            val saved = recordings.current!!
            assertEquals(saved.key, result.unwrap().let { (it as kotlinx.serialization.json.JsonObject)["recordKey"]!!.jsonPrimitive.content })
            // The policy caps the recording at 60000 ms: 32 bytes per ms after the 44-byte header.
            assertEquals(44L + 60000L * 32, saved.file.length())
            assertEquals("RIFF", String(saved.file.readBytes().copyOfRange(0, 4)))
            assertTrue((levels.first() as Float) > 0f)
            // The last reported level is exactly 0, after the non-zero levels while recording.
            assertEquals(0f, levels.last() as Float)
        } finally {
            scope.cancel()
            // Clearing the source keeps the fake microphone from carrying over into other tests.
            ShadowAudioRecord.clearSource()
        }
    }
}

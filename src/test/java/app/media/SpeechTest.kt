/*
 * Runs the player's "speak" command as a coroutine on the main dispatcher and drives it to
 * completion by idling the Robolectric main looper, with ShadowTextToSpeech standing in for the
 * device engine. The first test walks words through three source lists. System synthesis fills the
 * speech cache, a cached-only source is then served from that file, and a cached-only miss falls
 * through to a URL on a local server. The second test gives the player a synthesized file it
 * cannot play and checks that an awaited speak fails and leaves no cached file.
 */
package app.media

import android.os.Looper
import android.speech.tts.TextToSpeech
import com.welrania.app.app.WelraNiaApplication
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Word speech through the player module's "speak": the device engine to WAV, cached, then served from
 * the cache; an online source is fetched within the time budget.
 */
@RunWith(RobolectricTestRunner::class)
class SpeechTest {
    /**
     * Polls until the Deferred completes or 10 s pass: each round runs step, then every ready
     * main-looper task, then sleeps 5 ms. getCompleted throws if the deadline passed first, which
     * fails the test.
     */
    private fun <T> Deferred<T>.drive(step: () -> Unit = {}): T {
        val until = System.currentTimeMillis() + 10_000
        while (!isCompleted && System.currentTimeMillis() < until) {
            step()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return getCompleted()
    }

    @Test
    fun speaksWithTheSystemEngineThenFromTheCache() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        val player = app.component.player
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        // Main-dispatcher work runs on Robolectric's main looper, so it moves forward only when
        // drive idles that looper.
        val scope = CoroutineScope(Dispatchers.Main)
        val system = """{"text":"hello","sources":[{"kind":"system","language":"en","cacheKey":"word:hello"}]}"""
        scope.async { player.commandPlayer("1", "speak", system) }.drive {
            // The engine comes up and finishes the file as the device's would.
            val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
            // The engine exists only after speak creates it, so each step checks for it and its
            // init listener before answering.
            if (tts != null && shadowOf(tts).onInitListener != null) {
                // The synthesis result is set before onInit is called.
                shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
                shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
            }
        }
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals("hello", shadowOf(tts).lastSynthesizeToFileText)
        // single(): the one synthesis leaves exactly one file in the speech cache.
        val cached = File(app.cacheDir, "speech").listFiles()!!.single()
        // The shadow engine writes the text into the file it synthesizes, so the content starts
        // with the word.
        assertTrue(cached.readText().startsWith("hello"))
        // A cached-only source within an online budget is played from the cache, no engine call.
        cached.writeText("cached")
        val fromCache = """{"text":"hello","onlineBudgetMs":2000,"sources":[{"kind":"url","cachedOnly":true,"cacheKey":"word:hello"}]}"""
        scope.async { player.commandPlayer("1", "speak", fromCache) }.drive()
        assertEquals("cached", cached.readText())
        // Still one file: the cache hit added no entry.
        assertEquals(1, File(app.cacheDir, "speech").listFiles()!!.size)
        // A missing cached-only word falls through to an online source, fetched within the budget.
        server.LocalServer.start().use { backend ->
            val mp3 = File(app.cacheDir, "served.mp3").apply { writeBytes(ByteArray(32) { 7 }) }
            val url = backend.addMedia("word.mp3", mp3)
            // The first source misses because word:word was never cached, and the second has a
            // URL, so the request log should hold exactly one GET.
            val online = """{"text":"word","onlineBudgetMs":5000,"sources":[
                {"kind":"url","cachedOnly":true,"cacheKey":"word:word"},{"kind":"url","cacheKey":"word:word","url":"$url"}]}"""
            scope.async { player.commandPlayer("1", "speak", online) }.drive()
            assertEquals(listOf("GET /media/word.mp3"), backend.requests)
        }
        val files = File(app.cacheDir, "speech").listFiles()!!
        // The fetched 32 bytes of value 7 end up as a file in the speech cache.
        assertTrue(files.any { it.readBytes().contentEquals(ByteArray(32) { 7 }) })
    }

    @Test
    fun anAwaitedSpeechFileThatCannotPlayFailsAndIsDropped() {
        val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        // With awaitEnd the call waits for playback, so a playback failure reaches the caller as
        // an exception.
        val request = """{"text":"hello","awaitEnd":true,"sources":[{"kind":"system","language":"en","cacheKey":"word:bad"}]}"""
        val call = CoroutineScope(Dispatchers.Main).async { app.component.player.commandPlayer("1", "speak", request) }
        val until = System.currentTimeMillis() + 10_000
        // The engine's file holds text, not audio, so the speech player fails on it.
        while (!call.isCompleted && System.currentTimeMillis() < until) {
            val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
            if (tts != null && shadowOf(tts).onInitListener != null) {
                shadowOf(tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
                shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
            }
            // idleFor also advances the fake clock, letting timed tasks on the main looper run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(call.isCompleted)
        assertNotNull(call.getCompletionExceptionOrNull())
        // A missing speech folder counts as 0 files through the null fallback.
        assertEquals(0, File(app.cacheDir, "speech").listFiles()?.count { it.isFile } ?: 0)
    }
}

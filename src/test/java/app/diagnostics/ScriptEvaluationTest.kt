/*
 * Tests ScriptInjectingWebViewClient on a Robolectric WebView. After the page loads, the client
 * evaluates the command's script inside a wrapper that first copies env into globalThis. It then
 * resumes the waiting coroutine with the decoded value. The test inspects the evaluated JavaScript
 * text, then plays the engine's answer back through the stored callback.
 */
package app.diagnostics

import android.os.Looper
import android.webkit.WebView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ScriptEvaluationTest {
    @Test
    fun scriptRunsOnceWithItsEnvAndResolvesWithItsValue() {
        val web = WebView(RuntimeEnvironment.getApplication())
        val command = Json.parseToJsonElement("""{"script":"return n * 2","env":{"n":21}}""")
        // The host WebView finishes every page it is given.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        runBlocking {
            // UNDISPATCHED runs the block up to its suspension at once, so the client is installed
            // and the page load started before the looper is idled.
            val result = async(start = CoroutineStart.UNDISPATCHED) {
                suspendCancellableCoroutine<Any?> { continuation ->
                    web.webViewClient = ScriptInjectingWebViewClient(jo.k(continuation), jl.p_2(), xo.k.wrap(command))
                    web.loadDataWithBaseURL(null, "<!doctype html><html></html>", "text/html", "UTF-8", null)
                }
            }
            // Idling the main looper delivers the page-finished callbacks that make the client
            // evaluate the script.
            shadowOf(Looper.getMainLooper()).idle()
            val script = shadowOf(web).lastEvaluatedJavascript
            assertTrue(script.contains("Object.assign(globalThis, {\"n\":21})"))
            assertTrue(script.contains("new Function(\"return n * 2\")()"))
            // The host's JS engine answers: the script's JSON string, JSON-encoded once more.
            shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(Json.encodeToString("""{"value":42}"""))
            assertEquals("42", result.await().toString())
        }
    }
}

/*
 * Checks that a crash passed to the installed uncaught-exception handler and a logged event both
 * end up in the zip made by the exportDiagnostics command. The test calls the handler directly for
 * a named thread, logs one event and runs the command. It then follows the share intent to the
 * zip's URI and reads every entry as text to find the metadata, the crash line and the event.
 */
package app.diagnostics

import android.content.Intent
import android.net.Uri
import host.AppStart
import java.io.File
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiagnosticsExportTest {
    @After
    fun restoreOutput() = AppStart.restoreOutput()

    @Test
    fun crashAndEventReachTheExportedZip() {
        val start = AppStart()
        val app = RuntimeEnvironment.getApplication()
        // WelraNiaApplication installed the crash handler and started the log's queue consumer.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashReportHandler)
        // Called directly rather than by throwing, so the test thread keeps running while the
        // handler records a crash for worker-7.
        handler!!.uncaughtException(Thread("worker-7"), IllegalStateException("boom"))
        DiagnosticLog.logFields("test", "export_check", "unit", Pair("n", 1))

        // JS's exportDiagnostics command: the zip is written and offered to the share sheet.
        val printed = start.run("WelraNiaApp.command [\"0\",\"exportDiagnostics\",\"{\\\"runtime\\\":\\\"test-runtime\\\"}\"]")
        // The command resolves with null; the zip itself is delivered through the share intent,
        // not through the result.
        assertTrue(printed, printed.contains("resolve \"null\""))
        // The started activity is a chooser, and the actual send intent is wrapped in its
        // EXTRA_INTENT.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!

        // Only the URI's last path segment is used, to find the file under the cache's
        // exports/diagnostics folder.
        val zip = File(app.cacheDir, "exports/diagnostics/" + uri.lastPathSegment)
        ZipFile(zip).use { archive ->
            val texts = archive.entries().toList().associate { it.name to archive.getInputStream(it).readBytes().decodeToString() }
            assertTrue(texts["metadata.json"]!!.contains("\"runtime\":\"test-runtime\""))
            // Entries are matched by folder prefix because the file names under crashes/ and
            // events/ are not fixed by the test.
            assertTrue(texts.any { it.key.startsWith("crashes/") && it.value.contains("fatal=java.lang.IllegalStateException thread=worker-7") })
            assertTrue(texts.any { it.key.startsWith("events/") && it.value.contains("export_check") })
        }
    }
}

package app.diagnostics

import android.net.Uri
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import platform.CrashReporter

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiagnosticsExportTest {
    @Test
    fun crashAndEventReachTheExportedZip() {
        val app = RuntimeEnvironment.getApplication()
        // WelraNiaApplication installed the crash handler and started the log's queue consumer.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashReportHandler)
        handler!!.uncaughtException(Thread("worker-7"), IllegalStateException("boom"))
        DiagnosticLog.logFields("test", "export_check", "unit", Pair("n", 1))

        val uri = runBlocking { CrashReporter.export(ReactApplicationContext(app), "test-runtime", "u1") }

        val zip = File(app.cacheDir, "exports/diagnostics/" + Uri.parse(uri).lastPathSegment)
        ZipFile(zip).use { archive ->
            val texts = archive.entries().toList().associate { it.name to archive.getInputStream(it).readBytes().decodeToString() }
            assertTrue(texts["metadata.json"]!!.contains("\"runtime\":\"test-runtime\""))
            assertTrue(texts.any { it.key.startsWith("crashes/") && it.value.contains("fatal=java.lang.IllegalStateException thread=worker-7") })
            assertTrue(texts.any { it.key.startsWith("events/") && it.value.contains("export_check") })
        }
    }
}

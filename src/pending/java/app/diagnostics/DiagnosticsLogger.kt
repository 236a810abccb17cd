/*
 * Records diagnostic events and packages them into a shareable zip. log writes to Logcat and, when
 * enabled, queues a timestamped line on a bounded channel, which one IO coroutine appends to
 * recent.log in directory. scheduleFlush feeds main-thread lag probes through the same path.
 * export waits, then under a mutex zips device facts, exit history and the log files and returns a
 * FileProvider URI.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.core.content.FileProvider
import app.diagnostics.DiagnosticsExporter.writeEntry
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipOutputStream

object DiagnosticsLogger {
    /**
     * Must be assigned before queued events are written; until then each append throws inside
     * runCatching and the event is lost.
     */
    lateinit var directory: File

    var enabled = false
    /**
     * Holds up to 128 pending events; appendToFile drops any event sent while the buffer is full.
     */
    private val channel = Channel<String>(128)
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )
    private val unsafeCharPattern = Regex("[^A-Za-z0-9_.:-]")
    /**
     * A single consumer appends lines in the order they were sent; a failed append is swallowed
     * and the loop continues.
     */
    private val writer = scope.launch {
        for (event in channel) {
            runCatching { File(directory, "recent.log").appendText(event) }
        }
    }

    /**
     * Volatile because the probe loop reads it on another thread, so a later scheduleFlush can
     * extend a running loop.
     */
    @Volatile var flushDeadlineMs = 0L
    var flushJob: Job? = null

    fun parseStackFrames(trace: String): List<String> {
        val regex = Regex("([A-Za-z0-9_.$<>-]{1,100})@(?:[^\\n]{0,300}:)?([0-9]+):([0-9]+)")
        return regex.findAll(trace.take(32768)).take(32).map { match ->
            val (name, line, column) = match.destructured
            "$name:$line:$column"
        }.toList()
    }

    fun log(line: String) {
        Log.i("TidepoolDiag", line)
        appendToFile(line)
    }

    inline fun timed(event: String, block: () -> Unit) {
        val start = SystemClock.uptimeMillis(); log("$event phase=begin")
        // The end line is logged in finally, so it appears even when block throws; a start at 1000
        // and a finish at 1250 give elapsedMs=250.
        try { block() } finally { log("$event phase=end elapsedMs=${SystemClock.uptimeMillis() - start}") }
    }

    fun appendToFile(line: String) {
        if (!enabled) return
        // Each entry is a wall-clock millisecond timestamp, a space, the line cut to 2048
        // characters, and a newline.
        val event = "${System.currentTimeMillis()} ${line.take(2048)}\n"
        channel.trySend(event)
    }

    // Truncates to 100 characters and replaces anything outside the allowed token characters.
    fun sanitize(value: String): String = value.take(100).replace(unsafeCharPattern, "_")

    fun scheduleFlush() {
        flushDeadlineMs = SystemClock.uptimeMillis() + 20_000L
        val existing = flushJob
        if (existing != null && existing.isActive) return
        val handler = Handler(Looper.getMainLooper())
        flushJob = scope.launch(Dispatchers.Default) {
            // Posts main-thread probes until the deadline passes and records how late each one ran.
            while (SystemClock.uptimeMillis() < flushDeadlineMs) {
                val postedAt = SystemClock.uptimeMillis()
                // A probe posted at 5000 and run at 5120 gives delayMs=120, the time the main
                // looper took to reach it.
                handler.post { appendToFile("main-thread probe delayMs=${SystemClock.uptimeMillis() - postedAt}") }
                delay(1_000L)
            }
        }
    }

    private fun exportTextsSuspend(context: ReactApplicationContext, runtime: String, updateId: String): String {
        val exportsDir = File(context.cacheDir, "exports/diagnostics").apply { mkdirs() }
        // Keeps only the newest earlier export.
        exportsDir.listFiles()?.sortedByDescending { it.lastModified() }?.drop(1)?.forEach(File::delete)
        val export = File(exportsDir, "Tidepool-diagnostics-${System.currentTimeMillis()}.zip")
        // On any exception the partial zip is deleted and the error is rethrown.
        try { ZipOutputStream(export.outputStream().buffered()).use { out ->
            val device = StringBuilder()
            device.appendLine("exportedAt=${System.currentTimeMillis()}")
            device.appendLine("version=0.2.3")
            device.appendLine("build=111")
            device.appendLine("runtime=${sanitize(runtime)}")
            device.appendLine("updateId=${sanitize(updateId)}")
            device.appendLine("manufacturer=${sanitize(Build.MANUFACTURER)}")
            device.appendLine("model=${sanitize(Build.MODEL)}")
            device.appendLine("android=${Build.VERSION.SDK_INT}")
            val info = ActivityManager.MemoryInfo()
            val activity = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activity.getMemoryInfo(info)
            device.appendLine("availableMemory=${info.availMem}")
            device.appendLine("lowMemory=${info.lowMemory}")
            // Runs only on API 30 and up; pid 0 asks for every process of the package, capped at
            // the five latest exit records.
            if (Build.VERSION.SDK_INT >= 30) activity.getHistoricalProcessExitReasons(context.packageName, 0, 5).forEach { exit ->
                device.appendLine("exit timestamp=${exit.timestamp} reason=${exit.reason} status=${exit.status} pssKb=${exit.pss} rssKb=${exit.rss}")
            }
            writeEntry(out, "device.txt", device.toString())
            // Optional log files; missing ones are skipped.
            listOf("previous.log", "recent.log", "last-crash.log").forEach { name ->
                val file = File(directory, name)
                // Each log is read whole and then cut to its first 262,144 characters.
                if (file.exists()) writeEntry(out, name, file.readText().take(262_144))
            }
            writeEntry(out, "README.txt", "App-only diagnostic events. No account credentials or learning content. Logs are bounded and may omit events. Timestamps are Unix milliseconds. Crash capture is best effort.\n")
        }
            // This runs after use has closed the zip; the authority must match a provider declared
            // as the package name plus .files.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", export)
            return uri.toString()
        } catch (e: Exception) { export.delete(); throw e }
    }

    private val mutex = Mutex()

    @Volatile var runtimeName = "unknown"
    @Volatile var updateSource = "embedded"

    suspend fun export(context: ReactApplicationContext, runtime: String, updateId: String) = withContext(Dispatchers.IO) {
        delay(600L)
        // The mutex serializes exports, so two calls cannot prune and write the exports directory
        // at the same time.
        mutex.withLock { exportTextsSuspend(context, runtime, updateId) }
    }
}

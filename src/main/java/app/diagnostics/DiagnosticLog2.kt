/*
 * Buffers diagnostic log lines in a bounded channel and packs the collected log files into a zip
 * that can be shared. Callers hand lines to record, recordLazy, log or trace, and enqueue stamps
 * each line and offers it to queue, counting any it must drop. exportSnapshot sends a Snapshot
 * request through the same queue, waits for the list of parts it completes with, adds device
 * metadata and writes an archive of at most 8 MiB, leaving out the oldest parts when needed. The
 * lateinit directory and crashes must be set, and initialized must be true, before lines are kept
 * or files are collected.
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
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.internal.measurement.zh_2
import com.welrania.app.feature.learning.uiStallWatchdog
import app.api.JsonUtils
import java.io.File
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipOutputStream
import jo.q_2 as CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xo.w_2 as JsonObject
import xo.e_2 as JsonArray

object DiagnosticLog2 {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which is why
     * collectPendingFiles needs it set first.
     */
    internal lateinit var directory: File
    internal lateinit var crashes: zh_2
    /**
     * Holds at most 512 items, mixing LogLine entries and Snapshot requests in the order they were
     * sent.
     */
    internal val queue = Channel<Any>(512)
    /**
     * Caps response-error lines waiting in the queue at 8, so other lines keep some room.
     */
    internal val slots = Semaphore(8)
    /**
     * Counts lines that enqueue turned away, and is reported as droppedSinceLaunch.
     */
    internal val droppedCount = AtomicLong()
    internal val writeFailures = AtomicLong()
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal var flushJob: Job? = null
    @JvmField @Volatile var initialized = false
    /**
     * exportSnapshot writes its parameters of the same names into the metadata, not these two
     * fields.
     */
    @JvmField @Volatile var runtime = "unknown"
    @JvmField @Volatile var updateId = "embedded"

    /**
     * Copies every file into destination and returns the copies ordered by the source file's
     * lastModified time. The copies are named 0, 1, 2 and so on in the order they were collected,
     * so destination must not already hold those names, because copyTo does not overwrite.
     */
    fun collectPendingFiles(destination: File, events: zh_2, responses: zh_2): List<DiagnosticPart> {
        val parts = ArrayList<Pair<Long, DiagnosticPart>>()
        addCopies(destination, parts, "events", events.p())
        addCopies(destination, parts, "responses", responses.p())
        // last-crash.log is added only when it exists as a file, and it is read under the same
        // lock as crashes.
        synchronized(crashes) {
            val lastCrash = File(directory, "last-crash.log")
            addCopies(destination, parts, "crashes", crashes.p() + listOf(lastCrash).filter { it.isFile })
        }
        // Oldest files first.
        return parts.sortedBy { it.first }.map { it.second }
    }

    private fun addCopies(destination: File, parts: ArrayList<Pair<Long, DiagnosticPart>>, kind: String, files: List<File>) {
        for (file in files) {
            // The name is the running count across all kinds. For example, with two event files
            // and one response file, the response copy is named 2.
            val copy = File(destination, parts.size.toString())
            file.copyTo(copy)
            val part = DiagnosticPart(copy, kind)
            parts.add(Pair(file.lastModified(), part))
        }
    }

    /**
     * The fields object is already built, so it is wrapped in a lambda for enqueue.
     */
    @JvmStatic fun record(category: String, event: String, fields: JsonObject) {
        enqueue(category = category, event = event, fields = { fields })
    }

    /** Like record, with the fields built only when the line is written. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun recordLazy(category: String, event: String, fields: () -> Any?) {
        // The cast is not checked here. A lambda that returns a value other than JsonObject fails
        // only when it is invoked later.
        enqueue(category = category, event = event, fields = fields as () -> JsonObject?)
    }

    @JvmStatic fun log(line: String) {
        Log.i("WelraNiaDiag", line)
        recordMessage(line)
    }

    /**
     * The end line is logged from finally, so it is written even if block throws. For example, a
     * start at 1000 ms and an end at 1250 ms logs elapsedMs=250.
     */
    @JvmStatic inline fun trace(event: String, block: () -> Unit) {
        val startedAt = SystemClock.uptimeMillis()
        log("$event phase=begin")
        try {
            block()
        } finally {
            log("$event phase=end elapsedMs=${SystemClock.uptimeMillis() - startedAt}")
        }
    }

    // The other build's logger names (DiagnosticsLogger), answered by this logger.

    /** A raw line into the event log. */
    @JvmStatic fun appendToFile(line: String) {
        recordMessage(line)
    }

    @JvmStatic inline fun timed(event: String, block: () -> Unit) = trace(event, block)

    /** Cut to 100 characters, with every character a log token may not hold replaced by '_'. */
    @JvmStatic fun sanitize(value: String): String = value.take(100).replace(DiagnosticLog.UNSAFE_CHARS.regex, "_")

    /** The uptime until which the UI-stall watch runs (set by scheduleFlush). */
    @JvmStatic val watchUntil: Long
        get() = DiagnosticLog.quietUntilMillis

    /**
     * Lines sent before initialized is true are discarded without being counted as dropped.
     */
    private fun enqueue(category: String, event: String, fields: () -> JsonObject?) {
        // The timestamp is taken at the call, before the initialized check.
        val item = LogLine(System.currentTimeMillis(), category, event, fields)
        if (!initialized) return
        val protectedError = item.isResponseError()
        // A response error first needs a permit. When all 8 are taken, the line is dropped and
        // counted.
        if (protectedError && !slots.tryAcquire()) {
            droppedCount.incrementAndGet()
            return
        }
        // On success the permit stays taken with the queued item. On failure it is given back, so
        // a full queue does not leak permits.
        if (!queue.trySend(item).isFailure) return
        if (protectedError) slots.release()
        droppedCount.incrementAndGet()
    }

    @JvmStatic fun recordMessage(line: String) {
        record("native", "message", JsonUtils.jsonObjectOf("message" to line))
    }

    @JvmStatic fun scheduleFlush() {
        // Every call pushes the deadline to 20 seconds from now. For example, an uptime of 5000 ms
        // gives 25000 ms, even when the watchdog is already running.
        DiagnosticLog.quietUntilMillis = SystemClock.uptimeMillis() + 20_000
        if (flushJob?.isActive == true) return
        val handler = Handler(Looper.getMainLooper())
        // The watchdog runs on Dispatchers.Default and gets a handler on the main looper.
        flushJob = scope.launch(Dispatchers.Default, block = uiStallWatchdog(handler))
    }

    /** Largest diagnostics archive the export hands out. */
    private const val MAX_ARCHIVE_BYTES = 8L * 1024 * 1024

    /**
     * Writes archive with metadata.json (the metadata's JSON text) and every part from index skip
     * on (parts are oldest first, so the oldest are left out), each entry through
     * DiagnosticsExporter. Returns false, leaving no archive, when it is larger than
     * MAX_ARCHIVE_BYTES.
     */
    private fun writeArchive(archive: File, parts: List<DiagnosticPart>, metadata: Any, skip: Int): Boolean {
        // The whole archive is written before its size is known, so each retry rewrites it from
        // the start.
        ZipOutputStream(archive.outputStream().buffered()).use { zip ->
            DiagnosticsExporter.writeEntry(zip, "metadata.json", metadata.toString())
            for (part in parts.drop(skip)) {
                DiagnosticsExporter.writeEntry(zip, "${part.stream}/${part.file.name}.log", part.file.readText())
            }
        }
        // MAX_ARCHIVE_BYTES is 8 × 1024 × 1024 = 8,388,608 bytes.
        if (archive.length() <= MAX_ARCHIVE_BYTES) return true
        archive.delete()
        return false
    }

    suspend fun exportSnapshot(context: ReactApplicationContext, runtime: String, updateId: String?): String =
        withContext(Dispatchers.IO) {
            // Each export gets a new random file name, so earlier archives stay in place until the
            // cleanup below removes them.
            val exportDirectory = File(context.cacheDir, "exports/diagnostics").apply { mkdirs() }
            val snapshot = Files.createTempDirectory(context.cacheDir.toPath(), "diagnostic-snapshot-").toFile()
            val archive = File(exportDirectory, "WelraNia-diagnostics-${UUID.randomUUID()}.zip")
            try {
                val task = CompletableDeferred<List<DiagnosticPart>>()
                // The request goes through the log queue, so it comes after lines already queued.
                // send suspends while the queue is full.
                queue.send(Snapshot(snapshot, task))
                // Waiting without cancellation means finally deletes the snapshot directory only
                // after the request has completed.
                val parts = withContext(NonCancellable) { task.await() }
                val memory = ActivityManager.MemoryInfo()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(memory)
                // Process exit reasons are only available from API 30 (R). Pid 0 covers all
                // processes, and at most 5 records are taken.
                val exits = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activityManager
                    .getHistoricalProcessExitReasons(context.packageName, 0, 5)
                    .map { exit ->
                        JsonUtils.jsonObjectOf(
                            "timestamp" to exit.timestamp,
                            "reason" to exit.reason,
                            "status" to exit.status,
                            "pssKb" to exit.pss,
                            "rssKb" to exit.rss
                        )
                    }
                else emptyList()
                val metadata = JsonUtils.jsonObjectOf(
                    "exportedAt" to System.currentTimeMillis(),
                    "platform" to "android",
                    "version" to "0.2.6",
                    "build" to "149",
                    "runtime" to runtime,
                    "updateId" to updateId,
                    "manufacturer" to Build.MANUFACTURER,
                    "model" to Build.MODEL,
                    "android" to Build.VERSION.SDK_INT,
                    "droppedSinceLaunch" to droppedCount.get(),
                    "writeFailuresSinceLaunch" to writeFailures.get(),
                    "availableMemory" to memory.availMem,
                    "lowMemory" to memory.lowMemory,
                    "exits" to JsonArray(exits)
                )
                // Tries all parts first. If the archive is too big, the search finds the fewest
                // oldest parts to skip.
                if (!writeArchive(archive, parts, metadata, 0)) {
                    // The first attempt failed: binary-search the smallest value of the last argument that succeeds.
                    var high = parts.size
                    // mid records which skip value the archive on disk was last written with.
                    var mid = 0
                    var low = 1
                    while (low < high) {
                        mid = (low + high) / 2
                        if (writeArchive(archive, parts, metadata, mid)) {
                            high = mid
                        } else {
                            low = mid + 1
                        }
                    }
                    // Example with 10 parts: mid 5 succeeds, 3 fails and 4 succeeds, so low is 4,
                    // mid equals low, and that archive is kept. If the last attempt had failed,
                    // low is rewritten. Skipping all parts leaves only metadata. With no parts,
                    // low is 1, which is greater than 0, so the export throws.
                    if (low > parts.size || (mid != low && !writeArchive(archive, parts, metadata, low))) {
                        throw IllegalStateException("Diagnostic metadata exceeds archive limit")
                    }
                }
                // Removes other archives older than 24 hours (86,400,000 ms). A null result from
                // listFiles skips the cleanup.
                exportDirectory.listFiles()
                    ?.filter { it != archive && it.lastModified() < System.currentTimeMillis() - 24 * 60 * 60 * 1000 }
                    ?.forEach(File::delete)
                // The authority is the package name plus ".files", and it must match the
                // FileProvider declared for the app.
                FileProvider.getUriForFile(context, "${context.packageName}.files", archive).toString()
            } catch (error: Throwable) {
                // Any failure, including the size error above, removes the partial archive before
                // rethrowing.
                archive.delete()
                throw error
            } finally {
                snapshot.deleteRecursively()
            }
        }
}

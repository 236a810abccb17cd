package app.diagnostics

import com.google.android.gms.internal.measurement.zh_2
import java.io.File

/**
 * The consumer of DiagnosticLog2.queue: writes each log line to the events store (response error
 * bodies to the responses store, giving back their queue permit) and answers snapshot requests
 * with copies of the stored files.
 */
object DiagnosticsQueueConsumer {
    const val EVENT_FILES = 8
    const val RESPONSE_FILES = 4

    suspend fun run() {
        val events = zh_2(File(DiagnosticLog2.directory, "events"), EVENT_FILES)
        val responses = zh_2(File(DiagnosticLog2.directory, "responses"), RESPONSE_FILES)
        for (item in DiagnosticLog2.queue) {
            when (item) {
                is LogLine -> {
                    val responseError = item.isResponseError()
                    try {
                        (if (responseError) responses else events).h(item.format())
                    } catch (error: Exception) {
                        DiagnosticLog2.writeFailures.incrementAndGet()
                    } finally {
                        if (responseError) DiagnosticLog2.slots.release()
                    }
                }
                is Snapshot -> try {
                    (item.result as jo.q_2<List<DiagnosticPart>>).N(DiagnosticLog2.collectPendingFiles(item.target, events, responses))
                } catch (error: Throwable) {
                    item.result.c0(error)
                }
            }
        }
    }
}

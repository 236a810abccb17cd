// Stand-in for an R8-merged suspend lambda class under an AndroidX name; kind 2 is the diagnostics queue consumer the Application starts, kind 18 OfflinePauseReceiver's pause of an offline task.
package androidx.lifecycle

import app.diagnostics.DiagnosticsQueueConsumer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class m0_2(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    private var context: android.content.Context? = null
    private var id: String? = null
    private var result: android.content.BroadcastReceiver.PendingResult? = null

    constructor(
        context: android.content.Context,
        id: String,
        result: android.content.BroadcastReceiver.PendingResult,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, completion) {
        this.context = context
        this.id = id
        this.result = result
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> DiagnosticsQueueConsumer.run()
            // The broadcast stays open until the pause has run, whatever its outcome.
            18 -> try {
                (context!!.applicationContext as com.welrania.app.app.WelraNiaApplication).component.offlineDownloader.pause(id!!)
            } finally {
                result!!.finish()
            }
            else -> throw IllegalStateException("m0_2 kind $kind")
        }
    }
}

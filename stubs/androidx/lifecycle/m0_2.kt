// Stand-in for an R8-merged suspend lambda class under an AndroidX name; kind 2 is the diagnostics queue consumer the Application starts.
package androidx.lifecycle

import app.diagnostics.DiagnosticsQueueConsumer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class m0_2(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> DiagnosticsQueueConsumer.run()
            else -> throw IllegalStateException("m0_2 kind $kind")
        }
    }
}

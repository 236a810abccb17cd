// Stand-in for an R8-merged suspend lambda class under an AndroidX name; kind 2 is the diagnostics queue consumer the Application starts, kind 3 a storage watcher's change feed, kind 18 OfflinePauseReceiver's pause of an offline task.
package androidx.lifecycle

import app.diagnostics.DiagnosticsQueueConsumer
import app.storage.Session
import app.storage.StorageKey
import com.welrania.app.feature.learning.AppModule
import com.welrania.app.feature.learning.StorageChangeNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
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

    private var module: AppModule? = null
    private var session: Session? = null
    private var scopes: LinkedHashMap<String, Set<String>>? = null

    /** Kind 3: the store's written keys, as they come, handed to the watcher of scopes for session. */
    constructor(module: AppModule, session: Session, scopes: LinkedHashMap<String, Set<String>>, completion: Continuation<*>?, kind: Int) : this(kind, completion) {
        this.module = module
        this.session = session
        this.scopes = scopes
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> DiagnosticsQueueConsumer.run()
            3 -> module!!.graph.store.flow.collect { keys ->
                // Each key is the JSON array [scope, namespace, id] the store writes.
                val changes = keys.map { key ->
                    val parts = Json.parseToJsonElement(key).jsonArray
                    StorageKey(parts[0].jsonPrimitive.content, parts[1].jsonPrimitive.content, parts[2].jsonPrimitive.content)
                }
                StorageChangeNotifier.notifyChanges(module!!, session!!, scopes!!, changes)
            }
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

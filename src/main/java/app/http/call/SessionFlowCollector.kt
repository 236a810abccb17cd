/*
 * Implements one flow collector whose emit does one of four jobs, chosen by the kind number fixed
 * at construction. The meaning of owner, target and function depends on kind. Kind 0 delivers
 * string lines to a block after checking that the session still matches. Kind 1 passes a list of
 * storage keys, with a module, a session and a map of tables in sync order, to a change notifier.
 * Kind 2 drops values until its predicate first lets one through. Any other kind re-emits into a
 * wrapped collector inside a given coroutine context. The file-level suppression gives access to
 * coroutine-library internals that the last kind uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http.call

import app.storage.Session
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class SessionFlowCollector(
    private val owner: Any?,
    private val target: Any?,
    private val function: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Builds the kind 0 collector used for the retried request.
     */
    internal constructor(
        owner: ApiClient,
        target: Session,
        function: suspend (String) -> Unit,
    ) : this(owner, target, function, 0)

    /**
     * Stores the context, its thread context elements and the handler's emit. The elements are
     * computed once here, and every emit reuses them.
     */
    constructor(
        handler: FlowCollector<Any?>,
        context: CoroutineContext,
    ) : this(
        context,
        threadContextElements(context),
        handler::emit,
        3,
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (owner as ApiClient).session.requireUnchanged(target as Session)
                @Suppress("UNCHECKED_CAST")
                (function as suspend (String) -> Unit).invoke(value as String)
            }
            // Kinds 1 and 2 can only be built through the primary constructor.
            1 -> {
                val module = owner as com.welrania.app.feature.learning.AppModule
                val session = target as Session
                @Suppress("UNCHECKED_CAST")
                val tablesBySyncOrder = function as LinkedHashMap<String, Set<String>>
                @Suppress("UNCHECKED_CAST")
                val entities = value as List<app.storage.StorageKey>
                com.welrania.app.feature.learning.StorageChangeNotifier.notifyChanges(
                    module, session, tablesBySyncOrder, entities,
                )
            }
            2 -> {
                // Drops values while the predicate holds, then passes everything through.
                val ref = owner as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val downstream = target as FlowCollector<Any?>
                // After the first value passes, the predicate is not called again. With a
                // predicate of x < 3, the values 1, 2, 3, 1 emit 3 and then 1.
                if (ref.element) {
                    downstream.emit(value)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val f = function as suspend (Any?) -> Boolean
                    val isBlocked = f.invoke(value)
                    if (!isBlocked) {
                        ref.element = true
                        downstream.emit(value)
                    }
                }
            }
            else -> {
                // Emits into the downstream collector within the collector's context.
                @Suppress("UNCHECKED_CAST")
                withContextUndispatched(
                    owner as CoroutineContext,
                    value,
                    target!!,
                    function as suspend (Any?) -> Unit,
                )
            }
        }
    }
}

/*
 * Packs four kinds of flow handling into one FlowCollector, with the meaning of its three slots
 * set by kind. Kind 0 passes each list of storage keys to StorageChangeNotifier.notifyChanges.
 * Kind 1 tracks the session and then calls the action with the string. Kind 2 drops leading
 * values. Any other kind emits through withContextUndispatched using the stored context, its
 * thread context elements and the block from i0_2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.welrania.app.feature.learning

import androidx.lifecycle.i0_2
import core.SessionListener
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import app.storage.Session
import app.storage.StorageKey

/** Flow collector whose handling of each value is chosen by [kind]. */
class SuspendActionAdapter(
    private val first: Any?,
    private val second: Any?,
    private val third: Serializable?,
    private val kind: Int,
) : FlowCollector<Any?> {

    constructor(listener: SessionListener, session: Session, action: suspend (String) -> Unit) :
        this(listener, session, action as Serializable, 1)

    // Emits every value downstream inside [context] without dispatching.
    constructor(downstream: FlowCollector<*>, context: CoroutineContext) :
        this(context, threadContextElements(context), i0_2(24, downstream, null), 3)

    override suspend fun emit(value: Any?) {
        // The casts depend on each constructor having filled the slots in the order its kind
        // expects; a wrong kind fails with a ClassCastException.
        when (kind) {
            0 -> StorageChangeNotifier.notifyChanges(
                first as AppModule,
                second as Session,
                third as LinkedHashMap<String, Set<String>>,
                value as List<StorageKey>,
            )
            // For every string, the session is tracked before the action runs.
            1 -> {
                (first as SessionListener).tracker.track(second as Session)
                (third as suspend (String) -> Unit)(value as String)
            }
            2 -> {
                // Drops values while the predicate holds, then passes every value through.
                val matched = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                // The BooleanRef lasts for the whole collection and is never reset, so once it is
                // set the predicate is not called again.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(third as suspend (Any?) -> Boolean)(value)) {
                    // The first value that fails the predicate is emitted too; with x < 3 over 1,
                    // 2, 3, 1 the output is 3, 1.
                    matched.element = true
                    downstream.emit(value)
                }
            }
            else -> withContextUndispatched(
                first as CoroutineContext,
                value,
                second as Any,
                third as suspend (Any?) -> Any?,
            )
        }
    }
}

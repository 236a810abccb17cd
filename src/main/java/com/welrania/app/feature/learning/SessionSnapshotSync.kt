package com.welrania.app.feature.learning

import kotlinx.coroutines.flow.FlowCollector
import app.storage.Session

/** Calls the graph's change callback for each collected list. */
internal fun AppModule.graphChangeCollector() = FlowCollector<List<*>> {
    graph.events.onChange?.invoke()
}

/**
 * Emits a session snapshot for each collected session. A new session epoch first cancels the
 * streams and the storage observer bound to the previous one.
 */
internal fun AppModule.sessionSnapshotCollector() = FlowCollector<Session> { session ->
    if (observedEpoch != session.epoch) {
        // The values are copied to a list before cancelling, so changes to streams made during
        // cancel do not affect this loop.
        streams.values.toList().forEach { (_, stream) -> stream.cancel(null) }
        // Recording the epoch here means the cancellation runs once per new epoch, not on every
        // collected session.
        observedEpoch = session.epoch
        storageObserver?.cancel(null)
    }
    // A snapshot is emitted for every session, whether or not its epoch changed.
    emit("session", snapshot())
}

/** Emits a session snapshot for each collected map. */
internal fun AppModule.storageSnapshotCollector() = FlowCollector<Map<*, *>> {
    emit("session", snapshot())
}

/** Emits each non-null collected value as the shared state. */
internal fun AppModule.sharedValueCollector() = FlowCollector<String?> { value ->
    if (value != null) emit("shared", value)
}

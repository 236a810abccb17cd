package com.welrania.app.feature.learning

import kotlinx.coroutines.flow.FlowCollector
import app.storage.Session

// Collects the AppModule flows; kind selects which flow this collector serves.
class PlayerEventHandler(private val module: AppModule, private val kind: Int) : FlowCollector<Any?> {
    // A new session epoch cancels the streams and storage observer tied to the previous one.
    suspend fun emitSession(s: Session) { val observedEpoch = module.observedEpoch; if (observedEpoch == null || observedEpoch != s.epoch) { module.streams.values.toList().forEach { it.second.cancel() }; module.observedEpoch = s.epoch; module.storageObserver?.cancel() }; module.emit("session", module.snapshot()) }
    suspend fun emitSnapshot() { module.emit("session", module.snapshot()) }
    /**
     * Kind 1 must carry a Session or the cast throws. Kinds above 2 forward strings as "shared",
     * and a null value emits nothing.
     */
    override suspend fun emit(value: Any?) { when (kind) { 0 -> module.graph.library.onChanged?.invoke(); 1 -> emitSession(value as Session); 2 -> emitSnapshot(); else -> (value as String?)?.let { module.emit("shared", it) } } }
}

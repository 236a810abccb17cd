/*
 * Stamps each emitted item with the next number from the store source's shared AtomicInteger,
 * keeping that number in the caller's IntRef.
 */
package app.loader

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class CounterEmitter(
    private val counter: Ref.IntRef,
    private val target: RecordStore,
    private val item: Any?,
    private val notify: Boolean,
) {

    // Bumps the shared version, writes the item and optionally publishes the change
    suspend fun emit(writer: Emitter) {
        val owner = target
        val identity = item
        val source = owner.getSource()
        val seq = (source.counter.value as AtomicInteger).incrementAndGet()
        val slot = counter
        slot.element = seq
        writer.emit(identity)
        if (notify) {
            // A null item hashes to 0, and the event reuses the number just stored in the IntRef.
            val evt = Change(identity, identity?.hashCode() ?: 0, slot.element)
            owner.events.post(evt)
        }
    }
}

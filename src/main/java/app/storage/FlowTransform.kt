/*
 * Wraps a downstream collector and reshapes each incoming value by an integer mode before passing
 * it on. Mode 0 rebuilds a keyed map with rewritten keys and string values, mode 1 maps each list
 * item through a(), and any other mode unwraps a result, forwarding one case and throwing for the
 * rest.
 */
package app.storage

import kotlinx.coroutines.flow.FlowCollector

class FlowTransform(
    private val collector: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    /** emit under the other build's name (ObserverContinuation re-enters it). */
    suspend fun n(value: Any?) = emit(value)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                collector.emit(
                    (value as v0.b_2).a().mapKeys { it.key.a }.mapValues {
                        it.value.toString()
                    },
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<i5.p_2>
                collector.emit(items.map { it.a() })
            }
            else -> {
                val result = value as s0.q0_2
                when (result) {
                    is s0.k0_2 -> throw result.b
                    is s0.c_2 -> collector.emit(result.b)
                    is s0.i0_2, is s0.r0_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                    else -> throw dj.f0_2(0)
                }
            }
        }
    }
}

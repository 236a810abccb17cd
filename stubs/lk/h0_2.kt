// Stand-in for an obfuscated copy of kotlinx.coroutines.flow.MutableStateFlow (g = value, i = compareAndSet, b = collect), handing on to the real one.
package lk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class h0_2(@JvmField val real: MutableStateFlow<Any?>) {
    /** value */
    fun g(): Any? = real.value

    /** compareAndSet(expect, update) */
    fun i(expect: Any?, update: Any?): Boolean = real.compareAndSet(expect, update)

    /** collect: a state flow never completes. */
    suspend fun b(collector: FlowCollector<Any?>): Nothing = real.collect(collector)
}

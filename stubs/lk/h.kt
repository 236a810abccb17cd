// Stand-in for an obfuscated copy of kotlinx.coroutines.flow.FlowCollector (n is emit), handing on to the real interface.
package lk

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

interface h : FlowCollector<Any?> {
    /** emit(value, continuation) */
    fun n(value: Any?, continuation: yg.c_2<*>): Any?

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            @Suppress("UNCHECKED_CAST")
            val wrapped = continuation as? yg.c_2<Any?> ?: object : yg.c_2<Any?> {
                override val context: CoroutineContext get() = continuation.context
                override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
            }
            n(value, wrapped)
        }
    }
}

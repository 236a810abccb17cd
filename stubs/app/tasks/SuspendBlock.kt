// Stand-in for Room's startTransactionCoroutine body: runs the block in the dispatcher's context and resumes the waiting continuation with its result.
package app.tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SuspendBlock(
    @JvmField val database: Database,
    @JvmField val continuation: ik.k_2,
    @JvmField val block: TransactionBlock,
    completion: Continuation<*>?,
    mask: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (this::run as Function1<Continuation<Any?>, Any?>).invoke(completion)

    private suspend fun run() {
        val dispatcher = coroutineContext[ContinuationInterceptor] ?: EmptyCoroutineContext
        // Runs the block in the caller's dispatcher, not, as Room does, on the transaction
        // executor's thread.
        val result = withContext(dispatcher, block as suspend CoroutineScope.() -> Any?)
        continuation.f(result)
    }
}

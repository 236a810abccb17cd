// Stand-in for Room's startTransactionCoroutine executor step: on the transaction thread, runs the block in a transaction context and resumes the waiting caller.
package storage

import async.CancellableResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object TransactionRunner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun run(cancellable: CancellableResume<*>, database: Database, transactionBlock: Function2<*, *, *>) {
        val continuation = cancellable.continuation as Continuation<Any?>
        try {
            runBlocking(continuation.context.minusKey(ContinuationInterceptor)) {
                val dispatcher = coroutineContext[ContinuationInterceptor]!!
                val transactionContext = dispatcher + TransactionElement(dispatcher)
                continuation.resume(withContext(transactionContext, transactionBlock as suspend CoroutineScope.() -> Any?))
            }
        } catch (t: Throwable) {
            (cancellable as CancellableResume<Any?>).cancel(t)
        }
    }
}

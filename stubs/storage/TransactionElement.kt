// Stand-in for Room's TransactionElement (the coroutine context element of a running suspending transaction, with its dispatcher).
package storage

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class TransactionElement(@JvmField val transactionDispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionElement> get() = KEY

    companion object {
        @JvmField
        val KEY = object : CoroutineContext.Key<TransactionElement> {}
    }
}

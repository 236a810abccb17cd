// Stand-in for a Room coroutine context marker under a recovered name (its presence routes a block through the transaction path).
package storage

import kotlin.coroutines.CoroutineContext

class TransactionMarker : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionMarker> get() = KEY

    companion object {
        @JvmField
        val KEY = object : CoroutineContext.Key<TransactionMarker> {}
    }
}

// Stand-in for Room's withTransaction transaction block (a suspend lambda on the coroutine scope) under a recovered name: runs the given suspend block.
package storage

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TransactionBody(block: Function1<Any?, Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val body: suspend (CoroutineScope) -> Any? = { (block as suspend () -> Any?).invoke() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (body as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, completion)
}

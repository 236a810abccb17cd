// Stand-in for an obfuscated copy of kotlinx.coroutines.CompletableDeferredImpl; N completes it, c0 fails it, k awaits it.
package jo

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

@OptIn(InternalForInheritanceCoroutinesApi::class)
open class q_2<T>(private val deferred: CompletableDeferred<T> = CompletableDeferred()) : p_2<T>, CompletableDeferred<T> by deferred {
    /** complete */
    fun N(value: T): Boolean = deferred.complete(value)

    /** completeExceptionally */
    fun c0(exception: Throwable): Boolean = deferred.completeExceptionally(exception)

    /** await */
    suspend fun k(): T = deferred.await()
}

// Stand-in for a merged suspend-lambda class of the second build (kind 27: a BackgroundRefresher's refresh).
package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import refresh.BackgroundRefresher

/**
 * Unlike a compiled suspend lambda, completion is dropped; any kind but 27 throws.
 */
class FileWriter(private val kind: Int, private val target: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend (CoroutineScope) -> Unit = {
        when (kind) {
            27 -> (target as BackgroundRefresher).refresh()
            else -> throw IllegalStateException("kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}

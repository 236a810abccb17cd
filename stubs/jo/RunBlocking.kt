// Stand-in for a readable-named copy of kotlinx.coroutines' runBlocking, handing on to the real one.
package jo

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.runBlocking(context, block)

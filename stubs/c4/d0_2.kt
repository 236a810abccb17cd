// Stand-in for an obfuscated merged suspend-lambda class of kotlinx.coroutines/Room: kind 0 awaits a CompletableDeferred (the block a blocking wait runs).
package c4

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class d0_2 private constructor(body: suspend CoroutineScope.() -> Any?) :
    Function2<Any?, Any?, Any?> by (body as Function2<Any?, Any?, Any?>) {

    constructor(deferred: ik.p_2, completion: yg.c_2<*>?, kind: Int) : this({ deferred.real.await() })
}

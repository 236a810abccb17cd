/*
 * Runs one of six flow behaviours chosen by caseIndex, casting state and extra to the types that
 * case expects and passing the downstream emitter along. The cases wrap the collection of another
 * flow with cleanup, retry, abort handling or an adapting collector. The secondary constructors
 * fix indexes 4 and 5 and store their arguments swapped into state and extra.
 */
package app.flow

import androidx.lifecycle.o_2
import app.host.FlowCollector
import app.loader.Loader
import app.storage.FileCheckLambda
import app.work.UnfinishedWorkChecker
import com.welrania.app.feature.learning.SuspendActionAdapter
import jo.CoroutineRunner
import no.AbortException
import no.Collector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.functions.Function2

class SuspendChainStep(
    val caseIndex: Int,
    val state: Any?,
    val extra: Any?,
) : Flow {
    constructor(extra: Flow, function: Function2<*, *, *>) : this(4, function, extra)
    constructor(extra: CacheKeyRef, state: String) : this(5, state, extra)

    @Suppress("UNCHECKED_CAST")
    override suspend fun resume(emitter: KeyboardRunnable) {
        when (caseIndex) {
            0 -> {
                val context = coroutineContext
                val collector = Collector(emitter, context)
                try {
                    (state as Loader).invoke(collector)
                } finally {
                    // Because this runs in finally, the collector is released even when the loader
                    // throws; the extra flow is resumed only if the loader returned normally.
                    collector.releaseIntercepted()
                }
                (extra as Flow).resume(emitter)
            }
            1 -> {
                // collectCatching gives the thrown error, or null on success. The checker receives
                // the error and an attempt count starting at 0: true re-collects with the count
                // raised to 1, false rethrows that error.
                var retryOrAbort = Emitter.collectCatching(state as f4.Source, emitter)
                var attempt = 0L
                while (retryOrAbort != null) {
                    val retry = (extra as UnfinishedWorkChecker).invoke(emitter, retryOrAbort, attempt)
                    if (retry) {
                        attempt++
                        retryOrAbort = Emitter.collectCatching(state as f4.Source, emitter)
                    } else {
                        throw retryOrAbort
                    }
                }
            }
            2 -> {
                // A fresh holder is created for each resume, so no state is shared between
                // collections.
                val ref = jl.Holder()
                (state as SuspendChainStep).resume(
                    SuspendActionAdapter(ref, emitter, extra as o_2, 2),
                )
            }
            3 -> {
                val collector = FlowCollector(2, extra as FileCheckLambda, emitter)
                try {
                    (state as SuspendChainStep).resume(collector)
                } catch (e: AbortException) {
                    // Only swallow the abort raised by this collector
                    if (e.owner !== collector) throw e
                    // Once this collector's own abort is caught, the coroutine context is released
                    // and the flow ends without an error.
                    CoroutineRunner.release(coroutineContext)
                }
            }
            4 -> {
                (extra as Flow).resume(
                    FlowCollector(emitter, state as Function2<*, *, *>),
                )
            }
            else -> {
                (extra as Flow).resume(FlowCollector(4, emitter, state as String))
            }
        }
    }
}

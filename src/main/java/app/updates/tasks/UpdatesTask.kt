/*
 * Several coroutine bodies share one suspendable function object, picked by `kind`, with
 * `primary`, `secondary` and `owner` holding each body's inputs as untyped values that the
 * matching branch casts back. Branches either change shared state, such as completing a signal
 * under a lock or finishing a native response body, or publish a result through a passed-in job or
 * reference. The constructor used must match the branch, because each branch casts only the fields
 * that branch expects.
 */
package app.updates.tasks

import android.graphics.Bitmap
import ap.u0_2
import com.google.android.gms.internal.measurement.zh_2
import com.welrania.app.feature.learning.LearningCoroutine
import expo.modules.fetch.NativeResponse
import expo.modules.updates.db.UpdatesDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Several unrelated coroutine bodies share this class; `kind` selects which one runs.
class UpdatesTask private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val owner: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Sets only `primary`, which fits kinds 0 and 2. Kind 3 and the fallback branch also read
     * `secondary`.
     */
    constructor(kind: Int, primary: Any?) : this(kind, primary, null, null)

    constructor(secondary: Any?, primary: Any?, kind: Int) : this(kind, primary, secondary, null)

    /**
     * Always selects kind 1 and stores the inputs where that branch casts them back.
     */
    constructor(job: v6.b_2, bitmap: Bitmap, sampled: zh_2) : this(1, sampled, bitmap, job)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val operation = primary as CacheOperationLambda
                operation.lock.withLock {
                    // The check and the completion run under the same lock, so `ready` is
                    // completed once and later calls do nothing.
                    if (!operation.ready.isCompleted) operation.ready.complete(Unit)
                }
                return Unit
            }
            1 -> {
                val job = owner as v6.b_2
                val bitmap = secondary as Bitmap
                val uri = v6.f_2.v(
                    job.x,
                    bitmap,
                    job.Q,
                    job.R,
                    job.S
                )
                v6.b_2.a(job, v6.a_2(bitmap, uri, null, (primary as zh_2).y))
                return Unit
            }
            2 -> {
                val holder = primary as u3.c0_2
                // The database is returned only after the mutex is acquired, so callers wait while
                // another holder keeps the lock.
                return (holder.y as Mutex).withLock {
                    holder.x as UpdatesDatabase
                }
            }
            3 -> {
                val response = secondary as u0_2
                val nativeResponse = primary as NativeResponse

                // With no body or no source, return early and send none of the completion events.
                val body = response.G ?: return Unit
                val source = body.x() ?: return Unit

                try {
                    NativeResponse.G(nativeResponse, source)
                } finally {
                    // Release the response even if the surrounding coroutine was cancelled.
                    withContext(NonCancellable + Dispatchers.IO) { LearningCoroutine(7, response, null).p(tk.y_2.a) }
                }

                // The state is read before the next step overwrites it. "didComplete" is sent only
                // if streaming had started, but the completed state and "readyForJSFinalization"
                // always follow.
                if (nativeResponse.I() == wh.p_2.BODY_STREAMING_STARTED) {
                    nativeResponse.p("didComplete")
                }

                nativeResponse.a0(wh.p_2.BODY_COMPLETED)
                nativeResponse.p("readyForJSFinalization")
                return Unit
            }
            else -> {
                val executor = p1 as app.activityresult.Executor
                val result = secondary as Ref.ObjectRef<Any?>
                // The result goes into the caller's reference, so the caller reads it there, and
                // the branch itself returns Unit.
                result.element = executor.execute(gi.Step(primary as xh.Payload, 1), l0.Callback(10))
                return Unit
            }
        }
    }
}

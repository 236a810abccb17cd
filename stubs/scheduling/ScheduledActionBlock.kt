// Stand-in for a library's suspend block that runs a ScheduledAction with its value (kind picks the step; one step here).
package scheduling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScheduledActionBlock(
    private val action: ScheduledAction,
    private val value: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = action.run(value)
}

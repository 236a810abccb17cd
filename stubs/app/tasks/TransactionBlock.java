// Stand-in for Room's transaction block type (suspend CoroutineScope.() -> R) as the transaction coroutine starter takes it.
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public interface TransactionBlock extends Function2<CoroutineScope, Continuation<Object>, Object> {
}

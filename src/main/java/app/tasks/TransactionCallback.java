/*
 * Declares coroutine-style calls that run a block in a transaction of a given TransactionMode and
 * ask whether a transaction is active.
 */
package app.tasks;

import ah.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import yg.Continuation;

public interface TransactionCallback extends ConnectionScope {
    Object runInTransaction(TransactionMode mode, Function2 block, ContinuationImpl continuation);

    Boolean isInTransaction(Continuation continuation);
}

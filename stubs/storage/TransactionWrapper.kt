// Stand-in for Room's withTransaction body under a recovered name: begins a transaction, runs the suspend block, marks it successful and ends it.
package storage

import kotlin.coroutines.Continuation

class TransactionWrapper(database: Database, block: Function1<Any?, Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val body: suspend () -> Any? = {
        database.beginTransaction()
        try {
            val result = (block as suspend () -> Any?).invoke()
            database.setTransactionSuccessful()
            result
        } finally {
            database.endTransaction()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? = (body as Function1<Any?, Any?>).invoke(completion)
}

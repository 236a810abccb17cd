// Stand-in for an obfuscated copy of Room's DBUtil.performSuspending under the other build's top-level name.
package app.storage

import androidx.room.RoomDatabase

suspend fun runInTransaction(db: RoomDatabase, block: Function1<*, *>, isReadOnly: Boolean, inTransaction: Boolean): Any? =
    dbaccess.DatabaseCalls.performSuspending(db, block, isReadOnly, inTransaction)

// Stand-in for Room's performSuspending (androidx.room.util, newer than the served room-runtime), run through DatabaseCalls on Room's executor.
@file:JvmName("RoomSuspending")

package androidx.room.util

import androidx.room.RoomDatabase
import dbaccess.DatabaseCalls

@Suppress("UNCHECKED_CAST")
suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): R =
    DatabaseCalls.performSuspending(db, block, isReadOnly, inTransaction) as R

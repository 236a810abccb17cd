package app.storage

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable

/**
 * Data access for the records, record_indexes and outbox tables of AppDatabase. Each call runs on
 * Room's query executor, or inside the caller's transaction when there is one.
 */
class RecordStore(@JvmField val db: d4.a0_2) {
    private suspend fun <T> read(block: () -> T): T = CoroutinesRoom.execute(db, false, Callable { block() })

    private suspend fun <T> write(block: () -> T): T = CoroutinesRoom.execute(db, true, Callable { block() })

    private fun <T> rows(query: SupportSQLiteQuery, map: (Cursor) -> T): List<T> = db.query(query).use { cursor ->
        val items = ArrayList<T>()
        while (cursor.moveToNext()) {
            items.add(map(cursor))
        }
        items
    }

    private fun Cursor.text(name: String): String? = getColumnIndex(name).let { if (it == -1 || isNull(it)) null else getString(it) }

    private fun Cursor.number(name: String): Long = getColumnIndex(name).let { if (it == -1) 0L else getLong(it) }

    private fun record(cursor: Cursor) = StoredRecord(
        cursor.text("key"), cursor.text("scope"), cursor.text("namespace"), cursor.text("id"), cursor.text("kind"),
        cursor.text("json"), cursor.text("revision"), cursor.number("updated"), cursor.number("expires"), cursor.text("path")
    )

    private fun operation(cursor: Cursor) = PendingOperation(
        cursor.text("id"), cursor.text("scope"), cursor.text("method"), cursor.text("path"), cursor.text("body"), cursor.number("created")
    )

    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    suspend fun findRefs(query: SupportSQLiteQuery): List<StorageKey> = read {
        rows(query) { StorageKey(it.text("scope"), it.text("namespace"), it.text("id")) }
    }

    suspend fun findOutbox(query: SupportSQLiteQuery): List<PendingOperation> = read { rows(query, ::operation) }

    suspend fun pendingOutbox(scope: String): List<PendingOperation> = read {
        rows(SimpleSQLiteQuery("SELECT * FROM outbox WHERE scope=? ORDER BY created,id", arrayOf(scope)), ::operation)
    }

    suspend fun findRows(query: SupportSQLiteQuery): List<RecordSize> = read {
        rows(query) { RecordSize(it.text("key"), it.text("id"), it.number("updated"), it.number("bytes")) }
    }

    suspend fun findByKeys(keys: List<String>): List<StoredRecord> = if (keys.isEmpty()) emptyList() else read {
        rows(SimpleSQLiteQuery("SELECT * FROM records WHERE `key` IN (${placeholders(keys.size)})", keys.toTypedArray()), ::record)
    }

    suspend fun findInNamespace(scope: String, namespace: String): List<String> = read {
        rows(SimpleSQLiteQuery("SELECT `key` FROM records WHERE scope=? AND namespace=?", arrayOf(scope, namespace))) { it.getString(0) }
    }

    suspend fun upsert(record: StoredRecord) {
        write { StorageInsertAdapter(0).l0(i4.a(db.openHelper.writableDatabase), listOf(record)) }
    }

    suspend fun deleteByKeys(scope: String, keys: List<String>) {
        if (keys.isEmpty()) return
        write {
            db.openHelper.writableDatabase.execSQL(
                "DELETE FROM records WHERE scope=? AND `key` IN (${placeholders(keys.size)})",
                (listOf<Any?>(scope) + keys).toTypedArray()
            )
        }
    }
}

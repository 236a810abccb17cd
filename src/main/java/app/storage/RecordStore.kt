package app.storage

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable

/**
 * Data access for the records, record_indexes and outbox tables of AppDatabase. Each call runs on
 * Room's query executor, or inside the caller's transaction when there is one.
 */
class RecordStore(@JvmField val db: d4.a0_2) {
    /** Inserters for records, record_indexes and outbox rows. */
    @JvmField val second = StorageInsertAdapter(0)
    @JvmField val third = StorageInsertAdapter(1)
    @JvmField val fourth = StorageInsertAdapter(2)

    /** The same inserters under the other build's names. */
    @JvmField val helper = second
    @JvmField val cache = third
    @JvmField val state = fourth

    /** Runs one statement block on a connection to the database. */
    private suspend fun <T> perform(inTransaction: Boolean, block: (i4.a) -> T): T =
        CoroutinesRoom.execute(db, inTransaction, Callable { block(i4.a(db.openHelper.writableDatabase)) })

    private fun <T> rows(query: SupportSQLiteQuery, map: (Cursor) -> T): List<T> = db.query(query).use { cursor ->
        val items = ArrayList<T>()
        while (cursor.moveToNext()) {
            items.add(map(cursor))
        }
        items
    }

    private fun Cursor.text(name: String): String? = getColumnIndex(name).let { if (it == -1 || isNull(it)) null else getString(it) }

    private fun Cursor.number(name: String): Long = getColumnIndex(name).let { if (it == -1) 0L else getLong(it) }

    private fun operation(cursor: Cursor) = PendingOperation(
        cursor.text("id"), cursor.text("scope"), cursor.text("method"), cursor.text("path"), cursor.text("body"), cursor.number("created")
    )

    /** Runs a raw query through the mapping of the given EntryListQuery mode. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> entries(query: SupportSQLiteQuery, mode: Int): List<T> = perform(false) {
        EntryListQuery(query.sql, v4.i_2(query.sql, a4.b_2(4, query)), mode).invoke(it) as List<T>
    }

    suspend fun findRefs(query: SupportSQLiteQuery): List<StorageChange> = entries(query, 0)

    suspend fun findOutbox(query: SupportSQLiteQuery): List<PendingOperation> = perform(false) { rows(query, ::operation) }

    suspend fun pendingOutbox(scope: String): List<PendingOperation> = perform(false) {
        rows(SimpleSQLiteQuery("SELECT * FROM outbox WHERE scope=? ORDER BY created,id", arrayOf(scope)), ::operation)
    }

    suspend fun findRows(query: SupportSQLiteQuery): List<RecordSize> = entries(query, 2)

    suspend fun findByKeys(keys: List<String>): List<StoredRecord> = readRecordsChunked(this, keys)

    suspend fun findInNamespace(scope: String, namespace: String): List<String> = perform(false) {
        rows(SimpleSQLiteQuery("SELECT `key` FROM records WHERE scope=? AND namespace=?", arrayOf(scope, namespace))) { it.getString(0) }
    }

    suspend fun upsert(record: StoredRecord) {
        perform(true) { second.l0(it, listOf(record)) }
    }

    suspend fun deleteByKeys(scope: String, keys: List<String>) {
        if (keys.isEmpty()) return
        perform(true) { SqlQuery("DELETE FROM records WHERE scope=? AND `key` IN (${placeholders(keys.size)})", scope, keys, 0).invoke(it) }
    }

    /** The database the helpers run their statement blocks on. */
    val executor: d4.a0_2 get() = db

    suspend fun deleteRecordsByKeys(keys: List<String>) {
        if (keys.isEmpty()) return
        perform(true) { it.db.execSQL("DELETE FROM records WHERE `key` IN (${placeholders(keys.size)})", keys.toTypedArray()) }
    }

    suspend fun deleteRecords(keys: List<String>) = deleteRecordsByKeys(keys)

    suspend fun deleteRows(keys: List<String>) = deleteRecordsByKeys(keys)

    suspend fun selectByKeys(keys: List<String>): List<StoredRecord> = findByKeys(keys)

    suspend fun outboxByIds(scope: String, ids: List<String>): List<PendingOperation> = queryOutbox(scope, ids)

    suspend fun queryRefs(query: SupportSQLiteQuery): List<RecordSize> = findRows(query)

    /** The index value [name] of the record [key], or null. */
    suspend fun fieldValue(key: String, name: String): RecordIndex? = perform(false) { RecordQueryBlock(key, 1, name).invoke(it) as RecordIndex? }

    suspend fun deleteIndexes(keys: List<String>) {
        if (keys.isEmpty()) return
        perform(true) { it.db.execSQL("DELETE FROM record_indexes WHERE recordKey IN (${placeholders(keys.size)})", keys.toTypedArray()) }
    }

    suspend fun findRows(keys: List<String>): List<StoredRecord> = findByKeys(keys)

    /** The records of [keys] with the byte size of their JSON; a body longer than [inlineBytes] comes back empty. */
    suspend fun findWithSize(keys: List<String>, inlineBytes: Int): List<RecordHead> {
        if (keys.isEmpty()) return emptyList()
        return perform(false) { connection ->
            val sql = "SELECT `key`,scope,namespace,id,kind,CASE WHEN length(CAST(json AS BLOB))<=? THEN json ELSE '' END," +
                "revision,updated,expires,path,length(CAST(json AS BLOB)) FROM records WHERE `key` IN (${placeholders(keys.size)})"
            @Suppress("UNCHECKED_CAST")
            RecordJoinQuery(inlineBytes, sql, keys).invoke(connection) as List<RecordHead>
        }
    }

    /** Adds the operations to the outbox. */
    suspend fun insertOutbox(operations: List<PendingOperation>) {
        perform(true) { fourth.l0(it, operations) }
    }

    suspend fun fetchByKeys(keys: List<String>): List<StoredRecord> = findByKeys(keys)

    suspend fun queryOutbox(scope: String, ids: List<String>): List<PendingOperation> =
        findOutbox(SimpleSQLiteQuery("SELECT * FROM outbox WHERE scope=? AND id IN (${placeholders(ids.size)}) ORDER BY created,id", arrayOf<Any?>(scope, *ids.toTypedArray())))

    suspend fun findOperation(scope: String, id: String): PendingOperation? =
        findOutbox(SimpleSQLiteQuery("SELECT * FROM outbox WHERE scope=? AND id=?", arrayOf(scope, id))).firstOrNull()

    suspend fun deleteOutbox(scope: String, ids: List<String>) {
        if (ids.isEmpty()) return
        perform(true) { SqlQuery("DELETE FROM outbox WHERE scope=? AND id IN (${placeholders(ids.size)})", scope, ids, 0).invoke(it) }
    }

    companion object {
        /** Bodies up to this many bytes come with the row; longer ones are read in pieces of it. */
        private const val CHUNK_BYTES = 262144

        private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

        private fun i4.c_2.text(name: String): String? = a5.v_2.m(this, name).let { if (it == -1 || isNull(it)) null else Y(it) }

        private fun i4.c_2.number(name: String): Long = a5.v_2.m(this, name).let { if (it == -1) 0L else getLong(it) }

        /** The records row the statement is on, read by column name. */
        @JvmStatic
        fun cursorToRecord(statement: i4.c_2) = StoredRecord(
            statement.text("key"), statement.text("scope"), statement.text("namespace"), statement.text("id"), statement.text("kind"),
            statement.text("json"), statement.text("revision"), statement.number("updated"), statement.number("expires"), statement.text("path")
        )

        /** The other build's name for readRecordsChunked. */
        @JvmStatic
        suspend fun loadRecordsInBatches(store: RecordStore, keys: List<String>): List<StoredRecord> = readRecordsChunked(store, keys)

        /**
         * Reads the records of the given keys in one transaction. A JSON body longer than
         * CHUNK_BYTES is left out of the row and read back in CHUNK_BYTES pieces, so no single row
         * outgrows the cursor window.
         */
        @JvmStatic
        suspend fun readRecordsChunked(store: RecordStore, keys: List<String>): List<StoredRecord> {
            if (keys.isEmpty()) return emptyList()
            return store.perform(true) { connection ->
                val sql = "SELECT `key`,scope,namespace,id,kind,CASE WHEN length(CAST(json AS BLOB))<=? THEN json ELSE '' END," +
                    "revision,updated,expires,path,length(CAST(json AS BLOB)) FROM records WHERE `key` IN (${placeholders(keys.size)})"
                @Suppress("UNCHECKED_CAST")
                val heads = RecordJoinQuery(CHUNK_BYTES, sql, keys).invoke(connection) as List<RecordHead>
                heads.map { head ->
                    val record = head.record
                    if (head.jsonBytes <= CHUNK_BYTES) {
                        record
                    } else {
                        val buffer = ByteArrayOutputStream(head.jsonBytes.toInt())
                        var offset = 1L
                        while (offset <= head.jsonBytes) {
                            val piece = CacheBlobAccess(offset, record.key).invoke(connection) as ByteArray? ?: break
                            buffer.write(piece)
                            offset += CHUNK_BYTES
                        }
                        StoredRecord(
                            record.key, record.scope, record.namespace, record.id, record.kind, buffer.toString(Charsets.UTF_8.name()),
                            record.revision, record.updated, record.expires, record.path
                        )
                    }
                }
            }
        }
    }
}

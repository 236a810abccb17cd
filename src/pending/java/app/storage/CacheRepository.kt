/*
 * Keeps JSON records and an outbox of pending operations in a Room database, and serves them
 * through a string-keyed action dispatcher. Each record's key is a JSON-array encoding of scope,
 * namespace and id. Writes go through withTransaction, which puts a PendingChanges element in the
 * coroutine context so that nested writes share one database transaction. When the outermost
 * transaction ends, the distinct record maps collected by storeRecord are emitted on the shared
 * flow read through cache. Queries are raw SQL with bound arguments, and pages continue either
 * through an extra probe row (hasMore) or through a (created, id) cursor.
 */
package app.storage

import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.welrania.app.core.storage.AppDatabase
import app.api.JsonUtils
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import java.util.UUID
import kotlin.coroutines.coroutineContext

class CacheRepository(private val database: AppDatabase) {
  /**
   * With no replay, a batch emitted while nobody collects is lost. Up to five batches can wait for
   * slow collectors before emit suspends.
   */
  val dispatcher = MutableSharedFlow<List<JsonElement>>(extraBufferCapacity = 5)
  val cache = dispatcher.asSharedFlow()

  companion object {
    // Turns a record reference holding a required namespace and id into the primary key that
    // readPage looks up.
    private fun buildKey(scope: String, record: JsonElement): String {
      val namespace = JsonUtils.getRequiredString("namespace", record)
      val id = JsonUtils.getRequiredString("id", record)
      return encodeScope(scope, namespace, id)
    }

    // The backslash is escaped first so that the escapes added for % and _ are not doubled, and
    // the trailing % turns the value into a prefix match. For example, "a_b" becomes "a\_b%",
    // which only matches literally when the SQL declares ESCAPE '\'.
    private fun escapeLike(value: String): String {
      return value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
    }

    private fun toSortValue(
      isNumber: Boolean,
      field: String,
      value: JsonElement,
    ): Any {
      // Numeric sorts, and updatedAt in every case, bind a Double so SQLite compares numbers
      // instead of text. For example, "42" binds 42.0, while "abc" throws NumberFormatException.
      // Text sorts bind the primitive's unquoted content.
      return if (isNumber || field == "updatedAt") value.jsonPrimitive.content
        .toDouble() else value.jsonPrimitive
        .content
    }

    // The stored text is parsed back into JSON, so a row whose text is not valid JSON makes this
    // throw.
    private fun toRecordMap(item: CacheItem): JsonObject =
      JsonUtils.jsonObjectOf(
        "namespace" to item.namespace,
        "id" to item.id,
        "value" to JsonUtils.json.parseToJsonElement(item.text),
        "revision" to item.revision,
        "updatedAt" to item.updatedAt,
        "expiresAt" to item.expiresAt,
        "kind" to item.kind,
        "path" to item.path,
      )

    // Falls back to an empty policy when no built-in one matches the path.
    private fun findRecordByPath(path: String): JsonElement {
      // Only an exact path match counts; the first matching built-in policy wins.
      return SyncPolicyDefaults.policies.firstOrNull { JsonUtils.optString(it, "path", "") == path }
        ?: JsonUtils.jsonObjectOf(
          "path" to path,
          "orderBy" to JsonArray(emptyList()),
          "errors" to JsonArray(emptyList()),
        )
    }

    // Quotes and commas inside a part are escaped, so distinct triples always give distinct keys.
    // For example, ("s","n","1") encodes as ["s","n","1"].
    fun encodeScope(scope: String, namespace: String, id: String): String {
      return JsonArray(
        listOf(scope, namespace, id).map {
          JsonPrimitive(it)
        }
      ).toString()
    }
  }

  private suspend fun queryRows(where: String, values: List<Any?>) =
    database.recordDao().findRecordRefs(
      SimpleSQLiteQuery("SELECT scope,namespace,id FROM records WHERE $where", values.toTypedArray())
    )

  private suspend fun addChanges(changes: List<JsonElement>) {
    // The !! makes any call outside withTransaction throw, because only the outer wrapper installs
    // PendingChanges.
    coroutineContext[PendingChanges]!!.values.addAll(changes)
  }

  // Nested calls join the outer transaction; the outermost one publishes the collected changes.
  suspend fun <T> withTransaction(block: suspend () -> T): T {
    if (coroutineContext[PendingChanges] != null) {
      return database.withTransaction { block() }
    }
    val changes = PendingChanges()
    // A cancelled caller fails here before any transaction starts. From this point NonCancellable
    // lets the commit and the emit run to completion.
    coroutineContext.ensureActive()
    return withContext(NonCancellable + changes) {
      val result = database.withTransaction { block() }
      // distinct removes maps that are equal, so one batch never carries the same map twice.
      val unique = changes.values.distinct()
      if (unique.isNotEmpty()) {
        // The emit runs only after the transaction returns. A block that throws skips it, so
        // subscribers never see rolled-back writes.
        dispatcher.emit(unique)
      }
      result
    }
  }

  /**
   * Outbox inserts add no changes, so nothing is emitted for them.
   */
  suspend fun enqueue(scope: String, items: List<PendingOperation>) {
    withTransaction {
      database.recordDao().insertOutbox(items)
    }
  }

  suspend fun storeRecord(
    scope: String,
    namespace: String,
    id: String,
    value: JsonElement,
    kind: String = "document",
    path: String = "",
  ): CacheItem {
    // Every store creates a fresh random revision, which is what the revision check in commit
    // compares against. expiresAt is 0 for these records.
    val item = CacheItem(
      key = encodeScope(scope, namespace, id),
      scope = scope,
      namespace = namespace,
      id = id,
      path = path,
      text = value.toString(),
      revision = UUID.randomUUID().toString(),
      updatedAt = System.currentTimeMillis(),
      expiresAt = 0L,
      kind = kind,
    )
    withTransaction {
      database.recordDao().upsert(item)
      addChanges(listOf(toRecordMap(item)))
    }
    return item
  }

  suspend fun loadPending(scope: String): JsonArray {
    return JsonArray(database.recordDao().findPendingOutbox(scope).map { toOutboxMap(it) })
  }

  suspend fun loadPendingPage(scope: String, options: JsonElement): JsonObject {
    val cursor = JsonUtils.optElement("cursor", options)
    // When there is no cursor, created is -1 and id is empty, so the first page starts at created
    // > -1. The limit is clamped to 1..50.
    val limit = JsonUtils.optLong(options, "limit", 20L).coerceIn(1L, 50L).toInt()
    val path = JsonUtils.optString(options, "path", "")
    val created = JsonUtils.optLong(cursor, "created", -1L)
    val afterId = JsonUtils.optString(cursor, "id", "")
    val items = queryOutboxRows(
      scope = scope,
      path = path,
      created = created,
      id = afterId,
      limit = limit,
    )
    val last = items.lastOrNull()
    return JsonUtils.jsonObjectOf(
      "rows" to JsonArray(items.map { toOutboxMap(it) }), "cursor" to (if (items.size == limit && last != null) {
        JsonUtils.jsonObjectOf(
          "created" to last.created,
          "id" to last.id,
        )
      } else {
        JsonNull
      })
    )
  }

  suspend fun handleAction(scope: String, action: JsonElement): JsonElement {
    return when (JsonUtils.getRequiredString("action", action)) {
      "read" -> database.withTransaction {
        readRecordTx(
          scope,
          JsonUtils.getRequiredString("namespace", action),
          JsonUtils.getRequiredString("id", action)
        )?.let { toRecordMap(it) } ?: JsonNull
      }

      "readPage" -> database.withTransaction {
        // optElement followed by jsonArray throws when "records" is missing or is not an array.
        val keys = JsonUtils.optElement("records", action).jsonArray.map { buildKey(scope, it) }
        JsonArray(database.recordDao().findByKeys(keys).map { toRecordMap(it) })
      }

      "commit" -> JsonPrimitive(
        withTransaction {
          val namespace = JsonUtils.getRequiredString("namespace", action)
          val id = JsonUtils.getRequiredString("id", action)
          val revision = JsonUtils.optString(action, "revision", "")
          val current = readRecordTx(scope, namespace, id)
          // Optimistic check: a non-empty revision must equal the stored one, and a missing record
          // fails it as well. An empty revision always writes.
          if (revision.isNotEmpty() && current?.revision != revision) {
            false
          } else {
            // storeRecord nests into this transaction, so the check and the write are atomic and
            // the change is emitted once commit's transaction ends.
            storeRecord(scope, namespace, id, JsonUtils.optElement("value", action))
            true
          }
        }
      )

      "pending" -> loadPending(scope)

      "pendingPage" -> loadPendingPage(scope, action)
      "pruneCache" -> withTransaction {
        database.recordDao().deleteExpired(scope, System.currentTimeMillis())
        JsonNull
      }
      "discardCache" -> withTransaction {
        database.recordDao().deleteCache(scope, JsonUtils.getRequiredString("namespace", action))
        JsonNull
      }

      "clear" -> withTransaction {
        database.recordDao().deleteNamespace(scope, JsonUtils.getRequiredString("namespace", action))
        JsonNull
      }

      "invalidate" -> {
        val namespace = JsonUtils.getRequiredString("namespace", action)
        val pathPrefix = JsonUtils.optString(action, "pathPrefix", "")
        withTransaction {
          // The prefix is escaped and given a trailing %, so an empty pathPrefix becomes "%",
          // which matches every path.
          database.recordDao().invalidate(scope, namespace, escapeLike(pathPrefix))
        }
        JsonNull
      }

      "query", "queryKeys" -> {
        val namespace = JsonUtils.getRequiredString("namespace", action)
        val index = JsonUtils.optString(action, "index", "id")
        // updatedAt is always numeric and id is always text; only custom indexes honour "type".
        val isNumber = index == "updatedAt" ||
          (index != "id" && JsonUtils.optString(action, "type", "") == "number")
        val descending = JsonUtils.optString(action, "order", "asc") == "desc"
        val direction = if (descending) "DESC" else "ASC"
        // "id" and "updatedAt" live on the records table, every other index in record_indexes.
        val builtIn = listOf("id", "updatedAt").contains(index)
        // The record id breaks ties between equal sort values, which keeps ordering and cursors
        // deterministic.
        val idColumn = if (!builtIn) "i.recordId" else "r.id"
        val column = when {
          !builtIn -> if (isNumber) "i.numberValue" else "i.textValue"
          index == "updatedAt" -> "r.updated"
          else -> "r.id"
        }
        val args = arrayListOf<Any?>(scope, namespace)
        val keysOnly = JsonUtils.optString(action, "action", "") == "queryKeys"
        // queryKeys binds 0 instead of measuring the record. Casting to BLOB makes length count
        // bytes, not characters.
        val select = "SELECT r.`key`,r.id,r.updated,${if (keysOnly) "0" else "length(CAST(r.json AS BLOB))"} AS bytes"
        val sql = StringBuilder(
          select + if (!builtIn) {
            " FROM record_indexes i JOIN records r ON r.key=i.recordKey WHERE i.scope=? AND i.namespace=?"
          } else {
            " FROM records r WHERE r.scope=? AND r.namespace=?"
          }
        )
        if (!builtIn) {
          // Index rows with no value of the chosen type are excluded.
          sql.append(" AND i.name=? AND $column IS NOT NULL")
          args.add(index)
        }
        if (!JsonUtils.optBoolean("includeExpired", action)) {
          // Records whose kind is not cache always pass this filter; cache rows pass only while
          // their expiry is later than now.
          sql.append(" AND (r.kind!='cache' OR r.expires>?)")
          args.add(System.currentTimeMillis())
        }
        // Range filters combine with AND. For example, gte 10 and lt 20 on a numeric index add
        // column >= 10.0 AND column < 20.0.
        for ((key, operator) in listOf("equals" to "=", "gt" to ">", "gte" to ">=", "lt" to "<", "lte" to "<=")) {
          val value = JsonUtils.optElement(key, action)
          if (value != JsonNull) {
            sql.append(" AND $column $operator ?")
            args.add(toSortValue(isNumber, index, value))
          }
        }
        val prefix = JsonUtils.optString(action, "prefix", "")
        if (prefix.isNotEmpty()) {
          // A prefix on a numeric or updatedAt index throws IllegalArgumentException.
          require(!isNumber && index != "updatedAt")
          sql.append(" AND $column LIKE ? ESCAPE '\\'")
          args.add(escapeLike(prefix))
        }
        val cursor = JsonUtils.optElement("cursor", action)
        if (cursor != JsonNull) {
          val comparison = if (descending) "<" else ">"
          // Keyset paging returns rows strictly after the cursor in (value, id) order. For an
          // ascending cursor of value "b" and id "7", it keeps rows with value > "b", or value =
          // "b" and id > "7". The value is bound twice, once for each placeholder.
          sql.append(" AND ($column $comparison ? OR ($column=? AND $idColumn $comparison ?))")
          args.add(toSortValue(isNumber, index, JsonUtils.optElement("value", cursor)))
          args.add(toSortValue(isNumber, index, JsonUtils.optElement("value", cursor)))
          args.add(JsonUtils.getRequiredString("id", cursor))
        }
        val limit = JsonUtils.optLong(action, "limit", 30L).coerceIn(1L, 200L).toInt()
        sql.append(" ORDER BY $column $direction,$idColumn $direction LIMIT ?")
        // One extra row tells whether another page follows.
        args.add(limit + 1)
        database.withTransaction {
          val rows = database.recordDao().queryIndex(SimpleSQLiteQuery(sql.toString(), args.toTypedArray()))
          JsonUtils.jsonObjectOf(
            "rows" to JsonArray(rows.take(limit).map {
              JsonUtils.jsonObjectOf(
                "key" to it.key,
                "id" to it.id,
                "updatedAt" to it.updated,
                "bytes" to it.bytes,
              )
            }),
            "hasMore" to (rows.size > limit),
          )
        }
      }

      else -> error("Unknown storage action")
    }
  }

  suspend fun flush(scope: String) {
    withTransaction {
      // Deletes the whole outbox for the scope. No record changes are emitted.
      database.recordDao().deleteOutbox(scope)
    }
  }

  suspend fun readRecordTx(scope: String, namespace: String, id: String): CacheItem? {
    // Opens no transaction itself, so atomicity comes from the caller, as in commit.
    return database.recordDao().findByKeys(listOf(encodeScope(scope, namespace, id))).firstOrNull()
  }

  private suspend fun selectKeys(scope: String, namespace: String): List<String> {
    return database.recordDao().selectKeys(scope, namespace)
  }

  fun toOutboxMap(op: PendingOperation): JsonObject {
    return JsonUtils.jsonObjectOf(
      "id" to op.id,
      "path" to op.path,
      "method" to op.method,
      "body" to JsonUtils.json.parseToJsonElement(op.body),
      "created" to op.created,
    )
  }

  suspend fun resolveSyncPolicy(op: PendingOperation): JsonElement {
    val item = readRecordTx(scope = op.scope, namespace = "sync.policies", id = op.id)
    // A stored policy in namespace "sync.policies" keyed by the operation's id wins over the
    // built-in policy looked up by path.
    return item?.let { JsonUtils.json.parseToJsonElement(it.text) } ?: findRecordByPath(op.path)
  }

  private suspend fun queryOutboxRows(
    scope: String,
    path: String = "",
    created: Long,
    id: String,
    limit: Int = 20,
  ): List<PendingOperation> {
    // The argument order must follow the placeholders: scope, created twice for the cursor, id,
    // then the optional path and the limit.
    val cursor = arrayListOf<Any?>(scope, created, created, id)
    val clause = if (path.isNotEmpty()) " AND path=?" else ""
    if (path.isNotEmpty()) cursor += path
    cursor += limit

    return database.recordDao().queryOutbox(
      SimpleSQLiteQuery(
        "SELECT * FROM outbox WHERE scope=? AND (created>? OR (created=? AND id>?))" +
          clause +
          " ORDER BY created,id LIMIT ?",
        cursor.toTypedArray()
      )
    )
  }
}

package app.storage

// The other build's names for the storage value types and statement blocks.

/** A changed record by scope, namespace and id. */
typealias StorageRecord = StorageChange

/** The statement block that binds a scope, then a list of values. */
typealias StatementBinder = SqlQuery

/** The scoped record delete block. */
typealias ScopedRecordDelete = RecordDeleter

/** The expired-cache delete block ((scope, cutoff) order of CacheBlobAccess). */
typealias ExpiredCacheDeleter = CacheBlobAccess

/** An outbox row. */
typealias OutboxRecord = PendingOperation

/** The outbox delete block (scope, then ids). */
typealias OutboxDelete = SqlQuery

/** A record row with its key, id, update time and stored size. */
typealias RecordEntry = RecordSize

/** One index value of a record. */
typealias CursorValue = RecordIndex

/** The raw-query block (EntryListQuery modes). */
typealias RawQueryBlock = EntryListQuery

/** The single-row lookup block (RecordQueryBlock modes). */
typealias ValueQueryBlock = RecordQueryBlock

/** The other build's field names on these rows. */
val RecordSize.size: Long get() = bytes

val RecordSize.updatedAt: Long get() = updated

val RecordIndex.number: Double? get() = numberValue

val RecordIndex.text: String? get() = textValue

/** A records row. */
typealias CachedRow = StoredRecord

/** A record_indexes row. */
typealias CachedIndex = RecordIndex

/** A records row with the byte size of its JSON. */
typealias CachedRowWithSize = RecordHead

/** A changed record by scope, namespace and id. */
typealias ChangedRow = StorageChange

/** The insert block (DispatchCall kinds: 0 records, 1 record_indexes, 2 outbox). */
typealias CacheInsertBlock = DispatchCall

val StoredRecord.expiresAt: Long get() = expires

val RecordHead.row: StoredRecord get() = record

val RecordHead.size: Long get() = jsonBytes

/** A records row. */
typealias CacheItem = StoredRecord

/** An outbox row. */
typealias OutboxRow = PendingOperation

val RecordSize.byteSize: Long get() = bytes

val RecordIndex.stringValue: String? get() = textValue

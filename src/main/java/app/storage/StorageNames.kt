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

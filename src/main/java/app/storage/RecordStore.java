package app.storage;

/**
 * Data access for the records, record_indexes and outbox tables of AppDatabase.
 */
public final class RecordStore {
    public final d4.a0_2 db;

    public RecordStore(d4.a0_2 db) {
        this.db = db;
    }
}

/*
 * Case 0 builds the records and record_indexes tables and their indexes, and indexes the outbox
 * table. It then renumbers outbox created values so they rise strictly within each scope, copies
 * every documents row into records through upsertRecord, and drops documents and cache. Cases 1, 3
 * and 8 and the default branch change or clear columns in the assets and updates tables. Cases 2
 * and 4 to 7 pass the database to h8.h_2.m with a numbered jo.t_2.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;

/**
 * Several Room migrations in one class; {@code version} picks the one that runs.
 */
public final class RecordMigration extends g4.Migration {
    /**
     * Chooses the branch of migrate and is separate from the start and end versions given to the
     * superclass; any value outside 0 to 8 runs the default branch.
     */
    public final int version;

    public RecordMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    /**
     * Writes one row into records, building its key from scope, namespace and id, in that order,
     * with the xo helpers. Because of INSERT OR REPLACE, a later call with the same key, or with
     * the same scope, namespace and id (which the unique index allows only once), replaces the
     * earlier row, so the last write wins. Each call stores a fresh random UUID as revision and
     * updatedAt as updated.
     */
    public static final void upsertRecord(
            m4.SupportSQLiteDatabase db,
            long updatedAt,
            String scope,
            String namespace,
            String id,
            String json,
            String kind
    ) {
        List row = uk.l.J(new String[]{scope, namespace, id});
        ArrayList args = new ArrayList(uk.m_2.O(row, 10));

        for (String part : (Iterable<String>) row) {
            args.add(xo.l.c(part));
        }

        // The eight placeholders follow the column order that case 0 creates: key, scope,
        // namespace, id, kind, json, revision and updated. Literals fill expires with 0 and path
        // with an empty text.
        db.execSQL(
                "INSERT OR REPLACE INTO records VALUES (?, ?, ?, ?, ?, ?, ?, ?, 0, '')",
                new Object[]{
                        (new xo.e_2(args)).toString(),
                        scope,
                        namespace,
                        id,
                        kind,
                        json,
                        UUID.randomUUID().toString(),
                        updatedAt
                }
        );
    }

    @Override
    public final void migrate(m4.SupportSQLiteDatabase db) {
        switch (this.version) {
            // This branch expects the outbox, documents and cache tables to exist already, because
            // it indexes outbox, reads documents and drops documents and cache.
            case 0: {
                db.execSQL("CREATE TABLE IF NOT EXISTS records (`key` TEXT NOT NULL PRIMARY KEY, scope TEXT NOT NULL, namespace TEXT NOT NULL, id TEXT NOT NULL, kind TEXT NOT NULL, json TEXT NOT NULL, revision TEXT NOT NULL, updated INTEGER NOT NULL, expires INTEGER NOT NULL, path TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX index_records_scope_namespace_id ON records(scope, namespace, id)");
                db.execSQL("CREATE INDEX index_records_scope_namespace_updated_id ON records(scope, namespace, updated, id)");
                db.execSQL("CREATE INDEX index_records_scope_namespace_path ON records(scope, namespace, path)");
                db.execSQL("CREATE INDEX index_records_kind_expires ON records(kind, expires)");
                // Each row belongs to one record key and one name. Deleting the record deletes its
                // rows whenever foreign key enforcement is on.
                db.execSQL("CREATE TABLE IF NOT EXISTS record_indexes (recordKey TEXT NOT NULL, scope TEXT NOT NULL, namespace TEXT NOT NULL, recordId TEXT NOT NULL, name TEXT NOT NULL, textValue TEXT, numberValue REAL, PRIMARY KEY(recordKey, name), FOREIGN KEY(recordKey) REFERENCES records(`key`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                db.execSQL("CREATE INDEX index_record_indexes_scope_namespace_name_textValue_recordId ON record_indexes(scope, namespace, name, textValue, recordId)");
                db.execSQL("CREATE INDEX index_record_indexes_scope_namespace_name_numberValue_recordId ON record_indexes(scope, namespace, name, numberValue, recordId)");
                db.execSQL("CREATE INDEX index_outbox_scope_created_id ON outbox(scope, created, id)");
                db.execSQL("CREATE INDEX index_outbox_scope_path ON outbox(scope, path)");

                // Make the created values strictly increasing within each scope.
                ArrayList next = new ArrayList();
                // Sorting by created and then rowid keeps insertion order among equal created
                // values, so only the later duplicates are moved.
                Cursor outbox = db.query("SELECT id, scope, created FROM outbox ORDER BY scope, created, rowid");

                try {
                    String currentScope = "";
                    // Starting at Long.MIN_VALUE lets the first row of each scope keep its value,
                    // because max(created, MIN_VALUE + 1) equals created unless created is
                    // Long.MIN_VALUE itself.
                    long lastCreated = Long.MIN_VALUE;

                    while (outbox.moveToNext()) {
                        String scope = outbox.getString(1);
                        if (!jl.Intrinsics.areEqual(scope, currentScope)) {
                            lastCreated = Long.MIN_VALUE;
                            currentScope = scope;
                        }

                        long created = outbox.getLong(2);
                        // Each row gets at least one more than the previous row of its scope.
                        // Example in one scope with created values 3, 5, 5: the first row gives
                        // max(3, MIN_VALUE + 1) = 3, the second max(5, 4) = 5 and the third max(5,
                        // 6) = 6. Only the third row is queued, to change to 6.
                        lastCreated = Math.max(created, lastCreated + 1L);
                        if (lastCreated != created) {
                            String id = outbox.getString(0);
                            Long value = lastCreated;
                            next.add(new Pair(id, value));
                        }
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        w4.a_2.k(outbox, e);
                    }
                }

                // The updates run only after the cursor is closed, so outbox rows are not changed
                // while they are being read.
                outbox.close();
                Iterator iterator = next.iterator();

                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();
                    String id = (String) pair.getFirst();
                    db.execSQL("UPDATE outbox SET created=? WHERE id=?", new Object[]{((Number) pair.getSecond()).longValue(), id});
                }

                // One timestamp is taken for the whole copy, so every migrated record gets the
                // same updated value.
                long now = System.currentTimeMillis();
                Cursor documents = db.query("SELECT `key`, scope, kind, json FROM documents");

                try {
                    while (documents.moveToNext()) {
                        String key = documents.getString(0);
                        String scope = documents.getString(1);
                        String kind = documents.getString(2);
                        String json = documents.getString(3);
                        xo.c_2 parser = app.api.JsonUtils.prettyJson;
                        xo.k root = parser.b(json);
                        String suffix = go.l.o0(key, kind + ":" + scope + ":");
                        Pair record = null;
                        if (kind != null) {
                            switch (kind) {
                                case "practice":
                                case "training": {
                                    // For practice and training rows, the list derived from the
                                    // key suffix must hold exactly two parts; otherwise the
                                    // exception fails the whole migration.
                                    List parts = go.l.t0(suffix, new char[]{':'}, 2, 2);
                                    if (parts.size() != 2) {
                                        String message = "Invalid legacy " + kind + " key";
                                        throw new IllegalArgumentException(message.toString());
                                    }

                                    // Practice rows move to practice.resume and training rows to
                                    // practice.training. Both parts become the id through the same
                                    // xo helpers that upsertRecord uses to build keys.
                                    String targetNamespace = kind.equals("practice") ? "practice.resume" : "practice.training";
                                    ArrayList keyParts = new ArrayList(uk.m_2.O(parts, 10));
                                    Iterator partIterator = parts.iterator();

                                    while (partIterator.hasNext()) {
                                        keyParts.add(xo.l.c((String) partIterator.next()));
                                    }

                                    record = new Pair<>(targetNamespace, (new xo.e_2(keyParts)).toString());
                                    break;
                                }
                                case "study-plan": {
                                    // The plan id is the planId string inside the session object
                                    // of the stored JSON.
                                    String planId = app.api.JsonUtils.getRequiredString("planId", app.api.JsonUtils.getJsonObject("session", root));
                                    record = new Pair<>("study.plans", planId);
                                    break;
                                }
                                // study-overview, study and identity rows each map to one record
                                // per scope under the fixed id current.
                                case "study-overview":
                                    record = new Pair<>("study.overview", "current");
                                    break;
                                case "training-history": {
                                    String sessionId = app.api.JsonUtils.getRequiredString("clientSessionId", root);
                                    record = new Pair<>("practice.history", sessionId);
                                    break;
                                }
                                case "practice-attempt": {
                                    // Attempt rows are expected to give four parts; any other
                                    // count switches to a two-part list whose first part is
                                    // speaking.
                                    List parts = go.l.t0(go.l.o0(key, "attempt:" + scope + ":"), new char[]{':'}, 4, 2);
                                    if (parts.size() != 4) {
                                        parts = uk.l.J(new String[]{"speaking", app.api.JsonUtils.getRequiredString("", root)});
                                    }

                                    ArrayList keyParts = new ArrayList(uk.m_2.O(parts, 10));
                                    Iterator partIterator = parts.iterator();

                                    while (partIterator.hasNext()) {
                                        keyParts.add(xo.l.c((String) partIterator.next()));
                                    }

                                    record = new Pair<>("practice.attempts", (new xo.e_2(keyParts)).toString());
                                    break;
                                }
                                case "study":
                                    record = new Pair<>("study.active", "current");
                                    break;
                                case "identity":
                                    record = new Pair<>("study.identity", "current");
                                    break;
                                default:
                                    break;
                            }
                        }

                        // Any other kind, null included, is kept under legacy. followed by the
                        // kind, with the whole old key as its id, so no row is skipped. For
                        // example, the kind notes becomes legacy.notes.
                        if (record == null) {
                            record = new Pair<>("legacy." + kind, key);
                        }

                        String namespace = (String) record.getFirst();
                        String id = (String) record.getSecond();
                        // Only study-overview rows are stored with kind cache; every other row is
                        // stored as document.
                        upsertRecord(db, now, scope, namespace, id, json, jl.Intrinsics.areEqual(kind, "study-overview") ? "cache" : "document");
                        // A study row is written twice: once as study.active/current and once
                        // under study.plans, keyed by its session planId. If a study-plan row has
                        // the same planId, whichever row comes later in the cursor replaces the
                        // other.
                        if (jl.Intrinsics.areEqual(kind, "study")) {
                            upsertRecord(db, now, scope, "study.plans", app.api.JsonUtils.getRequiredString("planId", app.api.JsonUtils.getJsonObject("session", root)), json, "document");
                        }
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        w4.a_2.k(documents, e);
                    }
                }

                documents.close();
                // The old tables are dropped only after the copy loop has finished without an
                // exception.
                db.execSQL("DROP TABLE documents");
                db.execSQL("DROP TABLE cache");
                return;
            }
            case 1:
                // Clears expected_hash for every assets row. endTransaction in finally rolls the
                // change back unless setTransactionSuccessful was reached.
                db.beginTransaction();

                try {
                    db.execSQL("UPDATE `assets` SET `expected_hash` = NULL");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
            case 2:
                h8.h_2.m(db, new jo.t_2(25));
                return;
            case 3:
                db.beginTransaction();

                try {
                    // Both columns are added in one transaction, so a failure on the second rolls
                    // back the first.
                    db.execSQL("ALTER TABLE `updates` ADD COLUMN `url` TEXT");
                    db.execSQL("ALTER TABLE `updates` ADD COLUMN `headers` TEXT");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return;
            case 4:
                h8.h_2.m(db, new jo.t_2(26));
                return;
            case 5:
                h8.h_2.m(db, new jo.t_2(27));
                return;
            case 6:
                h8.h_2.m(db, new jo.t_2(28));
                return;
            case 7:
                h8.h_2.m(db, new jo.t_2(29));
                return;
            case 8:
                try {
                    // Foreign key enforcement is turned off before the transaction starts, and the
                    // outer finally turns it back on even when the ALTER fails.
                    db.execSQL("PRAGMA foreign_keys=OFF");
                    db.beginTransaction();

                    try {
                        db.execSQL("ALTER TABLE `assets` ADD COLUMN `extra_request_headers` TEXT");
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    db.execSQL("PRAGMA foreign_keys=ON");
                }
                return;
            // Every version not listed above adds expected_hash to assets, with the same foreign
            // key handling as case 8.
            default:
                try {
                    db.execSQL("PRAGMA foreign_keys=OFF");
                    db.beginTransaction();

                    try {
                        db.execSQL("ALTER TABLE `assets` ADD COLUMN `expected_hash` TEXT");
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    db.execSQL("PRAGMA foreign_keys=ON");
                }
                return;
        }
    }
}

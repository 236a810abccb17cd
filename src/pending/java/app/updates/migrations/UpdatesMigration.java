/*
 * Runs one step of the updates database migration, picked by the version value given at
 * construction; the first two constructor values go to the base class. Some steps alter columns
 * with plain SQL, and others hand a numbered IndexedLambda to SchemaRebuilder. The default step
 * creates the records and record_indexes tables and makes outbox creation times increase within
 * each scope. It then copies every documents row into records through insertRecord and finally
 * drops documents and cache.
 */
package app.updates.migrations;

import app.tasks.IndexedLambda;

import android.database.Cursor;

import app.http.call.JsonHelpers;

import app.text2.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import jh.i_2;

import kotlin.Pair;

import mb.SchemaRebuilder;

import vg.l;
import vg.m;

import wk.k_2;

public final class UpdatesMigration extends d4.a {

    /**
     * Chooses the case in a(): 0 through 8 each pick a specific step, and any other value runs the
     * records migration in the default branch.
     */
    public final int version;

    public UpdatesMigration(int i, int i2, int i3) {
        super(i, i2);
        this.version = i3;
    }

    /**
     * The key column is the string form of a wk.e_2 built from scope, namespace and id, in that
     * order, each passed through wk.l.c.
     */
    public static final void insertRecord(j4.a db, long updated, String scope, String namespace, String id, String json, String kind) {
        Iterable keyParts = l.G0(new String[]{scope, namespace, id});
        ArrayList keyElements = new ArrayList<>(m.L0(keyParts, 10));
        for (String part : (Iterable<String>) keyParts) {
            keyElements.add(wk.l.c(part));
        }
        // The eight values follow the records column order created in the default branch: key,
        // scope, namespace, id, kind, json, revision, updated. The SQL itself supplies 0 for
        // expires and '' for path.
        Object[] args = new Object[8];
        args[0] = new wk.e_2(keyElements).toString();
        args[1] = scope;
        args[2] = namespace;
        args[3] = id;
        args[4] = kind;
        args[5] = json;
        // Every call draws a fresh random revision, so writing the same record again stores a new
        // revision.
        String revision = UUID.randomUUID().toString();
        i_2.e("toString(...)", revision);
        args[6] = revision;
        args[7] = updated;
        // INSERT OR REPLACE overwrites instead of failing when the key, or the scope, namespace
        // and id covered by the unique index, already exists.
        app.clip.M("INSERT OR REPLACE INTO records VALUES (?, ?, ?, ?, ?, ?, ?, ?, 0, '')", args);
    }

    @Override
    public final void a(j4.a db) {
        switch (this.version) {
            case 0:
                i_2.f("", db);
                db.l();
                // app.clip.T() runs in the finally even if the statement throws, while
                // app.clip.L() is reached only when the statement succeeds.
                try {
                    db.r("UPDATE `assets` SET `expected_hash` = NULL");
                    app.clip.L();
                    return;
                } finally {
                    app.clip.T();
                }
            case 1:
                i_2.f("", db);
                // Steps 1, 3, 4, 5 and 6 each hand SchemaRebuilder an IndexedLambda, with indices
                // 5, 6, 7, 8 and 9 in that order.
                SchemaRebuilder.rebuild(db, new IndexedLambda(5));
                return;
            case 2:
                i_2.f("", db);
                db.l();
                try {
                    // Both columns are added as nullable TEXT without a default, so existing
                    // updates rows read NULL for url and headers.
                    db.r("ALTER TABLE `updates` ADD COLUMN `url` TEXT");
                    db.r("ALTER TABLE `updates` ADD COLUMN `headers` TEXT");
                    app.clip.L();
                    return;
                } finally {
                    app.clip.T();
                }
            case 3:
                i_2.f("", db);
                SchemaRebuilder.rebuild(db, new IndexedLambda(6));
                return;
            case 4:
                i_2.f("", db);
                SchemaRebuilder.rebuild(db, new IndexedLambda(7));
                return;
            case 5:
                i_2.f("", db);
                SchemaRebuilder.rebuild(db, new IndexedLambda(8));
                return;
            case 6:
                i_2.f("", db);
                SchemaRebuilder.rebuild(db, new IndexedLambda(9));
                return;
            case 7:
                i_2.f("", db);
                try {
                    db.r("PRAGMA foreign_keys=OFF");
                    db.l();
                    try {
                        db.r("ALTER TABLE `assets` ADD COLUMN `extra_request_headers` TEXT");
                        app.clip.L();
                    } finally {
                        app.clip.T();
                    }
                    return;
                } finally {
                    db.r("PRAGMA foreign_keys=ON");
                }
            case 8:
                i_2.f("", db);
                try {
                    db.r("PRAGMA foreign_keys=OFF");
                    db.l();
                    try {
                        db.r("ALTER TABLE `assets` ADD COLUMN `expected_hash` TEXT");
                        app.clip.L();
                        return;
                    } finally {
                        app.clip.T();
                    }
                } finally {
                    db.r("PRAGMA foreign_keys=ON");
                }
            default: {
                i_2.f("", db);
                db.r("CREATE TABLE IF NOT EXISTS records (`key` TEXT NOT NULL PRIMARY KEY, scope TEXT NOT NULL, namespace TEXT NOT NULL, id TEXT NOT NULL, kind TEXT NOT NULL, json TEXT NOT NULL, revision TEXT NOT NULL, updated INTEGER NOT NULL, expires INTEGER NOT NULL, path TEXT NOT NULL)");
                // These CREATE INDEX statements lack IF NOT EXISTS, so this step expects none of
                // these indexes to exist yet. If any exists, it throws, even though the table
                // creation tolerates an existing table.
                db.r("CREATE UNIQUE INDEX index_records_scope_namespace_id ON records(scope, namespace, id)");
                db.r("CREATE INDEX index_records_scope_namespace_updated_id ON records(scope, namespace, updated, id)");
                db.r("CREATE INDEX index_records_scope_namespace_path ON records(scope, namespace, path)");
                db.r("CREATE INDEX index_records_kind_expires ON records(kind, expires)");
                // A record has at most one record_indexes row per name. While foreign keys are
                // enforced, deleting a record also deletes its rows.
                db.r("CREATE TABLE IF NOT EXISTS record_indexes (recordKey TEXT NOT NULL, scope TEXT NOT NULL, namespace TEXT NOT NULL, recordId TEXT NOT NULL, name TEXT NOT NULL, textValue TEXT, numberValue REAL, PRIMARY KEY(recordKey, name), FOREIGN KEY(recordKey) REFERENCES records(`key`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                db.r("CREATE INDEX index_record_indexes_scope_namespace_name_textValue_recordId ON record_indexes(scope, namespace, name, textValue, recordId)");
                db.r("CREATE INDEX index_record_indexes_scope_namespace_name_numberValue_recordId ON record_indexes(scope, namespace, name, numberValue, recordId)");
                // Only indexes are added to outbox here, so the outbox table must already exist.
                db.r("CREATE INDEX index_outbox_scope_created_id ON outbox(scope, created, id)");
                db.r("CREATE INDEX index_outbox_scope_path ON outbox(scope, path)");
                // Make outbox creation times strictly increasing within each scope.
                ArrayList arrayList = new ArrayList();
                // Ordering by scope, then created, then rowid groups each scope together and keeps
                // insertion order among equal times. The single pass below depends on that
                // ordering.
                Cursor outbox = app.clip.R("SELECT id, scope, created FROM outbox ORDER BY scope, created, rowid");
                try {
                    String currentScope = "";
                    long lastCreated = Long.MIN_VALUE;
                    while (outbox.moveToNext()) {
                        String rowScope = outbox.getString(1);
                        if (!i_2.b(rowScope, currentScope)) {
                            i_2.c(rowScope);
                            // Resetting at each new scope lets the first row of a scope keep its
                            // own time, unless that time is Long.MIN_VALUE, which becomes
                            // Long.MIN_VALUE + 1.
                            lastCreated = Long.MIN_VALUE;
                            currentScope = rowScope;
                        }
                        long created = outbox.getLong(2);
                        // Example: times 100, 100, 100, 105 in one scope become 100, 101, 102,
                        // 105, and only the second and third rows are queued. If lastCreated
                        // reaches Long.MAX_VALUE, adding 1 wraps to Long.MIN_VALUE, so the next
                        // row keeps its own time.
                        lastCreated = Math.max(created, lastCreated + 1L);
                        if (lastCreated != created) {
                            String rowId = outbox.getString(0);
                            arrayList.add(new Pair<>(rowId, Long.valueOf(lastCreated)));
                        }
                    }
                } catch (Throwable e) {
                    // On failure the cursor and the error go to il.d_2.d and the error is
                    // rethrown. On success the cursor is closed explicitly below.
                    il.d_2.d(outbox, e);
                    throw e;
                }
                outbox.close();
                // Updates are applied only after the cursor is closed, so no outbox row is
                // modified while the query is still reading it.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    String rowId = (String) pair.k;
                    app.clip.M("UPDATE outbox SET created=? WHERE id=?", new Object[]{((Number) pair.l).longValue(), rowId});
                }
                // Move legacy documents into the records table.
                long currentTimeMillis = System.currentTimeMillis();
                Cursor documents = app.clip.R("SELECT `key`, scope, kind, json FROM documents");
                try {
                    while (documents.moveToNext()) {
                        String key = documents.getString(0);
                        String scope = documents.getString(1);
                        String kind = documents.getString(2);
                        String json = documents.getString(3);
                        wk.c_2 parser = JsonHelpers.defaultJson;
                        i_2.c(json);
                        // The element produced here is what the getObject and requireString
                        // lookups below read. Any exception thrown while building it or looking
                        // fields up aborts the step before the legacy tables are dropped.
                        k_2 element = parser.b(json);
                        i_2.c(key);
                        String legacyId = n_2.y0(key, kind + ":" + scope + ":");
                        Pair pair2 = null;

                        // Each recognised kind maps to a target namespace and id. A null or
                        // unrecognised kind leaves pair2 null and falls through to the legacy
                        // fallback below.
                        if (kind != null) {
                            switch (kind) {
                                case "study":
                                    // Kinds that use the fixed id current keep at most one record
                                    // per scope in their namespace. This is because the unique
                                    // scope, namespace and id index makes a later row replace an
                                    // earlier one.
                                    pair2 = new Pair<>("study.active", "current");
                                    break;
                                case "study-plan":
                                    // A study plan is identified by the planId string inside its
                                    // session object.
                                    pair2 = new Pair<>("study.plans", JsonHelpers.requireString("planId", JsonHelpers.getObject("session", element)));
                                    break;
                                case "study-overview":
                                    pair2 = new Pair<>("study.overview", "current");
                                    break;
                                case "identity":
                                    pair2 = new Pair<>("study.identity", "current");
                                    break;
                                case "practice":
                                case "training": {
                                    List parts = n_2.D0(legacyId, new char[]{}, 2, 2);
                                    // Practice and training keys must yield exactly two parts, or
                                    // the whole step throws. The two parts become the id in the
                                    // same wk.e_2 string form that insertRecord uses for keys.
                                    if (parts.size() != 2) {
                                        throw new IllegalArgumentException(("Invalid legacy " + kind + " key").toString());
                                    }
                                    String targetNamespace = i_2.b(kind, "practice") ? "practice.resume" : "practice.training";
                                    ArrayList partElements = new ArrayList<>(m.L0(parts, 10));
                                    Iterator partIterator = parts.iterator();
                                    while (partIterator.hasNext()) {
                                        partElements.add(wk.l.c((String) partIterator.next()));
                                    }
                                    pair2 = new Pair<>(targetNamespace, new wk.e_2(partElements).toString());
                                    break;
                                }
                                case "training-history":
                                    pair2 = new Pair<>("practice.history", JsonHelpers.requireString("clientSessionId", element));
                                    break;
                                case "practice-attempt": {
                                    List parts = n_2.D0(n_2.y0(key, "attempt:" + scope + ":"), new char[]{}, 4, 2);
                                    // If the attempt key does not yield four parts, the id falls
                                    // back to two parts: speaking followed by a string read from
                                    // the document.
                                    if (parts.size() != 4) {
                                        parts = l.G0(new String[]{"speaking", JsonHelpers.requireString("", element)});
                                    }
                                    ArrayList partElements = new ArrayList<>(m.L0(parts, 10));
                                    Iterator partIterator = parts.iterator();
                                    while (partIterator.hasNext()) {
                                        partElements.add(wk.l.c((String) partIterator.next()));
                                    }
                                    pair2 = new Pair<>("practice.attempts", new wk.e_2(partElements).toString());
                                    break;
                                }
                            }
                        }
                        if (pair2 == null) {
                            // An unmapped kind keeps its original key as the id under
                            // legacy.<kind>; for example, kind notes lands in namespace
                            // legacy.notes.
                            pair2 = new Pair<>("legacy." + kind, key);
                        }
                        String namespace = (String) pair2.k;
                        String id = (String) pair2.l;
                        i_2.c(scope);
                        // Only study-overview documents are stored with kind cache; all other
                        // kinds are stored as document.
                        insertRecord(db, currentTimeMillis, scope, namespace, id, json, i_2.b(kind, "study-overview") ? "cache" : "document");
                        if (i_2.b(kind, "study")) {
                            // A study document is written twice, once as study.active/current and
                            // again under study.plans by its session planId. The same json is
                            // therefore present in both namespaces.
                            insertRecord(db, currentTimeMillis, scope, "study.plans", JsonHelpers.requireString("planId", JsonHelpers.getObject("session", element)), json, "document");
                        }
                    }
                } catch (Throwable e) {
                    il.d_2.d(documents, e);
                    throw e;
                }
                documents.close();
                // The legacy tables are dropped only after every document row has been copied. An
                // exception anywhere earlier in this step leaves them in place.
                db.r("DROP TABLE documents");
                db.r("DROP TABLE cache");
                return;
            }
        }
    }
}

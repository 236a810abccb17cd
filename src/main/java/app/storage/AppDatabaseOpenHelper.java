/*
 * Describes one SQLite schema of three tables (records, record_indexes, outbox) to the a1.g_2
 * base. a() hands over the CREATE statements plus a room_master_table row, and c() hands over DROP
 * statements for the three data tables. s() turns on foreign keys before passing the connection to
 * the database, and v() compares each live table with a hand-built expected description. The SQL
 * in a() and c() and the descriptions in v() state the same columns, keys and indexes, so a schema
 * change must be made in all of them in step.
 */
package app.storage;

import com.welrania.app.core.storage.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabaseOpenHelper extends a1.g_2 {
   public final AppDatabase_Impl database;

   public AppDatabaseOpenHelper(AppDatabase_Impl impl) {
      // The first string equals the identity_hash value that a() writes into room_master_table, so
      // changing one means changing the other to keep them equal.
      super("2d158850f20e666471af502e844c74d6", 2, "1ea023ba881a436ed51e9b019350bf2b");
      this.database = impl;
   }

   @Override
   public final void a(i4.a db) {
      // A records row is keyed by key alone; the unique index on the next line adds a second rule,
      // so two rows with different keys still cannot share the same scope, namespace and id.
      n1.c_2.l(db, "CREATE TABLE IF NOT EXISTS `records` (`key` TEXT NOT NULL, `scope` TEXT NOT NULL, `namespace` TEXT NOT NULL, `id` TEXT NOT NULL, `kind` TEXT NOT NULL, `json` TEXT NOT NULL, `revision` TEXT NOT NULL, `updated` INTEGER NOT NULL, `expires` INTEGER NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`key`))");
      n1.c_2.l(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_records_scope_namespace_id` ON `records` (`scope`, `namespace`, `id`)");
      n1.c_2.l(db, "CREATE INDEX IF NOT EXISTS `index_records_scope_namespace_updated_id` ON `records` (`scope`, `namespace`, `updated`, `id`)");
      n1.c_2.l(db, "CREATE INDEX IF NOT EXISTS `index_records_scope_namespace_path` ON `records` (`scope`, `namespace`, `path`)");
      n1.c_2.l(db, "CREATE INDEX IF NOT EXISTS `index_records_kind_expires` ON `records` (`kind`, `expires`)");
      // Its primary key allows at most one row per record key and name. The foreign key deletes a
      // record's index rows along with its records row, but only while foreign keys are enabled,
      // which s() arranges. textValue and numberValue are the only nullable columns in the schema.
      n1.c_2.l(db, "CREATE TABLE IF NOT EXISTS `record_indexes` (`recordKey` TEXT NOT NULL, `scope` TEXT NOT NULL, `namespace` TEXT NOT NULL, `recordId` TEXT NOT NULL, `name` TEXT NOT NULL, `textValue` TEXT, `numberValue` REAL, PRIMARY KEY(`recordKey`, `name`), FOREIGN KEY(`recordKey`) REFERENCES `records`(`key`) ON UPDATE NO ACTION ON DELETE CASCADE )");
      n1.c_2.l(db, "CREATE INDEX IF NOT EXISTS `index_record_indexes_scope_namespace_name_textValue_recordId` ON `record_indexes` (`scope`, `namespace`, `name`, `textValue`, `recordId`)");
      n1.c_2.l(db, "CREATE INDEX IF NOT EXISTS `index_record_indexes_scope_namespace_name_numberValue_recordId` ON `record_indexes` (`scope`, `namespace`, `name`, `numberValue`, `recordId`)");
      n1.c_2.l(db, "CREATE TABLE IF NOT EXISTS `outbox` (`id` TEXT NOT NULL, `scope` TEXT NOT NULL, `method` TEXT NOT NULL, `path` TEXT NOT NULL, `body` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      n1.c_2.l(db, "CREATE INDEX IF NOT EXISTS `index_outbox_scope_created_id` ON `outbox` (`scope`, `created`, `id`)");
      n1.c_2.l(db, "CREATE INDEX IF NOT EXISTS `index_outbox_scope_path` ON `outbox` (`scope`, `path`)");
      // The row uses the fixed id 42 and INSERT OR REPLACE, so running these statements again
      // overwrites that row instead of adding a second one.
      n1.c_2.l(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      n1.c_2.l(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d158850f20e666471af502e844c74d6')");
   }

   @Override
   public final void c(i4.a db) {
      // Only the three data tables are dropped; room_master_table and its row are left in place.
      n1.c_2.l(db, "DROP TABLE IF EXISTS `records`");
      n1.c_2.l(db, "DROP TABLE IF EXISTS `record_indexes`");
      n1.c_2.l(db, "DROP TABLE IF EXISTS `outbox`");
   }

   @Override
   public final void r(i4.a db) {
   }

   @Override
   public final void s(i4.a db) {
      n1.c_2.l(db, "PRAGMA foreign_keys = ON");
      this.database.o(db);
   }

   @Override
   public final void t(i4.a db) {
   }

   @Override
   public final void u(i4.a db) {
      zf.y_2.p(db);
   }

   /**
    * Checks the tables in the order records, record_indexes, outbox and returns at the first
    * mismatch. The result's message names the table and its entity class and prints both
    * descriptions, always with false. A null message with true comes back only when all three
    * match.
    */
   @Override
   public final a4.l0_2 v(i4.a db) {
      HashMap recordsColumns = new HashMap(10);
      // These entries must match the columns in a() one for one. The last argument is true for
      // every column and false only for textValue and numberValue, the two columns a() leaves
      // nullable.
      recordsColumns.put("key", new f4.h(1, 1, "key", "TEXT", null, true));
      recordsColumns.put("scope", new f4.h(0, 1, "scope", "TEXT", null, true));
      recordsColumns.put("namespace", new f4.h(0, 1, "namespace", "TEXT", null, true));
      recordsColumns.put("id", new f4.h(0, 1, "id", "TEXT", null, true));
      recordsColumns.put("kind", new f4.h(0, 1, "kind", "TEXT", null, true));
      recordsColumns.put("json", new f4.h(0, 1, "json", "TEXT", null, true));
      recordsColumns.put("revision", new f4.h(0, 1, "revision", "TEXT", null, true));
      recordsColumns.put("updated", new f4.h(0, 1, "updated", "INTEGER", null, true));
      recordsColumns.put("expires", new f4.h(0, 1, "expires", "INTEGER", null, true));
      recordsColumns.put("path", new f4.h(0, 1, "path", "TEXT", null, true));
      HashSet recordsForeignKeys = new HashSet(0);
      HashSet recordsIndices = new HashSet(4);
      // Only the first index is marked unique, matching the single CREATE UNIQUE INDEX in a(); the
      // column lists and ASC orders follow the index definitions there.
      recordsIndices.add(new f4.j_2("index_records_scope_namespace_id", true, Arrays.asList("scope", "namespace", "id"), Arrays.asList("ASC", "ASC", "ASC")));
      recordsIndices.add(new f4.j_2("index_records_scope_namespace_updated_id", false, Arrays.asList("scope", "namespace", "updated", "id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
      recordsIndices.add(new f4.j_2("index_records_scope_namespace_path", false, Arrays.asList("scope", "namespace", "path"), Arrays.asList("ASC", "ASC", "ASC")));
      recordsIndices.add(new f4.j_2("index_records_kind_expires", false, Arrays.asList("kind", "expires"), Arrays.asList("ASC", "ASC")));
      f4.k_2 recordsExpected = new f4.k_2("records", recordsColumns, recordsForeignKeys, recordsIndices);
      f4.k_2 recordsFound = com.facebook.react.uimanager.b0_2.v0(db, "records");
      if (!recordsExpected.equals(recordsFound)) {
         // A mismatch in records stops the check here, so record_indexes and outbox are not
         // examined at all.
         return new a4.l0_2("records(com.welrania.app.core.storage.StoredRecord).\n"
            + " Expected:\n"
            + recordsExpected
            + "\n"
            + " Found:\n"
            + recordsFound, false);
      } else {
         HashMap indexColumns = new HashMap<>(7);
         indexColumns.put("recordKey", new f4.h(1, 1, "recordKey", "TEXT", null, true));
         indexColumns.put("scope", new f4.h(0, 1, "scope", "TEXT", null, true));
         indexColumns.put("namespace", new f4.h(0, 1, "namespace", "TEXT", null, true));
         indexColumns.put("recordId", new f4.h(0, 1, "recordId", "TEXT", null, true));
         indexColumns.put("name", new f4.h(2, 1, "name", "TEXT", null, true));
         indexColumns.put("textValue", new f4.h(0, 1, "textValue", "TEXT", null, false));
         indexColumns.put("numberValue", new f4.h(0, 1, "numberValue", "REAL", null, false));
         HashSet indexForeignKeys = new HashSet(1);
         // Describes the same reference from recordKey to records(key) that a() declares; its two
         // action strings must stay in step with that clause.
         indexForeignKeys.add(new f4.i_2("records", "CASCADE", "NO ACTION", Arrays.asList("recordKey"), Arrays.asList("key")));
         HashSet indexIndices = new HashSet(2);
         indexIndices.add(
            new f4.j_2(
               "index_record_indexes_scope_namespace_name_textValue_recordId",
               false,
               Arrays.asList("scope", "namespace", "name", "textValue", "recordId"),
               Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")
            )
         );
         indexIndices.add(
            new f4.j_2(
               "index_record_indexes_scope_namespace_name_numberValue_recordId",
               false,
               Arrays.asList("scope", "namespace", "name", "numberValue", "recordId"),
               Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")
            )
         );
         f4.k_2 indexExpected = new f4.k_2("record_indexes", indexColumns, indexForeignKeys, indexIndices);
         f4.k_2 indexFound = com.facebook.react.uimanager.b0_2.v0(db, "record_indexes");
         if (!indexExpected.equals(indexFound)) {
            return new a4.l0_2("record_indexes(com.welrania.app.core.storage.RecordIndex).\n"
               + " Expected:\n"
               + indexExpected
               + "\n"
               + " Found:\n"
               + indexFound, false);
         } else {
            HashMap outboxColumns = new HashMap<>(6);
            outboxColumns.put("id", new f4.h(1, 1, "id", "TEXT", null, true));
            outboxColumns.put("scope", new f4.h(0, 1, "scope", "TEXT", null, true));
            outboxColumns.put("method", new f4.h(0, 1, "method", "TEXT", null, true));
            outboxColumns.put("path", new f4.h(0, 1, "path", "TEXT", null, true));
            outboxColumns.put("body", new f4.h(0, 1, "body", "TEXT", null, true));
            outboxColumns.put("created", new f4.h(0, 1, "created", "INTEGER", null, true));
            HashSet outboxForeignKeys = new HashSet(0);
            HashSet outboxIndices = new HashSet(2);
            outboxIndices.add(new f4.j_2("index_outbox_scope_created_id", false, Arrays.asList("scope", "created", "id"), Arrays.asList("ASC", "ASC", "ASC")));
            outboxIndices.add(new f4.j_2("index_outbox_scope_path", false, Arrays.asList("scope", "path"), Arrays.asList("ASC", "ASC")));
            f4.k_2 outboxExpected = new f4.k_2("outbox", outboxColumns, outboxForeignKeys, outboxIndices);
            f4.k_2 outboxFound = com.facebook.react.uimanager.b0_2.v0(db, "outbox");
            // Reaching this point means records and record_indexes already matched, so outbox
            // alone decides the result.
            return !outboxExpected.equals(outboxFound)
               ? new a4.l0_2("outbox(com.welrania.app.core.storage.PendingOperation).\n"
                  + " Expected:\n"
                  + outboxExpected
                  + "\n"
                  + " Found:\n"
                  + outboxFound, false)
               : new a4.l0_2(null, true);
         }
      }
   }
}

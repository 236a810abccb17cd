package app.storage;

/**
 * Binds one entity to an INSERT OR REPLACE statement for one of three tables, chosen by kind. Kind
 * 0 targets records, 1 targets record_indexes, and any other value targets outbox. U() supplies
 * the SQL, and F() binds the entity's fields at 1-based positions in the same order as U()'s
 * column list.
 */
public final class StorageInsertAdapter extends com.facebook.react.uimanager.b0_2 {
   /**
    * Any value other than 0 or 1 falls through to the outbox branch in both methods; 7, for
    * example, writes PendingOperation rows.
    */
   public final int kind;

   public StorageInsertAdapter(int kind) {
      this.kind = kind;
   }

   /**
    * The value must be the entity class for this kind, or the cast fails. Null strings go through
    * h with the position, non-null strings through F, longs through e and the Double through c, so
    * editing U()'s column list means editing these positions as well.
    */
   @Override
   public final void F(i4.c_2 statement, Object value) {
      switch (kind) {
         case 0: {
            StoredRecord entry = (StoredRecord) value;
            String key = entry.key;
            if (key == null) {
               statement.h(1);
            } else {
               statement.F(1, key);
            }
            String scope = entry.scope;
            if (scope == null) {
               statement.h(2);
            } else {
               statement.F(2, scope);
            }
            String namespace = entry.namespace;
            if (namespace == null) {
               statement.h(3);
            } else {
               statement.F(3, namespace);
            }
            String id = entry.id;
            if (id == null) {
               statement.h(4);
            } else {
               statement.F(4, id);
            }
            String kind = entry.kind;
            if (kind == null) {
               statement.h(5);
            } else {
               statement.F(5, kind);
            }
            String json = entry.json;
            if (json == null) {
               statement.h(6);
            } else {
               statement.F(6, json);
            }
            String revision = entry.revision;
            if (revision == null) {
               statement.h(7);
            } else {
               statement.F(7, revision);
            }
            // updated and expires go to positions 8 and 9, between revision at 7 and path at 10,
            // matching their place in U()'s column list.
            statement.e(8, entry.updated);
            statement.e(9, entry.expires);
            String path = entry.path;
            if (path == null) {
               statement.h(10);
            } else {
               statement.F(10, path);
            }
            break;
         }
         case 1: {
            RecordIndex index = (RecordIndex) value;
            String recordKey = index.recordKey;
            if (recordKey == null) {
               statement.h(1);
            } else {
               statement.F(1, recordKey);
            }
            String scope = index.scope;
            if (scope == null) {
               statement.h(2);
            } else {
               statement.F(2, scope);
            }
            String namespace = index.namespace;
            if (namespace == null) {
               statement.h(3);
            } else {
               statement.F(3, namespace);
            }
            String recordId = index.recordId;
            if (recordId == null) {
               statement.h(4);
            } else {
               statement.F(4, recordId);
            }
            String name = index.name;
            if (name == null) {
               statement.h(5);
            } else {
               statement.F(5, name);
            }
            String textValue = index.textValue;
            if (textValue == null) {
               statement.h(6);
            } else {
               statement.F(6, textValue);
            }
            // numberValue is the only boxed number here, so it alone gets a null check; created
            // and the records timestamps are bound without one.
            Double numberValue = index.numberValue;
            if (numberValue == null) {
               statement.h(7);
            } else {
               statement.c(7, numberValue);
            }
            break;
         }
         default: {
            PendingOperation record = (PendingOperation) value;
            String id = record.id;
            if (id == null) {
               statement.h(1);
            } else {
               statement.F(1, id);
            }
            String scope = record.scope;
            if (scope == null) {
               statement.h(2);
            } else {
               statement.F(2, scope);
            }
            String method = record.method;
            if (method == null) {
               statement.h(3);
            } else {
               statement.F(3, method);
            }
            String path = record.path;
            if (path == null) {
               statement.h(4);
            } else {
               statement.F(4, path);
            }
            String body = record.body;
            if (body == null) {
               statement.h(5);
            } else {
               statement.F(5, body);
            }
            statement.e(6, record.created);
         }
      }
   }

   @Override
   public final String U() {
      switch (kind) {
         case 0:
            // With OR REPLACE, a row whose key already exists is replaced. A new key whose scope,
            // namespace and id match an existing row also removes that row, because of the unique
            // index on those three columns.
            return "INSERT OR REPLACE INTO `records` (`key`,`scope`,`namespace`,`id`,`kind`,`json`,`revision`,`updated`,`expires`,`path`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         case 1:
            // The primary key is recordKey plus name, so writing the same name again for a record
            // replaces its earlier value rather than adding a second row.
            return "INSERT OR REPLACE INTO `record_indexes` (`recordKey`,`scope`,`namespace`,`recordId`,`name`,`textValue`,`numberValue`) VALUES (?,?,?,?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `outbox` (`id`,`scope`,`method`,`path`,`body`,`created`) VALUES (?,?,?,?,?,?)";
      }
   }
}

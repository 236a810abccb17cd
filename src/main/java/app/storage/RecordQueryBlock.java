/*
 * Provides three actions, picked by mode and driven by the key and name fields. Mode 0 fetches at
 * most one outbox row by scope (key) and id (name) as a PendingOperation. Mode 1 fetches at most
 * one record_indexes row by recordKey (key) and index name. Any other mode treats the invoke
 * argument as JSON object text, sets or removes one entry, and returns the updated JSON text. The
 * database branches return null when no row matches.
 */
package app.storage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import json.JsonUtils;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordQueryBlock implements Function1 {
    public final int mode;
    public final String key;
    public final String name;

    /**
     * Parameters come in the order key, mode, name. In the JSON mode, key is the value to store
     * and name is the entry to change.
     */
    public RecordQueryBlock(String key, int mode, String name) {
        this.mode = mode;
        this.key = key;
        this.name = name;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                i4.a db = (i4.a) obj;
                String sql = "SELECT * FROM outbox WHERE scope=? AND id=?";
                i4.c_2 statementPrepare = db.q0(sql);
                try {
                    String boundScope = this.key;
                    if (boundScope == null) {
                        statementPrepare.h(1);
                    } else {
                        statementPrepare.F(1, boundScope);
                    }
                    String boundId = this.name;
                    if (boundId == null) {
                        statementPrepare.h(2);
                    } else {
                        statementPrepare.F(2, boundId);
                    }
                    int columnIndexOrThrow = a5.v_2.t(statementPrepare, "id");
                    int columnIndexOrThrow2 = a5.v_2.t(statementPrepare, "scope");
                    int columnIndexOrThrow3 = a5.v_2.t(statementPrepare, "method");
                    int columnIndexOrThrow4 = a5.v_2.t(statementPrepare, "path");
                    int columnIndexOrThrow5 = a5.v_2.t(statementPrepare, "body");
                    int columnIndexOrThrow6 = a5.v_2.t(statementPrepare, "created");
                    // A single k0() call reads only the first row. The statement is closed on both
                    // paths: explicitly before returning, and in catch before rethrowing.
                    if (statementPrepare.k0()) {
                        String rowId = statementPrepare.isNull(columnIndexOrThrow) ? null : statementPrepare.Y(columnIndexOrThrow);
                        String rowScope = statementPrepare.isNull(columnIndexOrThrow2) ? null : statementPrepare.Y(columnIndexOrThrow2);
                        String method = statementPrepare.isNull(columnIndexOrThrow3) ? null : statementPrepare.Y(columnIndexOrThrow3);
                        String path = statementPrepare.isNull(columnIndexOrThrow4) ? null : statementPrepare.Y(columnIndexOrThrow4);
                        String body = statementPrepare.isNull(columnIndexOrThrow5) ? null : statementPrepare.Y(columnIndexOrThrow5);
                        obj = new PendingOperation(rowId, rowScope, method, path, body, statementPrepare.getLong(columnIndexOrThrow6));
                    } else {
                        obj = null;
                    }
                    statementPrepare.close();
                    return obj;
                } catch (Throwable th) {
                    statementPrepare.close();
                    throw th;
                }
            case 1:
                i4.a db2 = (i4.a) obj;
                String sql2 = "SELECT * FROM record_indexes WHERE recordKey=? AND name=?";
                String indexName = this.name;
                i4.c_2 statementPrepare2 = db2.q0(sql2);
                try {
                    String recordKey = this.key;
                    if (recordKey == null) {
                        statementPrepare2.h(1);
                    } else {
                        statementPrepare2.F(1, recordKey);
                    }
                    // name goes to F directly with no null branch, unlike recordKey above.
                    statementPrepare2.F(2, indexName);
                    int columnIndexOrThrow7 = a5.v_2.t(statementPrepare2, "recordKey");
                    int columnIndexOrThrow8 = a5.v_2.t(statementPrepare2, "scope");
                    int columnIndexOrThrow9 = a5.v_2.t(statementPrepare2, "namespace");
                    int columnIndexOrThrow10 = a5.v_2.t(statementPrepare2, "recordId");
                    int columnIndexOrThrow11 = a5.v_2.t(statementPrepare2, "name");
                    int columnIndexOrThrow12 = a5.v_2.t(statementPrepare2, "textValue");
                    int columnIndexOrThrow13 = a5.v_2.t(statementPrepare2, "numberValue");
                    if (statementPrepare2.k0()) {
                        String rowRecordKey = statementPrepare2.isNull(columnIndexOrThrow7) ? null : statementPrepare2.Y(columnIndexOrThrow7);
                        String rowScope = statementPrepare2.isNull(columnIndexOrThrow8) ? null : statementPrepare2.Y(columnIndexOrThrow8);
                        String namespace = statementPrepare2.isNull(columnIndexOrThrow9) ? null : statementPrepare2.Y(columnIndexOrThrow9);
                        String recordId = statementPrepare2.isNull(columnIndexOrThrow10) ? null : statementPrepare2.Y(columnIndexOrThrow10);
                        String rowName = statementPrepare2.isNull(columnIndexOrThrow11) ? null : statementPrepare2.Y(columnIndexOrThrow11);
                        String textValue = statementPrepare2.isNull(columnIndexOrThrow12) ? null : statementPrepare2.Y(columnIndexOrThrow12);
                        // numberValue is boxed into a Double only when its column is not NULL;
                        // otherwise the field gets null.
                        obj = new RecordIndex(rowRecordKey, rowScope, namespace, recordId, rowName, textValue, statementPrepare2.isNull(columnIndexOrThrow13) ? null : Double.valueOf(statementPrepare2.getDouble(columnIndexOrThrow13)));
                    } else {
                        obj = null;
                    }
                    return obj;
                } finally {
                    statementPrepare2.close();
                }
            default:
                String json = (String) obj;
                JSONObject jsonObject;
                try {
                    // A null json starts from an empty LinkedHashMap. Text that is not valid JSON
                    // lets the JSONException escape unchecked through sneakyThrow.
                    jsonObject = json != null ? new JSONObject(json) : null;
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                Map values = jsonObject != null ? vg.x_2.Y(JsonUtils.toMap(jsonObject)) : new LinkedHashMap();
                String value = this.key;
                String entryName = this.name;
                // A non-null key stores under name and a null key removes name, so one object both
                // sets and clears an entry. Example: key "2" with name "b" puts b mapped to "2";
                // key null with name "a" removes a, and removing an absent name leaves the map as
                // it was.
                if (value != null) {
                    values.put(entryName, value);
                } else {
                    values.remove(entryName);
                }
                Map snapshot = vg.x_2.X(values);
                // Every value in snapshot must be a String, because the cast to String before
                // yf.l.a throws ClassCastException otherwise.
                Map parsed = new LinkedHashMap(vg.y_2.K(snapshot.size()));
                for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                    parsed.put(entry.getKey(), yf.l.a((String) entry.getValue()));
                }
                // Each key of parsed is handed to com.facebook.imagepipeline.nativecode.b_2.f. An
                // exception there stops the update before any JSON text is produced.
                for (String itemKey : (Set<String>) parsed.keySet()) {
                    com.facebook.imagepipeline.nativecode.b_2.f(itemKey);
                }
                Map items = Collections.unmodifiableMap(parsed);
                StringBuilder sb = new StringBuilder();
                // separator starts empty and becomes ", " after the first entry, so entries are
                // joined without a leading comma.
                String separator = "";
                for (Map.Entry entry2 : (Set<Map.Entry>) items.entrySet()) {
                    sb.append(separator);
                    String itemName = (String) entry2.getKey();
                    yf.g_2 item = (yf.g_2) entry2.getValue();
                    sb.append(itemName);
                    if (Boolean.TRUE.equals(item.get())) {
                        item.s().a(sb);
                    } else {
                        sb.append("=");
                        item.D(sb);
                    }
                    separator = ", ";
                }
                // The returned text is serialized through JSONObject from snapshot, the map after
                // the set or remove, not from parsed.
                String result = new JSONObject(snapshot).toString();
                return result;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as it is.
        // The RuntimeException return type only lets callers write 'throw sneakyThrow(e)'.
        throw (T) thrown;
    }
}

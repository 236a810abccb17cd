/*
 * Runs a prepared SELECT and turns each result row into a list element, with the row shape chosen
 * by mode. Mode 0 builds StorageChange objects from scope, namespace and id. Mode 1 hands each row
 * to RecordStore.cursorToRecord. Any other mode builds RecordSize objects from key, id, updated
 * and bytes. Every branch passes the statement to query's l_2 through d before reading, loops
 * while k0() returns true, returns an ArrayList and closes the statement in finally.
 */
package app.storage;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class EntryListQuery implements Function1 {
    public final int mode;
    public final v4.i_2 database;
    public final String sql;

    /**
     * delegatingAdapter is not kept; this overload always selects mode 1, the cursorToRecord
     * mapping.
     */
    public EntryListQuery(RecordStore delegatingAdapter, String sql, v4.i_2 query) {
        this.mode = 1;
        this.sql = sql;
        this.database = query;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                i4.a db = (i4.a) obj;
                v4.i_2 query = this.database;
                i4.c_2 statementPrepare = db.q0(this.sql);
                try {
                    ((a4.b_2) query.l_2).d(statementPrepare);
                    // Column positions are looked up once before the loop. An index of -1 makes
                    // that field null for every row.
                    int columnIndex2 = a5.v_2.s(statementPrepare, "scope");
                    int columnIndex3 = a5.v_2.m(statementPrepare, "namespace");
                    int columnIndex4 = a5.v_2.m(statementPrepare, "id");
                    ArrayList arrayList = new ArrayList();
                    while (statementPrepare.k0()) {
                        arrayList.add(new StorageChange(columnIndex2 == -1 || statementPrepare.isNull(columnIndex2) ? null : statementPrepare.Y(columnIndex2), columnIndex3 == -1 || statementPrepare.isNull(columnIndex3) ? null : statementPrepare.Y(columnIndex3), (columnIndex4 == -1 || statementPrepare.isNull(columnIndex4)) ? null : statementPrepare.Y(columnIndex4)));
                    }
                    return arrayList;
                } finally {
                    statementPrepare.close();
                }
            case 1:
                i4.a db2 = (i4.a) obj;
                v4.i_2 query2 = this.database;
                i4.c_2 statementPrepare2 = db2.q0(this.sql);
                try {
                    ((a4.b_2) query2.l_2).d(statementPrepare2);
                    ArrayList cursor = new ArrayList();
                    while (statementPrepare2.k0()) {
                        cursor.add(RecordStore.cursorToRecord(statementPrepare2));
                    }
                    return cursor;
                } finally {
                    statementPrepare2.close();
                }
            default:
                i4.a db3 = (i4.a) obj;
                v4.i_2 query3 = this.database;
                i4.c_2 statementPrepare3 = db3.q0(this.sql);
                try {
                    ((a4.b_2) query3.l_2).d(statementPrepare3);
                    int columnIndex5 = a5.v_2.s(statementPrepare3, "key");
                    int columnIndex6 = a5.v_2.m(statementPrepare3, "id");
                    int columnIndex7 = a5.v_2.m(statementPrepare3, "updated");
                    int columnIndex8 = a5.v_2.m(statementPrepare3, "bytes");
                    ArrayList arrayList2 = new ArrayList();
                    while (statementPrepare3.k0()) {
                        String key = (columnIndex5 == -1 || statementPrepare3.isNull(columnIndex5)) ? null : statementPrepare3.Y(columnIndex5);
                        String id = (columnIndex6 == -1 || statementPrepare3.isNull(columnIndex6)) ? null : statementPrepare3.Y(columnIndex6);
                        // The numeric columns have no null check. An index of -1 yields 0L;
                        // otherwise getLong is read directly.
                        long updated = columnIndex7 == -1 ? 0L : statementPrepare3.getLong(columnIndex7);
                        long bytes = columnIndex8 == -1 ? 0L : statementPrepare3.getLong(columnIndex8);
                        arrayList2.add(new RecordSize(key, id, updated, bytes));
                    }
                    return arrayList2;
                } finally {
                    statementPrepare3.close();
                }
        }
    }

    /**
     * General constructor: mode 0 picks the StorageChange mapping, 1 picks cursorToRecord, and any
     * other value picks the RecordSize mapping.
     */
    public EntryListQuery(String sql, v4.i_2 query, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.database = query;
    }
}

/*
 * Runs caller-supplied SQL with scopeId given to e at index 1 and the keys after it. Each result
 * row is mapped by position into a RecordHead that wraps a StoredRecord plus a long. The statement
 * is closed in finally whether reading succeeds or throws.
 */
package app.storage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RecordJoinQuery implements Function1 {
    public final String sql;
    public final int scopeId;
    public final List keys;

    public RecordJoinQuery(int scopeId, String sql, List keys) {
        this.sql = sql;
        this.scopeId = scopeId;
        this.keys = keys;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        i4.a db = (i4.a) obj;
        String sql = this.sql;
        int scopeId = this.scopeId;
        List list = this.keys;
        i4.c_2 statementPrepare = db.q0(sql);
        try {
            statementPrepare.e(1, scopeId);
            // Keys start at index 2 because index 1 already holds scopeId. With n keys, the last
            // index is n+1.
            int index = 2;
            for (String key : (List<String>) list) {
                if (key == null) {
                    statementPrepare.h(index);
                } else {
                    statementPrepare.F(index, key);
                }
                index++;
            }
            ArrayList arrayList = new ArrayList();
            while (statementPrepare.k0()) {
                // Columns are read by position, not name. sql must therefore return at least 11
                // columns in this order: 0 to 6 and 9 as nullable strings, 7 and 8 as longs, and
                // 10 as the extra long.
                long extra = statementPrepare.getLong(10);
                arrayList.add(new RecordHead(new StoredRecord(statementPrepare.isNull(0) ? null : statementPrepare.Y(0), statementPrepare.isNull(1) ? null : statementPrepare.Y(1), statementPrepare.isNull(2) ? null : statementPrepare.Y(2), statementPrepare.isNull(3) ? null : statementPrepare.Y(3), statementPrepare.isNull(4) ? null : statementPrepare.Y(4), statementPrepare.isNull(5) ? null : statementPrepare.Y(5), statementPrepare.isNull(6) ? null : statementPrepare.Y(6), statementPrepare.getLong(7), statementPrepare.getLong(8), statementPrepare.isNull(9) ? null : statementPrepare.Y(9)), extra));
            }
            return arrayList;
        } finally {
            statementPrepare.close();
        }
    }
}

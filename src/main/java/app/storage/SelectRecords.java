/*
 * Runs a caller-supplied query that takes an updated-since value followed by keys, and turns every
 * row into a RecordHead that wraps a StoredRecord. The statement is prepared on the connection
 * passed to invoke and bound. It is then stepped until p0 returns false and closed in a finally.
 * Failures pass out unwrapped through rethrow.
 */
package app.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectRecords implements Function1 {
    public final String sql;
    public final int updatedSince;
    public final List keys;

    public SelectRecords(int updatedSince, String sql, List keys) {
        this.sql = sql;
        this.updatedSince = updatedSince;
        this.keys = keys;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // The int field widens to long and is bound at position 1, so the query must put that
            // placeholder first.
            long since = (long)this.updatedSince;
            l4.c_2 sQLitePreparedStatement = ((l4.a_2)obj).x0(this.sql);
            try {
                sQLitePreparedStatement.g(1, since);
                Iterator iterator = this.keys.iterator();
                // Keys start at position 2, right after the since value, and follow list order.
                int i = 2;
                while (iterator.hasNext()) {
                    String key = (String)iterator.next();
                    if (key == null) {
                        sQLitePreparedStatement.k(i);
                    } else {
                        sQLitePreparedStatement.J(i, key);
                    }
                    i++;
                }
                ArrayList heads = new ArrayList();
                while (true) {
                    boolean hasRow = sQLitePreparedStatement.p0();
                    if (!hasRow) {
                        break;
                    } else {
                        // Column 10 sits outside the StoredRecord and becomes the RecordHead's
                        // second argument. The query must therefore return at least eleven
                        // columns.
                        long updated = sQLitePreparedStatement.getLong(10);
                        // Columns 0 to 6 and column 9 are strings, with SQL NULL mapped to null.
                        // Columns 7 and 8 are read with getLong.
                        heads.add(new RecordHead(new StoredRecord(sQLitePreparedStatement.isNull(0) ? null : sQLitePreparedStatement.f0(0), sQLitePreparedStatement.isNull(1) ? null : sQLitePreparedStatement.f0(1), sQLitePreparedStatement.isNull(2) ? null : sQLitePreparedStatement.f0(2), sQLitePreparedStatement.isNull(3) ? null : sQLitePreparedStatement.f0(3), sQLitePreparedStatement.isNull(4) ? null : sQLitePreparedStatement.f0(4), sQLitePreparedStatement.isNull(5) ? null : sQLitePreparedStatement.f0(5), sQLitePreparedStatement.isNull(6) ? null : sQLitePreparedStatement.f0(6), sQLitePreparedStatement.getLong(7), sQLitePreparedStatement.getLong(8), sQLitePreparedStatement.isNull(9) ? null : sQLitePreparedStatement.f0(9)), updated));
                    }
                }
                return heads;
            } finally {
                sQLitePreparedStatement.close();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
